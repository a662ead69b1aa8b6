/*
 * A compound button that inflates its layout into itself, binds the child views, then applies the
 * XML attributes for background, text, icon, tint and text colour through the same public setters
 * callers use. The shared `binding` carries every later call. `color`, `isSticky` and
 * `textAnimation` hold state those setters and the loading methods read. `showLoading` and
 * `hideLoading` swap the label row for a Lottie loader. The enabled state drives a dim overlay.
 * Any change to bottom-text visibility must be followed by `checkConstraints` so the label row
 * re-anchors.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.AgButtonBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import javax.inject.Inject;

/**
 *  Custom button, based on RelativeLayout
 */

public class AgButton extends RelativeLayout {

    /**
     * Assigned at the end of the constructor from the application component; it stays null in edit
     * mode because the constructor returns earlier, so the font setters need a running app.
     */
    @Inject public FontProvider fontProvider;

    /**
     * Fade-in played on a label only when non-blank text is being replaced; it is loaded near the
     * end of the constructor, after the initial setters have run.
     */
    public Animation textAnimation;

    public Context context;

    public AgButtonBinding binding;

    /**
     * When true the corners are square and `showLoading` keeps the label row visible beside the
     * loader.
     */
    public boolean isSticky = false;

    /**
     * Last tint passed to `setColor`; its initial value is attribute index 1, defaulting to
     * `AG_Purple`.
     */
    public int color;

    public AgButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without attaching and then added by hand, so `root` is the layout's own root,
        // which is cast to `ConstraintLayout` for the binding.
        View root = inflater.inflate(R.layout.ag_button, this, false);
        addView(root);

