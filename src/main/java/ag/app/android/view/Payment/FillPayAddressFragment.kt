/*
 * Shows an editable billing or contact address form, seeded from the address passed to
 * newInstance, and hands the edited address back through the AddressInfo callback. onCreateView
 * copies the arguments into the companion-held address, fills the fields and attaches text
 * watchers. After every edit, areFieldsFilled enables the confirm button only while each required
 * field is non-empty. The country and state fields open bottom-sheet pickers, and the two listener
 * methods write the chosen codes straight into address. toggleState shows or hides the state field
 * and decides whether it counts as required, while ContactInfo mode adds email and phone to both
 * the checks and the saved values.
 */
package ag.app.android.view.Payment

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Preferences
import ag.app.android.Model.Payment.SubClasses.BillingAddress
import ag.app.android.Model.User.CountryCode.CountryCode
import ag.app.android.Model.User.State
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.FragmentUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.FillPayAddressFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.MaterialEditText
import ag.app.android.view.Profile.CountryCode.CountryCodeAdapter
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment
import ag.app.android.view.Profile.state.StateFragment
import ag.app.android.view.Profile.state.StatesAdapter

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import java.util.regex.Pattern

import javax.inject.Inject

class FillPayAddressFragment : BaseFragment(), CountryCodeAdapter.CountryCodeListener, StatesAdapter.StateListener {

    @Inject
    lateinit var preferences: Preferences

    /**
     * Fallback color for when the ColorKey argument is 0, which is also what getInt returns when
     * the key is absent.
     */
    private val colorPrimary = Color.parseColor("#333333")

    lateinit var binding: FillPayAddressFragmentBinding

    /**
     * Chooses the form mode: ContactInfo additionally shows, requires and saves email and phone.
     */
    enum class InformationType {
        BillingInfo,
        ContactInfo
    }
    private var infoType: InformationType = InformationType.BillingInfo
    /**
     * Assigned by the host; the confirm click delivers the address only when this has been
     * initialized, and otherwise does nothing but stop the loading state.
     */
    lateinit var mCallback: AddressInfo
    /**
     * Set only by toggleState, so the state field is required only while the chosen country has
     * states.
     */
    private var stateShouldBeChecked : Boolean = false
    /**
     * Set once in onCreateView when the mode is ContactInfo, and never reset.
     */
    private var contactInfoShouldBeChecked : Boolean = false

    /**
     * Matches runs of anything other than ASCII letters, digits, hyphen and space; for example
     * "AB-12#3" is cleaned to "AB-123".
     */
    private var regex = Pattern.compile("[^a-zA-Z\\d\\- ]+")
    /**
     * Country code handed to StateFragment. On load it is set only for US and CA, while a country
     * chosen in the picker always sets it.
     */
    private var countryContext: String = ""
    /**
     * Fields required in every mode; state, email and phone are checked separately in
     * areFieldsFilled.
     */
    private var editTextList = ArrayList<MaterialEditText>()

    interface AddressInfo {
        fun fillAddressInfo(address: BillingAddress?, informationType: InformationType)
        fun closeView()
    }

    companion object {
        /**
         * Lives in the companion object, so a single value is shared by every instance.
         * onCreateView replaces it only when an address argument exists, and the pickers and the
         * confirm button change it in place.
         */
        var address: BillingAddress? = BillingAddress()

        /**
         * The keys written here are the ones onCreateView reads back. infoType must be present,
         * since onCreateView casts it to a non-null type.
         */
        fun newInstance(primaryColor: Int, address : BillingAddress?, infoType: InformationType): FillPayAddressFragment {
            val fillPayAddressFragment = FillPayAddressFragment()
            val args = Bundle()
            args.putInt("ColorKey", primaryColor)
            args.putSerializable("AddressKey", address)
            args.putSerializable("InformationTypeKey", infoType)
            fillPayAddressFragment.arguments = args
            return fillPayAddressFragment
        }
    }

