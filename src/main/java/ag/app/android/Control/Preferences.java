/*
 * Keeps the app's session and user settings in the injected SharedPreferences store. Most values
 * are turned into JSON by the shared Gson instance on write and parsed back with a TypeToken type
 * on read. The session token, device id, case id and phone number are stored as plain strings. A
 * JSON getter whose key was never written passes null to Gson and so returns null. The
 * sharedPreferences field is filled in after construction, so it must be set before any method
 * here is called.
 */
package ag.app.android.Control;

import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.OneSignal.Player;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.Currency.Currency;
import ag.app.android.Model.User.User;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

public final class Preferences {

    @Inject
    public SharedPreferences sharedPreferences;
    /**
     * One Gson instance serves every JSON read and write in this class.
     */
    public final Gson gson;

    @Inject
    public Preferences() {
        gson = new Gson();
    }

    public void setToken(String token) {
        // Stored as a raw string rather than JSON; getToken returns an empty string, not null,
        // when no token has been saved.
        sharedPreferences.edit().putString("sessionToken", token).apply();
    }

    public String getToken() {
        return sharedPreferences.getString("sessionToken", "");
    }

    public void setInternetStatus(String internetStatus) {
        // Stored as JSON, so a value such as online is saved with its quotes, and
        // getInternetStatus must parse it back through Gson rather than read it raw.
        sharedPreferences.edit().putString("Internet_Status", gson.toJson(internetStatus)).apply();
    }

