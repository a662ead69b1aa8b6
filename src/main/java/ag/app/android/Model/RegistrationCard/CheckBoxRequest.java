/*
 * Carries one checkbox's name together with whether it is checked and whether it is mandatory, as
 * a plain Serializable holder with no logic.
 */
package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

public class CheckBoxRequest implements Serializable {

    private String CheckboxName;
    private boolean IsChecked;
    private boolean IsMandatory;

    /**
     * Leaves the name null and both flags false.
     */
    public CheckBoxRequest() {
    }

    public CheckBoxRequest(String checkboxName, boolean isChecked, boolean isMandatory) {
        CheckboxName = checkboxName;
        IsChecked = isChecked;
        IsMandatory = isMandatory;
    }

    public String getCheckboxName() {
        return CheckboxName;
    }

    public boolean isChecked() {
        return IsChecked;
    }

    public boolean isMandatory() {
        return IsMandatory;
    }

    public void setCheckboxName(String checkboxName) {
        CheckboxName = checkboxName;
    }

    /**
     * Writes IsChecked; this getter and setter drop the "Is" prefix of the field names.
     */
    public void setChecked(boolean checked) {
        IsChecked = checked;
    }

    public void setMandatory(boolean mandatory) {
        IsMandatory = mandatory;
    }
}
