/*
 * Stores and reads hotel-level data in the shared key-value store: additional guests, doors,
 * registration cards, key sites, hotel records, custom terms, program registration cards, rewards,
 * request counts and texts, and property images. Keys are a fixed prefix plus a hotel id or code,
 * except the hotel record, which uses the bare id, and property images, which use one global key.
 * Each getter casts the stored object and returns null on any exception.
 */
package ag.app.android.Control.Database;

import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.Model.Key.Hotek.Door;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.MyRewards.ProgramRegistrationCard;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.RegistrationCard.AdditionalGuest;
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class HotelDb {

    @Inject
    public Database db;
    @Inject
    public HotelDb() {}

    // try-catch ---------------------------------------------------------------------------------
    public final HashMap<Object, AdditionalGuest> getAdditionalGuests(String propertyId) {
        try {
            //noinspection unchecked
            return (HashMap<Object, AdditionalGuest>) db.getData("ADDITIONAL_GUEST" + propertyId, HashMap.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final ArrayList<Door> getDoors(String hotelId) {
        try {
            // As with the map above, only the ArrayList class is checked, not that its elements
            // are Door objects.
            return (ArrayList<Door>) db.getData("DOORS" + hotelId, ArrayList.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final HotelRegistrationCard getHotelRegistrationCard(String hotelId) {
        try {
            return (HotelRegistrationCard) db.getData("REGISTRATION_CARD" + hotelId, HotelRegistrationCard.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final Site getHotelKeySite(String hotelId) {
        try {
            return (Site) db.getData("SITE" + hotelId, Site.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final Hotel getHotel(String hotelId) {
        try {
            // The bare hotel id is the key, with no prefix, so it matches only what storeHotel
            // wrote for the same id.
            return (Hotel) db.getData(hotelId, Hotel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final String getCustomTerms(String hotelId) {
        try {
            // Reads the text written by storeCustomTerms under the same prefix and id.
            return (String) db.getData("CUSTOM_TERMS" + hotelId, String.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final ProgramRegistrationCard getProgramRegistrationCard (String hotelCode) {
        try {
            return (ProgramRegistrationCard) db.getData("PROGRAM_REGISTRATION_CARD" + hotelCode, ProgramRegistrationCard.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final Reward getRewardProgram(String hotelCode) {
        try {
            return (Reward) db.getData("REWARD" + hotelCode, Reward.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final void storeRequestCount(String hotelId, int requestCount) {
        // The int is boxed to an Integer before it reaches the store.
        db.putData("BOOKING_MESSAGE_COUNT" + hotelId, requestCount);
    }

    public final void storePropertyImages(PropertyImages propertyImages) {
        // Single global key: each call replaces the images stored by the previous one, whatever
        // hotel they belonged to.
        db.putData("PROPERTY_IMAGES", propertyImages);
    }

    public final void storeCustomTerms(String hotelId, String content) {
        db.putData("CUSTOM_TERMS" + hotelId, content);
    }

    public final void storeHotel(Hotel hotel, String hotelId) {
        db.putData(hotelId, hotel);
    }

    public final void storeHotelKeySite(String hotelId, Site site) {
        db.putData("SITE" + hotelId, site);
    }

    public final void storeDoors(String hotelId, List<Door> doors) {
        // Saved as whatever List the caller passes; getDoors later casts the stored value to
        // ArrayList.
        db.putData("DOORS" + hotelId, doors);
    }

    public final void storeRequestText(String hotelId, String requestText) {
        db.putData("REQUESTMESSAGE_TEXT" + hotelId, requestText);
    }

    public final void storeProgramRegistrationCard(String hotelCode, ProgramRegistrationCard programRegistrationCard) {
        db.putData("PROGRAM_REGISTRATION_CARD" + hotelCode, programRegistrationCard);
    }

    public final void storeRewardProgram(String hotelCode, Reward rewardProgram) {
        db.putData("REWARD" + hotelCode, rewardProgram);
    }
}
