/*
 * Disables the company country clickable view, forwards the tap, then re-enables the view after
 * two seconds.
 */
package ag.app.android.view.Components

import android.os.Handler
import android.view.View

class ProfileInformationFormCompanyCountryClickListener internal constructor(
        private val form: ProfileInformationForm,
        private val listener: View.OnClickListener?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        form.binding.companyCountryClickableView.isEnabled = false
        listener?.onClick(v)
        // Handler() posts to the calling thread's looper, normally the main thread for click
        // callbacks.
        Handler().postDelayed({
            form.binding.companyCountryClickableView.isEnabled = true
        }, 2000)
    }
}
