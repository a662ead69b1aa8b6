/*
 * Runs the guest registration-card form for either a hotel booking or a loyalty-program reward,
 * chosen by a context string in the fragment arguments. onCreateView builds the presenter by hand
 * from the application component and attaches itself. It then either requests the hotel's card or
 * sets up the program view directly. The view-interface overrides (setHotelRegistrationCard,
 * checkForVerification, setupCovidButton) handle card data as it arrives, and setupFragment fills
 * the profile form, check-box list and guest stepper from the cached card. On sign, fields,
 * mandatory boxes and the covid pass are checked, extra-guest pages are stacked one by one, and
 * continueRegistrationProcess stores the entered data under booking-keyed entries before stacking
 * the signature page.
 */
package ag.app.android.view.Hotel.RegistrationCard

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Dialog.PhotoChallengeDialog
import ag.app.android.Control.Dialog.PhotoChallengeDialogFragment
import ag.app.android.Control.Dialog.PhotoChallengeDialogListener
import ag.app.android.Control.Database.HotelDb
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Integration.api.RegistrationCardApi
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.MyRewards.ProgramRegistrationCard
import ag.app.android.Model.MyRewards.Reward
import ag.app.android.Model.RegCardAutoFillData
import ag.app.android.Model.RegistrationCard.BaseRegistrationCard
import ag.app.android.Model.RegistrationCard.CheckBoxRules
import ag.app.android.Model.RegistrationCard.ChooseVerificationFormFragment
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard
import ag.app.android.Model.RegistrationCard.SpecificVerificationFormFragment
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.Model.User.CountryCode.CountryCode
import ag.app.android.Model.User.State
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.DateUtils
import ag.app.android.Utils.FragmentUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RegistrationCardFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.AGSelectionSheetComponent
import ag.app.android.view.Components.AGSelectionSheetComponent.SelectionContext
import ag.app.android.view.Components.AgCheckBox
import ag.app.android.view.Components.AgSingleStepper
import ag.app.android.view.Components.DateField
import ag.app.android.view.Components.IdentityDocumentComponent
import ag.app.android.view.Components.MaterialEditText
import ag.app.android.view.Components.ProfileInformationForm
import ag.app.android.view.Components.SelectionAdapter
import ag.app.android.view.GenericInterfaces.Loading
import ag.app.android.view.Hotel.CheckIn.CheckInActivity
import ag.app.android.view.Hotel.RegistrationCard.AdditionalGuests.AdditionalGuestFragment
import ag.app.android.view.Hotel.RegistrationCard.AdditionalGuests.AdditionalGuestListener
import ag.app.android.view.Hotel.RegistrationCard.covidPassport.CovidPassportUploadFragment
import ag.app.android.view.Hotel.RegistrationCard.signature.SignatureFragment
import ag.app.android.view.Hotel.RegistrationCard.signature.SignatureFragment.SignatureContext
import ag.app.android.view.Payment.PayFragment.TermsFragment
import ag.app.android.view.Profile.CountryCode.CountryCodeAdapter
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment
import ag.app.android.view.Profile.state.StateFragment
import ag.app.android.view.Profile.state.StatesAdapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

/**
 * Implements many listener interfaces so that each picker sheet, child page and form component it
 * opens can report back to this one fragment. Before each sheet or component is shown, its
 * listener is set to `this`.
 */
