/*
 * Holds one key chain invitation: the endpoint id, the invitation code and a status string, with
 * no checks on any of them.
 */
package ag.app.android.Model.KeyChain;

/**
 * Bean class that holds the device key chain invitation information.
 * Setter and Getter methods are defined.
 */

public class Invitation {

    public Invitation(String endpointId, String invitationCode, String status) {
        this.EndpointId = endpointId;
        this.InvitaionCode = invitationCode;
        this.Status = status;
    }

    public Invitation() {
    }

    private String EndpointId;
    /**
     * The constructor, getInvitationCode and setInvitationCode all read or write this field,
     * InvitaionCode.
     */
    private String InvitaionCode;
    private String Status;

    public String getEndpointId() {
        return EndpointId;
    }

    public String getInvitationCode() {
        return InvitaionCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setEndpointId(String endpointId) {
        this.EndpointId = endpointId;
    }

    public void setInvitationCode(String invitationCode) {
        this.InvitaionCode = invitationCode;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

}
