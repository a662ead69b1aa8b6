/*
 * Dispatches one click to one of five screens, chosen by a classId fixed at construction. 0 opens
 * the email-deletion confirmation dialog, 1 starts ID scanning, 2 picks the third benefits option,
 * 3 sends a room-key unlock, and every other value validates the sign-up phone number. The stored
 * fragment must be the type that its branch casts to, or the click throws ClassCastException.
 * EmailFragment uses classId 0 for its delete button.
 */
package ag.app.android.view.Profile.Email;

import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Key.GuestKey.GuestKeyUnlockRequest;
import ag.app.android.Model.RegistrationCard.ScanVerificationFragment;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Components.SortFilterSheetFragment;
import ag.app.android.view.Hotel.Dashboard.RoomKey.GuestKeyPresenter;
import ag.app.android.view.Hotel.Dashboard.RoomKey.GuestKeyUnlockCallback;
import ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyBottomSheetFragment;
import ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyPresenter;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.FinishAccountFragment;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.FinishAccountPresenter;
import ag.app.android.view.UserManagement.SignUp.FinishAccount.SignUpNumberValidationCallback;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

/**
 * Click handler shared by several screens. classId picks the action, and fragment must be the
 * fragment type that branch casts to.
 */
public final class EmailFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final int classId;
    public final Fragment fragment;

    public EmailFragment$$ExternalSyntheticLambda0(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        int i = this.classId;
        if (i == 0) {
            EmailFragment emailFragment = (EmailFragment) this.fragment;
            // The dialog needs the fragment's context, so a click on a detached fragment is
            // ignored.
            if (emailFragment.isAdded()) {
                ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(emailFragment.getContext(), emailFragment.fontProvider);
                builder.title = Utils.getString(emailFragment.getContext(), R.string.profile_email_description);
                builder.image = Utils.getDrawable(emailFragment.getContext(), R.drawable.ic_circle_with_exclamation_mark);
                builder.skipText = Utils.getString(emailFragment.getContext(), R.string.common_cancel);
                builder.confirmationText = Utils.getString(emailFragment.getContext(), R.string.profile_deleteEmail);
                builder.showSkipTextButton = true;
                // Deletion starts only after the user confirms, in DeleteEmailConfirmationListener.
                builder.confirmationDialogListener = new DeleteEmailConfirmationListener(emailFragment);
                builder.show();
            }
        } else if (i == 1) {
            // Scanning itself is handled by a static method on the scan fragment, which also
            // receives the clicked view.
            ScanVerificationFragment.onStartScanningButtonClick((ScanVerificationFragment) this.fragment, view);
        } else if (i == 2) {
            SortFilterSheetFragment sortFilterSheetFragment = (SortFilterSheetFragment) this.fragment;
            sortFilterSheetFragment.onBenefitsClicked(sortFilterSheetFragment.binding.bsBenefits3);
        } else if (i != 3) {
            FinishAccountFragment finishAccountFragment = (FinishAccountFragment) this.fragment;
            FinishAccountPresenter finishAccountPresenter = finishAccountFragment.presenter;
            finishAccountFragment.binding.signUpFields.getCountryCode();
            String phoneNumber = finishAccountFragment.binding.signUpFields.getPhoneNumber();
            // Throws before any request is sent when the fragment has no presenter.
            Objects.requireNonNull(finishAccountPresenter);
            // A blank phone number sends no validation request, so nothing is reported to the
            // user.
            if (!TextUtils.isBlank(phoneNumber)) {
                finishAccountPresenter.securityApi.isValidPhoneNumber(phoneNumber)
                        .enqueue(new SignUpNumberValidationCallback(finishAccountPresenter));
            }
        } else {
            RoomKeyBottomSheetFragment roomKeyBottomSheetFragment = (RoomKeyBottomSheetFragment) this.fragment;
            // The button is disabled before the request, so repeated taps cannot send another
            // unlock while one is pending.
            roomKeyBottomSheetFragment.keyLayoutBinding.activateKeyButton.setEnabled(false);
            RoomKeyPresenter roomKeyPresenter = roomKeyBottomSheetFragment.presenter;
            GuestKeyPresenter guestKeyPresenter = roomKeyPresenter.guestKeyPresenter;
            ReservationModel booking = roomKeyPresenter.booking;
            // The animation runs only while a view is attached, but the unlock request is sent
            // either way.
            if (guestKeyPresenter.isViewAttached()) {
                guestKeyPresenter.getView().startUnlockDoorAnimationOnly();
            }
            User currentUser = guestKeyPresenter.preferences.getCurrentUser();
            // The request carries the booking's guest id for the current user together with that
            // user's id, and GuestKeyUnlockCallback reports the result to the guest key presenter.
            guestKeyPresenter.keychainApi.guestKeyUnlock(new GuestKeyUnlockRequest(booking.getGuestId(currentUser.getUserId()),
                    currentUser.getUserId())).enqueue(new GuestKeyUnlockCallback(guestKeyPresenter));
        }
    }
}
