/*
 * Records a keychain endpoint's identity strings, a status string with a percentage, a registered
 * flag, a current date split into year, month and day, a delay and a description, plus ten
 * status-name constants. It can be built three ways: an empty constructor that leaves strings
 * null, ints 0 and the flag false; a copy constructor; and a sixteen-argument constructor that
 * sets every field. Nothing checks or links the values, and each setter just overwrites one field.
 */
package ag.app.android.Model.Key.onity;

public class OnityKeyChainHealth {
    /**
     * Each constant holds exactly its own name. Nothing in this class ties them to EndpointStatus
     * or Status, so matching is left to callers and is case-sensitive with equals.
     */
    public static final String AcknowledgedEndpoint = "AcknowledgedEndpoint";
    public static final String ActiveKeychain = "ActiveKeychain";
    public static final String ActiveKeychainMissingCredentials = "ActiveKeychainMissingCredentials";
    public static final String ActiveKeychainWithIssuedCredential = "ActiveKeychainWithIssuedCredential";
    public static final String ActiveKeychainWithIssuingCredential = "ActiveKeychainWithIssuingCredential";
    public static final String KeyRevoked = "KeyRevoked";
    public static final String ReceivedEndpoint = "ReceivedEndpoint";
    public static final String TerminatedEndpoint = "TerminatedEndpoint";
    public static final String TimedOutEndpoint = "TimedOutEndpoint";
    public static final String UnableToFindEndpoint = "UnableToFindEndpoint";
    private String Context;
    private String Description;
    private String DeviceId;
    private String EndpointId;
    private String EndpointStatus;
    /**
     * No range check: values below 0 or above 100 are kept as given.
     */
    private int EndpointStatusPercentage;
    /**
     * The date is kept as three separate ints rather than a date object, so nothing stops an
     * impossible combination such as day 31 with month 2.
     */
    private int CurrentDateDay;
    private int CurrentDateMonth;
    private int CurrentDateYear;
    private String Id;
    private String Identifier;
    /**
     * The accessors drop the Is prefix: the getter is isEndpointRegistered and the setter is
     * setEndpointRegistered.
     */
    private boolean IsEndpointRegistered;
    private int RequestDelay;
    private String Status;
    private String UserId;
    private String VerificationCode;

    /**
     * Fields take Java defaults: null for strings, 0 for ints and false for the flag.
     */
    public OnityKeyChainHealth() {
    }

    /**
     * Copies all sixteen fields one by one from another. Strings are immutable and the rest are
     * primitives, so later setter calls on either object do not affect the other. A null argument
     * throws NullPointerException at the first read. Any new field must also be copied here, or
     * copies will silently lose it.
     */
    public OnityKeyChainHealth(OnityKeyChainHealth another) {
        Id = another.Id;
        Context = another.Context;
        DeviceId = another.DeviceId;
        EndpointId = another.EndpointId;
        UserId = another.UserId;
        Identifier = another.Identifier;
        VerificationCode = another.VerificationCode;
        Status = another.Status;
        EndpointStatus = another.EndpointStatus;
        EndpointStatusPercentage = another.EndpointStatusPercentage;
        IsEndpointRegistered = another.IsEndpointRegistered;
        CurrentDateYear = another.CurrentDateYear;
        CurrentDateMonth = another.CurrentDateMonth;
        CurrentDateDay = another.CurrentDateDay;
        RequestDelay = another.RequestDelay;
        Description = another.Description;
    }

    /**
     * Parameters run id, context, deviceId, endpointId, userId, identifier, verificationCode,
     * status, endpointStatus, percentage, registered flag, then year, month, day, requestDelay,
     * description. Year comes before month and day even though the fields declare day first. Four
     * ints sit side by side, so swapped numbers compile without warning.
     */
    public OnityKeyChainHealth(String id, String context, String deviceId, String endpointId, String userId, String identifier, String verificationCode, String status, String endpointStatus, int endpointStatusPercentage, boolean isEndpointRegistered, int currentDateYear, int currentDateMonth, int currentDateDay, int requestDelay, String description) {
        Id = id;
        Context = context;
        DeviceId = deviceId;
        EndpointId = endpointId;
        UserId = userId;
        Identifier = identifier;
        VerificationCode = verificationCode;
        Status = status;
        EndpointStatus = endpointStatus;
        EndpointStatusPercentage = endpointStatusPercentage;
        IsEndpointRegistered = isEndpointRegistered;
        CurrentDateYear = currentDateYear;
        CurrentDateMonth = currentDateMonth;
        CurrentDateDay = currentDateDay;
        RequestDelay = requestDelay;
        Description = description;
    }

    public String getContext() {
        return Context;
    }

    public int getCurrentDateDay() {
        return CurrentDateDay;
    }

    public int getCurrentDateMonth() {
        return CurrentDateMonth;
    }

    public int getCurrentDateYear() {
        return CurrentDateYear;
    }

    public String getDescription() {
        return Description;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public String getEndpointStatus() {
        return EndpointStatus;
    }

    public int getEndpointStatusPercentage() {
        return EndpointStatusPercentage;
    }

    public String getId() {
        return Id;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public int getRequestDelay() {
        return RequestDelay;
    }

    public String getStatus() {
        return Status;
    }

    public String getUserId() {
        return UserId;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public boolean isEndpointRegistered() {
        return IsEndpointRegistered;
    }

    public void setContext(String context) {
        Context = context;
    }

    public void setCurrentDateDay(int currentDateDay) {
        CurrentDateDay = currentDateDay;
    }

    public void setCurrentDateMonth(int currentDateMonth) {
        CurrentDateMonth = currentDateMonth;
    }

    public void setCurrentDateYear(int currentDateYear) {
        CurrentDateYear = currentDateYear;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
    }

    public void setEndpointRegistered(boolean endpointRegistered) {
        IsEndpointRegistered = endpointRegistered;
    }

    public void setEndpointStatus(String endpointStatus) {
        EndpointStatus = endpointStatus;
    }

    public void setEndpointStatusPercentage(int endpointStatusPercentage) {
        EndpointStatusPercentage = endpointStatusPercentage;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public void setRequestDelay(int requestDelay) {
        RequestDelay = requestDelay;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }
}
