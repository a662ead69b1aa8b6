/*
 * Represents a user's key chain on one endpoint: ids, a sequence number, a timestamp, the user's
 * id and names, lists of invitations, credentials and guests, and a KeyInfoVideo. Its only logic,
 * hasIssuingKeys, scans the credential list and compares the count of issuing credentials with the
 * count of issued ones. The string constants are event and state names whose values equal their
 * names; nothing in this class reads them. The no-argument constructor leaves every list null.
 */
package ag.app.android.Model.KeyChain;

import ag.app.android.Model.Key.KeyInfoVideo.KeyInfoVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean class that holds the device key chain endpoint information.
 * Setter and Getter methods are defined.
 */

public class KeyChain {

    /**
     * Each value is the constant's own name spelled exactly, whether upper case like ACTIVE and
     * RECEIVED or camel case like the rest, so string comparisons against them are case-sensitive.
     */
    public static final String ACTIVE = "ACTIVE";
    public static final String ResetEndpoint = "ResetEndpoint";
    public static final String SetupEndpoint = "SetupEndpoint";
    public static final String UpdateEndpoint = "UpdateEndpoint";
    public static final String RECEIVED = "RECEIVED";
    public static final String ActivatedKeys = "ActivatedKeys";

    public static final String ScanningStarted = "ScanningStarted";
    public static final String ScanningStopped = "ScanningStopped";
    public static final String DoorConnected = "DoorConnected";
    public static final String BluetoothStateConnected = "BluetoothStateConnected";
    public static final String BluetoothStateConnecting = "BluetoothStateConnecting";
    public static final String BluetoothStateDisconnected = "BluetoothStateDisconnected";
    public static final String BluetoothStateDisconnecting = "BluetoothStateDisconnecting";
    public static final String BluetoothEnabled = "BluetoothEnabled";
    public static final String BluetoothDisabled = "BluetoothDisabled";
    public static final String LocationEnabled = "LocationEnabled";
    public static final String LocationDisabled = "LocationDisabled";
    public static final String ScreenSwitchedOn = "ScreenSwitchedOn";
    public static final String ScreenSwitchedOff = "ScreenSwitchedOff";

    public static final String CreatedDoorUnlockSession = "CreatedDoorUnlockSession";
    public static final String CloseDoorUnlockSession = "CloseDoorUnlockSession";
    public static final String DoorUnlockedSuccess = "DoorUnlockedSuccess";
    public static final String DoorUnlockedFail = "DoorUnlockedFail";

    public static final String ScanModeNone = "ScanModeNone";
    public static final String ScanModeConnectable = "ScanModeConnectable";
    public static final String ScanModeConnectableDiscoverable = "ScanModeConnectableDiscoverable";
    public static final String ScanModeUnknown = "ScanModeUnknown";


    /**
     * These adapter power states are strings distinct from the BluetoothStateConnected group
     * above, so a connection state and a power state never compare equal.
     */
    public static final String BluetoothStateOff = "BluetoothStateOff";
    public static final String BluetoothStateOn = "BluetoothStateOn";
    public static final String BluetoothStateTurningOff = "BluetoothStateTurningOff";
    public static final String BluetoothStateTurningOn = "BluetoothStateTurningOn";
    public static final String BluetoothStateUnknown = "BluetoothStateUnknown";


    public static final String RoomKeyPageIOutOffFocus = "RoomKeyPageIOutOffFocus";
    public static final String RoomKeyPageInFocus = "RoomKeyPageInFocus";

