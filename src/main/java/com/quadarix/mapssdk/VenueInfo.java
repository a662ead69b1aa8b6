package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class VenueInfo implements MPModelBase {

    @SerializedName("language")
    public String language;

    @SerializedName("name")
    public String name;

    @SerializedName("aliases")
    public String[] aliases;

    @SerializedName("fields")
    public HashMap<String, DataField> fields;

    /**
     * Gets field.
     *
     * @param key the key to look up a field.
     * @return the field
     */
    public DataField getField(String key) {
        // A null key or no fields gives null; VenueCollection.rebuildIndex turns an empty map into
        // null.
        return (fields != null && key != null) ? fields.get(key) : null;
    }

    /**
     * Return the aliases.
     *
     */
    public String[] getAliases() {
        // May be null: VenueCollection.rebuildIndex replaces an empty array with null.
        return aliases;
    }

    /**
     * Return the venue fields.
     */
    public HashMap<String, DataField> getFields() {
        return fields;
    }

    /**
     * Returns the language code.
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Returns the venue name.
     */
    public String getName() {
        return name;
    }

}
