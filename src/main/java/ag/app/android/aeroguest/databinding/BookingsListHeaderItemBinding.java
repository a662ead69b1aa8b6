/*
 * Holds typed references to the root LinearLayout and its header text view from the
 * bookings_list_header_item layout. Instances come from inflate, which builds the view tree, or
 * from bind, which wraps a tree that already exists. Both look up header_text under the root and
 * throw a NullPointerException naming that resource if it is absent.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/** A view binding for the list header in booking list. */
public final class BookingsListHeaderItemBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final TextView headerText;

  public BookingsListHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @NonNull
  public static BookingsListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the new view detached, and parent, when given, only supplies the layout
    // params for the root.
    View root = inflater.inflate(R.layout.bookings_list_header_item, parent, false);
    int id;
    // The labeled block lets a failed lookup break to the shared throw below with id set to the
    // missing view's resource.
    missingId: {
      TextView headerText = ViewBindings.findChildViewById(root, R.id.header_text);
      if (headerText == null) {
        id = R.id.header_text;
        break missingId;
      }
      return new BookingsListHeaderItemBinding((LinearLayout) root, headerText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookingsListHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new BookingsListHeaderItemBinding((LinearLayout) rootView, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
