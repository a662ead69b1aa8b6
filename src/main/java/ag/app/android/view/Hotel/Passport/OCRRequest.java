/*
 * Holds a single base64-encoded image, sent as the body of the OCR check request.
 */
package ag.app.android.view.Hotel.Passport;

import java.io.Serializable;

public class OCRRequest implements Serializable {

    private String ImageBase64;

    public OCRRequest() {
    }

    public OCRRequest(String imageBase64) {
        ImageBase64 = imageBase64;
    }
}
