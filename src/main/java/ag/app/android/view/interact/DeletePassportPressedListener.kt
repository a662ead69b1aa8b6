/*
 * Handles the two outcomes of the passport-removal confirmation for InteractPassportFragment:
 * confirming wipes the stored and cached passport data and leaves the screen, while skipping only
 * ends the delete button's loading state.
 */
package ag.app.android.view.interact

import ag.app.android.Control.Dialog.ConfirmationDialog.ConfirmationDialogListener
import ag.app.android.Model.User.User

class DeletePassportPressedListener(private val fragment: InteractPassportFragment) : ConfirmationDialogListener() {
    override fun onActionConfirmed() {
        // Remove the stored passport data of the current user, then leave the screen
        fragment.userDb.db.clearData("PASSPORT" + fragment.preferences.currentUser.userId)
        fragment.userDb.db.clearData("PASSPORTINFO" + fragment.preferences.currentUser.userId)

        val user: User = fragment.preferences.currentUser

        user.passportBase64 = null
        user.passport  = null
        user.passportExpiry = null

        // Assigning the user back is what stores the nulled passport fields in preferences.
        fragment.preferences.currentUser = user

        fragment.activity?.onBackPressed()
    }

    override fun onActionSkipped() {
        fragment.binding.button?.hideLoading()
    }
}
