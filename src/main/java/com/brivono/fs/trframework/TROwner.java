/*
 * Holds an owner's details copied from a TROwnerData, with the logo file name and each photo's
 * image file name turned into absolute paths through the framework's current data store. The whole
 * record, including the name-to-path image map, crosses a Parcel as one JSON string. writeToParcel
 * builds that JSON from the fields, and the Parcel constructor, reached through CREATOR, reads the
 * same keys back. Paths are resolved only when building from TROwnerData; the Parcel route carries
 * them over as plain strings.
 */
package com.brivono.fs.trframework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Owner record copied from a TROwnerData, with the logo and image file names turned into absolute
 * paths. It crosses Android component boundaries as a Parcelable.
 */
public final class TROwner implements Parcelable {

    public long id;
    public String name;
    public String systemCode;
    public String address;
    public String webUrl;
    public String email;
    public String phone;
    public Boolean isInventoryOwner;
    public Boolean meteringRequired;
    public String logoPath;
    /**
     * Maps each photo's name to its absolute image path; a later photo with the same name replaces
     * the earlier entry.
     */
    public final HashMap<String, String> images = new HashMap<>();

    public TROwner(TROwnerData that) {
        this.id = that.id;
        this.name = that.name;
        this.systemCode = that.systemCode;
        this.address = that.address;
        this.webUrl = that.webUrl;
        this.email = that.email;
        this.phone = that.phone;
        this.isInventoryOwner = that.inventoryOwner;
        this.meteringRequired = that.meteringRequired;

        final String logoFileName = that.logoFileName();
        final BinaryDataStore dataStore = TRFramework.getDataStore();
        // With no data store available, the logo path stays null rather than failing.
        this.logoPath = (dataStore != null) ? dataStore.fileFor(logoFileName).getAbsolutePath() : null;

        this.images.clear();
        if(that.images != null) for(final OwnerPhoto photo : that.images) {
            final String imageFileName = photo.getImageFileName();
            final BinaryDataStore dataStore2 = TRFramework.getDataStore();
            final String imagePath = (dataStore2 != null) ? dataStore2.fileFor(imageFileName).getAbsolutePath() : null;
            // Photos are skipped when no data store exists, so the map can end up empty even when
            // the source lists images.
            if(imagePath != null) {
                this.images.put(photo.name, imagePath);
            }
        }
    }

    @Override
    public String toString() {
        try {
            // Locale.US keeps the output the same whatever the device locale is; if formatting
            // throws, the default Object string is returned instead.
            return String.format(Locale.US, "Id: %d, Name: %s, SystemCode: %s, Address: %s, WebUrl: %s, Email: %s, Phone: %s, IsInventoryOwner: %s, Meteringrequired: %s",
                    this.id, this.name, this.systemCode, this.address,
                    this.webUrl, this.email, this.phone, this.isInventoryOwner, this.meteringRequired);
        } catch(final Exception e) {
            return super.toString();
        }
    }

    /**
     * Key names for the JSON written to a Parcel. The Parcel constructor reads them back as
     * literal strings, so renaming a constant here needs the matching string changed there too.
     */
    public enum JsonKey {
        id,
        name,
        systemCode,
        address,
        webUrl,
        email,
        phone,
        IsInventoryOwner,
        MeteringRequired,
        logoPath,
        images
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        JSONObject obj = new JSONObject();
        JsonHelper.put(obj, JsonKey.id, this.id);
        JsonHelper.put(obj, JsonKey.name, this.name);
        JsonHelper.put(obj, JsonKey.systemCode, this.systemCode);
        JsonHelper.put(obj, JsonKey.address, this.address);
        JsonHelper.put(obj, JsonKey.webUrl, this.webUrl);
        JsonHelper.put(obj, JsonKey.email, this.email);
        JsonHelper.put(obj, JsonKey.phone, this.phone);
        JsonHelper.put(obj, JsonKey.IsInventoryOwner, this.isInventoryOwner);
        JsonHelper.put(obj, JsonKey.MeteringRequired, this.meteringRequired);

        JsonHelper.put(obj, JsonKey.logoPath, this.logoPath);

        // Images become an array of key/val objects, e.g. a map of "front" to "/a/b.jpg" is
        // written as [{"key":"front","val":"/a/b.jpg"}].
        JSONArray imageObjects = new JSONArray();
        for(Map.Entry<String, String> entry : this.images.entrySet()) {
            JSONObject entryObj = new JSONObject();
            JsonHelper.put(entryObj, "key", entry.getKey());
            JsonHelper.put(entryObj, "val", entry.getValue());
            imageObjects.put(entryObj);
        }
        JsonHelper.put(obj, JsonKey.images, imageObjects);

        // The Parcel carries exactly one string, which the Parcel constructor reads back with a
        // single readString.
        out.writeString(obj.toString());
    }

    public static final Parcelable.Creator<TROwner> CREATOR = new Parcelable.Creator<TROwner>() {

        @Override
        public TROwner createFromParcel(final Parcel in) {
            return new TROwner(in);
        }

        @Override
        public TROwner[] newArray(int size) {
            return new TROwner[size];
        }
    };

    public TROwner(Parcel in) {
        // If the string does not parse to an object, every field keeps its default: id 0, the
        // other fields null and images empty.
        final JSONObject obj = JsonHelper.parseObject(in.readString());
        if(obj != null) {
            this.id = JsonHelper.getLong(obj, "id");
            this.name = JsonHelper.getString(obj, "name");
            this.systemCode = JsonHelper.getString(obj, "systemCode");
            this.address = JsonHelper.getString(obj, "address");
            this.webUrl = JsonHelper.getString(obj, "webUrl");
            this.email = JsonHelper.getString(obj, "email");
            this.phone = JsonHelper.getString(obj, "phone");
            this.isInventoryOwner = JsonHelper.getBoolean(obj, "IsInventoryOwner");
            this.meteringRequired = JsonHelper.getBoolean(obj, "MeteringRequired");

            this.logoPath = JsonHelper.getString(obj, "logoPath");

            JSONArray imageObjects = JsonHelper.getArray(obj, "images");
            final ArrayList<JSONObject> imageObjectList = JsonHelper.toList(imageObjects);
            this.images.clear();
            for(final JSONObject entryObj : imageObjectList) {
                final String key = JsonHelper.getString(entryObj, "key");
                final String val = JsonHelper.getString(entryObj, "val");
                // Entries missing either key or val are dropped.
                if((key != null) && (val != null)) {
                    this.images.put(key, val);
                }
            }
        }
    }
}
