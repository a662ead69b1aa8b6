/*
 * Disables the nationality clickable view, forwards the click, and turns the view back on after
 * 2000 ms.
 */
package ag.app.android.view.Components

import android.os.Handler
import android.view.View

class ProfileInformationFormNationalityClickListener internal constructor(
        private val form: ProfileInformationForm,
        private val listener: View.OnClickListener?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        form.binding.nationalityClickableView.isEnabled = false
        listener?.onClick(v)
        // The delayed action runs on the current thread's Looper through Handler().
        Handler().postDelayed({
            form.binding.nationalityClickableView.isEnabled = true
        }, 2000)
    }
}
