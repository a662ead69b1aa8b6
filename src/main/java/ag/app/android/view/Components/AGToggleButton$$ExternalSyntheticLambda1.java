package ag.app.android.view.Components;

import ag.app.android.view.UserManagement.SignUp.SignUpActivity;

/**
 * Runnable shared by two targets. classId decides how target is cast, so it must match the object
 * passed in.
 */
public final /* synthetic */ class AGToggleButton$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object target;

    public /* synthetic */ AGToggleButton$$ExternalSyntheticLambda1(Object obj, int id) {
        this.classId = id;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            // 0 re-enables the toggle's card view after the click delay.
            case 0:
                ((AGToggleButton) this.target).binding.chooseRoomFilterCardView.setEnabled(true);
                return;
            // Any other id treats target as a SignUpActivity and hides its loading state.
            default: {
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                int i = SignUpActivity.$r8$clinit;
                signUpActivity.showLinkedInLoading(false);
                return;
            }
        }
    }
}
