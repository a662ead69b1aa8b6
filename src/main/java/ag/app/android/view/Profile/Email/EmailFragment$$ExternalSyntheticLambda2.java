/*
 * Dispatches one click to one of four screens by a classId fixed at construction, and the fragment
 * must match the type its branch casts to. EmailFragment passes 0 for its save button, which
 * either updates an existing address or adds a new one, decided by whether getEmail finds a stored
 * address. The network calls go through EmailPresenter, whose callbacks clear the loading state.
 */
package ag.app.android.view.Profile.Email;

import ag.app.android.Model.RegistrationCard.ScanVerificationFragment;
import ag.app.android.Model.User.AddEmailRequest;
import ag.app.android.R;
import ag.app.android.view.Components.SortFilterSheetFragment;
import ag.app.android.view.HotelBeds.BookingFragment.BookAStayRoomFragment;

import android.util.Patterns;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * For classId, 0 saves the email screen, 1 goes to ScanVerificationFragment, 2 picks the fifth
 * benefits option, and any other value goes back from BookAStayRoomFragment.
 */
public final class EmailFragment$$ExternalSyntheticLambda2 implements View.OnClickListener {
    public final int classId;
    public final Fragment fragment;

    public EmailFragment$$ExternalSyntheticLambda2(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        int i = this.classId;
        if (i == 0) {
            EmailFragment emailFragment = (EmailFragment) this.fragment;
            // Loading is shown before the mode check, so each path must lead to hideLoading,
            // showError or a callback that clears it.
            emailFragment.showLoading();
            // Edit mode only updates the primary flag, and a request is sent only when the switch
            // is on; with it off there is nothing to send, so loading is cleared.
            if (emailFragment.getEmail() != null) {
                EmailPresenter emailPresenter = emailFragment.presenter;
                boolean checked = emailFragment.binding.emailAddPrimarySwitch.isChecked();
                emailPresenter.email.setPrimary(checked);
                // The flag is written and then read back, so the request follows the switch state
                // that was just stored.
                if (emailPresenter.email.getPrimary()) {
                    emailPresenter.makePrimary(emailPresenter.email.getId(), true);
                } else {
                    emailFragment.hideLoading();
                }
            } else {
                EmailPresenter emailPresenter = emailFragment.presenter;
                String text = emailFragment.binding.emailAddressField.getText();
                boolean checked = emailFragment.binding.emailAddPrimarySwitch.isChecked();
                if (text != null && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()) {
                    emailPresenter.v2UserApi.addEmail(new AddEmailRequest(text.trim(), emailPresenter.user.getUserId()))
                            .enqueue(emailPresenter.new AddResultCallback(text, checked));
                } else {
                    String message = emailPresenter.context.getString(R.string.profile_invalidEmail);
                    // When the view is detached no error is shown, and the save button keeps its
                    // loading state.
                    if (emailPresenter.isViewAttached()) {
                        emailPresenter.getView().showError(message);
                    }
                }
            }
        } else if (i == 1) {
            ScanVerificationFragment.onBlackAndWhiteButtonClick((ScanVerificationFragment) this.fragment, view);
        } else if (i != 2) {
            // Reached for classId 3 and above and for negative values.
            Fragment fragment = (BookAStayRoomFragment) this.fragment;
            fragment.getActivity().onBackPressed();
        } else {
            SortFilterSheetFragment sortFilterSheetFragment = (SortFilterSheetFragment) this.fragment;
            sortFilterSheetFragment.onBenefitsClicked(sortFilterSheetFragment.binding.bsBenefits5);
        }
    }
}
