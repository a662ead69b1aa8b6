/*
 * Disables the purpose clickable view, forwards the tap to the optional listener, and re-enables
 * the view after 2000 ms.
 */
package ag.app.android.view.Components

import android.os.Handler
import android.view.View

class ProfileInformationFormPurposeClickListener internal constructor(
        private val form: ProfileInformationForm,
        private val listener: View.OnClickListener?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        form.binding.purposeClickableView.isEnabled = false
        listener?.onClick(v)
        // The re-enable is queued on the calling thread's Looper.
        Handler().postDelayed({
            form.binding.purposeClickableView.isEnabled = true
        }, 2000)
    }
}