    /**
     * Returns true only when strictly more credentials are ISSUING than ISSUED; credentials in any
     * other status are not counted. Example: 2 ISSUING and 1 ISSUED gives true, 1 and 1 gives
     * false, and an empty list gives 0 > 0, which is false. The Credentials list and every status
     * in it must be non-null, because the loop and the equals calls dereference them.
     */
    public boolean hasIssuingKeys() {
        // Only the sizes of these two lists are used. They hold references to the same Credentials
        // objects as the field.
        List<Credentials> issuingCredentials = new ArrayList<>();
        List<Credentials> issuedCredentials = new ArrayList<>();

        for (Credentials credential : this.Credentials){
            // The fully qualified name is needed because the field named Credentials obscures the
            // class. A bare Credentials.States would be read as a member of the List field and
            // would not compile.
            if(credential.getStatus().equals(ag.app.android.Model.KeyChain.Credentials.States.ISSUED)){
                issuedCredentials.add(credential);
            } else if (credential.getStatus().equals(ag.app.android.Model.KeyChain.Credentials.States.ISSUING)){
                issuingCredentials.add(credential);
            }
        }

        boolean isMoreIssuingKeys = issuingCredentials.size() > issuedCredentials.size();
        return isMoreIssuingKeys;
    }

    /**
     * Stores the given lists and KeyInfoVideo by reference, so later changes the caller makes to
     * those lists show up in this key chain.
     */
    public KeyChain(String id, String endpointId, int sequence, String timestamp, String userId, String firstName, String lastName, List<ag.app.android.Model.KeyChain.Invitations> invitations, List<ag.app.android.Model.KeyChain.Credentials> credentials, List<String> guests, KeyInfoVideo keyInfoVideo) {
        this.Id = id;
        this.EndpointId = endpointId;
        this.Sequence = sequence;
        this.Timestamp = timestamp;
        this.UserId = userId;
        this.UserFirstName = firstName;
        this.UserLastName = lastName;
        this.Invitations = invitations;
        this.Credentials = credentials;
        this.Guests = guests;
        this.KeyInfoVideo = keyInfoVideo;
    }

    public KeyChain() {
    }

    private String Id;
    private String EndpointId;
    private int Sequence;
    private String Timestamp;
    private String UserId;
    private String UserFirstName;
    private String UserLastName;
    private List<ag.app.android.Model.KeyChain.Invitations> Invitations;
    private List<ag.app.android.Model.KeyChain.Credentials> Credentials;
    private List<String> Guests;
    /**
     * The field and its type share the name KeyInfoVideo. Inside this class that name in an
     * expression refers to the field.
     */
    private KeyInfoVideo KeyInfoVideo;

    public List<ag.app.android.Model.KeyChain.Credentials> getCredentials() {
        return Credentials;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public List<String> getGuests() {
        return Guests;
    }

    public String getId() {
        return Id;
    }

    public List<ag.app.android.Model.KeyChain.Invitations> getInvitations() {
        return Invitations;
    }

    public KeyInfoVideo getKeyInfoVideo() {
        return KeyInfoVideo;
    }

    /**
     * Reads UserLastName. The matching setter is named setUserLastName, so the getter and setter
     * names differ.
     */
    public String getLastName() {
        return UserLastName;
    }

    public int getSequence() {
        return Sequence;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public String getUserFirstName() {
        return UserFirstName;
    }

    public String getUserId() {
        return UserId;
    }

    public void setCredentials(List<ag.app.android.Model.KeyChain.Credentials> credentials) {
        this.Credentials = credentials;
    }

    public void setEndpointId(String endpointId) {
        this.EndpointId = endpointId;
    }

    public void setGuests(List<String> guests) {
        this.Guests = guests;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setInvitations(List<ag.app.android.Model.KeyChain.Invitations> invitations) {
        this.Invitations = invitations;
    }

    public void setKeyInfoVideo(KeyInfoVideo keyInfoVideo) {
        this.KeyInfoVideo = keyInfoVideo;
    }

    public void setSequence(int sequence) {
        this.Sequence = sequence;
    }

    public void setTimestamp(String timestamp) {
        this.Timestamp = timestamp;
    }

    public void setUserFirstName(String userFirstName) {
        this.UserFirstName = userFirstName;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public void setUserLastName(String userLastName) {
        this.UserLastName = userLastName;
    }

}
