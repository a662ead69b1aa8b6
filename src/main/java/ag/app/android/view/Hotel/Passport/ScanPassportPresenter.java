/*
 * Turns the date strings of a scanned passport into the shapes the rest of the scan flow needs,
 * and sends the two scan requests. checkForRegisteredUser posts the image for OCR and uploadImage
 * adds the result to a booking's registration card. Each reply goes to its own callback class,
 * which reports back to the attached ScanPassportView.
 */
package ag.app.android.view.Hotel.Passport;

import ag.app.android.Model.RegistrationCard.VerifyRequest;

import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.VerifyHotelApi;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

public final class ScanPassportPresenter extends BasePresenter<ScanPassportView> {

    @Inject public Context context;
    @Inject public VerifyHotelApi verifyHotelApi;
    @Inject public V2UserApi userApi;

    public String dateOfBirth;
    public String expiryDate;

    @Inject public ScanPassportPresenter() { }

    /**
     * Builds YYMMDD from a dash-separated date after dropping braces: "{1985-03-09T00:00:00}"
     * splits into "1985", "03" and "09T00:00:00" and gives "850309". Input without two dashes
     * throws ArrayIndexOutOfBoundsException.
     */
    public String formatDateOfBirthForNfc(String dateOfBirth) {
        String[] split = dateOfBirth
                .replace("{", "")
                .replace("}", "")
                .split("-");
        String year = split[0].substring(2);
        String month = split[1];
        String day = split[2].substring(0, 2);
        return year + month + day;
    }

    /**
     * Gives the same YYMMDD shape as the date of birth, but the month must also parse as an
     * integer or NumberFormatException is thrown: "2030-07-15" gives "300715".
     */
    public String formatExpiryDateForNfc(String expiryDate) {
        String[] split = expiryDate
                .replace("{", "")
                .replace("}", "")
                .split("-");
        int month = Integer.parseInt(split[1]);
        String monthValue = month < 10 ? split[1] : split[1];
        String year = split[0].substring(2);
        String day = split[2].substring(0,2);
        return year + monthValue + day;
    }

    /**
     * Reorders to DD-MM-YYYY: "2024-03-09T10:00" gives "09-03-2024". A non-numeric day, month or
     * year returns null, while other malformed input still throws.
     */
    public String formatDates(String someDate) {
        try {
            String[] split = someDate
                    .replace("{", "")
                    .replace("}", "")
                    .split("-");
            String day = split[2].substring(0,2);
            String dayValue = Integer.parseInt(day) < 10 ? String.format("%s", day) : day;
            String month = split[1];
            String monthValue = Integer.parseInt(month) < 10 ? String.format("%s", month) : month;
            // throws on a non-numeric year
            Integer.parseInt(split[0]);
            String yearValue =  split[0];
            dayValue += "-" + monthValue + "-" + yearValue;
            return dayValue;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the passport picture (base64) to be read; the passport's details come back to the view.
     */
    public void checkForRegisteredUser(String passportImage) {
        userApi.checkOCR(new OCRRequest(passportImage)).enqueue(new ScanPassportPresenterCheckOcrCallback(this));
    }

    /**
     * Adds the scanned identity to the booking's registration card; the scan screen closes once
     * it is in.
     */
    public void uploadImage(String userId, String bookingId, VerifyRequest verifyRequest) {
        verifyHotelApi.uploadImageToRegistrationCard(userId, bookingId, verifyRequest).enqueue(new ScanPassportPresenterUploadImageCallback(this));
    }
}
