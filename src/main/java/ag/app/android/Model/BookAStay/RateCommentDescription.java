/*
 * Holds a rate-comment response: audit data, echo token, error and code strings, a list of
 * RateComment entries, hotel, date, an lsection value and raw JSON text. Besides plain accessors,
 * it overrides toString to print every field on one line. Values are stored by reference with no
 * validation.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

public class RateCommentDescription implements Serializable {
    private AuditData auditData;
    private String incoming;
    private String echoToken;
    private String error;
    private String code;
    private List<RateComment> rateComments;
    private String hotel;
    private String date;
    private String lsection;
    private String jsonData;


    /**
     * Leaves every field null, and toString prints each of them as the word null.
     */
    public RateCommentDescription() {
    }

    /**
     * Appends each labelled field through a single StringBuilder chain. Null fields appear as
     * "null", and rateComments is rendered by the list's own toString. auditData is printed last
     * even though it is declared first. An object with only error set prints that value after
     * "error = ", and every other value shows as null.
     */
    @Override
    public String toString() {
        return new StringBuilder("RateCommentDescription [incoming = ").append(this.incoming).append(", echoToken = ").append(this.echoToken).append(", error = ").append(this.error).append(", code = ").append(this.code).append(", rateComments = ").append(this.rateComments).append(", hotel = ").append(this.hotel).append(", date = ").append(this.date).append(", lsection = ").append(this.lsection).append(", jsonData = ").append(this.jsonData).append(", auditData = ").append(this.auditData).append("]").toString();
    }

    /**
     * Stores the arguments as given. The parameter order follows the field declarations, not the
     * order used by toString.
     */
    public RateCommentDescription(AuditData auditData, String incoming, String echoToken, String error, String code, List<RateComment> rateComments, String hotel, String date, String lsection, String jsonData) {
        this.auditData = auditData;
        this.incoming = incoming;
        this.echoToken = echoToken;
        this.error = error;
        this.code = code;
        this.rateComments = rateComments;
        this.hotel = hotel;
        this.date = date;
        this.lsection = lsection;
        this.jsonData = jsonData;
    }

    public AuditData getAuditData() {
        return auditData;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getEchoToken() {
        return echoToken;
    }

    public String getError() {
        return error;
    }

    public String getHotel() {
        return hotel;
    }

    public String getIncoming() {
        return incoming;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getLsection() {
        return lsection;
    }

    public List<RateComment> getRateComments() {
        return rateComments;
    }

    public void setAuditData(AuditData auditData) {
        this.auditData = auditData;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEchoToken(String echoToken) {
        this.echoToken = echoToken;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public void setIncoming(String incoming) {
        this.incoming = incoming;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setLsection(String lsection) {
        this.lsection = lsection;
    }

    public void setRateComments(List<RateComment> rateComments) {
        this.rateComments = rateComments;
    }
}
