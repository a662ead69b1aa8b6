/*
 * Looks up one key in the current thread's override map if one is set, else in system properties;
 * a set map lacking the key yields null.
 */
package com.solretix.a;

import java.security.PrivilegedAction;
import java.util.Map;

public final class PropertyAction implements PrivilegedAction {
    public String key;

    @Override
    public final Object run() {
        Map map = (Map) PropertySettings.threadProperties.get();
        if (map != null) {
            return map.get(this.key);
        }
        return System.getProperty(this.key);
    }

    public PropertyAction(String str) {
        this.key = str;
    }
}
