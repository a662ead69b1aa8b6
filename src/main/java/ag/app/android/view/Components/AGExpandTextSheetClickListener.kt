/*
 * Single click listener whose action depends on classId: it dismisses an expand-text sheet,
 * preselects a review score in a sort-filter sheet, or starts a Facebook sign-in on the sign-up
 * screen.
 */
package ag.app.android.view.Components

import ag.app.android.view.UserManagement.SignUp.SignUpActivity

import android.os.Handler
import android.view.View

import com.facebook.AccessToken

// Shared click handler; classId selects which screen's action runs on sender
internal class AGExpandTextSheetClickListener(private val classId: Int, private val sender: Any): View.OnClickListener {
    override fun onClick(v: View?) {
        when(classId) {
            0 -> {
                val sheet = sender as AGExpandTextSheet
                sheet.dismiss()
            }
            1 -> {
                val sheet = sender as SortFilterSheetFragment
                // Stores rating 8 and highlights the review button at index 3.
                sheet.selectedRating = 8
                val btn = sheet.reviewBtns[3]
                sheet.highLightReviewScore(btn)
            }
            else -> {
                val signUpActivity = sender as SignUpActivity
                signUpActivity.binding.facebookButton.isEnabled = false
                signUpActivity.binding.linkedInButton.isEnabled = false
                signUpActivity.showFacebookLoading(true)
                val accessToken = AccessToken.getCurrentAccessToken()

                // A missing or expired token triggers the login button's click; otherwise the
                // existing token is used to fetch the profile.
                if (accessToken == null || accessToken.isExpired) {
                    signUpActivity.loginButton.performClick()
                } else {
                    signUpActivity.getFacebookProfile(accessToken)
                }

                // After 2000 ms both buttons are re-enabled and the loading indicator is hidden,
                // whatever the login outcome; Handler() posts to the current thread's looper.
                Handler().postDelayed({
                    signUpActivity.binding.facebookButton.isEnabled = true
                    signUpActivity.binding.linkedInButton.isEnabled = true
                    signUpActivity.showFacebookLoading(false)
                }, 2000)
            }
        }
    }
}
