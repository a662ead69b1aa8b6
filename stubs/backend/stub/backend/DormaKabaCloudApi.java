// Part of the backend stand-in (see Backend): DormaKaba's cloud, which the vendored lock SDK
// (com.telmerex.mobile.sdk, SdkCore and SyncManager) posts its JSON requests to. A device registers
// for a DormaKaba key chain's endpoint in two steps, the second with the chain's verification code;
// a registered device's synchronisation gets one key file per check-in of that chain.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

final class DormaKabaCloudApi implements Backend.Api {
    private final State state;

    DormaKabaCloudApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (!call.method.equals("POST")) {
            return null;
        }
        JsonObject request = call.json();
        String instanceId = V2HotelApi.string(request, "mobileAppInstanceId");
        synchronized (state) {
            switch (call.path) {
                case "registration/start": {
                    String endpointId = V2HotelApi.string(request, "telmerexId");
                    if (chainOf(endpointId) == null) {
                        return Call.status(404, "Unknown endpoint");
                    }
                    String id = UUID.randomUUID().toString();
                    state.dormaKabaDevices.put(id, endpointId);
                    JsonObject response = new JsonObject();
                    response.addProperty("mobileAppInstanceId", id);
                    return Call.ok(response);
                }
                case "registration/finish": {
                    JsonObject chain = chainOf(state.dormaKabaDevices.get(instanceId));
                    if (chain == null || !V2HotelApi.string(chain, "VerificationCode").equals(V2HotelApi.string(request, "pushToken"))) {
                        return Call.status(403, "Wrong verification code");
                    }
                    state.dormaKabaRegistered.add(instanceId);
                    return Call.ok(new JsonObject());
                }
                case "pushToken":
                    return state.dormaKabaRegistered.contains(instanceId) ? Call.ok(new JsonObject()) : Call.status(403, "Not registered");
                case "unregister":
                    state.dormaKabaRegistered.remove(instanceId);
                    state.dormaKabaDevices.remove(instanceId);
                    return Call.ok(new JsonObject());
                case "synchronize":
                case "file/remove": {
                    JsonObject chain = chainOf(state.dormaKabaDevices.get(instanceId));
                    if (chain == null || !state.dormaKabaRegistered.contains(instanceId)) {
                        return Call.status(403, "Not registered");
                    }
                    if (call.path.equals("file/remove")) {
                        String name = request.getAsJsonObject("fileInfo").getAsJsonObject("fileName").get("primaryId").getAsString();
                        chain.getAsJsonObject("CheckIns").entrySet().removeIf(checkIn -> fileName(chain, checkIn.getKey()).equals(name));
                        return Call.ok(new JsonObject());
                    }
                    JsonArray files = new JsonArray();
                    for (Map.Entry<String, com.google.gson.JsonElement> checkIn : chain.getAsJsonObject("CheckIns").entrySet()) {
                        files.add(keyFile(fileName(chain, checkIn.getKey()), V2HotelApi.string(checkIn.getValue().getAsJsonObject(), "BookingIdNumber")));
                    }
                    JsonObject response = new JsonObject();
                    response.addProperty("operation", "NOP");
                    response.add("files", files);
                    return Call.ok(response);
                }
                default:
                    return null;
            }
        }
    }

    /** The DormaKaba key chain of the endpoint, or null. */
    private JsonObject chainOf(String endpointId) {
        for (JsonObject chain : state.dormaKabaKeyChains.values()) {
            if (endpointId != null && endpointId.equals(V2HotelApi.string(chain, "EndpointId"))) {
                return chain;
            }
        }
        return null;
    }

    /** The 8-byte name (in hex) of the key file of the guest's check-in on the chain. */
    private static String fileName(JsonObject chain, String guestId) {
        String key = V2HotelApi.string(chain, "EndpointId") + "/" + guestId;
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 16).toUpperCase();
    }

    /** A deployed key file whose description is the booking's number. */
    private static JsonObject keyFile(String name, String bookingIdNumber) {
        JsonObject fileName = new JsonObject();
        fileName.addProperty("primaryId", name);
        JsonObject fileInfo = new JsonObject();
        fileInfo.add("fileName", fileName);
        fileInfo.addProperty("fileStateSdk", "DEPLOYED");
        fileInfo.addProperty("metadataVersion", 1);
        JsonObject value = new JsonObject();
        value.addProperty("stringValue", bookingIdNumber);
        JsonObject description = new JsonObject();
        description.addProperty("systemParamName", "description");
        description.add("value", value);
        JsonArray meta = new JsonArray();
        meta.add(description);
        JsonObject metadata = new JsonObject();
        metadata.add("meta", meta);
        JsonObject file = new JsonObject();
        file.add("fileInfo", fileInfo);
        file.addProperty("targetPlugin", "PL1");
        file.add("metadata", metadata);
        return file;
    }
}
