/*
 * Shows one step of an additional-guest registration flow as a form that is prefilled from locally
 * stored data and saved back each time the fragment stops. onCreateView builds the view binding,
 * pulls its dependencies from the application component and fills the form either from a guest
 * saved earlier under the current booking and guest number, or from the signed-in user's
 * nationality. The next button either asks the phone field to validate, which answers through
 * interactionNumberResult, or goes straight to handleNextPressed, which hands control to the
 * parent fragment. The parent must implement AdditionalGuestListener, and the arguments bundle
 * supplies the booking, hotel, color and guest-count keys.
 */
package ag.app.android.view.Hotel.RegistrationCard.AdditionalGuests

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Injection.DaggerIApplicationsComponent.IApplicationsComponentImpl
import ag.app.android.Model.RegistrationCard.AdditionalGuest
import ag.app.android.Model.RegistrationCard.AdditionalGuestRegistrationCard
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.Model.User.CountryCode.CountryCode
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.FragmentUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PriceRatingLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.AgButton
import ag.app.android.view.Components.PhoneNumberField
import ag.app.android.view.Components.ProfileInformationForm
import ag.app.android.view.GenericInterfaces.Loading
import ag.app.android.view.Profile.CountryCode.CountryCodeAdapter
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import javax.inject.Inject

/**
 * This is the fragment to use if we're creating an additional guest registration card.
 */
class AdditionalGuestFragment : BaseFragment(), Loading, CountryCodeAdapter.CountryCodeListener, PhoneNumberField.PhoneNumberInteractionListener {

    /**
     * Although marked for injection, hotelDb, preferences and fontProvider are assigned by hand in
     * onCreateView, so no other method may run before that.
     */
    @Inject
    lateinit var hotelDb: HotelDb

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var fontProvider: FontProvider

    /**
     * Holds "Nationality" or "Country", whichever picker was last opened, so that
     * onCountryCodeListItemClicked knows which form value to set.
     */
    var countryCodeContext: String? = null

    /**
     * Set only in onCreateView; onStart, onStop and the loading methods read it and so need the
     * view to have been created.
     */
    lateinit var binding: PriceRatingLayoutBinding

