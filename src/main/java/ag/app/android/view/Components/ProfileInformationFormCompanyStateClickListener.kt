/*
 * Disables the company state clickable view, forwards the click, and after 2000 ms enables the
 * view again.
 */
package ag.app.android.view.Components

import android.os.Handler
import android.view.View

class ProfileInformationFormCompanyStateClickListener internal constructor(
        private val form: ProfileInformationForm,
        private val listener: View.OnClickListener?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        form.binding.companyStateClickableView.isEnabled = false
        listener?.onClick(v)
        // The no-argument Handler uses the current thread's Looper, so the re-enable runs there.
        Handler().postDelayed({
            form.binding.companyStateClickableView.isEnabled = true
        }, 2000)
    }
}
