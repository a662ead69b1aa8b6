/*
 * Shows a form for a user's title, gender, first and last name, birth date and nationality, and
 * hands the edited user to a host through the NavBar listener. onViewCreated fills the form from
 * preferences.currentUser and wires the bubbles, nationality picker and scroll behaviour. Clicks
 * on bubbles record the chosen value in selectedTitle and selectedGender. The user getter then
 * copies these values and the text fields onto the stored user, which saveUser and hasChanges rely
 * on. The host must set listener before the user scrolls or saves, or the lateinit access throws.
 */
package ag.app.android.view.Profile.Information.PersonalInformationFragment

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.Model.User.CountryCode.CountryCode
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.FragmentUtils
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.PersonalInformationFragmentLayoutBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.NavBar
import ag.app.android.view.Components.SortAndFilter.SelectableBubbleItem
import ag.app.android.view.Profile.CountryCode.CountryCodeAdapter
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment
import ag.app.android.view.Profile.Information.UserUpdatedListener
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import javax.inject.Inject

class PersonalInformationFragment : BaseFragment(), UserUpdatedListener, CountryCodeAdapter.CountryCodeListener {

    /**
     * Assigned in onCreateView, so every other method must run only after the view exists.
     */
    lateinit var binding: PersonalInformationFragmentLayoutBinding
    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var fontProvider: FontProvider

    /**
     * Receives the scroll-driven header text toggling and the save request; the shown code never
     * assigns it.
     */
    lateinit var listener: NavBar.listener

    /**
     * Holds the sortBy of the chosen title bubble, or null until a click or prefill picks one;
     * converted to a title constant only in the user getter.
     */
    var selectedTitle: String? = null

    var selectedGender: String? = null

    /**
     * Filled in onViewCreated and used only to attach click listeners to each title bubble.
     */
    val titles: MutableList<SelectableBubbleItem> = ArrayList()

    val genders: MutableList<SelectableBubbleItem> = ArrayList()


    override fun onCountryCodeListItemClicked(code: CountryCode) {
        // Prefers the demonym and falls back to the country name; if both are null the field keeps
        // its old text.
        code.demonym?.let {
            binding.nationalityField.setText(code.demonym)
        } ?: run {
            code.name?.let {
                binding.nationalityField.setText(code.name)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = PersonalInformationFragmentLayoutBinding.inflate(
            inflater, container, false
        )
        // The @Inject fields are filled by hand here from the application component, so they are
        // ready before onViewCreated uses them.
        val component = (requireActivity().application as AeroGuestApplication).component
        fontProvider = component.fontProvider.get()
        preferences = component.preferences()
        fontProvider.setFont(binding.personalInformationTitle, "Poppins-Bold")
        fontProvider.setFont(binding.personalInformationDescription, "Poppins-Regular")
        fontProvider.setFont(binding.genderHeader, "Poppins-Regular")
        fontProvider.setFont(binding.titleHeader, "Poppins-Regular")
        return binding.root
    }


    fun onGenderClicked(item: SelectableBubbleItem) {
        // Clearing all three before selecting the clicked one keeps at most one gender bubble
        // selected.
        binding.femaleSelectable.isSelected = false
        binding.maleSelectable.isSelected = false
        binding.nonBinarySelectable.isSelected = false

        item.isSelected = true
        selectedGender = item.sortBy
    }

    fun onNationalityClickableViewClicked() {
        // Disabling the view stops repeated taps or focus events from opening a second sheet
        // within the one-second window below.
        binding.nationalityClickableView.isEnabled = false
        val countryCodeFragment: CountryCodeFragment = CountryCodeFragment.newInstance(
            "Nationality",
            binding.nationalityField.text
        )
        // Setting this fragment as listener routes the picked country back into
        // onCountryCodeListItemClicked.
        countryCodeFragment.listener = this
        FragmentUtils.showBottomSheetFragment(countryCodeFragment, childFragmentManager)

        // Re-enable the nationality picker once the bottom sheet has opened
        Handler().postDelayed({
            binding.nationalityClickableView.isEnabled = true
        }, 1000)
    }

    override fun onResume() {
        setSupportFeatureContext(SupportEnums.SupportFeatures.Profile.label)
        setSubSupportFeatureContext(
            SupportEnums.SubSupportFeatures.PersonalInformation.name
        )
        super.onResume()
    }

    override val user: User?
        get() {
            val user: User = preferences.currentUser
            // Starts from the stored user and overwrites only the form-backed fields, so any other
            // fields keep their stored values. The getter always returns a non-null User despite
            // the nullable type.
            user.setTitle(
                User.getTitleConstant(
                    context,
                    selectedTitle
                )
            )
            user.setGender(
                User.getGenderConstant(
                    context,
                    selectedGender
                )
            )
            user.firstName = binding.firstNameEditText.text
            user.lastName = binding.lastNameEditText.text
            user.birthDate = binding.dateOfBirthField.date
            user.nationality = binding.nationalityField.text
            return user
        }


    fun onTitleClicked(item: SelectableBubbleItem) {
        // Same single-selection rule as onGenderClicked, over the four title bubbles.
        binding.mrSelectable.isSelected = false
        binding.mrsSelectable.isSelected = false
        binding.mxSelectable.isSelected = false
        binding.msSelectable.isSelected = false
        item.isSelected = true
        selectedTitle = item.sortBy
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titles.add(binding.mrSelectable)
        titles.add(binding.mrsSelectable)
        titles.add(binding.msSelectable)
        titles.add(binding.mxSelectable)

        genders.add(binding.maleSelectable)
        genders.add(binding.femaleSelectable)
        genders.add(binding.nonBinarySelectable)

        binding.nationalityClickableView.setOnClickListener {
            onNationalityClickableViewClicked()
        }
        binding.saveButton.setOnClickListener {
            binding.saveButton.showLoading()
            saveUser()
        }

            // Each lambda captures its own item, so a click selects exactly the bubble that was
            // tapped.
            for (item in titles) {
                item.setOnClickListener { onTitleClicked(item) }
            }

            for (item in genders) {
                item.setOnClickListener { onGenderClicked(item) }
            }

            val user: User = preferences.currentUser
            // Only non-blank stored values are copied, so empty fields keep the layout's initial
            // state.
            if (!TextUtils.isBlank(user.firstName)) {
                binding.firstNameEditText.setText(user.firstName)
            }
            if (!TextUtils.isBlank(user.lastName)) {
                binding.lastNameEditText.setText(user.lastName)
            }
            if (!TextUtils.isBlank(user.birthDate)) {
                binding.dateOfBirthField.setText(User.getBirthDateFormat(user.birthDate))
            }
            if (!TextUtils.isBlank(user.nationality)) {
                binding.nationalityField.setText(user.nationality)
            }
            if (!TextUtils.isBlank(user.title)) {
                // Prefill goes through onTitleClicked so selectedTitle is set too; an unsaved form
                // then still yields the same title. Any unknown non-blank title falls back to the
                // MRS bubble, and a blank title leaves none selected.
                when (user.title) {
                    "MR" -> onTitleClicked(binding.mrSelectable)
                    "MRS" -> onTitleClicked(binding.mrsSelectable)
                    "MX" -> onTitleClicked(binding.mxSelectable)
                    "MS" -> onTitleClicked(binding.msSelectable)
                    else -> onTitleClicked(binding.mrsSelectable)
                }
            }
            if (!TextUtils.isBlank(user.gender)) {
                // The stored gender is normalised with getGenderConstant before matching; an
                // unmatched value selects the female bubble.
                when (User.getGenderConstant(context, user.gender)) {
                    "MALE" -> onGenderClicked(binding.maleSelectable)
                    "FEMALE" -> onGenderClicked(binding.femaleSelectable)
                    "NON-BINARY" -> onGenderClicked(binding.nonBinarySelectable)
                    else -> onGenderClicked(binding.femaleSelectable)
                }
            }
            binding.nationalityField.onFocusChangeListener =
                View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                    if (hasFocus) {
                        onNationalityClickableViewClicked()
                        view.clearFocus()
                    }
                }
            binding.firstNameEditText.setImeOption(EditorInfo.IME_ACTION_NEXT)
            binding.lastNameEditText.setImeOption(EditorInfo.IME_ACTION_NEXT)
            binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                var scrollBounds = Rect()
                // getLocalVisibleRect overwrites scrollBounds with the title's visible part and
                // returns whether any of it is on screen. While it shows, the host hides its text;
                // once it scrolls away, the host shows it.
                binding.nestedScrollView.getHitRect(scrollBounds)
                if (binding.personalInformationTitle.getLocalVisibleRect(scrollBounds)) {
                    Log.e("VISIBLE", "VISIBLE")
                    listener.showText(false, false)
                } else {
                    Log.e("INVISIBLE", "INVISIBLE")
                    listener.showText(true, true)
                }
            })

