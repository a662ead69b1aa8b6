/*
 * Builds a tappable row from a label, an optional icon, an arrow, a read-more control, a
 * separator, a notification dot and a checkmark. Its initial look comes from XML attributes. The
 * click setters wrap the given listener so that its control is disabled for one second after each
 * tap.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.R;
import ag.app.android.aeroguest.databinding.UnderlinedItemBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import javax.inject.Inject;

public class UnderlinedItem extends LinearLayout {

  public final UnderlinedItemBinding binding;

  @Inject
  public FontProvider fontProvider;

  public String shortDescription;

  public UnderlinedItem(Context context) {
    this(context, null);
  }

  public UnderlinedItem(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // The generated binding inflates the layout directly into this view, so the children belong to
    // it.
    binding = UnderlinedItemBinding.inflate(inflater, this);

    // In the layout preview no fonts are loaded and no attributes are applied, so fontProvider
    // stays null.
    if (isInEditMode()) {
      return;
    }

    fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();

    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UnderlinedItem, 0, 0);

    // Attribute indices within R.styleable.UnderlinedItem
    String labelText = attributes.getString(1);
    String readMoreText = attributes.getString(0);
    // By default the arrow and separator are shown and read-more is hidden.
    boolean showArrow = attributes.getBoolean(4, true);
    boolean showSeparator = attributes.getBoolean(6, true);
    boolean showReadMore = attributes.getBoolean(5, false);

    setLabel(labelText);
    binding.arrow.setVisibility(showArrow ? View.VISIBLE : View.INVISIBLE);
    binding.readMore.setVisibility(showReadMore ? View.VISIBLE : View.INVISIBLE);
    // Read-more takes the arrow's place even when the arrow attribute is true.
    if (showReadMore) {
      binding.arrow.setVisibility(View.INVISIBLE);
    }
    // Without the attribute, the read-more text keeps whatever the layout defines.
    if (readMoreText != null) {
      binding.readMoreText.setText(readMoreText);
    }
    binding.separator.setVisibility(showSeparator ? View.VISIBLE : View.INVISIBLE);
    fontProvider.setPoppinsMedium(binding.labelText);
    fontProvider.setPoppinsBold(binding.readMoreText);

    // The TypedArray is released only after every value has been read from it.
    attributes.recycle();
  }

  public String getLabelText() {
    return binding.labelText.getText().toString();
  }

  public String getShortDescription() {
    return shortDescription;
  }

  public void setLabel(String label) {
    binding.labelText.setText(label);
  }

  public void setLabelFont(String name) {
    fontProvider.setFont(binding.labelText, name);
  }

  public void setLineColor(int color) {
    binding.separator.setBackgroundColor(color);
  }

  /**
   * INVISIBLE keeps the dot's space, so the layout does not shift when the dot toggles.
   */
  public void setNotificationDot(boolean visible) {
    int dotVisibility;
    if (visible) {
      dotVisibility = View.VISIBLE;
    } else {
      dotVisibility = View.INVISIBLE;
    }

    binding.notificationDot.setVisibility(dotVisibility);
  }

  @Override
  public void setOnClickListener(OnClickListener listener) {
    // Disabled for a second after each tap to block repeated clicks
    binding.topLayout.setOnClickListener(view -> {
      binding.topLayout.setEnabled(false);
      listener.onClick(view);
      // Handler() posts on the looper of the thread that handled the tap, so the re-enable runs on
      // that same thread.
      new Handler().postDelayed(() -> binding.topLayout.setEnabled(true), 1000);
    });
  }

  /**
   * The read-more button gets the same one-second guard as the top row.
   */
  public void setOnReadMoreClickListener(View.OnClickListener listener) {
    binding.readMore.setOnClickListener(view -> {
      binding.readMore.setEnabled(false);
      listener.onClick(view);
      new Handler().postDelayed(() -> binding.readMore.setEnabled(true), 1000);
    });
  }

  public void setShortDescription(String shortDescription) {
    this.shortDescription = shortDescription;
  }

  public void setSingleLine() {
    binding.labelText.setSingleLine(true);
  }

  public void setTextColor(int color) {
    binding.labelText.setTextColor(color);
  }

  public void setTextFont(String fontName) {
    fontProvider.setFont(binding.labelText, fontName);
  }

  /**
   * The label's start is reattached to the icon's end with a 12 dp margin converted to pixels, so
   * the label moves right of the icon. Calling this again reapplies the same constraint.
   */
  public void setIconDrawable(Drawable drawable) {
    binding.itemIcon.setVisibility(View.VISIBLE);
    binding.itemIcon.setImageDrawable(drawable);
    ConstraintSet set = new ConstraintSet();
    set.clone(binding.constraintLayout);
    set.connect(binding.labelText.getId(), ConstraintSet.START, binding.itemIcon.getId(),
        ConstraintSet.END, Utils.convertDpToPixel(12.0F, getContext()));
    set.applyTo(binding.constraintLayout);
  }

  /**
   * The arrow is set to GONE rather than INVISIBLE, so the checkmark can take its space.
   */
  public void setupCheckmark(int index, int backgroundColor, String tooltip) {
    binding.checkmark.setColor(backgroundColor);
    binding.checkmark.setupTooltip(index, backgroundColor, tooltip);
    binding.checkmark.setVisibility(VISIBLE);
    binding.arrow.setVisibility(GONE);
  }
}
