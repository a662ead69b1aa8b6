package com.quadarix.mapssdk;

/** Keys under which loaded data sets are cached. */
final class CacheKeys {
    /** The key of the locations for a language and a set of user roles; null means the current one or none. */
    public static String locations(String language, String userRoles) {
        String lang = language != null ? language : LanguageManager.getInstance().getLanguage();
        return "locations_" + lang + (userRoles != null ? "_" + userRoles : "");
    }
}
