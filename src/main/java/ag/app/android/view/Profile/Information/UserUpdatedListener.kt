package ag.app.android.view.Profile.Information

import ag.app.android.Model.User.User

/**
 * A section of YourInformationActivity: it builds the edited user, tells whether it differs from
 * the stored one, and stops its save spinner when the activity is done.
 */
interface UserUpdatedListener {
    val user: User?

    fun hasChanges(): Boolean

    fun stopLoading()
}
