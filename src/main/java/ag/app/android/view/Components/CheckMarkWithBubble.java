package ag.app.android.view.Components;

import ag.app.android.aeroguest.databinding.CheckMarkWithBubbleBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.TooltipCompat;

/**
 * A round checkmark that marks a field as approved; tapping it shows the tooltip bubble with the
 * reason.
 */
public class CheckMarkWithBubble extends LinearLayout {
    public final CheckMarkWithBubbleBinding binding;

    public int index = -1;

    public CheckMarkWithBubble(Context context) {
        this(context, null);
    }

    public CheckMarkWithBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CheckMarkWithBubbleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setColor(int color) {
        binding.checkmark.setCircleBackgroundColor(color);
    }

    /**
     * index tells which of a list of items the checkmark belongs to.
     */
    public void setupTooltip(int index, int color, String text) {
        this.index = index;
        setColor(color);
        binding.checkmark.setContentDescription(text);
        TooltipCompat.setTooltipText(binding.checkmark, text);
        binding.checkmark.setOnClickListener(v -> v.performLongClick());
    }
}
