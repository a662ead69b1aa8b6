/*
 * Shows a card security code prompt as a full-height bottom sheet, checks that the entry is 3 or 4
 * characters long, and passes it to a CvcListener before closing. onCreateDialog builds a sheet
 * that always opens expanded and handles the back key. onCreateView binds the layout by hand and
 * sizes it to the screen. onViewCreated sets up the keyboard, the button color, the "what is this"
 * link and the submit check. The link places CvcExplanationFragment in the sheet's frame under tag
 * "CVC", and the back handlers look for that tag to close the explanation before closing the
 * sheet.
 */
package ag.app.android.view.Payment

import ag.app.android.AeroGuestApplication
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.CvcLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment
import ag.app.android.view.Components.AgButton
import ag.app.android.view.Components.MaterialEditText
import ag.app.android.view.Components.NavBar
import ag.app.android.view.Payment.apexx.ApexxActivity

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.MetricAffectingSpan
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.Objects

class CvcSheetFragment: BaseSheetFragment() {
    /**
     * Assigned in onCreateView. The key listener, text watcher and click handlers all read it, so
     * none of them may run before the view exists.
     */
    lateinit var binding: CvcLayoutBinding
    /**
     * Stays null until onViewCreated, so onPause only hides system bars once the view has been
     * created.
     */
    var controller: WindowInsetsControllerCompat? = null
    /**
     * The caller must set this before the user submits a valid code, or the submit click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: CvcListener
    lateinit var typeface: Typeface
    val displayMetrics = DisplayMetrics()

    /**
     * Receives the code as text, only after its length has passed the 3-or-4 check.
     */
    interface CvcListener{
        fun cvcFilled(cvc: String)
    }

