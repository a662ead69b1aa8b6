/*
 * Serializable record of one issue attached to a hotel: a string code and type, an alternative
 * flag, a from and to date held as plain strings, and a nested HotelIssueDetail. Nothing here
 * parses or compares the dates, so their format is whatever the caller stores.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class HotelIssue implements Serializable {

    private String issueCode;
    private String issueType;
    private boolean alternative;
    /**
     * Dates stay raw strings, and no check that dateFrom comes before dateTo is made here; an
     * empty constructor leaves both null.
     */
    private String dateFrom;
    private String dateTo;
    private HotelIssueDetail issueDetail;

    public HotelIssue() {
    }

    public HotelIssue(String issueCode, String issueType, boolean alternative, String dateFrom, String dateTo, HotelIssueDetail issueDetail) {
        this.issueCode = issueCode;
        this.issueType = issueType;
        this.alternative = alternative;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.issueDetail = issueDetail;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public String getIssueCode() {
        return issueCode;
    }

    public HotelIssueDetail getIssueDetail() {
        return issueDetail;
    }

    public String getIssueType() {
        return issueType;
    }

    /**
     * Uses the is-prefix form for the boolean; it stays false unless the full constructor or
     * setAlternative gives it another value.
     */
    public boolean isAlternative() {
        return alternative;
    }

    public void setAlternative(boolean alternative) {
        this.alternative = alternative;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setIssueCode(String issueCode) {
        this.issueCode = issueCode;
    }

    public void setIssueDetail(HotelIssueDetail issueDetail) {
        this.issueDetail = issueDetail;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

}
