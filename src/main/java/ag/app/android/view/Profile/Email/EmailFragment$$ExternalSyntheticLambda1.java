/*
 * Dispatches one click by a classId fixed at construction. The stored fragment must match the type
 * its branch casts to. EmailFragment passes 0 for its resend-confirmation button.
 */
package ag.app.android.view.Profile.Email;

import ag.app.android.Model.RegistrationCard.ScanVerificationFragment;
import ag.app.android.view.Components.SortFilterSheetFragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Click handler shared by several screens. For classId, 0 resends the email confirmation, 1
 * goes to ScanVerificationFragment, and any other value picks the fourth benefits option.
 */
public final class EmailFragment$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final int classId;
    public final Fragment fragment;

    public EmailFragment$$ExternalSyntheticLambda1(Fragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        if (this.classId == 0) {
            EmailFragment emailFragment = (EmailFragment) this.fragment;
            // The spinner stays until the presenter reports back through showError or showSuccess,
            // and both of these clear it.
            emailFragment.binding.resendConfirmationButton.showLoading();
            EmailPresenter emailPresenter = emailFragment.presenter;
            // Resends to the address held by the presenter's email, so presenter.email must
            // already be set, as it is in onViewCreated.
            emailPresenter.v2UserApi.resendConfirmationMail(emailPresenter.email.getEmail())
                    .enqueue(emailPresenter.new AddCallback());
            return;
        }
        if (this.classId != 1) {
            SortFilterSheetFragment sortFilterSheetFragment = (SortFilterSheetFragment) this.fragment;
            sortFilterSheetFragment.onBenefitsClicked(sortFilterSheetFragment.binding.bsBenefits4);
            return;
        }
        ScanVerificationFragment.onFlashButtonClick((ScanVerificationFragment) this.fragment, view);
    }
}
