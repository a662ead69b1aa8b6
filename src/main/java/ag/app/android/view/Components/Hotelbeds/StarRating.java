/*
 * A LinearLayout that shows a hotel class either as a row of star icons or as text, and doubles as
 * a selectable filter chip. The constructor inflates the star layout and reads the styleable
 * attributes: bold text, selected colour, deselected colour and star colour. It then tints the
 * stars. The layout holds two icon groups, stars1To4 with blackStar1 to blackStar6 and
 * black5StarLayout with five icons, plus two description text views. initializeRating and both
 * setSelected overloads switch between these groups, and the setSelected overloads also record
 * isChecked and restyle the chip.
 */
package ag.app.android.view.Components.Hotelbeds;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BlackStarLayoutBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import javax.inject.Inject;

public class StarRating extends LinearLayout {

    /**
     * Bound to the view added in the constructor. All methods change visibility and colour through
     * it.
     */
    public final BlackStarLayoutBinding binding;
    /**
     * Set only by the setSelected overloads; nothing in this class reads it.
     */
    public boolean isChecked = false;
    /**
     * Read from styleable index 2 and passed to setStarColor when the int setSelected marks the
     * chip selected. It is null when the attribute is missing.
     */
    public String selectedColor;
    public String deselectedColor;

    @Inject
    public FontProvider fontProvider;

    public StarRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without attaching, then added with addView, so that bind can take
        // the inflated root directly.
        View view = inflater.inflate((R.layout.black_star_layout), this, false);

        addView(view);
        binding = BlackStarLayoutBinding.bind(view);
        // In the layout editor the application component is skipped. fontProvider and the colour
        // fields stay null, and no attributes are applied.
        if (isInEditMode()) {
            return;
        }

        AeroGuestApplication aeroGuestApplication = (AeroGuestApplication) context.getApplicationContext();
        fontProvider = aeroGuestApplication.component.fontProvider.get();
        Context appContext = aeroGuestApplication.component.providesContextProvider.get();

