package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaygoo.widget.RangeSeekBar;

/**
 * Views of the range slider: the two value labels and the slider.
 */
public final class RangeSliderBinding {
  @NonNull
  public final TextView maxValueText;

  @NonNull
  public final TextView minValueText;

  @NonNull
  public final RangeSeekBar rangeSeekbar;

  public RangeSliderBinding(@NonNull TextView maxValueText, @NonNull TextView minValueText,
      @NonNull RangeSeekBar rangeSeekbar) {
    this.maxValueText = maxValueText;
    this.minValueText = minValueText;
    this.rangeSeekbar = rangeSeekbar;
  }
}
