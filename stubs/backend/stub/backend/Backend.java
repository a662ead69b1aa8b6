// Stand-in for the app's own REST backend (not available): a small server on 127.0.0.1 with
// in-memory state, answering exactly the endpoints that the app calls.
package stub.backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The server: each request goes to the API whose base path it starts with. The app is pointed at
 * it by the system property "aeroguest.backend" (read by HostSelectionInterceptor).
 */
public final class Backend extends Dispatcher {

    /**
     * One API of the backend: answers the requests under its base path, or returns null.
     */
    public interface Api {
        MockResponse handle(Call call) throws IOException;
    }

    public final State state = new State();
    public final UserWs userWs = new UserWs(state);
    private final MockWebServer server = new MockWebServer();
    private final List<String> prefixes = new ArrayList<>();
    private final List<Api> apis = new ArrayList<>();

    public Backend() {
        route("/Security/API/V2/", new SecurityApi(state));
        route("/Hotel/API/V2/", new V2HotelApi(state));
        route("/Hotel/API/V1/", new BookingApi(state));
        route("/Booking/API/V1/", new BookAStayApi(state));
        route("/Service/API/V3/", new V3ServiceApi(state));
        route("/User/API/V2/", new UserApi(state));
        route("/User/API/V2/", new ProfileApi(state));
        route("/User/API/V3/", new V3UserApi(state));
        route("/VG/User/API/V2/", new V2VerifyUserApi(state));
        route("/Broadcast/API/V1/", new BroadcastApi(state));
        route("/Broadcast/API/V2/", new V2BroadcastApi(state));
        route("/Support/API/V1/", new SupportApi(state));
        route("/Loyalty/API/V1/", new LoyaltyApi(state));
        route("/Hotel/API/V1/", new GuestApi(state));
        route("/Hotel/API/V1/", new HotelApi(state));
        route("/Hotel/API/V3/", new V3HotelApi(state));
        route("/VG/Hotel/API/V1/", new VerifyHotelApi(state));
        route("/Payment/API/V1/", new PaymentApi(state));
        route("/PoS/API/V1/", new PoSApi(state));
        route("/Key/API/V1/", new KeychainApi(state));
        route("/Statistics/API/V1/", new StatisticsApi(state));
        route("/Social/API/V1/", new RequestApi(state));
        route("/Booking/API/V3/", new V3BookingApi(state));
        route("/Payment/API/V1/", new PaymentCustomerApi(state));
        route("/Loyalty/API/V1/", new LoyaltyCardsApi(state));
        route("/PoS/API/V1/", new RoomServiceApi(state));
        route("/Payment/API/V1/", new ReceiptApi(state));
        route("/UserWs", userWs);
        route("/Key/API/V1/", new KeyChainHealthApi(state));
        route("/api/v1/", new DormaKabaCloudApi(state));
        route("/Payment/API/V1/", new PaymentBillApi(state));
        route("/Payment/API/V6/", new V6PaymentApi(state));
        route("/Payment/API/V2/", new V2PaymentApi(state));
        route("/Payment/API/V3/", new V2PaymentApi(state));
        route("/Payment/API/V7/", new V7PaymentApi(state));
        route("/ApexxFintech/", new ApexxFintechApi(state));
        route("/Hotel/API/V1/", new GrabApi(state));
        route("/Booking/API/V1/", new BookAStaySearchApi(state));
        route("/Booking/API/V2/", new V2BookAStayApi(state));
        server.setDispatcher(this);
    }

    public void route(String basePath, Api api) {
        prefixes.add(basePath);
        apis.add(api);
    }

    /**
     * Starts the server and points the app at it.
     */
    public Backend start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("aeroguest.backend", "http://127.0.0.1:" + server.getPort());
        return this;
    }

    public void stop() throws IOException {
        System.clearProperty("aeroguest.backend");
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        try {
            for (int i = 0; i < prefixes.size(); i++) {
                if (path.startsWith(prefixes.get(i))) {
                    MockResponse response = apis.get(i).handle(new Call(request, path.substring(prefixes.get(i).length()), state));
                    if (response != null) {
                        return response;
                    }
                }
            }
            return Call.status(404, "No such endpoint: " + request.getMethod() + " " + path);
        } catch (RuntimeException | IOException e) {
            return Call.status(500, String.valueOf(e));
        }
    }
}
