// Part of the backend stand-in (see Backend): the V2 user API (V2UserApi), and its passport reader (which reads nothing).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import okhttp3.mockwebserver.MockResponse;

final class UserApi implements Backend.Api {
    private final State state;

    UserApi(State state) {
        this.state = state;
    }

    @Override
    public MockResponse handle(Call call) {
        if (call.is("GET", "User/Lookup/RestCountry")) {
            return Call.ok(countries());
        }
        if (call.is("POST", "Identity/Passport/OCR")) {
            // This stand-in reads no text from images: a picture is answered as unreadable, which
            // the scan screen takes as a cue to take the next picture.
            if (call.account() == null) {
                return Call.status(403, "No session");
            }
            return VerifyHotelApi.readable(string(call.json(), "ImageBase64"))
                    ? Call.serverError("Unreadable", "No machine-readable zone could be read from the image")
                    : Call.status(400, "No image");
        }
        MockResponse users = handleUsers(call);
        if (users != null) {
            return users;
        }
        return null;
    }

    /**
     * Accounts: creation after the number's confirmation by SMS code, reading, deletion, password
     * reset, and the policies the guest accepted.
     */
    private MockResponse handleUsers(Call call) {
        State.Account self = call.account();
        if (call.is("GET", "Confirmation")) {
            return state.findAccount(call.query("phoneNumber")) != null ? Call.status(409, "The number has an account") : Call.empty();
        }
        if (call.is("PUT", "Confirmation")) {
            Map<String, String> form = call.form();
            String phoneNumber = form.get("Identifier");
            synchronized (state) {
                String code = phoneNumber == null ? null : state.smsCodes.get(phoneNumber);
                if (code == null || !code.equals(form.get("ConfirmationCode"))) {
                    return Call.status(400, "Wrong confirmation code");
                }
                state.smsCodes.remove(phoneNumber);
                state.confirmedNumbers.add(phoneNumber);
            }
            return Call.empty();
        }
        if (call.is("PUT", "User")) {
            JsonObject user = call.json();
            String phoneNumber = string(user, "PhoneNumber");
            if (phoneNumber == null || !state.confirmedNumbers.contains(phoneNumber)) {
                return Call.status(400, "The phone number is not confirmed");
            }
            if (state.findAccount(phoneNumber) != null) {
                return Call.status(409, "The number has an account");
            }
            String email = string(user, "Email");
            State.Account account = state.addAccount(string(user, "FirstName"), string(user, "LastName"), phoneNumber,
                    email == null ? null : email.toLowerCase(Locale.ROOT), string(user, "Password"));
            account.facebookId = string(user, "FacebookId");
            account.linkedInId = string(user, "LinkedInId");
            account.termsVersion = user.has("TermsAndConditions") ? user.get("TermsAndConditions").getAsFloat() : 0;
            account.privacyVersion = user.has("PrivacyPolicy") ? user.get("PrivacyPolicy").getAsFloat() : 0;
            JsonObject id = new JsonObject();
            id.addProperty("Id", account.userId);
            return Call.ok(id);
        }
        if (call.is("POST", "Password/Reset/Code")) {
            String phoneNumber = call.form().get("PhoneNumber");
            if (state.findAccount(SecurityApi.normalise(phoneNumber)) == null) {
                return Call.status(404, "No such user");
            }
            sendCode(state, SecurityApi.normalise(phoneNumber));
            return Call.empty();
        }
        if (call.is("PUT", "Password/Reset")) {
            Map<String, String> form = call.form();
            String phoneNumber = SecurityApi.normalise(form.get("PhoneNumber"));
            State.Account account = state.findAccount(phoneNumber);
            synchronized (state) {
                if (account == null || form.get("ConfirmationCode") == null || !form.get("ConfirmationCode").equals(state.smsCodes.get(phoneNumber))) {
                    return Call.status(400, "Wrong confirmation code");
                }
                state.smsCodes.remove(phoneNumber);
                account.password = form.get("Password");
            }
            return Call.empty();
        }
        if (call.is("GET", "Policies/Latest/TermsAndConditions") || call.is("GET", "Policies/Latest/PrivacyPolicy")) {
            boolean terms = call.path.endsWith("TermsAndConditions");
            JsonObject policy = new JsonObject();
            policy.addProperty("Version", terms ? state.termsVersion : state.privacyVersion);
            policy.addProperty(terms ? "TermsConditions" : "Policy", terms ? state.termsText : state.privacyText);
            return Call.ok(policy);
        }
        if (self == null) {
            return null;
        }
        if (call.is("GET", "User") || call.is("GET", "User/UserByPhoneNumber")) {
            State.Account account = call.path.equals("User") ? state.accounts.get(call.query("id")) : state.findAccount(call.query("phoneNumber"));
            return account != self ? Call.status(404, "No such user") : Call.ok(userJson(account));
        }
        if (call.is("GET", "User/" + self.userId + "/Policies/Version/Check")) {
            // 101: new terms to accept, 102: a new privacy policy, 103: both.
            int action = (self.termsVersion < state.termsVersion ? 101 : 0) + (self.privacyVersion < state.privacyVersion ? 102 : 0);
            JsonObject check = new JsonObject();
            check.addProperty("Name", "Policies");
            check.addProperty("Description", action == 0 ? "All policies accepted" : "New policies to accept");
            check.addProperty("Action", action == 203 ? 103 : action);
            return action == 0 ? Call.ok(check) : Call.status(409, check.toString());
        }
        if (call.is("PUT", "User/UpdateTermsAndConditions") || call.is("PUT", "User/UpdatePrivacyPolicy")) {
            JsonObject update = call.json();
            if (state.findAccount(string(update, "Id")) != self) {
                return Call.status(404, "No such user");
            }
            if (call.path.endsWith("TermsAndConditions")) {
                self.termsVersion = update.get("TermsAndConditions").getAsFloat();
            } else {
                self.privacyVersion = update.get("PrivacyPolicy").getAsFloat();
            }
            return Call.empty();
        }
        if (call.is("DELETE", "Master/User/Delete/Id")) {
            if (!self.userId.equals(call.query("userId"))) {
                return Call.status(400, "Not this user");
            }
            state.removeAccount(self.userId);
            return Call.empty();
        }
        return null;
    }

