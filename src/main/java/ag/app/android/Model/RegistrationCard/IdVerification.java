/*
 * Describes ID checking for a registration card: an enabled flag, a list of allowed ID type names
 * and the mandatory verification type as a string. It also has a helper that turns such a string
 * into whether a photo is required.
 */
package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;
import java.util.ArrayList;

public class IdVerification implements Serializable {
    private boolean IsEnabled;
    private ArrayList<String> AllowedIds;
    private String MandatoryVerificationType;

    public IdVerification() {
    }

    /**
     * isImageMandatory matches these constants by exact, case-sensitive name.
     */
    public enum MandatoryScanType{
        ImageMandatory,
        PassportMandatory,
        TwoFactorPassport,
        TwoFactorPassportWithImage

    }

    public enum IdVerificationType {
        Passport,
        DriversLicense,
        CovidPass,
        DriversLicenseBack,
        Other
    }

    /**
     * Reads only its argument, never the MandatoryVerificationType field. The result starts as
     * true, and only PassportMandatory and TwoFactorPassport set it to false. A null or unmatched
     * name, such as passportMandatory in lower case, throws; the exception is printed and caught,
     * and the result stays true.
     */
    public boolean isImageMandatory(String mandatoryVerificationType){
        boolean isImageMandatory = true;

        try {
            MandatoryScanType scanType = MandatoryScanType.valueOf(mandatoryVerificationType);
            switch (scanType){

                case PassportMandatory:
                    isImageMandatory = false;
                    break;
                case TwoFactorPassport:
                    isImageMandatory = false;
                    break;
            }
        } catch (IllegalArgumentException | NullPointerException e){
            e.printStackTrace();
        }

        return isImageMandatory;
    }

    public IdVerification(boolean isEnabled, ArrayList<String> allowedIds, String mandatoryVerificationType) {
        IsEnabled = isEnabled;
        AllowedIds = allowedIds;
        MandatoryVerificationType = mandatoryVerificationType;
    }

    public ArrayList<String> getAllowedIds() {
        return AllowedIds;
    }

    public String getMandatoryVerificationType() {
        return MandatoryVerificationType;
    }

    public boolean isEnabled() {
        return IsEnabled;
    }

    public void setAllowedIds(ArrayList<String> allowedIds) {
        AllowedIds = allowedIds;
    }

    public void setEnabled(boolean enabled) {
        IsEnabled = enabled;
    }

    public void setMandatoryVerificationType(String mandatoryVerificationType) {
        MandatoryVerificationType = mandatoryVerificationType;
    }
}
