/*
 * Runs one of three click actions, chosen by the integer classId given at construction, on a
 * target object that must match that action's type. Case 0 steps a Stepper down, case 1 opens a
 * country-code picker from a RegistrationCardFragment, and every other id treats the target as a
 * MessagingSheetFragment and opens a send-request screen. A target of the wrong type for its id
 * fails with ClassCastException when clicked.
 */
package ag.app.android.view.Components.Hotelbeds;

import ag.app.android.Utils.Utils;
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment;
import ag.app.android.view.Requests.MessagingSheetFragment;
import ag.app.android.view.Requests.SendRequestFragment.SendRequestFragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final  class ClickActionListener implements View.OnClickListener {
        /**
         * Its runtime type must match classId: Stepper for 0, RegistrationCardFragment for 1,
         * MessagingSheetFragment for anything else.
         */
        public final Object target;
        public final int classId;

        public ClickActionListener(Object target, int classId) {
            this.classId = classId;
            this.target = target;
        }

    @Override
    public final void onClick(View view) {
        switch (classId) {
            case 0: {
                Stepper stepper = (Stepper) target;
                // Clamps at the minimum: value 3 with min 0 becomes 2, and value 0 stays 0.
                stepper.setValue(stepper.value > stepper.minValue ? stepper.value - 1 : stepper.minValue);
                if (stepper.listener != null) {
                    stepper.getValue();
                }
                return;
            }
            case 1: {
                RegistrationCardFragment fragment = (RegistrationCardFragment) target;
                // The keyboard is hidden before the picker opens.
                Utils.hideKeyboard(fragment.getActivity());
                fragment.openCountryCodeFragment("CompanyCountry");
                return;
            }
            default: {
                // Any classId other than 0 or 1, including negative ones, lands here.
                MessagingSheetFragment fragment = (MessagingSheetFragment) target;
                Objects.requireNonNull(fragment);
                Fragment sendRequestFragment = new SendRequestFragment();
                Bundle bundle = new Bundle();
                // The booking is stored under its id before that same id is passed as the
                // "Booking" argument.
                fragment.bookingsDb.storeBooking(fragment.presenter.getBooking().getId(), fragment.presenter.getBooking());
                bundle.putString("Booking", fragment.presenter.getBooking().getId());
                sendRequestFragment.setArguments(bundle);
                fragment.changeFragmentWithAnim(sendRequestFragment);
            }
        }
    }
}
