package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A read-only field in the style of MaterialEditText: a small hint line over the text, with an
 * optional arrow when the row opens something.
 */
public class MaterialAGTextView extends LinearLayout {
    public final TextView hintText;
    public final TextView mainText;
    public final ImageView arrow;

    public MaterialAGTextView(Context context) {
        this(context, null);
    }

    public MaterialAGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintText = new TextView(context);
        hintText.setTextColor(Utils.getColor(context, R.color.AG_MediumGrey));
        hintText.setTextSize(12);
        addView(hintText);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        mainText = new TextView(context);
        mainText.setTextColor(Utils.getColor(context, R.color.AG_Black));
        mainText.setTextSize(16);
        row.addView(mainText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        arrow = new ImageView(context);
        arrow.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_arrow_right));
        arrow.setVisibility(GONE);
        row.addView(arrow);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TypedArray attributes = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.MaterialAGTextView, 0, 0);
        // Attribute indices within R.styleable.MaterialAGTextView
        String text = attributes.getString(0);
        if (attributes.hasValue(1)) {
            hintText.setTextColor(attributes.getColor(1, 0));
        }
        String hint = attributes.getString(2);
        attributes.recycle();
        setText(text);
        setHint(hint);
    }

    public void setText(String text) {
        mainText.setText(text);
    }

    /** An empty hint takes no space. */
    public void setHint(String hint) {
        hintText.setText(hint);
        hintText.setVisibility(hint == null || hint.isEmpty() ? GONE : VISIBLE);
    }

    public void setArrowVisible() {
        arrow.setVisibility(VISIBLE);
    }

    public void setFonts() {
        FontProvider fontProvider = ((AeroGuestApplication) getContext().getApplicationContext()).component.fontProvider.get();
        fontProvider.setFont(hintText, "Poppins-Regular");
        fontProvider.setFont(mainText, "Poppins-Bold");
    }

    /** The margins in pixels, as given. */
    public void setMargins(int left, int top, int right, int bottom) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        setLayoutParams(params);
    }
}
