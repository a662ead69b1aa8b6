/*
 * Decides whether a named property is enabled. The value is read with privileges through
 * PropertyAction and normalized by StringUtil, and it must then equal "true". Unset or unreadable
 * properties count as false.
 */
package com.solretix.a;

import java.security.AccessControlException;
import java.security.AccessController;

public final class PropertySettings {
    /**
     * Each thread may store a Map here to override system properties for its own lookups.
     */
    public static final ThreadLocal threadProperties = new ThreadLocal();

    public static boolean isPropertyTrue(String name) {
        try {
            String value = (String) AccessController.doPrivileged(new PropertyAction(name));
            if (value != null) {
                return "true".equals(StringUtil.normalize(value));
            }
        } catch (AccessControlException e) {
            // Reading the property is not permitted; treat it as unset.
        }
        return false;
    }
}
