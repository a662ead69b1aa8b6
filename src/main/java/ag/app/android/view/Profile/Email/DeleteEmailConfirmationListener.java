/*
 * Runs the email deletion once the user confirms the dialog that the delete button opens. It shows
 * loading on the delete button and sends a delete request for the presenter's current user id and
 * email id. The result goes to the presenter's DeleteResultCallback, and a skip does nothing.
 */
package ag.app.android.view.Profile.Email;

import ag.app.android.Control.Dialog.ConfirmationDialog;

public final class DeleteEmailConfirmationListener implements ConfirmationDialog.IConfirmationDialogListener {
    public final EmailFragment fragment;

    public DeleteEmailConfirmationListener(EmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionConfirmed() {
        fragment.binding.deleteEmailAddress.showLoading();
        EmailPresenter presenter = fragment.presenter;
        presenter.v2UserApi.deleteEmail(presenter.user.getUserId(), presenter.email.getId())
                .enqueue(presenter.new DeleteResultCallback());
    }

    @Override
    public void onActionSkipped() {
    }
}
