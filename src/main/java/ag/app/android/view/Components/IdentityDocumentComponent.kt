/*
 * Builds a compound form row for entering an identity document: a document type selector, a number
 * field and an expiry date field, all held in the inflated binding. A host calls setup with the
 * allowed document type keys; it picks the first type, and when there are several it lets a click
 * on the type open a selection sheet through the listener. setType switches the number hint and
 * the expiry header to match the chosen type, and the date and number getters read the entered
 * values back. The listener must be assigned before a type click can do anything, and setup must
 * run before the list is read.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Utils.TextUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.RegistrationIdentityDocumentComponentBinding
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import java.util.Objects

class IdentityDocumentComponent : ConstraintLayout {

    lateinit var hotelColor: String
    lateinit var list: ArrayList<String>
    lateinit var listener: IIdentityDocumentComponent
    @JvmField
    var binding: RegistrationIdentityDocumentComponentBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is inflated without attaching and then added by hand, so the binding is bound
        // to that child view rather than to this ConstraintLayout itself.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.registration_identity_document_component,
            this,
            false
        )
        addView(view)
        binding =
            RegistrationIdentityDocumentComponentBinding.bind(view)
        // The layout editor preview returns here, before the application is cast to
        // AeroGuestApplication.
        if (isInEditMode) return
        // Objects.requireNonNull throws if the application component is null, so creating this
        // view outside a set-up application fails at once.
        Objects.requireNonNull((context.applicationContext as AeroGuestApplication).component)
    }

    fun driversLicenseClicked() {
        binding.type.setText(Utils.getString(context, R.string.common_driversLicense))
        binding.number.setHint(Utils.getString(context, R.string.registrationCard_id_number))
        binding.expiryDateField.setHeader(
            Utils.getString(
                context,
                R.string.registrationCard_id_expiry
            )
        )
    }

    fun nationalIdClicked() {
        binding.type.setText(Utils.getString(context, R.string.registrationCard_national_id))
        binding.number.setHint(Utils.getString(context, R.string.registrationCard_id_number))
        binding.expiryDateField.setHeader(
            Utils.getString(
                context,
                R.string.registrationCard_id_expiry
            )
        )
    }

    /**
     * Maps the raw keys "Passport", "DriversLicense" and "NationalCard" to localized labels; any
     * other name, and null, is returned unchanged. For example, "DriversLicense" becomes the
     * common_driversLicense string, while "Visa" stays "Visa".
     */
    fun parseName(name: String?): String? {
        var label = name
        when (name) {
            "Passport" -> label = Utils.getString(context, R.string.common_passport)
            "DriversLicense" -> label = Utils.getString(context, R.string.common_driversLicense)
            "NationalCard" -> label = Utils.getString(context, R.string.registrationCard_national_id)
        }
        return label
    }

    fun passportClicked() {
        binding.type.setText(Utils.getString(context, R.string.common_passport))
        binding.number.setHint(Utils.getString(context, R.string.profileDetails_passportNumber))
        binding.expiryDateField.setHeader(
            Utils.getString(
                context,
                R.string.registrationCard_passportExpiry
            )
        )
    }

    fun setTextChangedListener(
        listener: MaterialEditText.IMaterialEditText,
        dateFieldCallback: DateField.DateFieldCallback
    ) {
        binding.type.listener = listener
        binding.number.listener = listener
        binding.expiryDateField.listener = dateFieldCallback
    }

    /**
     * The error is cleared first, so calling this with a string that matches no branch still
     * removes it but leaves the hint and header as they were. The untranslated strings are checked
     * after the localized ones, so raw names that parseName passed through unchanged can still
     * pick a type.
     */
    fun setType(type: String?) {
        binding.type.removeError()
        if (type == Utils.getString(context, R.string.common_passport))
            passportClicked()
        else if (type == Utils.getString(context, R.string.common_driversLicense))
            driversLicenseClicked()
        else if (type == Utils.getString(context, R.string.registrationCard_national_id))
            nationalIdClicked()
        else if (type == Utils.getString(context, R.string.common_id_passport_untranslated)) {
            passportClicked()
        } else if (type == Utils.getString(context, R.string.common_id_driverslicense_untranslated)) {
            driversLicenseClicked()
        } else if (type == Utils.getString(context, R.string.common_id_nationalId_untranslated)) {
            nationalIdClicked()
        }
    }

    /**
     * With ["Passport"], no click handler is set, the type field is not clickable and is hidden,
     * passportClicked runs, and the header asks for a passport. With ["Passport","NationalCard"],
     * the type is preset to passport and a click opens the selection sheet. An empty list only
     * sets these fields and skips type handling.
     */
    fun setup(hotelColor: String?, list: ArrayList<String>) {
        if (hotelColor != null) {
            // A null colour leaves the lateinit field unset, and reading it later then throws.
            this.hotelColor = hotelColor
        }
        this.list = list
        if (this.list.size > 1) {
            binding.typeClickableView.setOnClickListener {
                // The listener is cast to RegistrationCardFragment, so only that implementer can
                // open the sheet; any other implementer makes the click throw.
                if (this::listener.isInitialized && this::list.isInitialized && this.list.size > 1) {
                    (listener as RegistrationCardFragment).openSelectionSheet(
                        AGSelectionSheetComponent.SelectionContext.Identity,
                        binding.type.text,
                        this.list
                    )
                }
            }
        } else {
            binding.type.setIsMaterialClickable(false)
        }
        if (list.isNotEmpty()) {
            setType(parseName(list[0]))
            if (list.size == 1) {
                // With a single allowed type there is nothing to choose, so the selector is hidden
                // and the header below names the required document instead.
                binding.type.visibility = GONE
                val parsedName = parseName(list[0])
                if (parsedName == Utils.getString(
                        context,
                        R.string.common_passport
                    )
                ) {
                    binding.identityDocumentHeader.text =
                        Utils.getString(context, R.string.registrationCard_provideId_passport)
                } else if (parsedName == Utils.getString(
                        context,
                        R.string.common_driversLicense
                    )
                ) {
                    binding.identityDocumentHeader.text =
                        Utils.getString(
                            context,
                            R.string.registrationCard_provideId_driversLicense
                        )
                } else if (parsedName == Utils.getString(
                        context,
                        R.string.registrationCard_national_id
                    )
                ) {
                    binding.identityDocumentHeader.text =
                        Utils.getString(
                            context,
                            R.string.registrationCard_provideId_nationalIdCard
                        )
                } else if (parsedName == Utils.getString(
                        context,
                        R.string.common_id_passport_untranslated
                    )
                ) {
                    binding.identityDocumentHeader.text =
                        Utils.getString(context, R.string.registrationCard_provideId_passport)
                } else if (parsedName == Utils.getString(
                        context,
                        R.string.common_id_driverslicense_untranslated
                    )
                ) {
                    binding.identityDocumentHeader.text =
                        Utils.getString(
                            context,
                            R.string.registrationCard_provideId_driversLicense
                        )
                } else if (parsedName == Utils.getString(
                        context,
                        R.string.common_id_nationalId_untranslated
                    )
                ) {
                    binding.identityDocumentHeader.text =
                        Utils.getString(
                            context,
                            R.string.registrationCard_provideId_nationalIdCard
                        )
                }
            }
        }
    }

    /**
     * Only fields that already hold non-blank text or a date get a checkmark; empty fields are
     * left untouched.
     */
    fun setupCheckmarks(textCursorDrawableRes: Int, activeColorOfMaterial: Int) {
        if (!TextUtils.isBlank(binding.number.text)) {
            binding.number.setupCheckmark(textCursorDrawableRes, activeColorOfMaterial)
        }
        if (!TextUtils.isBlank(binding.type.text)) {
            binding.type.setupCheckmark(textCursorDrawableRes, activeColorOfMaterial)
        }
        if (!TextUtils.isBlank(binding.expiryDateField.date)) {
            binding.expiryDateField.setupCheckmark(textCursorDrawableRes, activeColorOfMaterial)
        }
    }

    val date: String get() {
        return binding.expiryDateField.date
    }

    /**
     * A null text in the number field is reported as an empty string.
     */
    val number: String
        get() = binding.number.text.orEmpty()

    /**
     * A null expiry leaves whatever date is already shown.
     */
    fun setExpiry(expiry: String?) {
        if (expiry != null) {
            binding.expiryDateField.setText(expiry)
        }
    }

    /**
     * A null number leaves the field's current text in place.
     */
    fun setIdNumber(idNumber: String?) {
        if (idNumber != null) {
            binding.number.setTextInField(idNumber)
        }
    }

    /**
     * Has no members; it only types the listener that setup's click handler casts.
     */
    interface IIdentityDocumentComponent
}
