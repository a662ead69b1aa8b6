/*
 * Describes one credential in a key chain: an id, a status, a label, a description, and start and
 * end dates, all kept as strings with no parsing or checks. KeyChain.hasIssuingKeys compares the
 * status against the States constants to count credentials that are issuing and issued.
 */
package ag.app.android.Model.KeyChain;

/**
 * Bean class that holds the key chain credential information.
 * Setter and Getter methods are defined.
 */

public class Credentials {

    /**
     * These are the status values compared by KeyChain.hasIssuingKeys. Only ISSUING and ISSUED are
     * counted there; REVOKING and REVOKED are ignored.
     */
    public static class States {
        public static final String ISSUING = "ISSUING";
        public static final String ISSUED = "ISSUED";
        public static final String REVOKING = "REVOKING";
        public static final String REVOKED = "REVOKED";
    }

    public Credentials(String id, String status, String label, String description, String startDate, String endDate) {
        this.Id = id;
        this.Status = status;
        this.Label = label;
        this.Description = description;
        this.StartDate = startDate;
        this.EndDate = endDate;
    }

    public Credentials() {
    }

    private String Id;
    private String Status;
    private String Label;
    private String Description;
    private String StartDate;
    private String EndDate;

    public String getDescription() {
        return Description;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getId() {
        return Id;
    }

    public String getLabel() {
        return Label;
    }

    public String getStartDate() {
        return StartDate;
    }

    /**
     * KeyChain.hasIssuingKeys calls equals on this value, so a credential whose status is null
     * makes that loop throw NullPointerException.
     */
    public String getStatus() {
        return Status;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setLabel(String label) {
        this.Label = label;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public void setStatus(String status) {
        this.Status = status;
    }
}