        // Bind the inflated views; a missing one is reported by its resource name
        int missingId = R.id.button_bottom_text;
        // `missingId` is advanced just before each lookup, so when a lookup fails it names that
        // view; for example, if only the loader is absent, `missingId` ends as `R.id.loader` and
        // `binding` stays null.
        TextView buttonBottomText = ViewBindings.findChildViewById(root, R.id.button_bottom_text);
        if (buttonBottomText != null) {
            missingId = R.id.button_fill_layout;
            ConstraintLayout buttonFillLayout = ViewBindings.findChildViewById(root, R.id.button_fill_layout);
            if (buttonFillLayout != null) {
                missingId = R.id.button_icon;
                ImageView buttonIcon = ViewBindings.findChildViewById(root, R.id.button_icon);
                if (buttonIcon != null) {
                    missingId = R.id.button_text;
                    TextView buttonText = ViewBindings.findChildViewById(root, R.id.button_text);
                    if (buttonText != null) {
                        missingId = R.id.button_top_layout;
                        LinearLayout buttonTopLayout = ViewBindings.findChildViewById(root, R.id.button_top_layout);
                        if (buttonTopLayout != null) {
                            missingId = R.id.dim;
                            View dim = ViewBindings.findChildViewById(root, R.id.dim);
                            if (dim != null) {
                                missingId = R.id.loader;
                                LottieAnimationView loader = ViewBindings.findChildViewById(root, R.id.loader);
                                if (loader != null) {
                                    binding = new AgButtonBinding((ConstraintLayout) root, buttonBottomText,
                                            buttonFillLayout, buttonIcon, buttonText, buttonTopLayout, dim, loader);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every later method dereferences `binding`, so construction stops here instead of failing
        // on a later call.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }

        this.context = context;

        // Load attributes
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                ag.app.android.aeroguest.R.styleable.AgButton,
                0,
                0
        );

        // Start with the overlay hidden so the button first appears enabled.
        dimBackground(false);

        // Indices are positions in the `AgButton` styleable array as used here: 4 icon, 0
        // background, 5 text, 7 text size (0 when absent) and 8 sticky flag.
        Drawable buttonIcon     = typedArray.getDrawable(4);
        Drawable buttonBackground       = typedArray.getDrawable(0);
        String buttonText       = typedArray.getString(5);
        float   buttonTextSize  = typedArray.getDimension(7, 0);
        isSticky                = typedArray.getBoolean(8, false);
        // Squaring happens before `setButtonBackground`, so a background given at index 0 replaces
        // the square drawable set here.
        if(isSticky) makeBackgroundSquared();

        typedArray.getBoolean(3, true);
        color                   = typedArray.getColor(1, ContextCompat.getColor(context, R.color.AG_Purple));
        int textColor           = typedArray.getColor(6, ContextCompat.getColor(context, R.color.AG_PureWhite));

        // The background must be in place before `setColor`, which tints whatever background is
        // current; tinting first would be lost when the background is replaced.
        setButtonBackground(buttonBackground);
        setButtonText(buttonText);
        setButtonIcon(buttonIcon);
        setColor(color);
        setButtonTextColor(textColor);

        // Preview rendering stops here; the remaining steps need the application component and
        // runtime resources.
        if(isInEditMode()) return;

        // `setTextSize` ignores 0, so when no size attribute is given the layout's own size stays.
        setTextSize(buttonTextSize);
        checkConstraints();

        textAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);

        typedArray.recycle();

        AeroGuestApplication app = (AeroGuestApplication) context.getApplicationContext();
        fontProvider = app.component.fontProvider.get();
    }

    public AgButton(Context context) {
        this(context, null);
    }

    /**
     * Re-anchors `button_top_layout` inside the fill layout. With the bottom text gone, the row is
     * tied to the parent's top and bottom with 8 px margins and so sits centred. Otherwise it runs
     * from the parent's top to the bottom text's top with no margins.
     */
    public final void checkConstraints() {
        if (binding.buttonBottomText.getVisibility() == View.GONE) {
            ConstraintSet cs = new ConstraintSet();
            cs.clone(binding.buttonFillLayout);
            cs.connect(R.id.button_top_layout, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 8);
            cs.connect(R.id.button_top_layout, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 8);
            cs.applyTo(binding.buttonFillLayout);
        } else {
            ConstraintSet cs = new ConstraintSet();
            cs.clone(binding.buttonFillLayout);
            cs.connect(R.id.button_top_layout, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            cs.connect(R.id.button_top_layout, ConstraintSet.BOTTOM, R.id.button_bottom_text, ConstraintSet.TOP, 0);
            cs.applyTo(binding.buttonFillLayout);
        }
    }

    public final void dimBackground(boolean dim) {
        if (dim) {
            binding.dim.setVisibility(VISIBLE);
        } else {
            binding.dim.setVisibility(GONE);
        }
    }

    /**
     * Undoes `showLoading`: `setEnabled(true)` also hides the dim, the label row comes back, and
     * the loader is hidden and stopped.
     */
    public final void hideLoading() {
        setEnabled(true);
        binding.buttonTopLayout.setVisibility(VISIBLE);
        binding.loader.setVisibility(GONE);
        binding.loader.cancelAnimation();
    }

    /**
     * Same as `hideLoading`, except that the dim overlay stays shown while the button is enabled
     * again.
     */
    public final void hideLoadingAndDim() {
        setEnabled(true, true);
        binding.buttonTopLayout.setVisibility(VISIBLE);
        binding.loader.setVisibility(GONE);
        binding.loader.cancelAnimation();
    }

    /**
     * Also sets `isSticky`, so a later `showLoading` keeps the label row visible; it replaces the
     * background, so a tint must be re-applied through `setColor`.
     */
    public final void makeBackgroundSquared() {
        binding.agButton.setBackground(Utils.getDrawable(getContext(), R.drawable.button_background_sharp_corners));
        binding.dim.setBackground(Utils.getDrawable(getContext(), R.drawable.button_dim_background_sharp_corners));
        isSticky = true;
    }

    public String getBottomText() {
        return binding.buttonBottomText.getText().toString();
    }

    public String getButtonText() {
        return binding.buttonText.getText().toString();
    }

    public int getColor() {
        // Returns the tint stored in color by setColor.
        return color;
    }

    /**
     * Reads the colour the text view is currently drawing, not a stored field.
     */
    public int getTextColor() {
        return binding.buttonText.getCurrentTextColor();
    }

    /**
     * True selects the regular face and false the bold one; this needs `fontProvider`, which is
     * set only outside edit mode.
     */
    public void setBottomFontTypeRegular(boolean isRegularFontType) {
        fontProvider.setFont(binding.buttonBottomText, (isRegularFontType)?"Poppins-Regular":"Poppins-Bold");
    }

    /**
     * Blank input hides the bottom label; otherwise it is shown and the top row is re-anchored
     * above it.
     */
    public void setBottomText(String bottomText) {
        if (TextUtils.isBlank(bottomText)) {
            binding.buttonBottomText.setVisibility(GONE);
            return;
        }

        binding.buttonBottomText.setVisibility(VISIBLE);
        binding.buttonBottomText.setText(bottomText);
        checkConstraints();
    }

    /**
     * Changes only visibility; call `checkConstraints` afterwards so the top row follows the new
     * state.
     */
    public void setBottomTextVisibility(int visibility) {
        binding.buttonBottomText.setVisibility(visibility);
    }

    /**
     * Like `setBottomText`, but the label fades in when it replaces existing non-blank text; a
     * first text appears without animation.
     */
    public void setBottomTextWithAnim(String bottomText) {
        if (TextUtils.isBlank(bottomText)) {
            binding.buttonBottomText.setVisibility(GONE);
            return;
        }

        binding.buttonBottomText.setVisibility(VISIBLE);
        if (!TextUtils.isBlank(binding.buttonBottomText.getText().toString())) {
            binding.buttonBottomText.startAnimation(textAnimation);
        }
        binding.buttonBottomText.setText(bottomText);
        checkConstraints();
    }

    /**
     * Null keeps the current background, so a missing XML attribute leaves the layout's drawable.
     */
    public void setButtonBackground(Drawable background) {
        if (background == null) {
            return;
        }
        binding.agButton.setBackground(background);
    }

    /**
     * Null hides the icon view instead of clearing it.
     */
    public void setButtonIcon(Drawable icon) {
        if (icon == null) {
            binding.buttonIcon.setVisibility(GONE);
            return;
        }
        binding.buttonIcon.setVisibility(VISIBLE);
        binding.buttonIcon.setImageDrawable(icon);
    }

    /**
     * The fade is skipped in edit mode and when the label was previously blank; the constraints
     * are rebuilt after the text changes.
     */
    public void setButtonText(String text) {
        if (TextUtils.isBlank(text)) {
            binding.buttonText.setVisibility(GONE);
            return;
        }

        binding.buttonText.setVisibility(VISIBLE);
        if (!TextUtils.isBlank(binding.buttonText.getText().toString()) && !isInEditMode()) {
            binding.buttonText.startAnimation(textAnimation);
        }
        binding.buttonText.setText(text);
        checkConstraints();
    }

    public void setButtonTextColor(int textColor) {
        binding.buttonText.setTextColor(textColor);
    }

    /**
     * Falls back to `AG_Purple` when the string is blank or unparseable; for example, "#FF0000"
     * gives red, while "purple1" makes `Color.parseColor` throw and the fallback is used.
     */
    public void setButtonTextColor(String textColorString) {
        int textColor = ContextCompat.getColor(context, R.color.AG_Purple);
        try {
            if(!TextUtils.isBlank(textColorString)) textColor = Color.parseColor(textColorString);
        } catch (Exception ignored) {}

        setButtonTextColor(textColor);
    }

    /**
     * `mutate` gives this view its own drawable state, so the tint does not spread to other views
     * sharing the same resource; the drawable is then set back on the view.
     */
    public void setColor(int color) {
        this.color = color;
        final Drawable background = binding.agButton.getBackground().mutate();
        DrawableCompat.setTint (background, color);
        binding.agButton.setBackground(background);
    }

    /**
     * Same parse-with-fallback rule as `setButtonTextColor(String)`, then delegates to
     * `setColor(int)`.
     */
    public void setColor(String colorString) {
        int color = ContextCompat.getColor(context, R.color.AG_Purple);
        try {
            if(!TextUtils.isBlank(colorString)) color = Color.parseColor(colorString);
        } catch (Exception ignored) {}

        setColor(color);
    }

    /**
     * Changes only the inner button view, not this layout, and shows the dim exactly when the
     * button is disabled.
     */
    @Override
    public void setEnabled (boolean enabled) {
        binding.agButton.setEnabled(enabled);
        dimBackground(!enabled);
    }

    /**
     * `dimBackground` runs after `setEnabled`, so the explicit `dim` overrides the `!enabled`
     * default.
     */
    public void setEnabled (boolean enabled, boolean dim) {
        setEnabled(enabled);
        dimBackground(dim);
    }

    public void setLoaderSize(float loaderSize) {
        binding.loader.setScale(loaderSize);
    }

    /**
     * The `"**"` key path matches every layer, so the colour filter recolours the whole animation.
     */
    public void setLoaderTint(int color) {
        SimpleColorFilter filter = new SimpleColorFilter(color);
        KeyPath keyPath = new KeyPath("**");
        LottieValueCallback<ColorFilter> callback = new LottieValueCallback<>(filter);
        binding.loader.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback);
    }

    /**
     * The listener goes on the inner view. Each tap first disables that view without dimming, so
     * further taps are ignored until `setEnabled`, `hideLoading` or `hideLoadingAndDim` re-enables
     * it; a null listener still disables it.
     */
    @Override
    public void setOnClickListener(final OnClickListener listener) {
        binding.agButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.agButton.setEnabled(false);
                if(listener != null) listener.onClick(view);
            }
        });
    }

    /**
     * The size is in pixels, matching what `getDimension` returns in the constructor; zero or
     * negative values are ignored.
     */
    public void setTextSize(float textSize) {
        if(textSize > 0) binding.buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTopFontTypeRegular(boolean isRegularFontType) {
        fontProvider.setFont(binding.buttonText, (isRegularFontType)?"Poppins-Regular":"Poppins-Bold");
    }

    /**
     * Disables and dims the button. A non-sticky button hides its label row so the loader takes
     * its place, while a sticky one keeps the row visible; the loader is then shown and started.
     */
    public final void showLoading() {
        setEnabled(false);
        if(!isSticky) {
            binding.buttonTopLayout.setVisibility(GONE);
        } else {
            binding.buttonTopLayout.setVisibility(VISIBLE);
        }

        binding.loader.setVisibility(VISIBLE);
        binding.loader.playAnimation();
    }
}