        // Values are read by index. Index 0 is the bold flag (default true), 1 the deselected
        // colour, 2 the selected colour and 3 the star colour.
        TypedArray array = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.StarRating, 0, 0);
        boolean isStarRatingTextBold = array.getBoolean(0, true);
        selectedColor = array.getString(2);
        deselectedColor = array.getString(1);
        // A missing or unparsable colour falls back to AG_Purple through the catch in
        // setStarColor.
        setStarColor(array.getString(3));

        setFonts(isStarRatingTextBold);
        // The TypedArray is recycled only after every value has been read from it.
        array.recycle();
    }

    private void setFonts(boolean isBold) {
        if (isBold) {
            fontProvider.setPoppinsBold(binding.starRatingDescription);
            fontProvider.setPoppinsBold(binding.starRatingDescription2);
        } else {
            fontProvider.setPoppinsRegular(binding.starRatingDescription);
            fontProvider.setPoppinsRegular(binding.starRatingDescription2);
        }
    }

    /**
     * Both descriptions are hidden first, so any number shows icons only. For 1 to 4, the first n
     * of blackStar1 to blackStar6 appear. For 5, black5StarLayout is used instead. For 6, all six
     * appear in stars1To4.
     */
    private void setStarsVisible(int starRating) {
        binding.starRatingDescription.setVisibility(GONE);
        binding.starRatingDescription2.setVisibility(GONE);
        switch (starRating) {
            case 1:
                binding.blackStar1.setVisibility(VISIBLE);
                binding.blackStar2.setVisibility(GONE);
                binding.blackStar3.setVisibility(GONE);
                binding.blackStar4.setVisibility(GONE);
                binding.blackStar5.setVisibility(GONE);
                binding.blackStar6.setVisibility(GONE);
                binding.black5StarLayout.setVisibility(GONE);
                binding.stars1To4.setVisibility(VISIBLE);
                break;
            case 2:
                binding.blackStar1.setVisibility(VISIBLE);
                binding.blackStar2.setVisibility(VISIBLE);
                binding.blackStar3.setVisibility(GONE);
                binding.blackStar4.setVisibility(GONE);
                binding.blackStar5.setVisibility(GONE);
                binding.blackStar6.setVisibility(GONE);
                binding.black5StarLayout.setVisibility(GONE);
                binding.stars1To4.setVisibility(VISIBLE);
                break;
            case 3:
                binding.blackStar1.setVisibility(VISIBLE);
                binding.blackStar2.setVisibility(VISIBLE);
                binding.blackStar3.setVisibility(VISIBLE);
                binding.blackStar4.setVisibility(GONE);
                binding.blackStar5.setVisibility(GONE);
                binding.blackStar6.setVisibility(GONE);
                binding.black5StarLayout.setVisibility(GONE);
                binding.stars1To4.setVisibility(VISIBLE);
                break;
            case 4:
                binding.blackStar1.setVisibility(VISIBLE);
                binding.blackStar2.setVisibility(VISIBLE);
                binding.blackStar3.setVisibility(VISIBLE);
                binding.blackStar4.setVisibility(VISIBLE);
                binding.blackStar5.setVisibility(GONE);
                binding.blackStar6.setVisibility(GONE);
                binding.black5StarLayout.setVisibility(GONE);
                binding.stars1To4.setVisibility(VISIBLE);
                break;
            // stars1To4 is hidden here rather than blackStar1 to blackStar6 one by one, so their
            // visibility stays as it was for the next call.
            case 5:
                binding.stars1To4.setVisibility(GONE);
                binding.black5StarLayout.setVisibility(VISIBLE);
                binding.black5Star1.setVisibility(VISIBLE);
                binding.black5Star2.setVisibility(VISIBLE);
                binding.black5Star3.setVisibility(VISIBLE);
                binding.black5Star4.setVisibility(VISIBLE);
                binding.black5Star5.setVisibility(VISIBLE);
                break;
            case 6:
                binding.black5StarLayout.setVisibility(GONE);
                binding.blackStar1.setVisibility(VISIBLE);
                binding.blackStar2.setVisibility(VISIBLE);
                binding.blackStar3.setVisibility(VISIBLE);
                binding.blackStar4.setVisibility(VISIBLE);
                binding.blackStar5.setVisibility(VISIBLE);
                binding.blackStar6.setVisibility(VISIBLE);
                binding.stars1To4.setVisibility(VISIBLE);
                break;
            default:
                // Used for 0, negative numbers or values above 6. All icons are hidden, but
                // stars1To4 and the black5Star children keep their earlier visibility.
                binding.blackStar1.setVisibility(GONE);
                binding.blackStar2.setVisibility(GONE);
                binding.blackStar3.setVisibility(GONE);
                binding.blackStar4.setVisibility(GONE);
                binding.blackStar5.setVisibility(GONE);
                binding.blackStar6.setVisibility(GONE);
                binding.black5StarLayout.setVisibility(GONE);
        }
    }

    /**
     * A blank input changes nothing. "4" gives four icons and "-1" goes to the default case. A
     * digit string too long for an int makes Integer.parseInt throw, and that exception is not
     * caught here.
     */
    public final void initializeRating(String starRating) {
        if (!TextUtils.isBlank(starRating)) {
            if (starRating.matches("-?\\d+")) {
                setStarsVisible(Integer.parseInt(starRating));
            } else {
                // For non-numeric text, black5StarLayout is shown with all five icons hidden, and
                // both descriptions show the same text.
                binding.black5StarLayout.setVisibility(VISIBLE);
                binding.black5Star1.setVisibility(GONE);
                binding.black5Star2.setVisibility(GONE);
                binding.black5Star3.setVisibility(GONE);
                binding.black5Star4.setVisibility(GONE);
                binding.black5Star5.setVisibility(GONE);
                binding.stars1To4.setVisibility(GONE);

                binding.starRatingDescription.setVisibility(VISIBLE);
                binding.starRatingDescription2.setVisibility(VISIBLE);

                binding.starRatingDescription.setText(starRating);
                binding.starRatingDescription2.setText(starRating);
            }
        }
    }

    /**
     * Used for text chips. The black5StarLayout row and blackStar1 to blackStar5 are hidden, and
     * the label is shown in both descriptions. Unselected gives black text on a grey border;
     * selected gives white text on the primary rounded background.
     */
    public void setSelected(boolean selected, String starRating) {
        this.isChecked = selected;
        binding.black5StarLayout.setVisibility(GONE);
        binding.blackStar1.setVisibility(GONE);
        binding.blackStar2.setVisibility(GONE);
        binding.blackStar3.setVisibility(GONE);
        binding.blackStar4.setVisibility(GONE);
        binding.blackStar5.setVisibility(GONE);
        binding.stars1To4.setVisibility(VISIBLE);
        binding.starRatingDescription.setVisibility(VISIBLE);
        binding.starRatingDescription2.setVisibility(VISIBLE);
        binding.starRatingDescription.setText(starRating);
        binding.starRatingDescription2.setText(starRating);
        if (!selected) {
            setTextColor(Utils.getColor(getContext(), R.color.black));
            setBackground(Utils.getDrawable(getContext(), R.drawable.button_transparent_grey_border));
            binding.starRatingDescription.setText(starRating);
        } else {
            setTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
            setBackground(Utils.getDrawable(getContext(), R.drawable.rounded_corners_primary_8dp));
        }
    }

    /**
     * Sets the background on the view passed in, not on this one.
     */
    public void setBackground(StarRating v, Drawable background) {
        v.setBackground(background);
    }

    public void setStarColor(String color) {
        // AG_Purple is the colour used whenever parsing fails, including for a null colour.
        int value = Utils.getColor(getContext(), R.color.AG_Purple);
        try {
            value = Color.parseColor(color);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The same colour filter is applied to all eleven star icons in both groups, so either
        // layout matches.
        binding.blackStar1.setColorFilter(value);
        binding.blackStar2.setColorFilter(value);
        binding.blackStar3.setColorFilter(value);
        binding.blackStar4.setColorFilter(value);
        binding.blackStar5.setColorFilter(value);
        binding.blackStar6.setColorFilter(value);
        binding.black5Star1.setColorFilter(value);
        binding.black5Star2.setColorFilter(value);
        binding.black5Star3.setColorFilter(value);
        binding.black5Star4.setColorFilter(value);
        binding.black5Star5.setColorFilter(value);
    }

    public void setTextColor(int color) {
        binding.starRatingDescription.setTextColor(color);
        binding.starRatingDescription2.setTextColor(color);
    }

    /**
     * Used for star chips. setStarsVisible picks the icons first, then the stars take the colour
     * from the attributes, which falls back to purple if it is missing. The text colour changes
     * only on the first description.
     */
    public void setSelected(boolean selected, int starRating) {
        this.isChecked = selected;
        setStarsVisible(starRating);
        if (!selected) {
            setStarColor(deselectedColor);
            setBackground(Utils.getDrawable(getContext(), R.drawable.button_transparent_grey_border));
            binding.starRatingDescription.setTextColor(Utils.getColor(getContext(), R.color.black));
        } else {
            setStarColor(selectedColor);
            setBackground(Utils.getDrawable(getContext(), R.drawable.rounded_corners_primary_8dp));
            binding.starRatingDescription.setTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
        }
    }

    /**
     * Reads only the first description, which both text paths keep in step with the second.
     */
    public String getText() {
        return binding.starRatingDescription.getText().toString();
    }
}
