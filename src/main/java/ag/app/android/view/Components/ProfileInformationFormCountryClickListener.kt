/*
 * Disables the country clickable view, calls the optional listener and re-enables the view after
 * 2000 ms.
 */
package ag.app.android.view.Components

import android.os.Handler
import android.view.View

class ProfileInformationFormCountryClickListener internal constructor(
        private val form: ProfileInformationForm,
        private val listener: View.OnClickListener?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        form.binding.countryClickableView.isEnabled = false
        listener?.onClick(v)
        // Repeated taps within this two-second window reach a disabled view.
        Handler().postDelayed({
            form.binding.countryClickableView.isEnabled = true
        }, 2000)
    }
}
