package ag.app.android.Model.KeyChain;

/**
 * Bean class that holds the device key chain invitation information.
 * Setter and Getter methods are defined.
 */

public class Invitations {
    /**
     * Holds just a code and a status; KeyChain keeps a list of this type, not of Invitation.
     */
    private String Code;
    private String Status;

    public Invitations(String code, String status) {
        this.Code = code;
        this.Status = status;
    }

    public Invitations() {
    }

    public String getCode() {
        return Code;
    }

    public String getStatus() {
        return Status;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

}
