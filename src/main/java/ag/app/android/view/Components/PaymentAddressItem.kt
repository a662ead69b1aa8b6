/*
 * Shows a billing address as a card of labelled text views with one action button, all reached
 * through the view binding inflated in the constructor. The host first builds the view, which also
 * injects it through the application component, then calls fillInfo with the raw address parts and
 * showState with a country code to decide whether the state line appears. Button tint, click
 * handling and the enabled look are set separately and act only on the inner button and the dim
 * overlay. The binding is assigned once in the constructor and holds every child view the other
 * methods change.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PaymentBillingAddressItemBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.graphics.drawable.DrawableCompat

class PaymentAddressItem : LinearLayout {
    lateinit var binding: PaymentBillingAddressItemBinding
        private set
    constructor(context: Context?) : this(context, null)

    /**
     * Inflates without attaching and then adds the root by hand, so that binding can be bound to
     * exactly that root view.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val rootView = inflater.inflate(R.layout.payment_billing_address_item, this, false)

        addView(rootView)

        binding = PaymentBillingAddressItemBinding.bind(rootView)

        // In the layout editor preview the application is not AeroGuestApplication, so injection
        // and the string lookup are skipped.
        if (isInEditMode) return
        (context?.applicationContext as AeroGuestApplication).component.inject(this)
        binding.buttonText.text = Utils.getString(this.context, R.string.billing_address_complete)

    }

    /**
     * Each part is trimmed and shown in black when not blank; a blank or null part only clears its
     * text and keeps whatever color the view had.
     */
    fun fillInfo(firstName: String?, lastName: String?, street: String?, streetNumber: String?, city: String?, state: String?, zipcode: String?, country: String?) {
        if (!TextUtils.isBlank(firstName)) {
            binding.firstName.text = firstName?.trim()
            binding.firstName.setTextColor(Utils.getColor(context, R.color.AG_Black))
        } else {
            binding.firstName.text = ""
        }

        if (!TextUtils.isBlank(lastName)) {
            binding.lastName.text = lastName?.trim()
            binding.lastName.setTextColor(Utils.getColor(context, R.color.AG_Black))
        } else {
            binding.lastName.text = ""
        }

        if (!TextUtils.isBlank(street)) {
            binding.street.setTextColor(Utils.getColor(context, R.color.AG_Black))
            binding.street.text = street?.trim()
        } else {
            binding.street.text = ""
        }

        // A street number goes into streetNumberUS when country contains "United States" in any
        // case, and into streetNumber for any other or blank country.
        if (!TextUtils.isBlank(streetNumber)) {
            if (!TextUtils.isBlank(country)) {
                if (country!!.contains("United States", ignoreCase = true)) {
                    binding.streetNumberUS.text = streetNumber?.trim()
                    binding.streetNumberUS.setTextColor(Utils.getColor(context, R.color.AG_Black))
                } else {
                    binding.streetNumber.text = streetNumber?.trim()
                    binding.streetNumber.setTextColor(Utils.getColor(context, R.color.AG_Black))
                }
            } else {
                binding.streetNumber.text = streetNumber?.trim()
                binding.streetNumber.setTextColor(Utils.getColor(context, R.color.AG_Black))
            }
        } else {
            binding.streetNumber.text = ""
            binding.streetNumberUS.text = ""
        }

        if (!TextUtils.isBlank(city)) {
            // A trailing comma is added, so " Paris " is shown as "Paris,".
            binding.city.text = "${city?.trim()},"
            binding.city.setTextColor(Utils.getColor(context, R.color.AG_Black))
        } else {
            binding.city.text = ""
        }

        if (!TextUtils.isBlank(state)) {
            binding.state.text = "${state?.trim()},"
            binding.state.setTextColor(Utils.getColor(context, R.color.AG_Black))
        } else {
            binding.state.text = ""
        }

        if (!TextUtils.isBlank(zipcode)) {
            binding.zipcode.text = zipcode?.trim()
            binding.zipcode.setTextColor(Utils.getColor(context, R.color.AG_Black))
        } else {
            binding.zipcode.text = ""
        }

        // Which of the two street number views is visible is decided here by the same country
        // test.
        if (!TextUtils.isBlank(country)) {
            if (!TextUtils.isBlank(country)) {
                if (country!!.contains("United States", ignoreCase = true)) {
                    binding.streetNumber.visibility = GONE
                    binding.streetNumberUS.visibility = VISIBLE
                } else {
                    binding.streetNumber.visibility = VISIBLE
                    binding.streetNumberUS.visibility = GONE
                }
            } else {
                binding.streetNumber.visibility = VISIBLE
                binding.streetNumberUS.visibility = GONE
            }
            binding.country.text = country?.trim()
            binding.country.setTextColor(Utils.getColor(context, R.color.AG_Black))
        } else {
            binding.country.text = ""
        }

    }

    fun setButtonColor(color: Int) {
        // mutate gives this button its own drawable state, so the tint does not spread to other
        // views sharing the same background resource.
        val backgroundButton = binding.button.background.mutate()
        DrawableCompat.setTint(backgroundButton, color)
        binding.button.background = backgroundButton
    }

    /**
     * Only the button and the dim overlay change; super is not called, so this layout's own
     * enabled flag stays as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.button.isEnabled = enabled
        binding.dim.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /**
     * Returns the decision so the caller can also act on it; hiding the state also clears its
     * text.
     */
    fun showState(countryCode: String?): Boolean{
        val shouldShow = Utils.countryHasStatesAccordingToApexx(countryCode)

        if (shouldShow) {
            binding.state.visibility = View.VISIBLE
        } else {
            binding.state.visibility = View.GONE
            binding.state.text = ""
        }

        return shouldShow
    }

    fun setButtonOnClickListener(onClickListener: View.OnClickListener?) {
        // The button always gets a listener here; with a null argument clicks just do nothing.
        binding.button.setOnClickListener {
            onClickListener?.onClick(it)
        }
    }
}
