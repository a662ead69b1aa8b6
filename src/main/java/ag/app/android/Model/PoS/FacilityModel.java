/*
 * Describes one facility with a type string, a header and a description (each held both as plain
 * text and as HTML), an image URL, a transaction code and an enabled flag. The plain and HTML
 * versions are separate fields that no setter keeps in step, so changing one leaves the other as
 * it was.
 */
package ag.app.android.Model.PoS;

import java.io.Serializable;

public class FacilityModel implements Serializable {

    public String Type;
    public String Header;

    public String HeaderAsHTML;
    public String Description;
    public String DescriptionAsHTML;
    public String ImageUrl;
    /**
     * Unlike the other fields this one is private, so outside code reaches it only through
     * getTransactionCode and setTransactionCode.
     */
    private String TransactionCode;
    public boolean Enabled;

    public FacilityModel() {

    }

    /**
     * Takes eight positional arguments, seven of them Strings. The header and description pairs
     * sit next to their HTML forms, so a swap inside a pair still compiles.
     */
    public FacilityModel(String type, String header, String headerAsHTML, String description,
                         String descriptionAsHTML, String imageUrl, String transactionCode,
                         boolean enabled) {
        Type = type;
        Header = header;
        HeaderAsHTML = headerAsHTML;
        Description = description;
        DescriptionAsHTML = descriptionAsHTML;
        ImageUrl = imageUrl;
        TransactionCode = transactionCode;
        Enabled = enabled;
    }

    public String getDescription() {
        return Description;
    }

    public String getDescriptionAsHTML() {
        return DescriptionAsHTML;
    }

    /**
     * Returns the primitive flag, which is false after the no-arg constructor until setEnabled is
     * called.
     */
    public boolean getEnabled() {
        return Enabled;
    }

    public String getHeader() {
        return Header;
    }

    public String getHeaderAsHTML() {
        return HeaderAsHTML;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getTransactionCode() {
        return TransactionCode;
    }

    public String getType() {
        return Type;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDescriptionAsHTML(String descriptionAsHTML) {
        DescriptionAsHTML = descriptionAsHTML;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public void setHeaderAsHTML(String headerAsHTML) {
        HeaderAsHTML = headerAsHTML;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setTransactionCode(String transactionCode) {
        TransactionCode = transactionCode;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Type above is a plain String, and nothing in this class ties its value to this enum.
     */
    public enum FacilityTypes {
        Minibar
    }


}
