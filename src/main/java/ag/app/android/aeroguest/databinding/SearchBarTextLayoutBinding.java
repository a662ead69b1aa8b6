package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Wraps one TextView with no separate root reference.
 */
public final class SearchBarTextLayoutBinding {
  @NonNull
  public final TextView searchBarText;

  public SearchBarTextLayoutBinding(@NonNull TextView searchBarText) {
    this.searchBarText = searchBarText;
  }
}
