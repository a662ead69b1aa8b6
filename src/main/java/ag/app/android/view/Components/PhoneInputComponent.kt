/*
 * Compound view that inflates the phone input layout into itself and exposes the binding. At
 * runtime it requires the application's component to be non-null.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.aeroguest.databinding.PhoneInputBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import java.util.Objects

class PhoneInputComponent : LinearLayout {
    lateinit var binding: PhoneInputBinding

    /**
     * The inflater must come from a non-null context, and binding is set only by this constructor;
     * the one-argument constructor leaves binding uninitialized.
     */
    constructor(context: Context?, attrs: AttributeSet): super(context, attrs) {
        val layoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = PhoneInputBinding.inflate(layoutInflater, this)

        if (isInEditMode)
            return

        context.applicationContext.let {
            // Throws NullPointerException if the application component is null.
            Objects.requireNonNull((it as AeroGuestApplication).component)
        }
    }

    constructor(context: Context?): super(context)
}
