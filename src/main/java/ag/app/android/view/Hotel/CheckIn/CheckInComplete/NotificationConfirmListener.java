/*
 * Handles the answer to the notification prompt on the check-in complete screen. Confirming
 * enables notifications for the current user through the presenter's OneSignal manager, swaps the
 * prompt text for the regular description and hides the prompt. Skipping changes nothing, so the
 * prompt stays visible and can be tapped again.
 */
package ag.app.android.view.Hotel.CheckIn.CheckInComplete;

import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.view.View;

public final class NotificationConfirmListener implements ConfirmationDialog.IConfirmationDialogListener {
    public final CheckInCompleteFragment owner;

    @Override // ag.app.android.Control.Dialog.ConfirmationDialog.IConfirmationDialogListener
    public final void onActionSkipped() {
    }

    public NotificationConfirmListener(CheckInCompleteFragment checkInCompleteFragment) {
        this.owner = checkInCompleteFragment;
    }

    @Override // ag.app.android.Control.Dialog.ConfirmationDialog.IConfirmationDialogListener
    public final void onActionConfirmed() {
        CheckInCompletePresenter presenter = this.owner.presenter;
        User currentUser = presenter.preferences.getCurrentUser();
        // Without a signed-in user the setting is not changed, but the prompt is still hidden
        // below.
        if (currentUser != null) {
            presenter.oneSignalManager.setNotificationIsEnabled(currentUser, true);
        }
        // The text update needs a context, so it runs only while the fragment is attached to an
        // activity.
        if (this.owner.getActivity() != null) {
            CheckInCompleteFragment checkInCompleteFragment = this.owner;
            checkInCompleteFragment.binding.roomReadyInformDescription.
                    setText(Utils.getString(checkInCompleteFragment.getContext(), R.string.bookings_expectedTimeSecondDescription));
        }
        this.owner.binding.notificationsLayout.setVisibility(View.GONE);
    }
}
