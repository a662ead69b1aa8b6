/*
 * Binds a filter list item whose LinearLayout root holds a text view and an AgTripleStepper.
 * inflate creates the tree and hands it to bind, which finds both children by id and throws naming
 * the first one missing.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgTripleStepper;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class BookAStayFilterListItemBinding {
    public final TextView bookAStayRoomText;
    public final AgTripleStepper occupancyFilter;
    public final LinearLayout rootView;

    public BookAStayFilterListItemBinding(LinearLayout linearLayout, TextView textView, AgTripleStepper agTripleStepper) {
        this.rootView = linearLayout;
        this.bookAStayRoomText = textView;
        this.occupancyFilter = agTripleStepper;
    }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout or the cast fails once both lookups succeed.
   */
  @NonNull
  public static BookAStayFilterListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout ids here are text_view and ag_triple_stepper, not names that match the fields
      // bookAStayRoomText and occupancyFilter; changes to the layout must keep these ids.
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.ag_triple_stepper;
      AgTripleStepper agTripleStepper = ViewBindings.findChildViewById(rootView, id);
      if (agTripleStepper == null) {
        break missingId;
      }

      return new BookAStayFilterListItemBinding((LinearLayout) rootView, textView, agTripleStepper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BookAStayFilterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added to parent only when requested, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.book_a_stay_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
