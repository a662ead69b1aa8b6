/*
 * Binds a layout whose root is itself the list item text view. `inflate` creates the tree, may
 * attach it, and passes it to `bind`. `bind` uses the root as both `rootView` and `listItemText`
 * instead of looking up a child.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SimpleStringListItemBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Refers to the same `TextView` as `rootView`.
   */
  @NonNull
  public final TextView listItemText;

  public SimpleStringListItemBinding(@NonNull TextView rootView,
      @NonNull TextView listItemText) {
    this.rootView = rootView;
    this.listItemText = listItemText;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * The root must be a `TextView`, since it is cast directly rather than searched for.
   */
  @NonNull
  public static SimpleStringListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // `id` is set only so the shared error path has a name to report; no lookup by this ID takes
      // place.
      id = R.id.list_item_text;
      TextView listItemText = (TextView) rootView;
      if (listItemText == null) {
        break missingId;
      }

      // Both constructor arguments come from `rootView`, so the two fields end up pointing to one
      // view.
      return new SimpleStringListItemBinding((TextView) rootView, listItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SimpleStringListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, then added to `parent` only if `attachToParent` is true; `parent` must
    // be non-null then.
    View root = inflater.inflate(R.layout.simple_string_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
