/*
 * Binds a list header layout holding a single TextView under a LinearLayout root. inflate builds
 * the layout, looks up header_text and either returns the binding or throws naming the missing id.
 * parent only supplies layout params and is never attached.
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

public final class ListHeaderItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  public ListHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @NonNull
  public static ListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.list_header_item, parent, false);
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a non-LinearLayout root throws ClassCastException
      // rather than the missing-id exception.
      return new ListHeaderItemBinding((LinearLayout) rootView, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
