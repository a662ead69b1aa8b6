/*
 * Describes one checkbox shown for a hotel: its description and read-more text in plain and HTML
 * form, and whether it is mandatory and enabled. Two values are never set by the constructor,
 * IsChecked and showError; they start false and change only through their setters. Nothing here
 * checks that a mandatory box is checked. A caller has to compare getIsMandatory with isChecked
 * and set showError itself.
 */
package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

public class CheckBoxRules implements Serializable {

    private String HotelId;
    private String ReadMoreAsHTML;
    private String ReadMore;
    private String DescriptionAsHTML;
    private String Description;
    private boolean IsMandatory;
    private boolean IsEnabled;

    /**
     * Together with CheckboxName and IsMandatory, these are the same three values a
     * CheckBoxRequest holds.
     */
    private boolean IsChecked;
    private String CheckboxName;
    private boolean showError;

    public CheckBoxRules() {

    }

    /**
     * The argument order differs from the field order: each HTML variant comes before its plain
     * one, and checkboxName and hotelId come last.
     */
    public CheckBoxRules(String readMoreHTML, String readMore, String descriptionHTML, String description, boolean isMandatory, boolean isEnabled, String checkboxName, String hotelId) {
        ReadMoreAsHTML = readMoreHTML;
        ReadMore = readMore;
        DescriptionAsHTML = descriptionHTML;
        Description = description;
        IsMandatory = isMandatory;
        IsEnabled = isEnabled;
        CheckboxName = checkboxName;
        HotelId = hotelId;
    }

    public String getCheckboxName() {
        return CheckboxName;
    }

    public String getDescription() {
        return Description;
    }

    public String getDescriptionAsHTML() {
        return DescriptionAsHTML;
    }

    public String getHotelId() {
        return HotelId;
    }

    /**
     * Named getIsEnabled rather than isEnabled, unlike isChecked.
     */
    public boolean getIsEnabled() {
        return IsEnabled;
    }

    public boolean getIsMandatory() {
        return IsMandatory;
    }

    public String getReadMore() {
        return ReadMore;
    }

    public String getReadMoreAsHTML() {
        return ReadMoreAsHTML;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public boolean isShowError() {
        return showError;
    }

    public void setCheckboxName(String checkboxName) {
        CheckboxName = checkboxName;
    }

    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDescriptionAsHTML(String descriptionAsHTML) {
        DescriptionAsHTML = descriptionAsHTML;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setIsEnabled(boolean enabled) {
        IsEnabled = enabled;
    }

    public void setIsMandatory(boolean mandatory) {
        IsMandatory = mandatory;
    }

    public void setReadMore(String readMore) {
        ReadMore = readMore;
    }

    public void setReadMoreAsHTML(String readMoreAsHTML) {
        ReadMoreAsHTML = readMoreAsHTML;
    }

    /**
     * Only stored here; isShowError is the only method that reads it.
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
    }
}
