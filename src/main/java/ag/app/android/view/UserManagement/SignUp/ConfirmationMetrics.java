/*
 * One-entry metric map counting a single verification-code request during sign-up; SignInCallback
 * hands it to the logger.
 */
package ag.app.android.view.UserManagement.SignUp;

import java.util.HashMap;

final class ConfirmationMetrics extends HashMap<String, Integer> {
    private final SignUpPresenter outer;
    ConfirmationMetrics(final SignUpPresenter outer) {
        this.outer = outer;
        put("DidTapRequestVerificationCodeCreateUser", 1);
    }
}
