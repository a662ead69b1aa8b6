/*
 * Reports the server's answer to a phone number availability check started by
 * PhoneNumberController to the controller's PhoneNumberField. Each callback first clears the
 * controller's isRunning flag, so the controller can accept the next validation. The checked
 * number is kept so that a 409 conflict can record it on a new current user.
 */
package ag.app.android.Control;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Components.PhoneNumberField;

public final class PhoneNumberCheckCallback extends ApiCallback {

    /**
     * The E.164 form of the number that PhoneNumberController sent to checkPhoneNumber.
     */
    public final String phoneNumber;

    /**
     * The controller whose busy flag, availability callback, preferences and context these
     * callbacks use.
     */
    public final PhoneNumberController outer;

    public PhoneNumberCheckCallback(PhoneNumberController controller, String phoneNumber) {
        super();
        outer = controller;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSuccess(Object response) {
        // A successful reply means the number is free, so the field is told it is available.
        outer.isRunning = false;
        if (outer.phoneNumberAvailabilityCallback != null) {
            ((PhoneNumberField) outer.phoneNumberAvailabilityCallback).phoneNumberAvailability(true);
        }

    }

    @Override
    public void onCustomServerError(ServerErrorResponse errorResponse) {
        // An error the server describes is treated as the number being taken, not as a failed
        // request, so no error text is shown.
        outer.isRunning = false;
        if (outer.phoneNumberAvailabilityCallback != null) {
            ((PhoneNumberField) outer.phoneNumberAvailabilityCallback).phoneNumberAvailability(false);
        }

    }

    @Override
    public void onError(ApiError error) {
        outer.isRunning = false;
        // For a 409, a user holding just this number is stored as the current user and the
        // number is reported unavailable. Other errors reach the field as a failed check, as a
        // failed validation does: offline, the network-unreachable text, else a generic error.
        if (error.code == 409) {  // Duplicate number
            User user = new User();
            user.setPhoneNumber(phoneNumber);
            outer.preferences.setCurrentUser(user);
            if (outer.phoneNumberAvailabilityCallback != null) {
                ((PhoneNumberField) outer.phoneNumberAvailabilityCallback).phoneNumberAvailability(false);
            }
        } else if (outer.phoneNumberAvailabilityCallback != null) {
            if (!NetworkUtils.isConnected(outer.context)) {
                ((PhoneNumberField) outer.phoneNumberAvailabilityCallback).phoneNumberError(Utils.getString(outer.context, R.string.common_networkNotReachable));
            } else {
                ((PhoneNumberField) outer.phoneNumberAvailabilityCallback).phoneNumberError(Utils.getString(outer.context, R.string.common_generalErrorMessage));
            }
        }

    }
}
