/*
 * Body sent to uploadImageToRegistrationCard. The ExternalVerification constructor fills
 * Base64Image and ExternalAppType and leaves the mapping null. The map constructor fills only
 * TagToImageMapping, so Base64Image stays null and ExternalAppType stays 0.
 */
package ag.app.android.Model.RegistrationCard;

import java.util.Map;

public class VerifyRequest {
    public Map<String, String> TagToImageMapping;
    public String Base64Image;
    public int ExternalAppType;

    public VerifyRequest(){}

    public VerifyRequest(ExternalVerification verification) {
        Base64Image = verification.getBase64Image();
        ExternalAppType = verification.getExternalAppType();
    }

    public VerifyRequest(Map<String, String> tagToImageMapping) {
        this.TagToImageMapping = tagToImageMapping;
    }

    public Map<String, String> getTagToImageMapping() {
        return TagToImageMapping;
    }

    public void setTagToImageMapping(Map<String, String> tagToImageMapping) {
        TagToImageMapping = tagToImageMapping;
    }
}