    /**
     * Shared by every plain field, so any edit re-evaluates whether confirm may be enabled.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        }

        override fun afterTextChanged(charSequence: Editable) {
            areFieldsFilled()
        }
    }

    private val zipTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            val zipCodeSequence = charSequence.toString()
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        }

        // Strips disallowed characters and puts the caret at the end, because setText resets it.
        // If setText fires this watcher again, the cleaned text no longer matches, so the pass
        // ends after one more run.
        override fun afterTextChanged(charSequence: Editable) {
            val matcher = regex.matcher(charSequence)

            if (matcher.find()) {
                val sequenceWithNoSpecials = charSequence.toString().replace(regex.toRegex(), "")

                binding.zipCodeField.setText(sequenceWithNoSpecials)
                binding.zipCodeField.setSelection(sequenceWithNoSpecials.length)
            }
            areFieldsFilled()
        }
    }

    /**
     * Snapshots the current field texts and compares them with address through BillingAddress
     * equality. Email and phone are included only in contact mode.
     */
    fun anyChanges():Boolean{
        val tempAddress = BillingAddress()

        tempAddress.lastName = binding.lastNameField.text
        tempAddress.firstName = binding.firstNameField.text
        tempAddress.streetNumber = binding.streetNumberField.text
        tempAddress.city = binding.cityField.text
        tempAddress.streetName = binding.streetField.text
        tempAddress.postalCode = binding.zipCodeField.text

        if(contactInfoShouldBeChecked){
            tempAddress.email = binding.emailEditText.text
            tempAddress.phone = binding.phoneNumberField.phoneNumber
        }

        return tempAddress != address
    }

