// Part of the backend stand-in (see Backend): the V2 user API (V2UserApi).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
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
        return null;
    }

    /** Every ISO country the JVM knows, with its names, codes and calling code. */
    static JsonArray countries() {
        JsonArray list = new JsonArray();
        for (String alpha2 : Locale.getISOCountries()) {
            Locale locale = new Locale("", alpha2);
            JsonObject country = new JsonObject();
            country.addProperty("Name", locale.getDisplayCountry(Locale.ENGLISH));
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
