/*
 * Custom button made of a clickable box holding a text label and a Lottie loader. Its text, colour
 * and regular-font flag come from XML attributes read in the two-argument constructor. showLoading
 * and hideLoading swap which of the label and the animation is visible. Clicks are wired to the
 * inner box, which disables itself for two seconds after each tap so repeat taps are dropped.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgTextButtonBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import javax.inject.Inject;

public class AgTextButton extends ConstraintLayout {

    @Inject
    public FontProvider fontProvider;

    /**
     * Null after the one-argument constructor, so every method then throws NullPointerException.
     */
    public AgTextButtonBinding binding;

    public AgTextButton(Context context) {
        super(context);
    }

    public AgTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.ag_text_button, this, false);
        addView(rootView);

        View findViewById = ViewBindings.findChildViewById(rootView, R.id.ag_text_button_box);
        if (findViewById == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.ag_text_button_box)
            ));
        }

        View findViewById2 = ViewBindings.findChildViewById(rootView, R.id.ag_text_button_loader);
        if (findViewById2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.ag_text_button_loader)
            ));
        }

        View findViewById3 = ViewBindings.findChildViewById(rootView, R.id.ag_text_button_text);
        if (findViewById3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.ag_text_button_text)
            ));
        }

        binding = new AgTextButtonBinding((ConstraintLayout) findViewById, (LottieAnimationView) findViewById2,
                (TextView) findViewById3);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs,
                ag.app.android.aeroguest.R.styleable.AgTextButton, 0, 0);

        // Styleable indices: 0 = regular font flag, 1 = text, 2 = text color
        String text = obtainStyledAttributes.getString(1);
        // With no colour attribute the text is AG_Purple; with no font flag the font is bold.
        int textColor = obtainStyledAttributes.getColor(2,
                Utils.getColor(getContext(), R.color.AG_Purple));
        boolean regularFont = obtainStyledAttributes.getBoolean(0, false);

        // Text and colour are applied before the edit-mode return so the preview shows them; the
        // font is applied only at runtime.
        setText(text);
        setTextColor(textColor);

        // Released only after all three values are read; the array must not be used after recycle.
        obtainStyledAttributes.recycle();

        if (this.isInEditMode()) {
            return;
        }
        this.fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();
        setFontTypeRegular(regularFont);
    }

    public final void hideLoading() {
        binding.agTextButtonText.setVisibility(VISIBLE);
        binding.agTextButtonLoader.setVisibility(GONE);
        // Cancelling stops the animation from running on while the loader is hidden.
        binding.agTextButtonLoader.cancelAnimation();
    }

    private void setFontTypeRegular(boolean regular) {
        // true selects "Poppins-Regular" and false selects "Poppins-Bold".
        fontProvider.setFont(binding.agTextButtonText, regular ? "Poppins-Regular" : "Poppins-Bold");
    }

    public void setLoaderTint(int color) {
        // The "**" key path matches every layer, so the colour filter tints the whole animation.
        binding.agTextButtonLoader.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<>(new SimpleColorFilter(color)));
    }

    public final void showLoading() {
        // The label is GONE rather than INVISIBLE, so the loader takes its place in the layout.
        binding.agTextButtonText.setVisibility(GONE);
        binding.agTextButtonLoader.setVisibility(VISIBLE);
        binding.agTextButtonLoader.playAnimation();
    }

    private void setText(String text) {
        binding.agTextButtonText.setText(text);
    }

    private void setTextColor(int textColor) {
        binding.agTextButtonText.setTextColor(textColor);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener goes on the inner box, not on this view, and each call replaces the
        // previous box listener.
        binding.agTextButtonBox.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Disabled before the callback runs, so a tap arriving during the callback or
                // within the next two seconds is dropped; a null listener still gets the lockout.
                binding.agTextButtonBox.setEnabled(false);
                if (listener != null) {
                    listener.onClick(view);
                }
                // The Handler uses the calling thread's looper, the UI thread for click callbacks,
                // and the box is re-enabled 2000 ms after the click.
                new Handler().postDelayed(() -> binding.agTextButtonBox.setEnabled(true), 2000L);
            }
        });
    }


}