    public String getInternetStatus() {
        String json = sharedPreferences.getString("Internet_Status", null);
        Type type = new TypeToken<String>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void setEndpointId(String endpointId) {
        sharedPreferences.edit().putString("EndpointId", gson.toJson(endpointId)).apply();
    }


    public void setDormaKabaEndpointId(String endpointId) {
        // Writes the same EndpointId key as setEndpointId, so whichever setter runs last wins, and
        // both endpoint getters return that value.
        sharedPreferences.edit().putString("EndpointId", gson.toJson(endpointId)).apply();
    }

    public String getEndpointId() {
        String json = sharedPreferences.getString("EndpointId", null);
        Type type = new TypeToken<String>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public String getDormaKabaEndpointId() {
        String json = sharedPreferences.getString("EndpointId", null);
        Type type = new TypeToken<String>() {
        }.getType();
        return gson.fromJson(json, type);


    }

    /**
     * Returns a stable case id: a non-empty stored value is reused, otherwise a random UUID is
     * created, saved and returned, so later calls see the same id. An empty stored string counts
     * as missing and is replaced.
     */
    public String getDoorUnlockCaseId() {

        String caseId;
        if (sharedPreferences.contains("DoorUnlockCaseId") && !sharedPreferences.getString("DoorUnlockCaseId", null).isEmpty()) {
            caseId = sharedPreferences.getString("DoorUnlockCaseId", null);
            if (caseId != null) {
                return caseId;
            }
        }

        UUID uuid = UUID.randomUUID();
        caseId = uuid.toString();
        sharedPreferences.edit().putString("DoorUnlockCaseId", caseId).apply();
        return caseId;


    }

    public String getDevId() {
        return sharedPreferences.getString("Dev_Id", null);
    }

    /**
     * Writes devId only when no usable id exists: a missing or empty value is replaced, as is a
     * stored value that UUID.fromString rejects, such as abc. A stored value that parses as a UUID
     * is kept, and devId is ignored.
     */
    public void setDevId(String devId) {
        if (sharedPreferences.contains("Dev_Id") && !sharedPreferences.getString("Dev_Id", null).isEmpty()) {
            try {
                UUID.fromString(sharedPreferences.getString("Dev_Id", null));
            } catch (Exception e) {
                sharedPreferences.edit().putString("Dev_Id", devId).apply();
            }

        } else {
            sharedPreferences.edit().putString("Dev_Id", devId).apply();
        }
    }

    public CountryCode getCurrentCountryCode() {

        String json = sharedPreferences.getString("CurrentCountryCode", null);
        Type type = new TypeToken<CountryCode>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void setCurrentCountryCode(CountryCode CurrentCountryCode) {
        sharedPreferences.edit().putString("CurrentCountryCode", gson.toJson(CurrentCountryCode)).apply();
        // Setting the current country also overwrites the share country code, so call
        // setCurrentShareCountryCode afterwards to give sharing a different country.
        setCurrentShareCountryCode(CurrentCountryCode);
    }

    public void setCurrentShareCountryCode(CountryCode shareCountryCode) {
        sharedPreferences.edit().putString("CurrentCountryCodeShare", gson.toJson(shareCountryCode)).apply();
    }

    public CountryCode getCurrentShareCountryCode() {

        String json = sharedPreferences.getString("CurrentCountryCodeShare", null);
        Type type = new TypeToken<CountryCode>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * The phone number most recently sent for validation when sharing a booking.
     */
    public String getSecurityPhoneNumber() {
        return sharedPreferences.getString("SecurityPhoneNumber", null);
    }

    /**
     * Plain string to match the raw read in getSecurityPhoneNumber; it is not JSON-encoded like
     * most other values.
     */
    public void setSecurityPhonenumber(String phoneNumber) {
        sharedPreferences.edit().putString("SecurityPhoneNumber", phoneNumber).apply();
    }

    public User getCurrentUser() {

        String json = sharedPreferences.getString("CurrentUser", null);
        Type type = new TypeToken<User>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void setCurrentUser(User currentUser) {
        sharedPreferences.edit().putString("CurrentUser", gson.toJson(currentUser)).apply();
    }

    public boolean hasSupportNotification() {
        // False when the flag has never been stored.
        return sharedPreferences.getBoolean("SupportNotification", false);
    }

    public Player getCurrentPlayer() {
        String json = sharedPreferences.getString("Player", null);
        Type type = new TypeToken<Player>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public void setCurrentPlayer(Player player) {
        sharedPreferences.edit().putString("Player", gson.toJson(player)).apply();
    }

    public Currency getCurrentCurrency() {
        String json = sharedPreferences.getString("CurrentCurrencyCode", null);
        Type type = new TypeToken<Currency>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Returns null, not an empty list, when no list has been stored.
     */
    public ArrayList<CountryCode> getAllCountryCode() {
        String json = sharedPreferences.getString("AllCountryCode", null);
        Type type = new TypeToken<ArrayList<CountryCode>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public ArrayList<Currency> getAllCurrencies() {
        String json = sharedPreferences.getString("AllCurrencyCode", null);
        Type type = new TypeToken<ArrayList<Currency>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    //filter preference
    public void setSelectedBookAStayFilter(String hotelId,
                                           BookAStayFilter bookAStayFilter) {
        // The key is suffixed with the hotel id, so each hotel keeps its own filter; for hotel id
        // 42 the key is CurrentBookAStayFilter42.
        sharedPreferences.edit().putString("CurrentBookAStayFilter" + hotelId,
                gson.toJson(bookAStayFilter)).apply();
    }

    public BookAStayFilter getSelectedBookAStayFilter(String hotelId) {
        try {
            String json = sharedPreferences.getString("CurrentBookAStayFilter" + hotelId, null);
            Type type = new TypeToken<BookAStayFilter>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps a per-user list of recent search predictions with the newest at index 0.
     */
    public void setRecentGrabSearchedLocations(String uid,
                                               Prediction latLngLoc) {
        ArrayList<Prediction> grabSearchedReminderList = new ArrayList<>();
        String json = sharedPreferences.getString("GrabSearchedResult" + uid, null);
        if (json != null) {
            Type type = new TypeToken<ArrayList<Prediction>>() {
            }.getType();
            grabSearchedReminderList = gson.fromJson(json, type);
            // A list of six or more loses its element at index 5 before insertion, so a six-entry
            // list stays at six once the new item goes to the front.
            if (grabSearchedReminderList.size() >= 6)
                grabSearchedReminderList.remove(5);

            // A prediction whose id is already in the list is not added again and keeps its old
            // position.
            if (!(Prediction.listContainsPlaceId(grabSearchedReminderList, latLngLoc.getId())))
                grabSearchedReminderList.add(0, latLngLoc);

        } else {
            // First search for this user: the list starts with just this prediction.
            grabSearchedReminderList.add(0, latLngLoc);
        }
        // The whole list is rewritten as JSON under the per-user key on each call.
        sharedPreferences.edit().putString("GrabSearchedResult" + uid, gson.toJson(grabSearchedReminderList)).apply();
    }

}