    /**
     * Sets the typeface in both draw and measure passes, so the bold link text is laid out at its
     * real width rather than the regular font's width.
     */
    inner class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }
        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle but searches the parent fragment's child manager for
        // the "CVC" tag. It is created enabled, so while registered it consumes activity back
        // presses even when there is nothing to pop.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentFragment = parentFragment?.childFragmentManager?.findFragmentByTag("CVC")
                if (currentFragment is CvcExplanationFragment) {
                    parentFragment?.childFragmentManager?.popBackStack()
                }
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.dismissWithAnimation = true
        // Posting with zero delay runs the expansion after the sheet view has been attached and
        // laid out. The !! throws if the standard design_bottom_sheet container is not found.
        dialog.setOnShowListener { dialog ->
            val handler: Handler = Handler()
            handler.postDelayed({
                val d = dialog as BottomSheetDialog
                val bottomSheet: FrameLayout? =
                    d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }, 0)
        }

        // Acts only on the key release, so a single back press triggers one action. An open
        // explanation is popped, otherwise the sheet is dismissed. Returning true consumes the
        // event, and every other key or action falls through.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (this.childFragmentManager.findFragmentByTag("CVC") is CvcExplanationFragment) {
                    this.childFragmentManager.popBackStack()
                }else{
                    dismiss()
                }
                hideSoftKeyboard(binding.cvcInput)
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cvc_layout, container, false)

        // Each required child is looked up here, and a missing one throws with the resource name
        // of its id.
        val cvcButton = ViewBindings.findChildViewById<AgButton>(view, R.id.cvc_button)
        if (cvcButton  == null) {
            val missingId = view.resources.getResourceName(R.id.cvc_button)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val cvcFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.cvc_frame_layout)
        if (cvcFrameLayout  == null) {
            val missingId = view.resources.getResourceName(R.id.cvc_frame_layout)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val cvcInput = ViewBindings.findChildViewById<MaterialEditText>(view, R.id.cvc_input)
        if (cvcInput  == null) {
            val missingId = view.resources.getResourceName(R.id.cvc_input)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val cvcLabel = ViewBindings.findChildViewById<TextView>(view, R.id.cvc_label)
        if (cvcLabel  == null) {
            val missingId = view.resources.getResourceName(R.id.cvc_label)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val header = ViewBindings.findChildViewById<TextView>(view, R.id.header)
        if (header  == null) {
            val missingId = view.resources.getResourceName(R.id.header)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val info = ViewBindings.findChildViewById<TextView>(view, R.id.info)
        if (info  == null) {
            val missingId = view.resources.getResourceName(R.id.info)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val navbar = ViewBindings.findChildViewById<NavBar>(view, R.id.navbar)
        if (navbar  == null) {
            val missingId = view.resources.getResourceName(R.id.navbar)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        binding = CvcLayoutBinding(view as ConstraintLayout, cvcButton, cvcFrameLayout, cvcInput, info, navbar)
        val layout = binding.rootView

        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // The cast throws if there is no activity or the application is a different class.
        val application = activity?.application as AeroGuestApplication

        // Requires the context to be an Activity. The root gets the full display height, so the
        // expanded sheet covers the screen.
        val display = (requireContext() as Activity).windowManager.defaultDisplay
        display.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)

        // Fails fast with NullPointerException if the application component has not been built
        // yet.
        Objects.requireNonNull(application.component)

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return layout
    }

    override fun onDismiss(dialog: DialogInterface) {
        Utils.hideKeyboard(activity)
        // Marks ApexxActivity ready to pay again on any dismissal, whether by a valid submit, the
        // close icon or the back key.
        if(activity is ApexxActivity){
            (activity as ApexxActivity).readyToPay = true
        }
        super.onDismiss(dialog)
    }

    override fun onPause() {
        controller?.hide(WindowInsetsCompat.Type.systemBars())
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        controller = ViewCompat.getWindowInsetsController(requireView())

        Utils.showKeyboard(binding.cvcInput.editText, context)

        try{
            // Color.parseColor throws for null and for strings that are not a color, which covers
            // both missing arguments and a missing "HotelColor" key.
            binding.cvcButton.setColor(Color.parseColor(if (arguments != null) requireArguments().getString("HotelColor") else null))
        }catch (e: Exception){
            // keep the default button color when no valid hotel color is given
        }

        binding.cvcInput.setOnlyNumbers()
        // The button starts dimmed and is undimmed only by the text watcher once the length is
        // valid.
        binding.cvcButton.dimBackground(true)

        binding.navbar.setLeftActionIcon(NavBar.Icons.close, View.OnClickListener { dismiss() })

        // Hides the keyboard and system bars before the explanation slides in. It is added to the
        // back stack under tag "CVC", which is what both back handlers test for.
        val cvcSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                Utils.hideKeyboard(context, view)
                hideSoftKeyboard(binding.cvcInput)
                controller?.hide(WindowInsetsCompat.Type.systemBars())
                val args = Bundle()
                val fragment = CvcExplanationFragment()
                fragment.arguments = args
                val fragmentTransaction = childFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right)
                fragmentTransaction.replace(binding.cvcFrameLayout.id, fragment, "CVC")
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = Utils.getColor(context, R.color.AG_Blue)
            }
        }

        binding.cvcInput.checkForEmptyContent = true
        // The appended " %s" is always the last thing in the pattern, so after formatting the link
        // text starts at whatIsThis.length - 2. For example, "Enter CVC. %s" has length 13, so the
        // span starts at 11 and runs to the end. Any '%' inside the translated info string would
        // be read as a format specifier.
        val whatIsThis = Utils.getString(context, R.string.payment_cvc_info) + " %s"
        val localeParm = Utils.getString(context, R.string.common_whatIsThis)
        val message = String.format(whatIsThis, localeParm)

        // the link covers the text inserted in place of "%s"
        val ss = SpannableString(message)
        // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge part of the link, although
        // this text is never edited.
        ss.setSpan(cvcSpan, whatIsThis.length - 2, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // bold font for the link text
        typeface = Typeface.createFromAsset(context?.assets,"Poppins-Bold.ttf")
        ss.setSpan(CustomTypefaceSpan(typeface), whatIsThis.length - 2, ss.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan.
        binding.info.movementMethod = LinkMovementMethod.getInstance()
        binding.info.text = ss

        binding.cvcInput.setOnTextChangedListener(textWatcher)

        binding.cvcButton.setOnClickListener {
            // The length check uses the edit text while the value comes from cvcInput.text, and
            // setOnlyNumbers limits input to digits. On a wrong length the button stays enabled
            // but dimmed, and the field is asked to flag empty content.
            if (binding.cvcInput.editText.length() == 3 || binding.cvcInput.editText.length() == 4) {
                listener.cvcFilled(binding.cvcInput.text.toString())
                dismiss()
            }else{
                binding.cvcButton.isEnabled = true
                binding.cvcButton.dimBackground(true)
                binding.cvcInput.hasEmptyContent()
            }
        }
    }

    /**
     * Runs after every edit. For example, "12" and "12345" keep the button dimmed, while "123" and
     * "1234" undim it.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable) {
            binding.cvcInput.hasEmptyContent()
            if (editable.length != 3 && editable.length != 4){
                binding.cvcButton.dimBackground(true)
            }else{
               binding.cvcButton.dimBackground(false)
            }
        }
    }

    /**
     * With HIDE_IMPLICIT_ONLY, the request is ignored if the keyboard was shown by an explicit
     * request. A null context makes the cast throw.
     */
    private fun hideSoftKeyboard(view: View){
        val imm = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}
