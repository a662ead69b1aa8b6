/*
 * Shows the current user's stored passport as a card and lets the user remove it. onCreateView
 * inflates the layout, binds views by hand, takes preferences, userDb and fontProvider from the
 * application component, wires the buttons, paints the clock and, when userDb holds passport info
 * for the current user id, fills the card. The delete button shows a loading state and opens a
 * confirmation dialog whose result DeletePassportPressedListener handles, reading userDb,
 * preferences, binding and activity straight from this fragment.
 */
package ag.app.android.view.interact

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.PassportInfo
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.InteractPassportFragmentBinding
import ag.app.android.aeroguest.databinding.PassportComponentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Components.AGTextView
import ag.app.android.view.Components.AgButton
import ag.app.android.view.Components.NavBar

import android.content.pm.ActivityInfo
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class InteractPassportFragment : BaseFragment() {
    companion object {
    }

    /**
     * Although marked for injection, these three are also assigned from the application component
     * in onCreateView, so they hold usable values once that method has run;
     * DeletePassportPressedListener relies on userDb and preferences being set.
     */
    @Inject
    lateinit var fontProvider: FontProvider
    @Inject
    lateinit var userDb: UserDb
    @Inject
    lateinit var preferences: Preferences

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * and DeletePassportPressedListener uses it to end the button's loading state.
     */
    lateinit var binding: InteractPassportFragmentBinding
    /**
     * Holds the card's text fields and photo; taken from binding.passportSample right after
     * binding is built.
     */
    lateinit var passportBinding: PassportComponentBinding

    /**
     * The card is filled only after the component fields are assigned, because userDb and
     * preferences are read to fill it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.interact_passport_fragment, container, false)

        // Views outside the card are nullable and never checked, so every later use of button,
        // clock, close and navBar goes through a safe call and a missing one just skips its setup.
        val button = ViewBindings.findChildViewById(view, R.id.button) as AgButton?
        val clockBox = ViewBindings.findChildViewById(view, R.id.clock) as TextClock?
        val close = ViewBindings.findChildViewById(view, R.id.close) as ImageView?
        val navBar = ViewBindings.findChildViewById(view, R.id.nav_bar) as NavBar?
        val passport_sample = ViewBindings.findChildViewById<View>(view, R.id.passport_sample)
        // passport_sample is required because every card field is searched inside it; a missing
        // view fails at once with a NullPointerException naming the resource.
        if (passport_sample == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.passport_sample)}")
        }
        // Each required child of the card follows the same pattern: look it up under
        // passport_sample and throw a NullPointerException with its resource name if it is absent.
        val bottom_guideline = ViewBindings.findChildViewById(passport_sample, R.id.bottom_guideline) as Guideline?
        if (bottom_guideline == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.bottom_guideline)}")
        }
        val country_code_field =
            ViewBindings.findChildViewById(passport_sample, R.id.country_code_field) as AGTextView?
        if (country_code_field == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.country_code_field)}")
        }
        val date_of_birth_field =
            ViewBindings.findChildViewById(passport_sample, R.id.date_of_birth_field) as AGTextView?
        if (date_of_birth_field == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.date_of_birth_field)}")
        }
        val date_of_expiry_field =
            ViewBindings.findChildViewById(passport_sample, R.id.date_of_expiry_field) as AGTextView?
        if (date_of_expiry_field == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.date_of_expiry_field)}")
        }
        val digital_travel_identity_passport =
            ViewBindings.findChildViewById<View>(passport_sample, R.id.digital_travel_identity_passport)
        if (digital_travel_identity_passport == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.digital_travel_identity_passport)}")
        }
        val end_guideline = ViewBindings.findChildViewById(passport_sample, R.id.end_guideline) as Guideline?
        if (end_guideline == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.end_guideline)}")
        }
        val fold_guideline = ViewBindings.findChildViewById(passport_sample, R.id.fold_guideline) as Guideline?
        if (fold_guideline == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.fold_guideline)}")
        }
        val given_name_field =
            ViewBindings.findChildViewById(passport_sample, R.id.given_name_field) as AGTextView?
        if (given_name_field == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.given_name_field)}")
        }
        // Optional views: looked up but not required
        val guideline4 = ViewBindings.findChildViewById(passport_sample, R.id.guideline4) as Guideline?
        val left_bottom_container =
            ViewBindings.findChildViewById(passport_sample, R.id.left_bottom_container) as LinearLayout?
        val left_top_container =
            ViewBindings.findChildViewById(passport_sample, R.id.left_top_container) as LinearLayout?
        val lower_text_boxes =
            ViewBindings.findChildViewById(passport_sample, R.id.lower_text_boxes) as ConstraintLayout?
        val mrz = ViewBindings.findChildViewById(passport_sample, R.id.mrz) as AGTextView?
        if (mrz == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.mrz)}")
        }
        val nationality_field =
            ViewBindings.findChildViewById(passport_sample, R.id.nationality_field) as AGTextView?
        if (nationality_field == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.nationality_field)}")
        }
        val passport_image = ViewBindings.findChildViewById(passport_sample, R.id.passport_image) as ImageView?
        if (passport_image == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.passport_image)}")
        }
        val passport_no_field =
            ViewBindings.findChildViewById(passport_sample, R.id.passport_no_field) as AGTextView?
        if (passport_no_field == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.passport_no_field)}")
        }
        val right_container =
            ViewBindings.findChildViewById(passport_sample, R.id.right_container) as LinearLayout?
        if (right_container == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.right_container)}")
        }
        val sex_field = ViewBindings.findChildViewById(passport_sample, R.id.sex_field) as AGTextView?
        if (sex_field == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.sex_field)}")
        }
        val start_guideline = ViewBindings.findChildViewById(passport_sample, R.id.start_guideline) as Guideline?
        if (start_guideline == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.start_guideline)}")
        }
        val surname_field = ViewBindings.findChildViewById(passport_sample, R.id.surname_field) as AGTextView?
        if (surname_field == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.surname_field)}")
        }
        val top_layout = ViewBindings.findChildViewById(passport_sample, R.id.top_layout) as LinearLayout?
        if (top_layout == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.top_layout)}")
        }
        val type_field = ViewBindings.findChildViewById(passport_sample, R.id.type_field) as AGTextView?
        if (type_field == null) {
            throw NullPointerException("Missing required view with ID: ${passport_sample.resources.getResourceName(R.id.type_field)}")
        }
        val passportSampleLayout = passport_sample as ConstraintLayout
        // Only the ten text fields and the photo go into the card binding; the guidelines and
        // containers looked up above are not passed on.
        val passportComponentBinding: PassportComponentBinding = PassportComponentBinding(
            country_code_field,
            date_of_birth_field,
            date_of_expiry_field,
            given_name_field,
            mrz,
            nationality_field,
            passport_image,
            passport_no_field,
            sex_field,
            surname_field,
            type_field
        )
        val verifiedPassportHeader =
            ViewBindings.findChildViewById(view, R.id.verified_passport_header) as TextView?
        val verifiedPassportText = ViewBindings.findChildViewById(view, R.id.verified_passport_text) as TextView?
        binding = InteractPassportFragmentBinding(
            view as LinearLayout,
            button,
            clockBox,
            close,
            navBar,
            passportComponentBinding
        )

        passportBinding = binding.passportSample

        val root = binding.root

        // The fragment must be attached here: a null activity, or an application that is not
        // AeroGuestApplication, makes this cast throw. These assignments replace whatever
        // injection set.
        val component = (activity?.application as AeroGuestApplication).component
        preferences = component.preferences()
        userDb = component.userDbProvider.get()
        fontProvider = component.fontProvider.get()

        // Clears any fixed orientation on the host activity so the system chooses it.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // The back arrow and the close icon both call onBackPressed on the activity; the !! throws
        // if the fragment is detached when tapped.
        binding.navBar?.setLeftActionIcon(NavBar.Icons.backArrow) {
            @Suppress("Deprecation")
            this@InteractPassportFragment.activity!!.onBackPressed()
        }

        // The delete button gets red text on the default background colour, and tapping it runs
        // deletePassportPressed.
        binding.button?.setButtonText(Utils.getString(context, R.string.interact_travelIdentity_deletePassport))
        binding.close?.setOnClickListener { selectVideo() }
        binding.button?.setOnClickListener { deletePassportPressed() }
        binding.button?.setColor(Utils.getColor(context, R.color.default_background_color))
        binding.button?.setButtonTextColor(Utils.getColor(context, R.color.AG_Red))

        // Paint the clock text with a repeating colour gradient as wide as a sample time string
        val v: Float? = binding.clock?.paint?.measureText("09:41:06")
        // v is null when there is no clock view or it has no paint, and then no shader is set.
        if (v != null) {
            val width = v.toFloat()
            var textShader: Shader? = null
            val colors: IntArray = intArrayOf(
                Utils.getColor(context, R.color.clock_purple),
                Utils.getColor(context, R.color.clock_pink),
                Utils.getColor(context, R.color.clock_yellow),
                Utils.getColor(context, R.color.clock_yellow_green),
                Utils.getColor(context, R.color.clock_green)
            )

            // Colour stops at about quarter steps: with a measured width of 200 px the five
            // colours sit at 0, 52, 102, 152 and 200 px.
            val positions: FloatArray =
                floatArrayOf(0f, 0.26f, 0.51f, 0.76f, 1f)
            // The gradient runs horizontally from x = 0 to the measured width, and REPEAT tiles
            // it, so text wider than the sample string starts the band again.
            val linearGradient = LinearGradient(
                0f, 0f, width, 0f,
                colors, positions,
                Shader.TileMode.REPEAT
            )
            textShader = linearGradient


            binding.clock?.paint?.setShader(textShader)
        }

        // Null means nothing is stored for this user id; the card then keeps what the layout
        // shows, and the delete button is still wired.
        val passportInfo: PassportInfo? =
            userDb.getPassportInfo(preferences.currentUser.userId)
        if (passportInfo != null) {
            // Stored dates are read as day-month-year with dashes; expiryDate and birthDate must
            // be non-null, and a string whose start does not match makes parse throw
            // ParseException.
            val formatDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            val dateOfExpiry: Date? = formatDate.parse(passportInfo.expiryDate!!)
            val dateOfBirth: Date? = formatDate.parse(passportInfo.birthDate!!)

            // The same formatter is reused with a new pattern: 05-03-2030 parses to 5 March 2030,
            // prints as 05 Mar 2030 and uppercases to 05 MAR 2030; month abbreviations follow the
            // default locale.
            formatDate.applyPattern("dd MMM yyyy")

            val formattedDOB =
                formatDate.format(dateOfBirth!!).uppercase(Locale.getDefault())
            val formattedDOE =
                formatDate.format(dateOfExpiry!!).uppercase(Locale.getDefault())

            // Each card field shows its value in its mainText, and these strings are assigned as
            // stored, without formatting.
            passportBinding.countryCodeField.binding.mainText.text = passportInfo.countryCode
            passportBinding.dateOfBirthField.binding.mainText.text = formattedDOB
            passportBinding.dateOfExpiryField.binding.mainText.text = formattedDOE
            passportBinding.givenNameField.binding.mainText.text = passportInfo.givenName
            passportBinding.surnameField.binding.mainText.text = passportInfo.surname
            passportBinding.sexField.binding.mainText.text = passportInfo.sex.toString()
            passportBinding.nationalityField.binding.mainText.text = passportInfo.nationality
            passportBinding.passportNoField.binding.mainText.text = passportInfo.passportNo
            passportBinding.typeField.binding.mainText.text = passportInfo.type
            // The machine-readable zone spans one field's two views: the top line goes in its
            // header and the bottom line in its mainText.
            passportBinding.mrz.binding.header.text = passportInfo.topMRZLine
            passportBinding.mrz.binding.mainText.text = passportInfo.bottomMRZLine
            // The base64 image is decoded to a bitmap and loaded into the photo view with disk
            // caching off, so Glide writes no passport photo to its disk cache; requireContext
            // throws if the fragment is detached.
            Glide.with(requireContext())
                .asDrawable()
                .load(Utils.base64DecodeBitmap(passportInfo.image))
                .apply(
                    RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                )
                .into(passportBinding.passportImage)
        }

        return root
    }

    /**
     * Bound to the close icon; it only goes back, like the nav bar arrow.
     */
    private fun selectVideo() {
        @Suppress("Deprecation")
        this@InteractPassportFragment.activity!!.onBackPressed()
    }

    /**
     * The loading state is shown before the dialog opens and lasts until
     * DeletePassportPressedListener handles the result: skipping hides it, confirming clears the
     * passport data and goes back.
     */
    private fun deletePassportPressed() {
        binding.button?.showLoading()
        // context must be a ComponentActivity or this cast throws ClassCastException; remove is
        // the left action and keep the right one.
        UnchainedDialog.newInstance(
            context as ComponentActivity,
            DeletePassportPressedListener(this),
            title = Utils.getString(context, R.string.alert_remove_passport),
            text = Utils.getString(context, R.string.alert_remove_passport_text),
            leftAction = Utils.getString(context, R.string.action_remove),
            rightAction = Utils.getString(context, R.string.action_keep),
            isLight = true
        ).show()
    }
}
