/*
 * Shows an optional image and an optional line of text, each hidden until the caller supplies
 * content. The constructor inflates the layout and checks that both children exist. It stores them
 * in binding and, outside the layout editor, sets the text font and hides both views. The setters
 * then reveal and fill the image or the text, or change the text's size, colour and font.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.firebase_auth_api.zzxj;

import javax.inject.Inject;

public class AgImageTextView extends LinearLayout {

    @Inject
    public FontProvider fontProvider;

    /**
     * Holds the inflated root together with the image and text views passed to its constructor;
     * the setters read them back through zzb and zzc with casts.
     */
    public final zzxj binding;

    public AgImageTextView(Context context) {
        this(context, null);
    }

    public AgImageTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.ag_image_text_view_item, this, false);
        addView(view);

        // Both child views are required; the first one missing aborts construction
        int id = R.id.ag_image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }
        id = R.id.ag_text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: "
                            + view.getResources().getResourceName(id));
        }
        binding = new zzxj((LinearLayout) view, imageView, textView);

        // In edit mode the constructor returns before touching the application class. The font is
        // not set, both children stay visible, and fontProvider stays null.
        if (isInEditMode()) return;

        fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();

        fontProvider.setPoppinsRegular(textView);

        // Both start hidden and each is shown only by its own setter, so a view given only text
        // shows no empty image slot.
        imageView.setVisibility(GONE);
        textView.setVisibility(GONE);
    }

    /**
     * Makes the image view visible as it sets the drawable, which undoes the constructor's GONE.
     */
    public void setAgImageView(Drawable drawable) {
        ((ImageView) binding.zzb).setVisibility(VISIBLE);
        ((ImageView) binding.zzb).setImageDrawable(drawable);
    }

    public void setAgTextView(String text) {
        ((TextView) binding.zzc).setVisibility(VISIBLE);
        ((TextView) binding.zzc).setText(text);
    }

        /**
         * TextView.setTextSize with a single float reads the value as scaled pixels (sp).
         */
        public void setAgTextViewSize(float newSpToPt) {
            ((TextView) binding.zzc).setTextSize(newSpToPt);
        }

        public void setAgTextViewColor(int color) {
        ((TextView) binding.zzc).setTextColor(color);
        }

        /**
         * Depends on fontProvider, which is assigned only outside edit mode.
         */
        public void setAgTextViewFont(String font) {
        fontProvider.setFont((TextView) binding.zzc, font);
        }
}
