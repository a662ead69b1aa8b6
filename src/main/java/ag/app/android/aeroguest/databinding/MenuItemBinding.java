package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of a menu item: its header and its description. The arrow, row and separator are looked
 * up only to check the layout.
 */
public final class MenuItemBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  public MenuItemBinding(@NonNull TextView description, @NonNull TextView header) {
    this.description = description;
    this.header = header;
  }
}
