// Part of the backend stand-in (see Backend): the profile endpoints of the V2 user API (V2UserApi).
package stub.backend;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The guest's own profile: details, e-mail addresses (the first is the primary one; new ones wait
 * for confirmation), profile picture and linked social accounts.
 */
final class ProfileApi implements Backend.Api {
    private final State state;

    ProfileApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.method.equals("GET") && call.path.startsWith("User/Image/")) {
            State.Account account = state.accounts.get(call.path.substring("User/Image/".length()));
            if (account == null || account.profileImage == null) {
                return Call.status(404, "No such image");
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/jpeg")
                    .setBody(new Buffer().write(account.profileImage));
        }
        if (call.is("GET", "Confirmation/Email/SendEmailConfirmation")) {
            String address = lower(call.query("identifier"));
            synchronized (state) {
                for (State.Account account : state.accounts.values()) {
                    if (account.emails.contains(address)) {
                        if (!account.unconfirmedEmails.contains(address)) {
                            return Call.status(400, "The address is already confirmed");
                        }
                        account.confirmationMails.merge(address, 1, Integer::sum);
                        return Call.empty();
                    }
                }
            }
            return Call.status(404, "No such address");
        }
        State.Account self = call.account();
        if (self == null) {
            boolean mine = call.is("POST", "User") || call.path.equals("User/Email") || call.is("POST", "User/Image")
                    || call.is("POST", "User/Social/Facebook") || call.is("POST", "User/Social/LinkedIn");
            return mine ? Call.status(403, "No session") : null;
        }
        synchronized (state) {
            if (call.is("POST", "User")) {
                return updateUser(self, call.json());
            }
            if (call.is("PUT", "User/Email")) {
                JsonObject request = call.json();
                if (!self.userId.equals(UserApi.string(request, "UserId"))) {
                    return Call.status(404, "No such user");
                }
                String address = lower(UserApi.string(request, "Email"));
                if (address == null || !address.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return Call.status(400, "Not an e-mail address");
                }
                for (State.Account account : state.accounts.values()) {
                    if (account.emails.contains(address)) {
                        return Call.status(409, "The address is already in use");
                    }
                }
                self.emails.add(address);
                self.unconfirmedEmails.add(address);
                self.confirmationMails.merge(address, 1, Integer::sum);
                return Call.ok(email(self, address));
            }
            if (call.is("DELETE", "User/Email")) {
                if (!self.userId.equals(call.query("userId"))) {
                    return Call.status(404, "No such user");
                }
                String address = call.query("emailId");
                if (!self.emails.remove(address)) {
                    return Call.status(404, "No such address");
                }
                self.unconfirmedEmails.remove(address);
                return Call.empty();
            }
            if (call.is("POST", "User/Email")) {
                Map<String, String> form = call.form();
                if (!self.userId.equals(form.get("UserId"))) {
                    return Call.status(404, "No such user");
                }
                String address = form.get("EmailId");
                if (!self.emails.remove(address)) {
                    return Call.status(404, "No such address");
                }
                self.emails.add(0, address);
                return Call.empty();
            }
            if (call.is("POST", "User/Image")) {
                Map<String, String> form = call.form();
                if (!self.userId.equals(form.get("UserId"))) {
                    return Call.status(404, "No such user");
                }
                byte[] image;
                try {
                    image = Base64.getMimeDecoder().decode(form.getOrDefault("ImageBit64", ""));
                } catch (IllegalArgumentException e) {
                    return Call.status(400, "The image is not base64");
                }
                if (image.length == 0) {
                    return Call.status(400, "No image");
                }
                self.profileImage = image;
                self.profileUrl = call.request.getRequestUrl().newBuilder().encodedPath("/User/API/V2/User/Image/" + self.userId)
                        .query(null).build().toString();
                JsonObject picture = new JsonObject();
                picture.addProperty("ProfileImageUrl", self.profileUrl);
                return Call.ok(picture);
            }
            if (call.is("POST", "User/Social/Facebook") || call.is("POST", "User/Social/LinkedIn")) {
                JsonObject request = call.json();
                if (!self.userId.equals(UserApi.string(request, "Id"))) {
                    return Call.status(404, "No such user");
                }
                boolean facebook = call.path.endsWith("Facebook");
                String id = UserApi.string(request, facebook ? "FacebookId" : "LinkedInId");
                if (id == null || id.isEmpty()) {
                    return Call.status(400, "No account id");
                }
                for (State.Account account : state.accounts.values()) {
                    if (account != self && id.equals(facebook ? account.facebookId : account.linkedInId)) {
                        return Call.status(409, "The account is linked to another user");
                    }
                }
                if (facebook) {
                    self.facebookId = id;
                } else {
                    self.linkedInId = id;
                }
                return Call.empty();
            }
        }
        return null;
    }

    /** Fields that the request carries replace the stored ones; the id must be the caller's. */
    private MockResponse updateUser(State.Account self, JsonObject request) {
        if (!self.userId.equals(UserApi.string(request, "Id"))) {
            return Call.status(404, "No such user");
        }
        if (request.has("FirstName")) self.firstName = UserApi.string(request, "FirstName");
        if (request.has("LastName")) self.lastName = UserApi.string(request, "LastName");
        if (request.has("Title")) self.title = UserApi.string(request, "Title");
        if (request.has("Gender")) self.gender = UserApi.string(request, "Gender");
        if (request.has("BirthDate")) self.birthDate = UserApi.string(request, "BirthDate");
        if (request.has("Nationality")) self.nationality = UserApi.string(request, "Nationality");
        if (request.has("Address") && request.get("Address").isJsonObject()) self.address = request.getAsJsonObject("Address");
        return Call.empty();
    }

    private static JsonObject email(State.Account account, String address) {
        JsonObject email = new JsonObject();
        email.addProperty("Id", address);
        email.addProperty("Address", address);
        email.addProperty("IsPrimary", account.emails.indexOf(address) == 0);
        email.addProperty("IsApproved", !account.unconfirmedEmails.contains(address));
        return email;
    }

    private static String lower(String address) {
        return address == null ? null : address.trim().toLowerCase(Locale.ROOT);
    }
}
