/*
 * Builds a compound text view from the ag_text_view layout: a header and a main TextView inside a
 * ConstraintLayout that also holds a border guideline. The constructor inflates the layout, checks
 * the three required children and builds the binding. It then reads the AGTextView attributes to
 * set both texts, their sizes and letter spacing, an optional end constraint on the header, and
 * the gap between the main text and the guideline. Fonts come from the application component and
 * are only applied outside edit mode.
 */
package ag.app.android.view.Components

import ag.app.android.AeroGuestApplication
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.aeroguest.R.styleable
import ag.app.android.aeroguest.databinding.AgTextViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import javax.inject.Inject

class AGTextView : LinearLayout {
    lateinit var binding: AgTextViewBinding

    @Inject
    lateinit var fontProvider: FontProvider
    private var mHeaderTextSize = 0f
    private var mMainTextSize = 0f
    /**
     * Gap in pixels between the guideline's top and the main text, from attribute index 6;
     * defaults to 0.
     */
    private var marginBetweenTexts = 0f
    var headerText: String
        get() {
            return binding.header.text.toString()
        }
        set(headerText) {
            binding.header.text = headerText
        }
    var mainText: String
        get() = binding.mainText.text.toString()
        set(mainText) {
            binding.mainText.text = mainText
        }

    /**
     * Code-only creation delegates with a null attribute set, so every attribute read falls back
     * to its default.
     */
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, set: AttributeSet?) : super(ctx, set) {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching, so the returned root is the ConstraintLayout itself; it is
        // added as the single child and cast when the binding is built.
        val view = inflater.inflate(R.layout.ag_text_view, this, false)
        addView(view)

        // Get the bindings for the key widgets
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.border) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.border)
            )
        }
        val headerView = ViewBindings.findChildViewById<TextView>(view, R.id.header)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.header)
            )
        val mainTextView = ViewBindings.findChildViewById<TextView>(view, R.id.mainText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.mainText)
            )
        binding = AgTextViewBinding(view as ConstraintLayout, headerView, mainTextView)
        val attributes = context.theme.obtainStyledAttributes(set, styleable.AGTextView, 0, 0)
        binding.header.setText(attributes.getString(2))
        binding.mainText.setText(attributes.getString(4))
        mMainTextSize = attributes.getDimension(5, 0f)
        mHeaderTextSize = attributes.getDimension(3, 0f)
        marginBetweenTexts = attributes.getDimension(6, 0f)
        val bold = attributes.getBoolean(0, false)
        val centered = attributes.getBoolean(1, false)
        val spaceDated = attributes.getBoolean(7, false)
        if (centered) {
            val set1 = ConstraintSet()
            set1.clone(binding.rootView)
            // Cloning the current constraints first keeps those from the XML, then adds an
            // end-to-parent constraint to the header.
            set1.connect(R.id.header, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set1.applyTo(binding.rootView)
        }
        if (spaceDated) {
            binding.header.letterSpacing = .2f
            binding.mainText.letterSpacing = .2f
        }

        // The sizes are read in px while setTextSize expects sp, so divide by the scaled density
        // to keep the size from being magnified.
        binding.mainText.textSize = mMainTextSize / resources.displayMetrics.scaledDensity
        // For example, a 24px dimension on a device with scaledDensity 2 becomes 12sp, which
        // renders back at 24px.
        binding.header.textSize = mHeaderTextSize / resources.displayMetrics.scaledDensity

        // Attach the top of the mainText to the border guideline, with the margin set in code
        // rather than in the XML.
        val set2 = ConstraintSet()
        set2.clone(binding.rootView)
        // The margin is divided by density and truncated, so 30px at density 2.0 gives a margin of
        // 15, and 5px at density 3.0 gives 1.
        set2.connect(
            R.id.mainText,
            ConstraintSet.TOP,
            R.id.border,
            ConstraintSet.TOP,
            (marginBetweenTexts / resources.displayMetrics.density).toInt()
        )
        set2.applyTo(binding.rootView)

        // If in edit mode don't get the ComponentManager
        if (isInEditMode) {
            // Previews therefore show no bold font even when bold is set.
            return
        }

        // Inject the dependencies using Dagger
        val manager = ((context.applicationContext) as AeroGuestApplication).component
        fontProvider = manager.fontProvider.get()

        // Set the fonts (need to be injected first)
        if (bold) {
            fontProvider.setPoppinsBold(binding.header)
            fontProvider.setPoppinsBold(binding.mainText)
        }
        attributes.recycle()
    }
}
