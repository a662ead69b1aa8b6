/*
 * Runnable that picks its action by classId: 0 re-enables an AGToggleButton's card, and any other
 * value hides the LinkedIn loading on a SignUpActivity. target must be of the matching type, or
 * run throws ClassCastException.
 */
package ag.app.android.view.Components;

import ag.app.android.view.UserManagement.SignUp.SignUpActivity;

public final class EnableToggleOrHideLinkedInLoadingTask implements Runnable {
    public final int classId;
    public final Object target;

    public EnableToggleOrHideLinkedInLoadingTask(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ((AGToggleButton) this.target).binding.chooseRoomFilterCardView.setEnabled(true);
                return;
            default: {
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                int i = SignUpActivity.$r8$clinit;
                signUpActivity.showLinkedInLoading(false);
                return;
            }
        }
    }
}
