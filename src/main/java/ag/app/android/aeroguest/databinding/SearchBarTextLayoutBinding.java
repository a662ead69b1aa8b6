/*
 * Binds a layout whose root is itself the search bar text view, so no child lookups or missing-ID
 * path are needed.
 */
package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SearchBarTextLayoutBinding {
  @NonNull
  public final TextView searchBarText;

  public SearchBarTextLayoutBinding(@NonNull TextView searchBarText) {
    this.searchBarText = searchBarText;
  }

  /**
   * Casts the root directly; a root that is not a `TextView` throws `ClassCastException` instead
   * of the missing-view exception used elsewhere.
   */
  @NonNull
  public static SearchBarTextLayoutBinding bind(@NonNull View rootView) {
    return new SearchBarTextLayoutBinding((TextView) rootView);
  }
}