class RegistrationCardFragment() : BaseFragment(), RegistrationCardView,
        CountryCodeAdapter.CountryCodeListener, Loading, AgSingleStepper.AgStepperListener, AdditionalGuestListener,
        AgCheckBox.AgCheckBoxListener, CovidPassportUploadFragment.ICovidPassUploaded,
        MaterialEditText.IMaterialEditText, DateField.DateFieldCallback, StatesAdapter.StateListener, PhotoChallengeDialogFragment,
        IdentityDocumentComponent.IIdentityDocumentComponent, SelectionAdapter.RecViewHolder.ISelectionAdapter {
    /**
     * Marked for injection, but onCreateView assigns it from the application component, so it can
     * be used only after the view exists. The sign button's click handler dereferences it with !!.
     */
    @JvmField
    @Inject
    var logger: AGLogger? = null

    /**
     * Name of the CountryCode.Contexts entry whose picker is open. openCountryCodeFragment sets
     * it, and onCountryCodeListItemClicked reads it to pick the target field. It must be an exact
     * enum name, because valueOf throws on any other string.
     */
    var countryCodeContext: String? = null
    /**
     * Same role as countryCodeContext, but for the state picker: it holds a State.Contexts name
     * set by openStateFragment.
     */
    var stateContext: String? = null
    /**
     * Alpha-2 code of the country whose states the home-address state picker lists. It is filled
     * once from the stored user address and then replaced by every country picked for the home
     * address. Example: picking a country whose alpha2Code is "DK" makes the next state picker
     * list that country's states.
     */
    var userStateContext: String? = null
    /**
     * Alpha-2 code for the company-state picker. It comes from the form's company-country field,
     * where an empty value stays null so the next call retries, or from the company-country
     * picker.
     */
    var companyStateContext: String? = null

    /**
     * Number of additional-guest pages stacked so far. onNextPressed increments it before adding a
     * page and onAdditionalGuestFragmentDestroyed decrements it, so it follows the pages that are
     * still on the back stack.
     */
    var CurrentGuestIndex: Int = 0
    /**
     * Extra-guest count from the stepper, where zero means no guest pages. Each sign or next tap
     * stacks another page until CurrentGuestIndex equals this value.
     */
    var TotalGuests: Int = 0
    /**
     * Set when the current user already has a covid pass, or when the card does not require one.
     * While false in the Booking context, the sign tap is blocked and toggleButtonDim keeps the
     * button dimmed.
     */
    var CovidUploaded: Boolean = false
    /**
     * Autofill data read from hotelDb under "REGISTRATION_CARD_DATA" + booking id. setupFragment
     * replaces null with an empty instance, and saveRegCardAutoFillData copies the current form
     * into it before writing it back.
     */
    var data: RegCardAutoFillData? = null

    /**
     * Booking loaded from bookingsDb in onCreateView. The booking-context paths (setupFragment,
     * checkForVerification, onNextPressed, the covid button) dereference it with !!, so it has to
     * be loaded before they run.
     */
    var reservationModel: ReservationModel? = null
    /**
     * Reward program resolved from "REWARD_KEY" in setupProgramView; when it is null, the program
     * view setup returns early.
     */
    var reward: Reward? = null
    /**
     * Created by setupFragment only when the card lists check boxes, and reused on later runs.
     * Null means the card has no rules, so the sign check and toggleButtonDim skip check boxes
     * entirely.
     */
    var checkBoxAdapter: CheckBoxAdapter? = null

    /**
     * Like every injected field here, this is reassigned in onCreateView from the application
     * component, which serves the same object for preferences.
     */
    @JvmField
    @Inject
    var preferences: Preferences? = null

    /**
     * Built manually in onCreateView: its APIs, context and preferences are set by hand before
     * attachView(this). Callers below use !!, so none may run before onCreateView.
     */
    @JvmField
    @Inject
    var presenter: RegistrationCardPresenter? = null

    @JvmField
    @Inject
    var registrationCardApi: RegistrationCardApi? = null

    /**
     * Source of the booking. It also receives the entries written just before the signature step:
     * "COMPANY", "ADDITIONAL_GUESTS" and "CHECK_BOX_RULES", each followed by the booking id.
     */
    @JvmField
    @Inject
    var bookingsDb: BookingsDb? = null

    /**
     * Holds the temporary user stored before signing and read back by setupFragment, plus the
     * identity document type saved under "ID" + user id.
     */
    @JvmField
    @Inject
    var userDb: UserDb? = null

    /**
     * Stores registration cards by hotel id, program cards and rewards by key, and the autofill
     * data by booking id.
     */
    @JvmField
    @Inject
    var hotelDb: HotelDb? = null


    /**
     * Assigned first in onCreateView. handleStateContext and every view method read it, so none of
     * them may run before the view is inflated.
     */
    lateinit var binding: RegistrationCardFragmentBinding


    /**
     * With ID verification enabled, a verification page is stacked into registration_card_frame.
     * It is the specific form when exactly one ID type is allowed, and a chooser when zero or
     * several are allowed. Without verification, the form is set up at once without the success
     * snackbar. commitAllowingStateLoss lets the commit go through even after the host saved its
     * state.
     */
    override fun checkForVerification(card: HotelRegistrationCard) {
        if (card.idVerification != null && card.idVerification.isEnabled) {
            if (card.idVerification.allowedIds.size == 1) {
                //Open Specific Verification Fragment
                val verificationFragment = SpecificVerificationFormFragment.newInstance(reservationModel!!.hotelId, reservationModel!!.id)
                childFragmentManager.beginTransaction()
                        .add(R.id.registration_card_frame, verificationFragment)
                        .addToBackStack("firstFragment")
                        .commitAllowingStateLoss()
            } else {
                val chooseVerifyFragment = ChooseVerificationFormFragment.newInstance(reservationModel!!.hotelId, reservationModel!!.id)
                childFragmentManager.beginTransaction()
                        .add(R.id.registration_card_frame, chooseVerifyFragment)
                        .addToBackStack("firstFragment")
                        .commitAllowingStateLoss()
            }
        } else {
            setupFragment(false)
        }
    }

    /**
     * The snackbar is shown only while an activity is attached, because an error can arrive after
     * the fragment has left its activity.
     */
    override fun onError(errorMessage: String) {
        if (activity != null) {
            showSnackbar(errorMessage, "ErrorSnackBar")
        }
    }


    /**
     * Booking id from "ReservationModelKey", or null when there are no arguments. In the loyalty
     * context it can be null, and the keys built from it then carry that null.
     */
    val bookingId: String?
        get() {
            return if (arguments != null) arguments!!.getString("ReservationModelKey") else null
        }

    /**
     * Looked up again in hotelDb on every access, keyed by "REGISTRATION_CARD_KEY". Nothing is
     * cached, so two reads may return separate objects.
     */
    val programRegistrationCard: ProgramRegistrationCard?
        get() {
            return if (arguments != null) hotelDb!!.getProgramRegistrationCard(arguments!!.getString("REGISTRATION_CARD_KEY")) else null
        }

    /**
     * Compared against SignatureContext names. Without arguments it yields an empty string rather
     * than null; that string matches no enum name, so onCreateView's valueOf throws and its catch
     * leaves the form empty.
     */
    val regCardContext: String?
        get() {
            return if (arguments != null) arguments!!.getString("REGISTRATIONCONTEXTKEY") else ""
        }

    /**
     * The state list countries are taken from the user's stored address and the form's company
     * country only while no country has been picked. A country chosen in the picker is never
     * overwritten here.
     */
    fun handleStateContext() {
        val currentUser = preferences!!.currentUser
        if (userStateContext == null) {
            if (currentUser != null && currentUser.address != null && currentUser.address.country != null) {
                // Maps the stored country to an entry of the full country list. If the result is
                // null, userStateContext stays null, and the next call tries again.
                val code = User.getCountryCodeFromCountry(preferences!!.allCountryCode, currentUser.address.country)
                if (code != null) {
                    userStateContext = code.alpha2Code
                }
            }
        }
        if (companyStateContext == null) {
            // ifEmpty turns a blank company country into null, so an empty code is never locked in
            // and a later call can still pick up a value.
            companyStateContext = binding.profileInformation.getCountryCode(CountryCode.Contexts.CompanyCountry.name).ifEmpty { null }
        }
    }


    /**
     * True paints the covid field's text and line red to mark the missing pass. False restores
     * black text and the deactivated line color.
     */
    fun highlightCovidFieldError(higlight: Boolean) {
        if (higlight) {
            binding.covidField.setTextColor(Utils.getColor(context, R.color.AG_Red))
            binding.covidField.setLineColor(Utils.getColor(context, R.color.AG_Red))
        } else {
            binding.covidField.setTextColor(Utils.getColor(context, R.color.AG_Black))
            binding.covidField.setLineColor(Utils.getColor(context, R.color.colorPrimaryDeactivated))
        }
    }

    /**
     * Routes the picked country by countryCodeContext. The Country and CompanyCountry picks also
     * update their state-context code. Example: with context "CompanyCountry", a pick whose
     * alpha2Code is "DE" fills the company country field and sets companyStateContext to "DE". Any
     * other enum value is ignored, and a null context does nothing.
     */
    override fun onCountryCodeListItemClicked(countryCode: CountryCode) {
        if (countryCodeContext != null) {
            when (CountryCode.Contexts.valueOf(countryCodeContext!!)) {
                CountryCode.Contexts.Country -> {
                    binding.profileInformation.setCountry(countryCode)
                    userStateContext = countryCode.alpha2Code
                }
                CountryCode.Contexts.Nationality -> binding.profileInformation.setNationality(countryCode)
                CountryCode.Contexts.CompanyCountry -> {
                    binding.profileInformation.setCompanyCountry(countryCode)
                    companyStateContext = countryCode.alpha2Code
                }
                else -> {
                }
            }
        }
    }

    /**
     * The order is needed. Binding is inflated first, then dependencies are pulled from the
     * application component, the presenter is attached, and handleStateContext reads preferences
     * and the binding. In the Booking context the sign button stays hidden until setupFragment
     * shows it, and the hotel card is requested. The loyalty context builds its view at once, and
     * an unknown context falls into the catch.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RegistrationCardFragmentBinding.inflate(inflater, container, false)
        val app = requireActivity().application as AeroGuestApplication
        val applicationsComponent = app.component
        val fontProvider: FontProvider = applicationsComponent.fontProvider.get()
        bookingsDb = applicationsComponent.bookingsDbProvider.get()
        logger = applicationsComponent.providesLoggerProvider.get()
        val registrationCardPresenter = RegistrationCardPresenter()
        registrationCardPresenter.registrationCardApi = applicationsComponent.registrationCardApiProvider.get()
        registrationCardPresenter.v2UserApi = applicationsComponent.providesUserApiV2Provider.get()
        registrationCardPresenter.verifyHotelApi = applicationsComponent.providesVerifyHotelApiProvider.get()
        registrationCardPresenter.context = applicationsComponent.providesContextProvider.get()
        registrationCardPresenter.preferences = applicationsComponent.preferences()
        presenter = registrationCardPresenter
        registrationCardApi = applicationsComponent.registrationCardApiProvider.get()
        preferences = applicationsComponent.preferences()
        userDb = applicationsComponent.userDbProvider.get()
        hotelDb = applicationsComponent.hotelDbProvider.get()
        presenter!!.attachView(this)
        handleStateContext()

        try {
            when (SignatureContext.valueOf(regCardContext!!)) {
                SignatureContext.Booking -> {
                    binding.signRegistrationButton.visibility = View.GONE
                    val bookingId = bookingId
                    if (bookingId != null) {
                        // Loads the stored booking and requests the hotel's card by its hotel id.
                        // setHotelRegistrationCard is the view method that receives a
                        // HotelRegistrationCard and caches it.
                        reservationModel = bookingsDb!!.getBooking(bookingId)
                        presenter!!.getHotelRegistrationCard(reservationModel!!.hotelId)
                    }
                }
                SignatureContext.LoyaltyProgram -> setupProgramView(programRegistrationCard)
                else -> {
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        // Tags support requests with the check-in feature and the registration-card sub-feature;
        // onResume sets the sub-feature again each time the screen returns.
        setSupportFeatureContext(SupportEnums.SupportFeatures.CheckIn.label)
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.RegistrationCard.name)
        return binding.root
    }

    /**
     * While guests remain, meaning TotalGuests is non-zero and not yet reached, the card's
     * additional-guest requirements are cached by hotel id and one more guest page is stacked with
     * its 1-based number. Example: with TotalGuests 2, the first call opens guest 1, the second
     * opens guest 2, and the third finds the index equal to the total and goes on to signing.
     */
    override fun onNextPressed() {
        if (TotalGuests != 0 && CurrentGuestIndex != TotalGuests) {
            try {
                // A storage failure is only printed, so the guest page still opens.
                hotelDb!!.db.putData("ADDITIONAL_REGISTRATION_CARD" + reservationModel!!.hotelId,
                        presenter!!.registrationCard!!.additionalGuestRequirements)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            CurrentGuestIndex++
            val fragment = AdditionalGuestFragment()
            val guestBundle = Bundle()
            guestBundle.putString("HotelIdKey", reservationModel!!.hotelId)
            guestBundle.putString("BookingIdKey", reservationModel!!.id)
            guestBundle.putString("HotelColorKey", reservationModel!!.hotelColor)
            guestBundle.putInt("CurrentGuestNumberKey", CurrentGuestIndex)
            guestBundle.putInt("TotalGuestAmountKey", TotalGuests)
            fragment.arguments = guestBundle

            childFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right,
                            R.anim.slide_in_right, R.anim.slide_out_right)
                    .add(R.id.registration_card_frame, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
        } else {
            continueRegistrationProcess()
        }
    }

    override fun onResume() {
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.RegistrationCard.label)
        // Looks the booking up again instead of using the field, so support info is added only
        // when a stored booking exists. Its id and hotel name are each added only when non-null.
        val reservationModel = bookingsDb!!.getBooking(bookingId)
        if (reservationModel != null) {
            if (reservationModel.id != null) {
                addAdditionalSupportInformation("BookingId", reservationModel.id)
            }
            if (reservationModel.hotelName != null) {
                addAdditionalSupportInformation("Hotel", reservationModel.hotelName)
            }
        }
        super.onResume()
    }

    /**
     * Sends the picked state to the home or company state field, chosen by stateContext. A null
     * context or any other enum value is ignored.
     */
    override fun onStateListItemClicked(state: State) {
        if (stateContext != null) {
            when (State.Contexts.valueOf(stateContext!!)) {
                State.Contexts.State -> binding.profileInformation.setState(state)
                State.Contexts.CompanyState -> binding.profileInformation.setCompanyState(state)
                else -> {
                }
            }
        }
    }

    /**
     * Stepper callback. It records the guest count and relabels the sign button: 0 gives the sign
     * label, and any positive count, say 3, gives the next-guest label and sets TotalGuests to 3.
     */
    override fun onValueChanged(value: Int) {
        TotalGuests = value
        if (value > 0) {
            binding.signRegistrationButton.setButtonText(Utils.getString(context, R.string.registrationCard_nextGuest))
        } else {
            binding.signRegistrationButton.setButtonText(Utils.getString(context, R.string.myRewards_signRegistration))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The check runs in this order. Missing profile fields are highlighted first, and check
        // boxes are examined only when no field is missing. The covid pass is then checked, and
        // only in the Booking context; when it is missing it takes precedence over every other
        // error for this tap.
        binding.signRegistrationButton.setOnClickListener(View.OnClickListener {
            run {
                this.showLoading()
                // Records one tap of the sign button as a metric with count 1.
                logger!!.withMetricI(object : HashMap<String, Int>() {
                    init {
                        put("DidTapSignTermsInTermsScreenInCheckInFlow", 1)
                    }
                })
                var showError = false
                var multiError: View? = null

                //Highlight required fields in scroll view. The check boxes are only checked when no field is missing.
                if (binding.profileInformation.highlightFieldsWithMissingInfo()) {
                    showError = true
                } else if (checkBoxAdapter != null) {
                    // Each mandatory rule's error flag becomes true exactly when it is unchecked.
                    // Non-mandatory rules keep whatever flag they had, and the search below counts
                    // them too.
                    checkBoxAdapter!!.checkBoxRules.stream().forEach { rule: CheckBoxRules ->
                        if (rule.isMandatory) {
                            rule.isShowError = !rule.isChecked
                        }
                    }
                    val firstCheckBoxToError = checkBoxAdapter!!.checkBoxRules.stream().filter { it.isShowError }.findFirst().orElse(null)
                    if (firstCheckBoxToError != null) {
                        showError = true
                    }
                }

                // Compares the raw context string with "Booking". The field highlights from above
                // stay visible, but the view scrolls to the covid field and the button is dimmed.
                if (!CovidUploaded && regCardContext == "Booking") {
                    highlightCovidFieldError(true)
                    scrollToError(binding.covidField)
                    binding.signRegistrationButton.hideLoadingAndDim()
                } else if (showError) {
                    binding.signRegistrationButton.hideLoadingAndDim()
                    multiError = binding.profileInformation.firstMissingField
                    if (multiError != null) {
                        scrollToError(multiError)
                    } else if (checkBoxAdapter != null) {
                        binding.scrollView.smoothScrollTo(0, binding.checkBoxRecyclerView.bottom + binding.checkBoxRecyclerView.height)
                    }
                } else {
                    // When the card requires extra guests and provides requirements, the guest
                    // pages come first. onNextPressed still goes straight to signing when the
                    // stepper is at 0.
                    if (presenter!!.registrationCard?.isAdditionalGuestRequired == true && presenter!!.registrationCard!!
                                    .additionalGuestRequirements != null) {
                        onNextPressed()
                    } else {
                        continueRegistrationProcess()
                    }
                }
            }
        })

        // Every picker hides the keyboard first so the sheet is not covered. The purpose sheet
        // receives the current purpose and the list of purposes from the form.
        binding.profileInformation.setOnPurposeClickableListener(View.OnClickListener {
            Utils.hideKeyboard(activity)
            openSelectionSheet(SelectionContext.Purpose, binding.profileInformation.selectedPurpose,
                    binding.profileInformation.purposes)
        })
        binding.profileInformation.setNationalityPickerOnClickListener(View.OnClickListener {
            Utils.hideKeyboard(activity)
            openCountryCodeFragment(CountryCode.Contexts.Nationality.name)
        })

        binding.profileInformation.setOnCountryClickableListener(View.OnClickListener {
            Utils.hideKeyboard(activity)
            openCountryCodeFragment(CountryCode.Contexts.Country.name)
        })
        binding.profileInformation.setOnCompanyCountryClickableListener(View.OnClickListener {
            Utils.hideKeyboard(activity)
            openCountryCodeFragment(CountryCode.Contexts.CompanyCountry.name)
        })

        binding.profileInformation.setOnStateClickableListener(View.OnClickListener {
            Utils.hideKeyboard(activity)
            openStateFragment(State.Contexts.State.name)
        })
        binding.profileInformation.setOnCompanyStateClickableListener(View.OnClickListener {
            Utils.hideKeyboard(activity)
            openStateFragment(State.Contexts.CompanyState.name)
        })
    }

    /**
     * Stores the context so the callback knows which field to fill, and passes that field's
     * current code as the preselection. The sheet is shown on this fragment's child manager.
     */
    fun openCountryCodeFragment(context: String) {
        countryCodeContext = context
        val countryCodeFragment = CountryCodeFragment.newInstance(context, binding.profileInformation.
                getCountryCode(context))
        countryCodeFragment.listener = this
        FragmentUtils.showBottomSheetFragment(countryCodeFragment, childFragmentManager)
    }

    /**
     * Unlike the country and state sheets, this one is shown on the activity's fragment manager.
     * The context name, current selection and option list go in as arguments, with this fragment
     * as listener.
     */
    fun openSelectionSheet(context: SelectionContext, currentSelections: String?,
                           selectionsList: ArrayList<String>) {
        val bundle = Bundle()
        bundle.putString("SelectionContext", context.name)
        bundle.putString("SelectedType", currentSelections)
        bundle.putStringArrayList("Selections", selectionsList)
        val fragment = AGSelectionSheetComponent()
        fragment.arguments = bundle
        fragment.listener = this
        FragmentUtils.showBottomSheetFragment(fragment, requireActivity().supportFragmentManager)
    }

    /**
     * Refreshes both state codes first, so a code that is still null can be filled from the user's
     * address or the company country field. The home and company contexts each open the picker
     * with their own country code, and any other name opens nothing.
     */
    fun openStateFragment(context: String) {
        stateContext = context
        handleStateContext()
        var stateFragment: StateFragment? = null
        if (stateContext == State.Contexts.State.name) {
            stateFragment = StateFragment.newInstance(userStateContext)
        }
        if (stateContext == State.Contexts.CompanyState.name) {
            stateFragment = StateFragment.newInstance(companyStateContext)
        }
        if (stateFragment != null) {
            stateFragment.listener = this
            FragmentUtils.showBottomSheetFragment(stateFragment, childFragmentManager)
        }
    }


    fun continueRegistrationProcess() {
        // A booking id or a reward key must be present; if both are blank, a general error
        // snackbar is shown and nothing is stored. The delayed hideLoading at the end runs on both
        // paths.
        if (TextUtils.isBlank(bookingId) && TextUtils.isBlank(if (arguments != null) arguments!!.getString("REWARD_KEY") else "")) {
            Utils.showErrorSnackbar(context, Utils.getString(context, R.string.common_generalError))
        } else {

            //store the user information temporarily, so we can access it again later.
            val tempUser = binding.profileInformation.userFromFields
            // The company is keyed by booking id, and the temporary user by its own user id.
            // setupFragment later reads that user back for prefilling.
            val tempCompany = binding.profileInformation.companyFromFields
            bookingsDb!!.db.putData("COMPANY" + bookingId, tempCompany)
            userDb!!.storeTempUser(tempUser.userId, tempUser)
            //collect the forms of the additional guests so the signature fragment can use them.
            try {
                // Every child AdditionalGuestFragment still on the stack contributes one guest,
                // read from its dollarSign2 form. The list is stored whenever there is any child
                // fragment, so it can be empty. Any failure is printed, and the step continues.
                val additionalGuestList = ArrayList<Any?>()
                val fragments = childFragmentManager.fragments
                if (fragments.isNotEmpty()) {
                    for (fragment in fragments) {
                        if (fragment is AdditionalGuestFragment) {
                            val guestForm = fragment.binding.dollarSign2 as ProfileInformationForm
                            val guest = guestForm.createAdditionalGuestFromFields()
                            additionalGuestList.add(guest)
                        }
                    }
                    bookingsDb!!.db.putData("ADDITIONAL_GUESTS" + bookingId, additionalGuestList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (checkBoxAdapter != null) {
                // The rules are stored with their checked states so the signature step can read
                // them by booking id.
                bookingsDb!!.db.putData("CHECK_BOX_RULES" + bookingId, checkBoxAdapter!!.checkBoxRules)
            }
            val signatureFragment = SignatureFragment()
            val bundle = Bundle()
            // Forwards the context by the same name. LoyaltyProgram also passes the reward key and
            // stores the program card under that key. A context with no branch adds no context
            // key.
            when (SignatureContext.valueOf(regCardContext!!)) {
                SignatureContext.Booking -> bundle.putString("SIGNATURE_CONTEXT_KEY", "Booking")
                SignatureContext.Locker -> bundle.putString("SIGNATURE_CONTEXT_KEY", "Locker")
                SignatureContext.LoyaltyProgram -> {
                    bundle.putString("SIGNATURE_CONTEXT_KEY", "LoyaltyProgram")
                    bundle.putString("REWARD_KEY", arguments!!.getString("REWARD_KEY"))
                    hotelDb!!.storeProgramRegistrationCard(arguments!!.getString("REWARD_KEY"), programRegistrationCard)
                }
                else -> {
                }
            }
            bundle.putString("ReservationModelKey", bookingId)
            // PASSPORTKEY carries whether the identity component is currently shown, which means
            // visible together with all its ancestors.
            bundle.putBoolean("PASSPORTKEY", binding.profileInformation.binding.identityComponent.isShown)
            signatureFragment.arguments = bundle

            childFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right,
                            R.anim.slide_in_right, R.anim.slide_out_right)
                    .add(R.id.registration_card_frame, signatureFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            Utils.hideKeyboard(activity)
        }
        // After 2000 ms the main looper hides the sign button's loading state. This happens on
        // both the error and success paths, so the spinner stays for two seconds either way.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(Runnable { hideLoading() }, 2000)
    }


    /**
     * Copies the form's user and company into the loaded autofill data, if there is any. The entry
     * is written under the booking id even when data is null.
     */
    override fun saveRegCardAutoFillData() {
        val tempUser = binding.profileInformation.userFromFields
        val tempCompany = binding.profileInformation.companyFromFields
        if (data != null) {
            data!!.user = tempUser
            data!!.company = tempCompany
        }
        hotelDb!!.db.putData("REGISTRATION_CARD_DATA" + bookingId, data)
    }


    fun scrollToError(view: View) {
        // findYPositionInView returns -1 when the view cannot be placed inside the scroll view; in
        // that case nothing scrolls. Otherwise it scrolls 20 pixels past the view's top.
        val scrollY = Utils.findYPositionInView(binding.scrollView, view, 0)
        if (scrollY != -1) {
            binding.scrollView.smoothScrollTo(0, scrollY + 20)
        }
    }

    //------------------------------------------LOADING--------------------------------------
    override fun showLoading() {
        // The loading state lives on the sign button itself, so showing it replaces the button's
        // label with its own indicator.
        binding.signRegistrationButton.showLoading()
    }

    override fun hideLoading() {
        binding.signRegistrationButton.hideLoading()
    }


/**
     * The covid pass page asks for its picture here: the photo sheet opens over this card.
     */
    override fun onScreenShotClicked(listener: PhotoChallengeDialogListener) {
        // A font provider is fetched from the application component for each dialog. The dialog
        // opens in image-message mode, with the caller's listener and this fragment passed in.
        val fontProvider = (requireActivity().application as AeroGuestApplication).component.fontProvider.get()
        PhotoChallengeDialog(context, fontProvider, listener, this, PhotoChallengeDialog.IMAGE_MODE_MESSAGE).show()
    }

//------------------------------------------PRESENTER METHODS--------------------------------------

    override fun setHotelRegistrationCard(registrationCard: HotelRegistrationCard) {
        binding.progressBar.visibility = View.GONE
        //cache the registration card, then fetch the signed guest card.
        hotelDb!!.db.putData("REGISTRATION_CARD" + reservationModel!!.hotelId, registrationCard)
        // The card is cached under the hotel id before the signed guest card is requested, because
        // setupFragment reads the card back from hotelDb rather than taking it as a parameter.
        presenter!!.getSignedGuestCard(reservationModel!!)
    }

    override fun setupCovidButton(card: BaseRegistrationCard?) {
        // A non-empty covid pass on the current user marks the upload done and shows a checkmark
        // in white on the hotel color. This runs whether or not the card requires a pass.
        if (preferences!!.currentUser.covidPass != null && !preferences!!.currentUser.covidPass.isEmpty()) {
            CovidUploaded = true
            binding.covidField.setupCheckmark(Utils.getColor(context, R.color.AG_PureWhite),
                    Color.parseColor(reservationModel!!.hotelColor), "CovidPass Uploaded")
        }
        // The field, its text and its divider are shown only when the card requires a pass. A tap
        // hides the check-in nav bar and stacks the upload page with this fragment as its
        // listener.
        if (card!!.isCovidPassRequired) {
            binding.covidField.setVisibility(View.VISIBLE)
            binding.covidText.setVisibility(View.VISIBLE)
            binding.covidDivider.setVisibility(View.VISIBLE)
            binding.covidField.setOnClickListener(View.OnClickListener { view: View? ->
                if (activity is CheckInActivity) {
                    (activity as CheckInActivity?)!!.hideNavBar()
                }
                val bookingId = reservationModel!!.id
                val hotelColor = reservationModel!!.hotelColor
                val covidPassportUploadFragment = CovidPassportUploadFragment()
                val arguments = Bundle()
                arguments.putString("ReservationModelKey", bookingId)
                arguments.putString("HotelColorKey", hotelColor)
                covidPassportUploadFragment.arguments = arguments
                covidPassportUploadFragment.listener = this
                childFragmentManager.beginTransaction()
                        .add(R.id.registration_card_frame, covidPassportUploadFragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
            })
        }
    }

    /**
     * showSnackBar is true after a successful ID verification. In that case the form is prefilled
     * from the stored temporary user and the scan button is hidden. Otherwise the form is built
     * from the cached card and autofill data. It can run more than once, so stale errors are
     * cleared and the check-box adapter is reused.
     */
    fun setupFragment(showSnackBar: Boolean) {

        binding.signRegistrationButton.visibility = View.VISIBLE

        if (activity is CheckInActivity) {
            (activity as CheckInActivity?)!!.setNavBarText(Utils.getString(context, R.string.bookings_checkIn),
                    Utils.getString(context, R.string.registrationCard_termsTitle))
            (activity as CheckInActivity?)!!.showNavBar()
            (activity as CheckInActivity?)!!.setNavbarTransparent(false)
        }

        //clear errors that might be left over from previous forms.
        binding.profileInformation.binding.firstNameField.removeError()
        binding.profileInformation.binding.lastNameField.removeError()
        binding.profileInformation.binding.streetField.removeError()
        binding.profileInformation.binding.cityField.removeError()
        binding.profileInformation.binding.zipCodeField.removeError()
        binding.profileInformation.binding.identityComponent.binding.number.removeError()
        binding.profileInformation.binding.identityComponent.binding.type.removeError()
        binding.profileInformation.binding.countryField.removeError()
        binding.profileInformation.binding.nationalityField.removeError()
        binding.profileInformation.binding.emailField.removeError()

        // Read from the hotelDb cache that setHotelRegistrationCard fills. When it is missing, the
        // presenter is asked for it again below.
        val card = hotelDb!!.getHotelRegistrationCard(reservationModel!!.hotelId)
        val userId = preferences!!.currentUser.userId
        val tempUser = userDb!!.getTempUser(userId)
        var identityDocumentType: String? = null
        try {
            // The saved identity document type is keyed by the current user's id. A failed read is
            // ignored, and the form then keeps its default type.
            identityDocumentType = userDb!!.db.getData("ID" + userId, String::class.java) as String?
        } catch (e: Exception) {
        }
        if (identityDocumentType != null) {
            binding.profileInformation.setIdentityDocumentType(identityDocumentType)
        }
        // The form itself is populated only while the fragment is attached to its activity.
        if (isAdded) {
            //sets the nav bar text if the activity is a CheckInActivity.
            if (activity != null && activity is CheckInActivity) {
                (activity as CheckInActivity?)!!.setNavBarText(Utils.getString(context, R.string.bookings_checkInCaps), Utils.getString(context, R.string.registrationCard_termsTitle))
            }

            if (reservationModel != null) {
                //shows the cached registration card, or fetches it.
                if (card != null) {
                    // Blank HTML terms hide both the terms field and the legal header. Otherwise a
                    // tap stores the HTML under the hotel id and opens the plain text in a terms
                    // page.
                    if (TextUtils.isBlank(card.textAsHTML)) {
                        binding.termsAndConditionsField.setVisibility(View.GONE)
                        binding.legalInformationText.visibility = View.GONE
                    } else {
                        binding.legalInformationText.text = Utils.getString(context, R.string.checkIn_legal_title)
                        binding.termsAndConditionsField.visibility = View.VISIBLE
                        binding.termsAndConditionsField.setTextFont("Poppins-Medium")
                        binding.termsAndConditionsField.setOnClickListener { v: View? ->
                            try {
                                hotelDb!!.storeCustomTerms(card.hotelId, card.getTextAsHTML())
                                showTerms(card.hotelId, card.getText(), Utils.getString(context, R.string.appPolicies_termsAndConditions),
                                        Utils.getString(context, R.string.bookings_checkIn))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    try {
                        // The hotel color is parsed once and used for both the button and the
                        // progress tint. A malformed color string is caught and leaves the
                        // defaults.
                        if (reservationModel!!.hotelColor != null) {
                            val parsedColor = Color.parseColor(reservationModel!!.hotelColor)
                            binding.signRegistrationButton.setColor(parsedColor)
                            binding.progressBar.indeterminateTintList = ColorStateList.valueOf(parsedColor)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    setupScanButton(card.parseToBase())
                    // A required pass is fetched from the presenter for this user and booking.
                    // Otherwise CovidUploaded is set at once, so the pass never blocks signing.
                    if (card.isCovidPassRequired) {
                        presenter!!.getCovidPass(preferences!!.currentUser.userId, bookingId)
                    } else {
                        CovidUploaded = true
                    }
                    var autoFillData: RegCardAutoFillData? = null
                    // If reading the stored autofill entry fails, the result stays null and the
                    // form is set up without prefill.
                    try {
                        autoFillData = hotelDb!!.db.getData("REGISTRATION_CARD_DATA" + bookingId,
                                RegCardAutoFillData::class.java) as RegCardAutoFillData
                    } catch (e: Exception) {
                    }
                    data = autoFillData
                    binding.profileInformation.setupView(reservationModel!!.hotelColor,
                            preferences!!.currentUser,
                            preferences!!.currentCountryCode,
                            card,
                            childFragmentManager,
                            data)
                    binding.profileInformation.setupIdentityComponent(this,
                            reservationModel!!.hotelColor, card)
                    binding.profileInformation.setupListener(this, this)
                    // On a repeated setup the existing adapter gets the new rules and is
                    // refreshed. Otherwise the list gets its layout manager and a new adapter
                    // tinted in the hotel color.
                    if (!Utils.isCollectionEmpty(card.checkBoxes)) {
                        val checkBoxRules = card.checkBoxes
                        val hotelColor = reservationModel!!.hotelColor
                        if (checkBoxAdapter != null) {
                            checkBoxAdapter!!.checkBoxRules = checkBoxRules
                            checkBoxAdapter!!.notifyDataSetChanged()
                        } else {
                            binding.checkBoxRecyclerView.layoutManager = LinearLayoutManager(context)
                            checkBoxAdapter = CheckBoxAdapter(checkBoxRules, this, context, hotelColor)
                            binding.checkBoxRecyclerView.adapter = checkBoxAdapter
                        }
                    }
                } else {
                    presenter!!.getHotelRegistrationCard(reservationModel!!.hotelId)
                }
            }
            // After this, data is never null, so saveRegCardAutoFillData always has an object to
            // fill once the form has been set up.
            if (data == null) {
                data = RegCardAutoFillData()
            }
            // Computes the initial dim state of the sign button from what has just been prefilled.
            toggleButtonDim()
        }

        //set the registration card
        presenter!!.registrationCard = card

        //Additional Guests
        if (card!!.isAdditionalGuestRequired && card.maxAdditionalGuests > 0 && card.additionalGuestRequirements != null) {
            binding.additionalGuestsLayout.visibility = View.VISIBLE
            try {
                if (reservationModel != null && !TextUtils.isBlank(reservationModel!!.hotelColor)) {
                    binding.additionalGuestsStepper.setNumberColor(Color.parseColor(reservationModel!!.hotelColor))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.additionalGuestsStepper.listener = this
            binding.additionalGuestsStepper.setMinimumThreshold(0)
            binding.additionalGuestsStepper.setMainTextText(Utils.getString(context, R.string.checkIn_extraGuests_title))
            binding.additionalGuestsStepper.maxValue = card.maxAdditionalGuests
        }

        if (showSnackBar) {
            //populate the information in the fragment with the information retrieved from the scan.
            binding.profileInformation.preFillFields(tempUser, preferences!!.currentCountryCode)
            showSnackbar(Utils.getString(context, R.string.checkIn_IdVerification_uploadSuccessful), R.color.AG_SnackGreen, R.drawable.ic_upload_success, false)
            binding.profileInformation.setupCheckmark(tempUser ?: preferences!!.currentUser, reservationModel!!.hotelColor)
            binding.scanPassportBtn.visibility = View.GONE
        }
    }

    /**
     * Loyalty-program path. The scan button is set up from the program card, and the terms and
     * privacy links come from the reward. The form is shown only when a program card exists,
     * tinted with the reward's color.
     */
    fun setupProgramView(card: ProgramRegistrationCard?) {
        binding.progressBar.visibility = View.GONE
        if (card != null) {
            setupScanButton(card.parseToBase())
        }
        // The reward is looked up by "REWARD_KEY". If it is missing, the terms, privacy links and
        // form are left untouched, although the scan button may already be configured.
        reward = if (arguments != null) hotelDb!!.getRewardProgram(arguments!!.getString("REWARD_KEY")) else null
        if (reward == null) {
            return
        }

        if (TextUtils.isBlank(reward!!.terms)) {
            binding.termsAndConditionsField.visibility = View.GONE
        } else {
            binding.termsAndConditionsField.visibility = View.VISIBLE
            binding.termsAndConditionsField.setTextFont("Poppins-Medium")
            binding.termsAndConditionsField.setOnClickListener { v: View? -> showTerms(reward!!.programId, reward!!.terms, Utils.getString(context, R.string.appPolicies_termsAndConditions), Utils.getString(context, R.string.bookings_checkIn)) }
        }
        if (TextUtils.isBlank(reward!!.privacyPolicy)) {
            binding.privacyPolicyField.visibility = View.GONE
        } else {
            binding.privacyPolicyField.visibility = View.VISIBLE
            binding.privacyPolicyField.setTextFont("Poppins-Medium")
            binding.privacyPolicyField.setOnClickListener { v: View? -> showTerms(reward!!.programId, reward!!.privacyPolicy, Utils.getString(context, R.string.myRewards_privacy_policy_title), Utils.getString(context, R.string.bookings_checkIn)) }
        }

        //if there is a registration card, show the information.
        if (card != null) {
            val countryCode = preferences!!.currentCountryCode
            // The program form gets no autofill data, unlike the hotel form, so it starts from the
            // current user alone.
            binding.profileInformation.setupView(reward!!.programRewardColor, preferences!!.currentUser,
                    countryCode, card, childFragmentManager, null)
            binding.profileInformation.setupListener(this, this)
            binding.signRegistrationButton.makeBackgroundSquared()
            binding.signRegistrationButton.setButtonText(Utils.getString(context, R.string.myRewards_signRegistration))
            try {
                val parsedColor = reward!!.programRewardColor
                if (parsedColor != null) {
                    binding.signRegistrationButton.setColor(parsedColor)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Tints the scan button in the hotel color when a booking with a color exists. A tap shows
     * loading, disables the button for 2000 ms so it cannot fire twice, and hands the user's
     * address country to the presenter; a user without an address passes null.
     */
    fun setupScanButton(card: BaseRegistrationCard?) {
        if (context != null) {
            NfcAdapter.getDefaultAdapter(context)
        }
        if (reservationModel != null && reservationModel!!.hotelColor != null) {
            binding.scanPassportBtn.setColor(reservationModel!!.hotelColor)
        }
        binding.scanPassportBtn.setClickListener {
            showLoading()
            binding.scanPassportBtn.isEnabled = false
            presenter!!.handleCountryCode(preferences!!.currentUser.address?.country)
            binding.scanPassportBtn.postDelayed({ binding.scanPassportBtn.isEnabled = true }, 2000)
        }
    }

    fun showTerms(hotelId: String?, terms: String?, title: String?, subtitle: String?) {
        // Uses the hotel color when the booking has one, and Color.BLUE otherwise. The terms page
        // gets custom content plus the id under which the content was stored.
        val hotelColor = if (reservationModel?.hotelColor != null) Color.parseColor(reservationModel!!.hotelColor) else Color.BLUE
        val termsFragment = TermsFragment()
        val termsArguments = Bundle()
        termsArguments.putString("TermsContextKey", "Custom")
        termsArguments.putString("CustomContentKey", terms)
        termsArguments.putString("CustomContentStoreKey", hotelId)
        termsArguments.putString("CustomTitleKey", subtitle)
        termsArguments.putString("CustomBodyKey", title)
        termsArguments.putInt("HotelColorKey", hotelColor)
        termsFragment.arguments = termsArguments
        childFragmentManager.beginTransaction()
                .add(R.id.registration_card_frame, termsFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }


    /**
     * Keeps CurrentGuestIndex equal to the guest pages on the stack. After going back, the next
     * tap re-creates the same guest number.
     */
    override fun onAdditionalGuestFragmentDestroyed() {
        CurrentGuestIndex--
    }

    /**
     * Repeats the required-field checks without highlighting anything and dims the sign button
     * when something is missing. That includes a required field that is empty, a mandatory box
     * that is unchecked, or a missing covid pass. A form without a base card always counts as
     * incomplete.
     */
    fun toggleButtonDim() {
        var missingSomeInfo = false
        val agButton = binding.signRegistrationButton
        val form: ProfileInformationForm = binding.profileInformation
        if (form.baseRegCard != null) {
            //first name, last name, validate them.
            if (form.baseRegCard.isFirstNameIsRequired && form.binding.firstNameField.checkForEmptyContentNoHighlight()) {
                missingSomeInfo = true
            }
            if (form.baseRegCard.isLastNameIsRequired && form.binding.lastNameField.checkForEmptyContentNoHighlight()) {
                missingSomeInfo = true
            }
            if (form.baseRegCard.isDateOfBirthIsRequired && !DateUtils.isPastStringDateValid(form.binding.dateOfBirthField.date)) {
                missingSomeInfo = true
            }
            // The identity document date must be a valid future date, and the birth date above
            // must be a valid past date.
            if (form.identityDocumentRequired && !DateUtils.isFutureStringDateValid(form.binding.identityComponent.date)) {
                missingSomeInfo = true
            }

            if (form.baseRegCard.isAddressIsRequired) {
                // A required address needs both a street name and a street number.
                if (form.binding.streetField.checkForEmptyContentNoHighlight() || form.binding.streetNumberField.checkForEmptyContentNoHighlight()) {
                    missingSomeInfo = true
                }
            }
            if (form.baseRegCard.isCityIsRequired && form.binding.cityField.checkForEmptyContentNoHighlight()) {
                missingSomeInfo = true
            }
            if (form.baseRegCard.isZipCodeIsRequired && form.binding.zipCodeField.checkForEmptyContentNoHighlight()) {
                missingSomeInfo = true
            }
            // The identity entry counts as missing only when both the number and the type are
            // empty.
            if (form.identityDocumentRequired && form.binding.identityComponent.binding.number.checkForEmptyContentNoHighlight()
                    && form.binding.identityComponent.binding.type.checkForEmptyContentNoHighlight()) {
                missingSomeInfo = true
            }

            if (form.baseRegCard.isCountryIsRequired && form.binding.countryField.checkForEmptyContentNoHighlight()) {
                missingSomeInfo = true
            }
            if (form.baseRegCard.isNationalityIsRequired && form.binding.nationalityField.checkForEmptyContentNoHighlight()) {
                missingSomeInfo = true
            }

            if (form.baseRegCard.isPhoneNumberIsRequired && TextUtils.isBlank(form.binding.phoneNumberField.phoneNumber)) {
                missingSomeInfo = true
            }
            if (form.baseRegCard.isEmailIsRequired && (form.binding.emailField.checkForEmptyContentNoHighlight() || !Patterns.EMAIL_ADDRESS.matcher(form.binding.emailField.getTextAsEditable().toString().trim { it <= ' ' }).matches())) {
                missingSomeInfo = true
            }
            if (form.selectedGender == null) {
                if (form.baseRegCard.isGenderIsRequired) {
                    missingSomeInfo = true
                }
            }
            if (form.selectedTitle == null) {
                if (form.baseRegCard.isTitleIsRequired) {
                    missingSomeInfo = true
                }
            }
            if (form.selectedPurpose == null) {
                if (form.baseRegCard.isPurposeRequired) {
                    missingSomeInfo = true
                }
            }
            // Company checks run only when the purpose equals the business label, ignoring case.
            // The company address fields count only while they are visible, whereas the name and
            // CVR fields count whenever they are required.
            if (form.selectedPurpose != null && form.selectedPurpose.equals(Utils.getString(form.context, R.string.checkIn_purpose_business), ignoreCase = true)) {
                if (form.baseRegCard.isCompanyAddressRequired) {
                    if (form.baseRegCard.isCompanyStateRequired && form.binding.companyStateField.visibility == View.VISIBLE && form.binding.companyStateField.checkForEmptyContentNoHighlight()) {
                        missingSomeInfo = true
                    }
                    if (form.binding.companyCountryField.checkForEmptyContentNoHighlight() && form.binding.companyCountryField.visibility == View.VISIBLE) {
                        missingSomeInfo = true
                    }
                    if (form.binding.companyZipField.checkForEmptyContentNoHighlight() && form.binding.companyZipField.visibility == View.VISIBLE) {
                        missingSomeInfo = true
                    }
                    if (form.binding.companyCityField.checkForEmptyContentNoHighlight() && form.binding.companyCityField.visibility == View.VISIBLE) {
                        missingSomeInfo = true
                    }
                    if (form.binding.companyStreetNameField.checkForEmptyContentNoHighlight() && form.binding.companyStreetNameField.visibility == View.VISIBLE) {
                        missingSomeInfo = true
                    }
                    if (form.binding.companyStreetNumberField.checkForEmptyContentNoHighlight() && form.binding.companyStreetNumberField.visibility == View.VISIBLE) {
                        missingSomeInfo = true
                    }
                }
                if (form.baseRegCard.isCompanyNameRequired && form.binding.companyNameField.checkForEmptyContentNoHighlight()) {
                    missingSomeInfo = true
                }
                if (form.baseRegCard.isCVRRequired && form.binding.companyCvrField.checkForEmptyContentNoHighlight()) {
                    missingSomeInfo = true
                }
            }
        } else {
            missingSomeInfo = true
        }
        // Despite its name, the flag ends up true for any gap: missing info, an unchecked
        // mandatory box, or a missing covid pass. Passing true to dimBackground dims the button.
        var checkBoxNotClicked = false
        if (!missingSomeInfo) {
            if (checkBoxAdapter != null) {
                val rules = checkBoxAdapter!!.checkBoxRules
                if (rules != null && rules.stream()
                                .filter { rule: CheckBoxRules -> rule.isMandatory && !rule.isChecked }
                                .findFirst().orElse(null) != null) {
                    checkBoxNotClicked = true
                }
            }
            if (!CovidUploaded) {
                checkBoxNotClicked = true
            }
        } else {
            checkBoxNotClicked = true
        }
        agButton.dimBackground(checkBoxNotClicked)
    }

}
