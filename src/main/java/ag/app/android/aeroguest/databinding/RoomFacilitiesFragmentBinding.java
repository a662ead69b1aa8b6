package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.FullScreenNavbar;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

/** A view binding for the Room facilities fragment layout. */
public final class RoomFacilitiesFragmentBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final FullScreenNavbar navBar;

  @NonNull public final LinearLayout facilitiesList;

  public RoomFacilitiesFragmentBinding(@NonNull LinearLayout rootView, @NonNull FullScreenNavbar navBar, @NonNull LinearLayout facilitiesList) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.facilitiesList = facilitiesList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFacilitiesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.facilities_list;
      LinearLayout facilitiesList = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesList == null) {
        break missingId;
      }

      return new RoomFacilitiesFragmentBinding((LinearLayout) rootView, navBar, facilitiesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoomFacilitiesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_facilities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
