/*
 * Holds the list of user roles; getInstance creates one shared registry on first use and returns
 * it, though the constructor is public.
 */
package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.List;

final class UserRoleRegistry {
    // Singleton pattern
    private static UserRoleRegistry instance = null;

    // Properties
    public List<UserRole> userRoles = new ArrayList<>();

    public UserRoleRegistry() {
    }

    public static UserRoleRegistry getInstance() {
        if (instance == null)
            instance = new UserRoleRegistry();

        return instance;
    }
}
