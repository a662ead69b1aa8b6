/*
 * Routes a click to one of three screens, chosen by classId. 0 toggles the first benefits bubble
 * on the sort sheet, 1 starts unlocking on the room-key fragment, and any other value begins a
 * Facebook login on LoginActivity.
 */
package ag.app.android.view.Components

import ag.app.android.view.Hotel.Dashboard.RoomKey.HotekKeyFragment
import ag.app.android.view.UserManagement.LogIn.FacebookLoginDelayedTask
import ag.app.android.view.UserManagement.LogIn.LoginActivity

import android.os.Handler
import android.view.View

import com.facebook.AccessToken

class SortFilterSheetFragmentLoginClickListener(
    private val target: Any,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val fragment = target as SortFilterSheetFragment
                fragment.onBenefitsClicked(fragment.binding.bsBenefits1)
            }
            1 -> {
                val fragment = target as HotekKeyFragment
                fragment.startUnlock()
            }
            else -> {
                val activity = target as LoginActivity
                // Both social login buttons are disabled and the loading state shown before either
                // login path starts.
                activity.binding.loginLinkedInButton.isEnabled = false
                activity.binding.loginFacebookButton.isEnabled = false
                activity.showFacebookLoading(true)
                val accessToken = AccessToken.getCurrentAccessToken()
                // A current, unexpired token is reused to fetch the profile directly. Otherwise
                // the hidden Facebook SDK button is clicked to start its login flow.
                if (accessToken != null && !accessToken.isExpired) {
                    activity.getFacebookProfile(accessToken)
                } else {
                    activity.facebookLoginButton.performClick()
                }

                // Handler() binds to the calling thread's Looper, the main thread for a click.
                // FacebookLoginDelayedTask runs 2000 ms later on both paths.
                Handler().postDelayed(FacebookLoginDelayedTask(activity), 2000L)
            }
        }
    }
}
