package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The root itself is a TextView, typed as such, so callers can set text on it without a cast.
 */
public final class SimpleStringListItemBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView listItemText;

  public SimpleStringListItemBinding(@NonNull TextView rootView,
      @NonNull TextView listItemText) {
    this.rootView = rootView;
    this.listItemText = listItemText;
  }
}
