package ag.app.android.aeroguest.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of a modification choice of a room service item: its check box and its price.
 */
public final class ModificationSelectionItemLayoutBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView priceText;

  public ModificationSelectionItemLayoutBinding(@NonNull CheckBox checkBox, @NonNull TextView priceText) {
    this.checkBox = checkBox;
    this.priceText = priceText;
  }
}