    /** A new six-digit code for the number, as sent by SMS. */
    static void sendCode(State state, String phoneNumber) {
        synchronized (state) {
            state.smsCodes.put(phoneNumber, String.format(Locale.ROOT, "%06d", new java.security.SecureRandom().nextInt(1000000)));
        }
    }

    static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    static JsonObject userJson(State.Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("UserId", account.userId);
        user.addProperty("FirstName", account.firstName);
        user.addProperty("LastName", account.lastName);
        user.addProperty("PhoneNumber", account.phoneNumber);
        user.addProperty("FacebookId", account.facebookId);
        user.addProperty("LinkedInId", account.linkedInId);
        user.addProperty("Title", account.title);
        user.addProperty("Gender", account.gender);
        user.addProperty("BirthDate", account.birthDate);
        user.addProperty("Nationality", account.nationality);
        user.add("Address", account.address);
        user.addProperty("ProfileUrl", account.profileUrl);
        JsonArray emails = new JsonArray();
        for (String address : account.emails) {
            JsonObject email = new JsonObject();
            email.addProperty("Id", address);
            email.addProperty("Address", address);
            email.addProperty("IsPrimary", emails.isEmpty());
            email.addProperty("IsApproved", !account.unconfirmedEmails.contains(address));
            emails.add(email);
        }
        user.add("Emails", emails);
        return user;
    }

    /** Every ISO country the JVM knows, with its names, codes and calling code. */
    static JsonArray countries() {
        JsonArray list = new JsonArray();
        for (String alpha2 : Locale.getISOCountries()) {
            Locale locale = new Locale("", alpha2);
            JsonObject country = new JsonObject();
            country.addProperty("Name", locale.getDisplayCountry(Locale.ENGLISH));
            country.addProperty("NativeName", Nations.nativeName(alpha2));
            country.addProperty("Demonym", Nations.demonym(alpha2));
            country.addProperty("Alpha2Code", alpha2);
            try {
                country.addProperty("Alpha3Code", locale.getISO3Country());
            } catch (MissingResourceException e) {
                continue;
            }
            JsonArray callingCodes = new JsonArray();
            String code = CallingCodes.of(alpha2);
            if (code != null) {
                callingCodes.add(code);
            }
            country.add("CallingCodes", callingCodes);
            list.add(country);
        }
        return list;
    }
}