    /**
     * Inflates the additional guest layout, binds its views and prefills the form.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each view is looked up by ID and a missing one throws at once, so a layout mismatch
        // shows up here instead of as a later cast or null failure.
        val view = inflater.inflate(R.layout.additional_guest_fragment_layout, container, false)
        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.additional_guest_title)
            ?: throw missingViewException(view, R.id.additional_guest_title)
        val guestForm = ViewBindings.findChildViewById<ProfileInformationForm>(view, R.id.guest_information_form_fill)
            ?: throw missingViewException(view, R.id.guest_information_form_fill)
        val nextButton = ViewBindings.findChildViewById<AgButton>(view, R.id.next_button)
            ?: throw missingViewException(view, R.id.next_button)
        binding = PriceRatingLayoutBinding(view as ConstraintLayout, titleView, guestForm, nextButton)

        // Dependencies come from the application's component, so the activity's application must
        // be an AeroGuestApplication.
        val component: IApplicationsComponentImpl = (requireActivity().application as AeroGuestApplication).component
        hotelDb = component.hotelDbProvider.get()
        fontProvider = component.fontProvider.get()
        preferences = component.preferences()

        (binding.dollarSign2 as ProfileInformationForm).phoneNumberField.phoneNumberInteractionListener = this

        fontProvider.setFont(binding.dollarSign1 as TextView, "Poppins-Medium")
        fontProvider.setFont(binding.dollarSign1 as TextView, "Poppins-Bold")

        (binding.dollarSign1 as TextView).text = Utils.getString(context, R.string.registrationCard_additionalGuestTitle)

        // A missing or malformed color makes parseColor throw; the exception is caught and the
        // button keeps its default color.
        val currentHotelColor = arguments?.getString("HotelColorKey")
        try {
            (binding.dollarSign3 as AgButton).color = Color.parseColor(currentHotelColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The saved card is looked up under a key that ends in the hotel ID; with no arguments, or
        // if the lookup or cast fails, setupView gets null.
        val cardSaved = if (arguments != null) {
            try {
                hotelDb.db.getData("ADDITIONAL_REGISTRATION_CARD${arguments?.getString("HotelIdKey")}", AdditionalGuestRegistrationCard::class.java) as AdditionalGuestRegistrationCard?
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        (binding.dollarSign2 as ProfileInformationForm).setupView(currentHotelColor, null, null, cardSaved, childFragmentManager, null)

        (binding.dollarSign3 as AgButton).setOnClickListener {
            // showLoading runs first, so every path below must end in hideLoading, either directly
            // or through handleNextPressed or interactionNumberResult.
            try {
                showLoading()
                val baseRegCard = (binding.dollarSign2 as ProfileInformationForm).baseRegCard
                // When the phone number is required, validation runs first and its outcome comes
                // back through the listener set on the phone field above, not as a return value.
                if (baseRegCard != null && baseRegCard.isPhoneNumberIsRequired) { //first check if this field is required. Otherwise just run.
                    (binding.dollarSign2 as ProfileInformationForm).phoneNumberField.validatePhoneNumber()
                } else {
                    handleNextPressed()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //if we've reached the end of the additional guests, update the button text
        if ((arguments?.getInt("TotalGuestAmountKey") ?: 0) == getCurrentGuestNumber())
            (binding.dollarSign3 as AgButton).buttonText = Utils.getString(context, R.string.myRewards_signRegistration)
        else
            (binding.dollarSign3 as AgButton).buttonText = Utils.getString(context, R.string.registrationCard_nextGuest)

        //now we're going to prepopulate if we've saved data already
        val additionalGuests = hotelDb.getAdditionalGuests(getBookingId())
        val userSaved = preferences.currentUser
        // Saved guests are keyed by guest number, the same key that onStop writes under.
        val currentGuest = additionalGuests?.get(getCurrentGuestNumber())
        if (currentGuest != null) {
            try {
                guestForm.binding.phoneNumberField.setCountryCode(currentGuest.countryCodePrefix)
                guestForm.binding.phoneNumberField.setPhoneNumber(currentGuest.phoneNumberNoCountryCode)

                // the guest's name is stored as "first last"
                try {
                    // Only the first two space-separated words are used, so "Ana Maria Cruz" fills
                    // "Ana" and "Maria". A single word makes names[1] throw; that is caught here,
                    // and the rest of the prefill still runs.
                    val names = currentGuest.name.split(" ").toTypedArray()
                    guestForm.binding.firstNameField.setTextInField(names[0])
                    guestForm.binding.lastNameField.setTextInField(names[1])
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A blank birth date leaves the field untouched instead of being formatted.
                if (!TextUtils.isBlank(currentGuest.dateOfBirth))
                    guestForm.binding.dateOfBirthField.setText(User.getBirthDateFormat(currentGuest.dateOfBirth))

                guestForm.setNationality(currentGuest.nationality)
                guestForm.binding.streetField.setTextInField(currentGuest.address)
                guestForm.binding.cityField.setTextInField(currentGuest.city)
                guestForm.binding.zipCodeField.setTextInField(currentGuest.zipCode)
                guestForm.binding.countryField.setTextInField(currentGuest.country)
                guestForm.binding.identityComponent.setIdNumber(currentGuest.passportNumber)
                guestForm.binding.emailField.setTextInField(currentGuest.email)

                // unknown or missing titles fall back to MRS
                if (!TextUtils.isBlank(currentGuest.title)) {
                    // onTitleClicked is given the matching selectable, so exactly one title is
                    // selected after prefill.
                    when (currentGuest.title) {
                        "MR" -> guestForm.onTitleClicked(guestForm.binding.mrSelectable)
                        "MS" -> guestForm.onTitleClicked(guestForm.binding.msSelectable)
                        "MX" -> guestForm.onTitleClicked(guestForm.binding.mxSelectable)
                        else -> guestForm.onTitleClicked(guestForm.binding.mrsSelectable)
                    }
                } else {
                    guestForm.onTitleClicked(guestForm.binding.mrsSelectable)
                }

                // unknown or missing genders fall back to FEMALE
                if (!TextUtils.isBlank(currentGuest.gender)) {
                    // The stored gender goes through getGenderConstant with the form's context
                    // before matching, so the match is on the constant and not on the stored text.
                    when (AdditionalGuest.getGenderConstant(guestForm.context, currentGuest.gender)) {
                        "MALE" -> guestForm.onGenderClicked(guestForm.binding.maleSelectable)
                        "NON-BINARY" -> guestForm.onGenderClicked(guestForm.binding.nonBinarySelectable)
                        else -> guestForm.onGenderClicked(guestForm.binding.femaleSelectable)
                    }
                } else {
                    guestForm.onGenderClicked(guestForm.binding.femaleSelectable)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else { //otherwise let's preformat what we know from the user
            (binding.dollarSign2 as ProfileInformationForm).setNationality(userSaved.nationality)
        }

        return binding.rootView
    }

    /**
     * Builds the exception from the resource name of the missing ID.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The flow moves on only when highlightFieldsWithMissingInfo returns false. Otherwise the
     * missing fields stay highlighted and the button spinner stops so the user can correct them.
     */
    fun handleNextPressed() {
        if (!(binding.dollarSign2 as ProfileInformationForm).highlightFieldsWithMissingInfo())
            (parentFragment as AdditionalGuestListener).onNextPressed()
        else
            hideLoading()
    }

