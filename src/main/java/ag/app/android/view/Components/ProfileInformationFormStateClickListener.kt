/*
 * Disables the state clickable view, calls the optional listener, then re-enables the view two
 * seconds later.
 */
package ag.app.android.view.Components

import android.os.Handler
import android.view.View

class ProfileInformationFormStateClickListener internal constructor(
        private val form: ProfileInformationForm,
        private val listener: View.OnClickListener?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        form.binding.stateClickableView.isEnabled = false
        listener?.onClick(v)
        // The re-enable runs on the calling thread's Looper.
        Handler().postDelayed({
            form.binding.stateClickableView.isEnabled = true
        }, 2000)
    }
}
