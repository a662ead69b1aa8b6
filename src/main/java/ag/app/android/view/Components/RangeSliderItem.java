/*
 * Wraps a RangeSeekBar and its min and max value labels, inflated from range_slider, and exposes
 * setters that pass configuration straight to the seekbar. The constructor binds the three child
 * views, then, outside the layout editor, touches the application component and the view's styled
 * attributes. selectedMinValue and selectedMaxValue belong to this class alone: only their setters
 * change them, and nothing here copies the seekbar's progress into them.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.RangeSliderBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;

public class RangeSliderItem extends LinearLayout {
    public float selectedMinValue;
    public float selectedMaxValue;

    /**
     * Set before the edit-mode check, so the pass-through setters also work in the layout editor
     * preview.
     */
    public final RangeSliderBinding binding;

    public RangeSliderItem(Context context, AttributeSet attrs){
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View rootView = inflater.inflate( R.layout.range_slider, this, false);
        addView(rootView);

        // Lookups run max label, min label, then seekbar; missingId tracks the current one so the
        // exception names the first missing view.
        int missingId = R.id.max_value_text;
        TextView maxValueText = ViewBindings.findChildViewById(rootView, R.id.max_value_text);
        if (maxValueText != null) {
            missingId = R.id.min_value_text;
            TextView minValueText = ViewBindings.findChildViewById(rootView, R.id.min_value_text);
            if (minValueText != null) {
                missingId = R.id.range_seekbar;
                RangeSeekBar rangeSeekbar = ViewBindings.findChildViewById(rootView, R.id.range_seekbar);
                if (rangeSeekbar != null) {
                    // the layout root has to be a LinearLayout
                    LinearLayout rootLayout = (LinearLayout) rootView;
                    binding = new RangeSliderBinding(maxValueText, minValueText, rangeSeekbar);

                    // In the layout editor preview, construction stops here, so only the views and
                    // the binding exist there.
                    if (isInEditMode()) return;

                    ((AeroGuestApplication)context.getApplicationContext()).component.preferences();

                    final TypedArray typedArray = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.RangeSliderItem, 0, 0);
                    // After recycle the array must not be read again.
                    typedArray.recycle();
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public void setIndicatorTextDecimalFormat(String format){
        binding.rangeSeekbar.setIndicatorTextDecimalFormat(format);
    }
    public void setRange(float min, float max, float gap){
        binding.rangeSeekbar.setRange(min, max, gap);
    }
    public void setSteps(int steps){
        binding.rangeSeekbar.setSteps(steps);
    }
    public void setThumbstart(int min, int max){
        // Sets both thumb positions at once, as a min and max progress pair.
        binding.rangeSeekbar.setProgress(min, max);
    }
    public void setSingleMode(){
        // single thumb mode
        binding.rangeSeekbar.setSeekBarMode(1);
    }
    public void setRangeMode(){
        // two thumb range mode
        binding.rangeSeekbar.setSeekBarMode(2);
    }
    public void setIndicatorBackgroundColor(int indicatorTextColor){
        // Both thumbs get the same indicator background color, so their value indicators match.
        binding.rangeSeekbar.getLeftSeekBar().indicatorBackgroundColor = indicatorTextColor;
        binding.rangeSeekbar.getRightSeekBar().indicatorBackgroundColor = indicatorTextColor;
    }
    public void setSeekbarColor(int color){
        // Only the seekbar's steps color changes here.
        binding.rangeSeekbar.setStepsColor(color);
    }
    public void setSeekbarRound(int thumbstart){
        // The argument is a drawable resource ID, applied to the left and right thumbs alike.
        binding.rangeSeekbar.getLeftSeekBar().setThumbDrawableId(thumbstart);
        binding.rangeSeekbar.getRightSeekBar().setThumbDrawableId(thumbstart);

    }
    /**
     * Only stores the value; the seekbar's thumbs do not move.
     */
    public void setSelectedMaxValue(float selectedMaxValue){
        this.selectedMaxValue = selectedMaxValue;
    }
    public void setSelectedMinValue(float selectedMinValue){
        this.selectedMinValue = selectedMinValue;
    }
    public RangeSeekBar getSeekbar(){
        return binding.rangeSeekbar;
    }
    public float getSelectedMinValue(){
        return selectedMinValue;
    }
    public float getSelectedMaxValue(){
        return selectedMaxValue;
    }
    public TextView getMaxValueText(){
        return binding.maxValueText;
    }
    public TextView getMinValueText(){
        return binding.minValueText;
    }
    public float getMaxValuePossible(){
        return 0.0f;
    }
}
