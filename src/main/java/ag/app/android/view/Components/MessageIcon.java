package ag.app.android.view.Components;

import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A speech bubble with the number of unread messages of a booking; no number when there are none.
 */
public class MessageIcon extends FrameLayout {
    private final TextView count;

    public MessageIcon(Context context) {
        this(context, null);
    }

    public MessageIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_speech_bubble));
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        count = new TextView(context);
        count.setTextColor(Utils.getColor(context, R.color.AG_Red));
        addView(count, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setAmount(0);
    }

    public void setAmount(int amount) {
        count.setText(amount > 0 ? String.valueOf(amount) : "");
        count.setVisibility(amount > 0 ? VISIBLE : GONE);
    }
}
