/*
 * Five-star rating picker built from StarButton children that report back through
 * IsCheckedCallback. Each checked or unChecked callback moves the rating counter by one, swaps the
 * star image between filled and hollow, and notifies the optional RatingSelectedListener. It then
 * keeps the checked stars contiguous: checking a star checks every star before it, and unchecking
 * one clears every star after it. setRating sets the check states directly from a number, and
 * setHotelColor passes one color string to all five stars.
 */
package ag.app.android.view.Components;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.HotelRatingLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class HotelRatingLayout extends LinearLayout implements StarButton.IsCheckedCallback
{
    /**
     * Optional; checkButtonPressed calls it on each star change whenever it is non-null.
     */
    public RatingSelectedListener ratingSelectedListener;

    public interface RatingSelectedListener {
        void onRatingSelected();
    }

    public final HotelRatingLayoutBinding binding;

    /**
     * Changed only by checked and unChecked, one step per callback; setRating does not write it.
     */
    public int rating;

    public HotelRatingLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        binding = HotelRatingLayoutBinding.inflate(inflater, this, false);
        addView(binding.getRoot());

        // Registering this layout on all five stars routes each star toggle into checked or
        // unChecked below.
        binding.one.setIsCheckedCallback(this);
        binding.two.setIsCheckedCallback(this);
        binding.three.setIsCheckedCallback(this);
        binding.four.setIsCheckedCallback(this);
        binding.five.setIsCheckedCallback(this);
    }

    public void setHotelColor(String hotelColor)
    {
        binding.one.setHotelColor(hotelColor);
        binding.two.setHotelColor(hotelColor);
        binding.three.setHotelColor(hotelColor);
        binding.four.setHotelColor(hotelColor);
        binding.five.setHotelColor(hotelColor);
    }

    /**
     * Values above 5 throw. Otherwise all stars are cleared first, then stars one through the
     * given value are checked, so 3 checks one, two and three. A value of 0 or below matches no
     * case and leaves every star cleared.
     */
    public void setRating(int rating) throws IllegalArgumentException
    {
        if(rating > 5) {
            throw new IllegalArgumentException("Value must be 5 or lower");
        }

        binding.one.setChecked(false);
        binding.two.setChecked(false);
        binding.three.setChecked(false);
        binding.four.setChecked(false);
        binding.five.setChecked(false);

        switch(rating) {
            case 5:
                binding.one.setChecked(true);
                binding.two.setChecked(true);
                binding.three.setChecked(true);
                binding.four.setChecked(true);
                binding.five.setChecked(true);
                break;
            case 4:
                binding.one.setChecked(true);
                binding.two.setChecked(true);
                binding.three.setChecked(true);
                binding.four.setChecked(true);
                break;
            case 3:
                binding.one.setChecked(true);
                binding.two.setChecked(true);
                binding.three.setChecked(true);
                break;
            case 2:
                binding.one.setChecked(true);
                binding.two.setChecked(true);
                break;
            case 1:
                binding.one.setChecked(true);
                break;
        }
    }


    public int getRating()
    {
        return rating;
    }

    @Override
    public final void checked(StarButton starButton) {
        // The counter is incremented before the listener is called, so getRating from inside the
        // listener already returns the new count, for example 3 after a third star is checked.
        rating++;
        starButton.setStarImage(Utils.getDrawable(getContext(), R.drawable.ic_star_filled));
        checkButtonPressed(starButton, true);
    }

    @Override
    public final void unChecked(StarButton starButton) {
        rating--;
        starButton.setStarImage(Utils.getDrawable(getContext(), R.drawable.ic_star_hollow));
        checkButtonPressed(starButton, false);
    }

    /**
     * The listener fires before the neighbouring stars are adjusted. Stars are handled by
     * position: unchecking three clears four and five, while checking four also checks one, two
     * and three.
     */
    public final void checkButtonPressed(StarButton starButton, boolean isChecked)
    {
        Log.d("hotel rating", "checkButtonPressed: " + rating);
        if (ratingSelectedListener != null) {
            ratingSelectedListener.onRatingSelected();
        }

        if(starButton == binding.one) {
            if(!isChecked) {
                binding.two.setChecked(false);
                binding.three.setChecked(false);
                binding.four.setChecked(false);
                binding.five.setChecked(false);
            }
        } else if(starButton == binding.two) {
            if(isChecked) {
                binding.one.setChecked(true);
            } else {
                binding.three.setChecked(false);
                binding.four.setChecked(false);
                binding.five.setChecked(false);
            }
        } else if(starButton == binding.three) {
            if(isChecked) {
                binding.one.setChecked(true);
                binding.two.setChecked(true);
            } else {
                binding.four.setChecked(false);
                binding.five.setChecked(false);
            }
        } else if(starButton == binding.four) {
            if(isChecked) {
                binding.one.setChecked(true);
                binding.two.setChecked(true);
                binding.three.setChecked(true);
            } else {
                binding.five.setChecked(false);
            }
        } else if(starButton == binding.five) {
            if(isChecked) {
                binding.one.setChecked(true);
                binding.two.setChecked(true);
                binding.three.setChecked(true);
                binding.four.setChecked(true);
            }
        }
    }

    public void setRatingSelectedListener(RatingSelectedListener ratingSelectedListener) {
        this.ratingSelectedListener = ratingSelectedListener;
    }
}