            binding.firstNameEditText.setOnClickListener {
                // After a 200 ms delay this scrolls to the very end of the content. For example, a
                // last-child bottom of 1500 plus padding 20, minus scrollY 300 plus height 800,
                // gives a delta of 420.
                binding.nestedScrollView.postDelayed( {
                    val bottom: Int =
                        binding.nestedScrollView.getChildAt(binding.nestedScrollView!!.getChildCount() - 1)
                            .getBottom()
                    val scrollY: Int = binding.nestedScrollView.getScrollY()
                    val hei: Int = binding.nestedScrollView!!.getHeight()

                    val delta =
                        bottom + binding.nestedScrollView!!.getPaddingBottom() - (scrollY + hei)

                    binding.nestedScrollView!!.smoothScrollBy(0, delta)

                }, 200)

            }
    }

    fun showInvalidDateDialog() {
        binding.dateOfBirthField.clearFocus()
        // requireContext below would throw on a detached fragment, so the dialog is simply not
        // shown then.
        if (!isAdded) {
            return
        }
        val dialogBuilder: ConfirmationDialog.Builder =
            ConfirmationDialog.Builder(requireContext(), fontProvider)
        dialogBuilder.image = Utils.getDrawable(context, R.drawable.ic_circle_with_exclamation_mark)
        dialogBuilder.title = Utils.getString(context, R.string.profile_date_invalid)
        dialogBuilder.confirmationText = Utils.getString(context, R.string.common_tryAgain)
        dialogBuilder.confirmationDialogListener = object : ConfirmationDialog.IConfirmationDialogListener {
            // "Try again" puts the keyboard on the day input of the date field so the user can
            // re-enter the date; skipping does nothing.
            override fun onActionConfirmed() {
                Utils.showKeyboard(binding.dateOfBirthField.binding.day, binding.dateOfBirthField.getContext())
            }

            override fun onActionSkipped() {}
        }
        dialogBuilder.show()
    }


    /**
     * Hands the edited user to the host screen, which saves it.
     */
    fun saveUser() {
        // The getter never returns null, so the let block always runs.
        user?.let { listener.saveUser(it) }
    }

    override fun hasChanges(): Boolean {
        // True when the user built from the current form differs from the stored one under User's
        // equality.
        return preferences.currentUser != user
    }

    override fun stopLoading() {
        // Hides the spinner that the save button's click handler started.
        binding.saveButton.hideLoading()
    }
}
