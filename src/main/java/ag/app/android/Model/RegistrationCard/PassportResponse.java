/*
 * Result of a passport scan: the raw OCR text, the structured ParsedMRZ taken from it, and a mean
 * confidence as a float. Fields are public and also have accessors. The whole object serializes
 * because ParsedMRZ is itself Serializable.
 */
package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

public class PassportResponse implements Serializable {
    public String OCRText;
    public ParsedMRZ ParsedMRZ;
    public float MeanConfidence;

    /**
     * Leaves the text and ParsedMRZ null and MeanConfidence at 0.0.
     */
    public PassportResponse() {
    }

    public PassportResponse(String OCRText, ag.app.android.Model.RegistrationCard.ParsedMRZ parsedMRZ, float meanConfidence) {
        this.OCRText = OCRText;
        ParsedMRZ = parsedMRZ;
        MeanConfidence = meanConfidence;
    }

    public float getMeanConfidence() {
        return MeanConfidence;
    }

    public String getOCRText() {
        return OCRText;
    }

    public ag.app.android.Model.RegistrationCard.ParsedMRZ getParsedMRZ() {
        return ParsedMRZ;
    }

    public void setMeanConfidence(int meanConfidence) {
        MeanConfidence = meanConfidence;
    }

    public void setOCRText(String OCRText) {
        this.OCRText = OCRText;
    }

    public void setParsedMRZ(ag.app.android.Model.RegistrationCard.ParsedMRZ parsedMRZ) {
        ParsedMRZ = parsedMRZ;
    }
}
