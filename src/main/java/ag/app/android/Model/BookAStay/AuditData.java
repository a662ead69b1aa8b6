/*
 * Holds a set of string values (timestamp, environment, expiration, request host, processing time,
 * server id and release) with a no-argument constructor, an all-field constructor, getters,
 * setters and a readable toString. No field is parsed or checked, so each value keeps whatever
 * text form it was given.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class AuditData implements Serializable {

    private String timestamp;
    private String environment;
    private String expiration;
    private String requestHost;
    private String processTime;
    private String serverId;
    private String release;

    public AuditData() {

    }

    /**
     * Builds one bracketed line of name = value pairs in field order. String concatenation prints
     * a null field as the text "null", so this never throws on unset fields.
     */
    @Override
    public String toString() {
        return "AuditData [timestamp = " + timestamp + ", environment = " + environment + ", expiration = " + expiration + ", requestHost = " + requestHost + ", processTime = " + processTime + ", serverId = " + serverId + ", release = " + release + "]";
    }

    /**
     * Takes the fields in the same order toString lists them; the no-argument constructor instead
     * leaves every field null.
     */
    public AuditData(String timestamp, String environment, String expiration, String requestHost, String processTime, String serverId, String release) {
        this.timestamp = timestamp;
        this.environment = environment;
        this.expiration = expiration;
        this.requestHost = requestHost;
        this.processTime = processTime;
        this.serverId = serverId;
        this.release = release;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getProcessTime() {
        return processTime;
    }

    public String getRelease() {
        return release;
    }

    public String getRequestHost() {
        return requestHost;
    }

    public String getServerId() {
        return serverId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public void setRequestHost(String requestHost) {
        this.requestHost = requestHost;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
