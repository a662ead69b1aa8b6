/*
 * Holds a user role's id and name, read through getKey and getValue, and compares roles by name.
 */
package com.quadarix.mapssdk;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class UserRole implements MPModelBase{
    @SerializedName("id")
    private final String id;
    @SerializedName("name")
    private final String name;

    public UserRole(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Compares by the other role's name (getValue), not by its id.
     */
    public boolean isEqualTo(UserRole userRole){
        return isEqualTo(userRole.getValue());
    }

    /**
     * Both sides are lower-cased and spaces become hyphens, so "Staff Member" matches
     * "staff-member"; a null on either side gives false.
     */
    public boolean isEqualTo(String userRoleKeyOrName){
        return userRoleKeyOrName != null && name != null &&
                (name.toLowerCase(Locale.ROOT).replace(" ", "-").equalsIgnoreCase(userRoleKeyOrName.toLowerCase(Locale.ROOT).replace(" ", "-")));
    }

    public String getKey(){
        return id;
    }

    public String getValue(){
        return name;
    }
}
