/*
 * Custom layout row that holds a contact-details form and turns its current text into a User with
 * an Address. The constructor inflates the row and binds it, then takes Preferences from the
 * application component, except in layout preview. contactPerson reads every field again on each
 * access. showState shows or hides the state field for a country code, and setButtonColor and
 * setButtonOnClickListener style the button and attach its click handling.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Preferences
import ag.app.android.Model.User.Address
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PersonalDetailsItemBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.graphics.drawable.DrawableCompat

import javax.inject.Inject

class PersonalDetailsItem : LinearLayout {

    /**
     * Set by hand in the constructor from the application component; in edit mode it is never set,
     * so reading contactPerson there would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferences: Preferences

    lateinit var binding: PersonalDetailsItemBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false, so the row's root view is returned, added as this
        // layout's child and then bound.
        val view = layoutInflater.inflate(R.layout.personal_details_item, this, false)
        addView(view)
        binding = PersonalDetailsItemBinding.bind(view)

        // In layout preview the method stops here, so the cast to AeroGuestApplication below runs
        // only in the app.
        if (isInEditMode)
            return

        context.applicationContext.let {
            preferences = (it as AeroGuestApplication).component.preferences()
        }
    }

    fun setButtonColor(color: Int) {
        // mutate() gives this button its own drawable state, so the tint does not carry over to
        // other views sharing the same background resource.
        val bkg = binding.personalDetailsButton.background.mutate()
        DrawableCompat.setTint(bkg, color)
        binding.personalDetailsButton.background = bkg
    }

    /**
     * Builds a new User on every read, so later edits to the fields are not seen by an object
     * already returned.
     */
    val contactPerson: User
        get() {
            val contactPerson = User()
            contactPerson.phoneNumber = binding.personalDetailsPhonenumber.text.toString()
            contactPerson.email = binding.personalDetailsEmail.text.toString()
            contactPerson.firstName = binding.personalDetailsFirstName.text.toString()
            contactPerson.lastName = binding.personalDetailsLastName.text.toString()
            val address = Address()
            address.city = binding.personalDetailsCity.text.toString()
            address.country = binding.personalDetailsCountry.text.toString()
            address.streetName = binding.personalDetailsStreet.text.toString()
            // A blank main street number field, such as "  ", falls back to the US street number
            // field, whose text is used even if it is empty too.
            address.streetNumber =
                    if (binding.personalDetailsStreetNumber.text.isBlank()) binding.personalDetailsStreetNumberUS.text.toString()
                    else binding.personalDetailsStreetNumber.text.toString()
            address.postcode = binding.personalDetailsZipcode.text.toString()
            // Stays null when no entry in preferences.allCountryCode matches the typed country
            // name.
            address.countryCode =
                    User.getCountryCodeFromCountry(preferences.allCountryCode, binding.personalDetailsCountry.text.toString())?.alpha2Code
            address.state = binding.personalDetailsState.text.toString()
            contactPerson.address = address
            return contactPerson
        }

    fun setButtonOnClickListener(listener: View.OnClickListener?) {
        // Wraps the listener so each tap first disables the button and then forwards the click.
        binding.personalDetailsButton.setOnClickListener(PersonalDetailsItemButtonClickListener(this, listener))
    }

    /**
     * Returns whether the country uses states; when it does not, the field is hidden and cleared,
     * so contactPerson then reports an empty state.
     */
    fun showState(countryCode: String?): Boolean {
        val hasState = Utils.countryHasStatesAccordingToApexx(countryCode)
        if (hasState) {
            binding.personalDetailsState.visibility = VISIBLE
        } else {
            binding.personalDetailsState.visibility = GONE
            // Clear the state field
            binding.personalDetailsState.text = ""
        }
        return hasState
    }
}
