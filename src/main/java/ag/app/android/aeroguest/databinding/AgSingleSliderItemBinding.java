package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaygoo.widget.RangeSeekBar;

/**
 * Views of the points slider: the redeem text, the slider and the value above it. The other
 * texts of the layout are looked up only to check it.
 */
public final class AgSingleSliderItemBinding {
  @NonNull
  public final TextView redeemText;

  @NonNull
  public final RangeSeekBar singleSlider;

  @NonNull
  public final TextView sliderTopTextview;

  public AgSingleSliderItemBinding(@NonNull TextView redeemText, @NonNull RangeSeekBar singleSlider,
      @NonNull TextView sliderTopTextview) {
    this.redeemText = redeemText;
    this.singleSlider = singleSlider;
    this.sliderTopTextview = sliderTopTextview;
  }
}
