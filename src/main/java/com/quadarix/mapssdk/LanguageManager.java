/*
 * Keeps the SDK language as a lazily created singleton, with its will-change and did-change
 * listeners held in static lists. A change only goes through when a solution is set and content is
 * not synchronizing. Otherwise the requested code is queued in pendingLanguage, and
 * applyPendingLanguage retries it later, falling back to the solution's default language or "en".
 * An accepted change notifies will-change listeners first, then updates currentLanguage, locale
 * and the queue, and finally notifies did-change listeners.
 */
package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Class that handles language change for the sdk.
 */
class LanguageManager {
    public String currentLanguage = null;
    public Solution solution = null;
    public Locale locale = null;
    public String pendingLanguage = null;

    public static final String TAG = "aw";

    /**
     * Listener lists are static, so they outlive any instance that initialize replaces; only reset
     * empties them.
     */
    private static boolean initialized = false;
    private static LanguageManager instance = null;
    private static final List<OnLanguageDidChangeListener> didChangeListeners = new ArrayList<>();
    private static final List<OnLanguageWillChangeListener> willChangeListeners = new ArrayList<>();

    private LanguageManager() {
        String initialLanguage;
        if (hasPendingLanguage()) {
            initialLanguage = this.pendingLanguage;
        } else {
            initialLanguage = Locale.getDefault().getLanguage();
            this.pendingLanguage = initialLanguage;
        }

        if (initialLanguage == null) {
            initialLanguage = "en";
            this.pendingLanguage = initialLanguage;
        }
        // The solution is still null here, so canChangeLanguage fails and this call only queues
        // the language in pendingLanguage. currentLanguage stays null until applyPendingLanguage
        // runs after a solution is set.
        setLanguage(initialLanguage);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Each call builds a fresh instance and replaces the previous one, dropping its solution and
     * queued language.
     */
    public static void initialize() {
        // Determines the initial language of the solution.
        instance = new LanguageManager();
        if (dbglog.isDeveloperMode()) {
            dbglog.LogI(TAG, "Initialized a new LanguageManager");
        }

        initialized = true;
    }

    /**
     * Gets the current language of the {@link Solution}.
     *
     * @return the current language of the {@link Solution}, or "en" if none is set
     */
    public final String getLanguage() {
        return currentLanguage != null ? currentLanguage : "en";
    }

    private static void notifyLanguageDidChange(String newValue, String oldValue) {
        for (OnLanguageDidChangeListener listener : didChangeListeners) {
            if (listener != null) {
              listener.onLanguageDidChange(newValue, oldValue);
            }
        }
    }

    public static LanguageManager getInstance() {
        if (!initialized) {
            initialize();
        }
        return instance;
    }

    /**
     * Device language first, then "en"; on an English device "en" appears twice.
     */
    public static List<String> getPreferredLanguages() {
        List<String> languages = new ArrayList<>();
        languages.add(Locale.getDefault().getLanguage());
        languages.add("en");
        return languages;
    }

    /**
     * Both conditions are needed: no change while content is synchronizing, and none without a
     * solution to check codes against.
     */
    private boolean canChangeLanguage() {
        if (dbglog.isDeveloperMode()) {
            dbglog.LogI(TAG, "Is Synchronizing : " + QuadaRix.isSynchronizingContent() + " Has solution: " + (this.solution != null));
        }
        return !QuadaRix.isSynchronizingContent() && this.solution != null;
    }

    /**
     * The instance stays in place and initialized stays true; only its state and the shared
     * listener lists are cleared.
     */
    public final void reset() {
        this.solution = null;
        this.pendingLanguage = null;
        this.locale = null;
        this.currentLanguage = null;
        didChangeListeners.clear();
        willChangeListeners.clear();
    }

    /**
     * The stored current language is passed as the old value that listeners receive.
     */
    public final boolean setLanguage(String language) {
        String currentLanguage = this.currentLanguage;
        return changeLanguage(currentLanguage, language);
    }

    /**
     * Changes the language of the {@link Solution}.
     *
     * @param newValue the language ISO code to change to
     * @return false if the language with the given name could not be found
     * in the solution or the {@link com.quadarix.mapssdk.QuadaRix}
     * is currently synchronizing, otherwise true.
     */
    public final boolean changeLanguage(String currentValue, String newValue) {
        // A request for the current language, in any case, succeeds without notifying anyone.
        // While currentLanguage is null this shortcut never applies.
        if (currentValue != null && currentValue.equalsIgnoreCase(newValue)) {
          return true;
        }

        if (!canChangeLanguage()) {
            // A later blocked request overwrites an earlier queued one, so only the newest is
            // kept.
            this.pendingLanguage = newValue;
            if (dbglog.isDeveloperMode()) {
                dbglog.LogI(TAG, "Queing a language change: " + newValue);
            }
            return false;
        }

        // A queued language takes precedence over newValue whenever a change can go through and
        // the solution offers it.
        if (this.pendingLanguage != null && isLanguageAvailable(this.pendingLanguage)) {
          newValue = this.pendingLanguage;
        }
        // Codes are stored in lowercase. Example: with "DE" queued and offered by the solution,
        // setLanguage("fr") switches to "de".
        newValue = newValue.toLowerCase();
        if (isLanguageAvailable(newValue)) {
            // Will-change listeners run while currentLanguage still holds the old value;
            // did-change listeners run after the new value and locale are set.
            notifyLanguageWillChange(currentValue, newValue);
            this.currentLanguage = newValue;
            this.locale = new Locale(this.currentLanguage);
            this.pendingLanguage = null;
            notifyLanguageDidChange(this.currentLanguage, currentValue);
            return true;
        }

        if (dbglog.isDeveloperMode()) {
            dbglog.LogI(TAG, "Language wasn't changed due to invalid language");
        }
        // An unavailable code is not queued, and any earlier queued language is left unchanged.
        return false;
    }

    /**
     * If a pending language exists and is valid,
     * changes the language of the {@link Solution}.
     */
    public final void applyPendingLanguage() {
        if (this.pendingLanguage == null) {
          return;
        }

        boolean usePendingLanguage = false;
        // Without a solution nothing can be checked, so the code falls through to the "en"
        // fallback.
        if (this.solution != null) {
            usePendingLanguage = isLanguageAvailable(this.pendingLanguage);
        }

        if (usePendingLanguage) {
          // If content is synchronizing at this point, setLanguage queues the language again and
          // returns false.
          setLanguage(this.pendingLanguage);
        } else if (this.solution != null && this.solution.getDefaultLanguage() != null) {
          setLanguage(this.solution.getDefaultLanguage());
        } else {
          setLanguage("en");
        }
    }

    private static void notifyLanguageWillChange(String oldValue, String newValue) {
        for (OnLanguageWillChangeListener listener : willChangeListeners) {
            if (listener != null) {
              listener.onLanguageWillChange(oldValue, newValue);
            }
        }
    }

    /**
     * Codes shorter than two characters are rejected. Otherwise the code must match one of the
     * solution's available languages, ignoring case. With no solution or no list the result is
     * false.
     */
    private boolean isLanguageAvailable(String language) {
        if (language.length() < 2) {
            if (dbglog.isDeveloperMode()) {
                dbglog.LogW(TAG, "Language format not valid");
            }
            return false;
        }

        if (this.solution != null && this.solution.getAvailableLanguages() != null) {
            for (String availableLanguage : this.solution.getAvailableLanguages()) {
                if (language.equalsIgnoreCase(availableLanguage)) {
                  return true;
                }
            }

            if (dbglog.isDeveloperMode()) {
                dbglog.LogW(TAG, "Language not available for solution");
            }
        }

        return false;
    }

    public static String getDefaultLanguage() {
        return "en";
    }

    /**
     * Determines if a language change is pending.
     *
     * @return true if a language change is pending, false otherwise.
     */
    private boolean hasPendingLanguage() {
        return this.pendingLanguage != null;
    }

    /**
     * Duplicates are detected with equals and skipped. A null listener can be added, but
     * notification skips it.
     */
    public static void addWillChangeListener(OnLanguageWillChangeListener listener) {
        if (!willChangeListeners.contains(listener)) {
          willChangeListeners.add(listener);
        }
    }

    public static void addDidChangeListener(OnLanguageDidChangeListener listener) {
        if (!didChangeListeners.contains(listener)) {
          didChangeListeners.add(listener);
        }
    }
}
