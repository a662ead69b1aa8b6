/*
 * A card that shows a single disclaimer text in a bold font. The attribute constructor does all
 * the setup: it inflates the card, builds the binding, reads the text from the first Disclaimer
 * styleable attribute, then sets the font from the application's component. The one-argument
 * constructor passes null attributes, so it only gets text through setDisclaimerText. In the
 * layout editor, setup stops once the binding exists, so no text or font is applied there.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.aeroguest.databinding.DisclaimerLayoutBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;

public class Disclaimer extends LinearLayout {
    public final DisclaimerLayoutBinding binding;
    @Inject
    public FontProvider fontProvider;

    public Disclaimer(final Context context) {
        this(context, null);
    }

    public void setDisclaimerText(final String disclaimerText) {
        // Blank text returns early, so the current text is kept rather than cleared.
        if (TextUtils.isBlank(disclaimerText)) return;
        binding.disclaimerText.setText(disclaimerText);
    }

    public Disclaimer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The card is inflated unattached and then added explicitly, so root is the card itself
        // and can be looked up directly.
        final View root = inflater.inflate(R.layout.disclaimer_layout, this, false);
        addView(root);
        final TextView disclaimerText = ViewBindings.findChildViewById(root, R.id.disclaimer_text);
        // The binding is built by hand here, and a missing required child fails at once with its
        // resource name.
        if (disclaimerText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.disclaimer_text)));
        }
        final CardView rootHolder = (CardView) root;
        binding = new DisclaimerLayoutBinding(disclaimerText);
        // Returns before the application cast and the font lookup, neither of which is needed to
        // render the card in the layout editor.
        if (isInEditMode()) return;
        final AeroGuestApplication aeroGuestApplication = (AeroGuestApplication) context.getApplicationContext();
        fontProvider = aeroGuestApplication.component.fontProvider.get();
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.Disclaimer, 0, 0);
            // Index 0 is the first attribute of the Disclaimer styleable, and an unset attribute
            // yields null from getString.
            setDisclaimerText(typedArray.getString(0));
            typedArray.recycle();
        }
        fontProvider.setFont(disclaimerText, "Poppins-Bold");
    }

}
