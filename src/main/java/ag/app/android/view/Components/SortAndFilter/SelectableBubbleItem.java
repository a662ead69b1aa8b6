package ag.app.android.view.Components.SortAndFilter;

import ag.app.android.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A rounded bubble that can be selected, as used for sort options, filters, gender and title. It
 * shows sortBy as its text and carries itemValue as the value the choice stands for.
 */
public class SelectableBubbleItem extends LinearLayout {
    private final TextView text;
    private final ImageView checkmark;
    private Drawable selectedDrawable;
    private Drawable deSelectedDrawable;
    private boolean showCheckmark;
    private boolean checked = false;
    private String sortBy;
    private String itemValue;

    public SelectableBubbleItem(Context context) {
        this(context, null);
    }

    public SelectableBubbleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.selectable_bubble_item, this, false);
        addView(view);
        text = view.findViewById(R.id.bubble_text);
        checkmark = view.findViewById(R.id.bubble_checkmark);

        TypedArray a = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.SelectableBubbleItem, 0, 0);
        deSelectedDrawable = a.getDrawable(0);
        selectedDrawable = a.getDrawable(1);
        showCheckmark = a.getBoolean(2, false);
        sortBy = a.getString(3);
        itemValue = a.getString(4);
        a.recycle();
        if (deSelectedDrawable == null) deSelectedDrawable = context.getDrawable(R.drawable.bubble_deselected);
        if (selectedDrawable == null) selectedDrawable = context.getDrawable(R.drawable.bubble_selected);
        text.setText(sortBy);
        setSelected(false);
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Called by the super constructor before the views exist
        if (text == null) return;
        checked = selected;
        ((View) text.getParent()).setBackground(selected ? selectedDrawable : deSelectedDrawable);
        text.setTextColor(getContext().getColor(selected ? R.color.AG_PureWhite : R.color.AG_Black));
        checkmark.setVisibility(selected && showCheckmark ? VISIBLE : GONE);
    }

    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
        text.setText(sortBy);
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