    override fun interactionNumberResult(result: String?) {
        // A null result compares as not equal, so it is handled like a failed check. hideLoading
        // runs either way, because handleNextPressed hides the spinner only when fields are
        // missing.
        if (result.equals("Valid"))
            handleNextPressed()
        hideLoading()
    }

    // ========================================= Lifecycles ===================================================================================

    override fun onDestroy() {
        // Tells the parent this step is gone; a parent that does not implement the listener only
        // causes a logged exception here.
        try {
            (parentFragment as AdditionalGuestListener).onAdditionalGuestFragmentDestroyed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onResume() {
        // Sets the support context to the additional-guest label while this screen is in front.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.AdditionalGuest.label)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        (binding.dollarSign2 as ProfileInformationForm).setNationalityPickerOnClickListener {
            openCountryCodeFragment("Nationality")
        }

        (binding.dollarSign2 as ProfileInformationForm).setOnCountryClickableListener {
            openCountryCodeFragment("Country")
        }
    }

    override fun onStop() {

        // Saving on every stop keeps the current entries for this guest number whenever the user
        // leaves the screen or moves to another guest.
        try {

            var additionalGuests = hotelDb.getAdditionalGuests(getBookingId())

            // With no saved map for this booking yet, a new map is created so the first guest can
            // be stored.
            if (additionalGuests == null)
                additionalGuests = hashMapOf()

            val guest = (binding.dollarSign2 as ProfileInformationForm).createAdditionalGuestFromFields()

            // Writing under the same guest number replaces that guest's earlier entry, so each
            // guest has one entry per booking.
            additionalGuests[getCurrentGuestNumber()] = guest

            hotelDb.db.putData("ADDITIONAL_GUEST${getBookingId()}", additionalGuests)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onStop()
    }

    // ========================================= Misc. Methods =================================================================================

    fun openCountryCodeFragment(countryCodeContext: String) {
        // The context is stored before the sheet opens, so a later list selection is applied to
        // the right field. The form's current value for that context is passed along as well.
        this.countryCodeContext = countryCodeContext
        val countryCodeFragment = CountryCodeFragment.newInstance(countryCodeContext, (binding.dollarSign2 as ProfileInformationForm).getCountryCode(countryCodeContext))
        countryCodeFragment.listener = this
        FragmentUtils.showBottomSheetFragment(countryCodeFragment, childFragmentManager)
    }

    override fun onCountryCodeListItemClicked(item: CountryCode) {
        // A null context ignores the click. "Nationality" sets the nationality; any other value,
        // such as "Country", sets the country.
        when (countryCodeContext) {
            null -> Unit
            "Nationality" -> (binding.dollarSign2 as ProfileInformationForm).nationality = item
            else -> (binding.dollarSign2 as ProfileInformationForm).country = item
        }
    }

    fun getBookingId(): String? {
        // Null when there are no arguments or the key is absent, which then becomes part of the
        // storage key.
        return arguments?.getString("BookingIdKey")
    }

    fun getCurrentGuestNumber(): Int {
        // A missing bundle or key gives 0.
        return arguments?.getInt("CurrentGuestNumberKey") ?: 0
    }

    /**
     * The loading state is shown only on the next button.
     */
    override fun hideLoading() {
        (binding.dollarSign3 as AgButton).hideLoading()
    }

    override fun showLoading() {
        (binding.dollarSign3 as AgButton).showLoading()
    }
}
