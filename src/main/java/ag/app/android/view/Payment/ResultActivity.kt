/*
 * Starts the payment result screen: it reads the payment_result extra, inflates and shows the
 * result layout, then injects dependencies from the application component.
 */
package ag.app.android.view.Payment

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.view.Base.BaseActivity

import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import java.util.Objects

class ResultActivity: BaseActivity()  {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val activity = intent

        val resultString = activity.getStringExtra("payment_result")

        val rootView = layoutInflater.inflate(R.layout.result_activity_view, null, false)
        Objects.requireNonNull(rootView, "rootView")
        // The layout's root must be a ConstraintLayout or this cast throws. Injection runs after
        // setContentView, so injected fields are unavailable earlier in onCreate.
        setContentView(rootView as ConstraintLayout)

        (application as AeroGuestApplication).component.inject(this as ResultActivity)

    }

}
