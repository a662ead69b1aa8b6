package com.solravex.tesalocklibrary;

/**
 * Contains the response from the latch to the open request
 */
public class LockOpenResponse {

    /**
     * Raw version of received payload
     */
    public byte[] payload;
    /**
     * The constructor never sets this field, so it stays null unless assigned later.
     */
    public byte[] extra;

    /**
     * Human readable response code
     */
    public enum LockMessage {
        /**
         * Declaration order fixes each constant's ordinal(), so any code that depends on ordinal()
         * or a values() index breaks if constants are inserted or reordered rather than appended.
         */
        AUTHORIZED_DOUBLE_USER,                             // The first authorization was done.
        NEW_SPECIAL_CARD,                                   // The card is being registered
        AUTHORIZED_NEW_CARD,                                // Authorized with the card, processed itself by itself
        AUTHORIZED_KEY_PAD,                                 // Authorized with the keypad
        AUTHORIZED_CARD_KEYPAD,                             // Authorized with card and PIN
        AUTHORIZED,                                         // Authorized (not classified as above)
        DOUBLE_USER_FIRST_AUTHORIZED_USER,                  // The first authorization to open the double user lock is done and the second card/PIN is required
        AUTHORIZED_KEYPAD_CARD,                             // The second authorization with card and pin was successful. The double-user lock is unlocked.
        OPENED_WITH_PUSH_BUTTON,                            // Opened with the handle
        OPEN_MODE,                                          // Open mode selected
        OPEN_END,                                           // The open mode ended.
        LOCK_MODE,                                          // Lock mode selected
        LOCK_END,                                           // The lock mode ended
        SCAPE_END_RETURN,                                   // Returned from the escape point
        SCAPE_START_RETURN,                                 // Escape point selected
        CLIENT_MODE_ABORTED,                                // By bluetooth Connection Stopped
        PRIVACY_ON,                                         // by bluetooth the latch was blocked
        PRIVACY_OFF,                                        // bluetooth lock could be released
        RF_MODULE_LINKED,                                   // RF antenna has been linked
        LOW_BATTERY,                                        // low battery
        USER_ADD,                                           // Master User added the user
        MODIFY_USER,                                        // The user's information was changed by the Master User
        DELETE_USER,                                        // user deleted by Master User
        ALERT_ACCESS_DURING_DURESS,                         // Access occurred while under duress
        REJECTED_CARD_OPENNINGS_OVERFLOW,                   // The number of uses set by the Opening scheme was expired
        REJECTED_CARD_OUT_OF_USE_REGISTER_ERROR,            // Registration error occurred
        REJECTED_DAMAGED_KEY,                               // Damaged key
        REJECTED_COULD_NOT_ADD_USER,                        // An error occurred during recording and the recording is not fully complete. Recording is done if it were a new human registration.
        REJECTED_CARD_OUT_OF_USE_CLOSE_PLAN_ERROR,          // Close plan error has occurred
        REJECTED_FORMAT_ERROR,                              // The recorded card is not delivered
        REJECTED_UNINITIALIZED_KEY,                         // The key hasn't been initialized yet. (no ChipID)
        REJECTED_EXPIRED_KEY,                               // expired key
        REJECTED_INVALID_PIN,                               // not enabled PIN
        REJECTED_DIFFERENT_USER_REQUIRED,                   // Same first user. A different second user is required.
        REJECTED_NOT_ENABLED,                               // Disabled
        REJECTED_PERMISSION_LACK,                           // Insufficient authority
        REJECTED_OLD_KEY,
        REJECTED_INVALID_EMERGENCY_CARD,                    // not enabled emergency card
        REJECTED_OUT_OF_SCHEDULE,                           // not enabled schedule
        REJECTED_RETURN_OR_SCAPE_INACTIVE,                  // Not using return or escape points
        REJECTED_VERY_LOW_BATTERY,                          // Lockout due to low battery
        REJECTED_OUT_OF_TIME_SCHEDULE,                      // Out of usable time
        REJECTED_CANT_OPEN_LOCKED_DOORS,                    // Attempt to open with keypad or card for lockdown
        REJECTED_PRIVACY_DOES_NOT_EXPIRE,                   // attempt to open by bluetooth while privacy function is valid
        ERROR_COULD_NOT_COMMUNICATE_WITH_SECURE_AREA,       // An error occurred during communication, signal reception was impossible or delayed
        ERROR_NOB_ON_WRONG_POSITION,                        // Handle The rotation angle is angled under the default environment setting
        ERROR_MEMORY_UPDATE_IS_INCOMPLETE,                  // memory update not complete
        ERROR_CLOCK_UNSETTED,                               // RTC not set
        UNKNOWN_RESPONSE,                                   // Response with unknown meaning
        REJECTED_CLOCK_STOPPED,                             // The lock clock does not work, may block the service
        OPENED,                                             // Opened by bluetooth device
        ERROR_BUSY,

    }
    /**
     * This field and source are public and mutable, so a holder can replace them after
     * construction.
     */
    public LockMessage message;
    public LockOpenStatus source;

    /**
     * @param payload {@link LockOpenResponse#payload}
     * @param source source of payload e.g: bluetooth
     * @param message {@link LockOpenResponse#message}
     */
    public LockOpenResponse(byte[] payload, LockOpenStatus source, LockMessage message) {
        // The array is kept by reference, not copied, so later writes by the caller to the same
        // array show up here.
        this.payload = payload;
        this.source = source;
        this.message = message;
    }
}