    /**
     * Stops checking at the first empty field; for example an empty zip leaves allFieldsFilled
     * false and skips all later checks. The phone is judged without its prefix, so a prefix alone
     * counts as empty.
     */
    fun areFieldsFilled() {
        var allFieldsFilled = true
        for (editText in editTextList) {
            if (allFieldsFilled && editText.checkForEmptyContentNoHighlight()) {
                allFieldsFilled = false
            }
        }
        if(stateShouldBeChecked && allFieldsFilled){
            allFieldsFilled = !binding.stateField.checkForEmptyContentNoHighlight()
        }
        if(contactInfoShouldBeChecked){
            if(allFieldsFilled){
                allFieldsFilled = !binding.emailEditText.checkForEmptyContentNoHighlight()
            }
            if(allFieldsFilled){
                allFieldsFilled = binding.phoneNumberField.phoneNumberWithoutPrefix.isNotEmpty()
            }
        }
        binding.button.isEnabled = allFieldsFilled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FillPayAddressFragmentBinding.inflate(inflater, container, false)

        // Fetches preferences from the application component; this throws if the activity or the
        // component is null.
        preferences = (activity?.application as AeroGuestApplication?)!!.component!!.preferences()

        val addressArguments = arguments?.getSerializable("AddressKey")

        // A null argument keeps whatever address an earlier instance left in the companion.
        if(addressArguments != null){
            address = addressArguments as BillingAddress?
        }

        val accountColor: Int? = when {
            arguments?.getInt("ColorKey") == 0 -> {
                colorPrimary
            }
            else -> arguments?.getInt("ColorKey")!!
        }

        val type = arguments?.getSerializable("InformationTypeKey")
        // Throws when the argument is missing, because null cannot be cast to InformationType.
        infoType = type as InformationType

        if(infoType == InformationType.ContactInfo){
            binding.phoneNumberField.setFragmentManager(childFragmentManager)
            contactInfoShouldBeChecked = true
            binding.phoneNumberField.setOnTextChangedListener(textWatcher)
            binding.emailEditText.setOnTextChangedListener(textWatcher)
            binding.emailInformationLayout.visibility = VISIBLE
            binding.phoneNumberLayout.visibility = VISIBLE
        }


        // Focus on the country field is turned into a picker click. Clearing focus stops typing
        // and lets the next focus fire again.
        binding.countryField.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.countryField.clearFocus()
                    binding.countryClickableView.performClick()
                }
            }

        binding.stateField.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.stateField.clearFocus()
                    binding.stateClickableView.performClick()
                }
            }

        binding.button.setButtonText(Utils.getString(context, R.string.common_confirm))
        // Stays disabled until the areFieldsFilled call at the end of this method sets the real
        // state.
        binding.button.isEnabled = false
        if (arguments != null) {
            binding.button.setColor(arguments!!.getInt("ColorKey"))
        }

        // Copies the texts into the shared address. Country and state need no copying here because
        // the picker listeners already wrote them.
        binding.button.setOnClickListener {
            address?.lastName = binding.lastNameField.text
            address?.firstName = binding.firstNameField.text
            address?.streetNumber = binding.streetNumberField.text
            address?.city = binding.cityField.text
            address?.streetName = binding.streetField.text
            address?.postalCode = binding.zipCodeField.text

            if(contactInfoShouldBeChecked){
                address?.email = binding.emailEditText.text
                address?.phone = binding.phoneNumberField.phoneNumber
            }

            if (::mCallback.isInitialized){
                mCallback.fillAddressInfo(address, infoType)
                mCallback.closeView()
            }
            binding.button.hideLoading()
        }

        binding.countryClickableView.setOnClickListener {
            val countryCodeFragment =
                CountryCodeFragment.newInstance()
            countryCodeFragment.listener = this
            FragmentUtils.showBottomSheetFragment(
                countryCodeFragment,
                childFragmentManager
            )
        }

        binding.stateClickableView.setOnClickListener {
            val stateFragment = StateFragment.newInstance(countryContext)
            stateFragment.listener = this
            FragmentUtils.showBottomSheetFragment(stateFragment, childFragmentManager)
        }

        binding.lastNameField.setText(address?.lastName)
        binding.firstNameField.setText(address?.firstName)
        binding.cityField.setText(address?.city)
        // Shows the country name looked up from the stored code list; the non-null assertion
        // throws if address is null.
        binding.countryField.setText(User.getCountryFromPassport(preferences.allCountryCode, address!!.countryCode))
        binding.streetField.setText(address?.streetName)
        binding.streetNumberField.setText(address?.streetNumber)
        binding.zipCodeField.setText(address?.postalCode)

        binding.emailEditText.setText(address?.email)
        if(address?.phone != null){
            // Drops the first three characters before setting the number, so a stored value of ten
            // characters shows its last seven; a value shorter than three characters throws.
            binding.phoneNumberField.setPhoneNumber(address?.phone!!.substring(3))
        }

        editTextList.add(binding.countryField)
        editTextList.add(binding.firstNameField)
        editTextList.add(binding.lastNameField)
        editTextList.add(binding.zipCodeField)
        editTextList.add(binding.streetField)
        editTextList.add(binding.cityField)
        editTextList.add(binding.streetNumberField)

        // toggleState empties the state field, so the saved state text must be restored after it,
        // not before.
        if (!TextUtils.isBlank(binding.countryField.text)) {
            toggleState(Utils.countryHasStatesAccordingToApexx(address?.countryCode))
            if (address?.countryCode != null) {
                // US entries go through parseStateCode, and CA entries through parseProvinceCode
                // below; any other country leaves countryContext empty.
                if (address?.countryCode == "US") {
                    if (address?.state != null) {
                        binding.stateField.setText(State.parseStateCode(address?.state!!))
                    }
                    countryContext = address?.countryCode!!
                }
            }

            if (address?.countryCode != null) {
                if (address?.countryCode == "CA") {
                    if (address?.state != null) {
                        binding.stateField.setText(State.parseProvinceCode(address?.state!!))
                    }
                    countryContext = address?.countryCode!!
                }
            }
        }

        for (editText in editTextList) {
            editText.setOnTextChangedListener(textWatcher)
        }

        // The loop above also gave the zip field the plain watcher. Removing it leaves
        // zipTextWatcher alone, and that watcher calls areFieldsFilled itself.
        binding.zipCodeField.binding.input.removeTextChangedListener(textWatcher)
        binding.zipCodeField.setOnTextChangedListener(zipTextWatcher)

        areFieldsFilled()

        return binding.root
    }

    /**
     * The field text changes only for a state with a code, yet address.state is assigned even when
     * the code is null.
     */
    override fun onStateListItemClicked(state: State?) {
        if (state?.Code != null) {
            binding.stateField.setText(state.Name)
        }
        binding.stateField.removeHighlight()
        address?.state = state?.Code
    }

    /**
     * Clears the state because it belonged to the previous country, then moves the user on to the
     * street field with the caret at the end.
     */
    override fun onCountryCodeListItemClicked(countryCode: CountryCode) {
        if (countryCode.name != null) {
            binding.countryField.setText(countryCode.name)
        }
        binding.countryField.removeHighlight()
        address?.countryCode = countryCode.alpha2Code
        address?.state = null

        toggleState(Utils.countryHasStatesAccordingToApexx(countryCode.alpha2Code))
        countryContext = countryCode.alpha2Code

        binding.streetField.performClick()
        binding.streetField.setSelection(binding.streetField.text.orEmpty().length)
    }

    /**
     * Detaches the watcher before clearing, so the clear does not run the check, and so the
     * watcher is attached at most once when the field is shown. The check runs afterward with the
     * new requirement.
     */
    fun toggleState(shouldBeChecked: Boolean) {
        binding.stateField.binding.input.removeTextChangedListener(textWatcher)
        binding.stateField.setText("")

        if (shouldBeChecked) {
            binding.stateFieldLayout.visibility = VISIBLE
            binding.stateField.setOnTextChangedListener(textWatcher)
        } else {
            binding.stateFieldLayout.visibility = GONE
        }
        stateShouldBeChecked = shouldBeChecked

        areFieldsFilled()
    }
}
