package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;
import android.widget.LinearLayout;
import android.widget.TextView;
import ag.app.android.view.Components.FacilityComponent.PropertyFacilitiesComponent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PropertyFacilitiesFragmentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PropertyFacilitiesComponent facilitiesComponent;

  @NonNull
  public final TextView facilitiesHeader;

  @NonNull
  public final RecyclerView facilitiesRecyclerView;

  @NonNull
  public final TextView mainAmenities;

  @NonNull
  public final NavBar navBar;

  public PropertyFacilitiesFragmentBinding(@NonNull LinearLayout rootView, @NonNull PropertyFacilitiesComponent facilitiesComponent, @NonNull TextView facilitiesHeader, @NonNull RecyclerView facilitiesRecyclerView, @NonNull TextView mainAmenities, @NonNull NavBar navBar) {
    this.rootView = rootView;
    this.facilitiesComponent = facilitiesComponent;
    this.facilitiesHeader = facilitiesHeader;
    this.facilitiesRecyclerView = facilitiesRecyclerView;
    this.mainAmenities = mainAmenities;
    this.navBar = navBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyFacilitiesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.facilities_component;
      PropertyFacilitiesComponent facilitiesComponent = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesComponent == null) {
        break missingId;
      }
      id = R.id.facilities_header;
      TextView facilitiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesHeader == null) {
        break missingId;
      }
      id = R.id.facilities_recycler_view;
      RecyclerView facilitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesRecyclerView == null) {
        break missingId;
      }
      id = R.id.main_amenities;
      TextView mainAmenities = ViewBindings.findChildViewById(rootView, id);
      if (mainAmenities == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      return new PropertyFacilitiesFragmentBinding((LinearLayout) rootView, facilitiesComponent, facilitiesHeader, facilitiesRecyclerView, mainAmenities, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PropertyFacilitiesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.property_facilities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
