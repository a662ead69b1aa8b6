/*
 * Binds the room-types screen's layout: a root ConstraintLayout, a loading ProgressBar, a NavBar
 * and a room list. inflate and bind run the same three lookups and build the same fields. inflate
 * never attaches the root, so callers add it themselves. There is no getRoot, so the root is
 * reached through the rootView or hotelbedsFragmentLayout fields.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgRecyclerView;
import ag.app.android.view.Components.NavBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class HotelbedsRoomTypesFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because both inflate and bind fill it by casting the root
   * itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout hotelbedsFragmentLayout;

  @NonNull
  public final ProgressBar infoLoadingIndicator;

  @NonNull
  public final NavBar navBarHotelBeds;

  @NonNull
  public final AgRecyclerView roomList;

  public HotelbedsRoomTypesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hotelbedsFragmentLayout,
      @NonNull ProgressBar infoLoadingIndicator, @NonNull NavBar navBarHotelBeds,
      @NonNull AgRecyclerView roomList) {
    this.rootView = rootView;
    this.hotelbedsFragmentLayout = hotelbedsFragmentLayout;
    this.infoLoadingIndicator = infoLoadingIndicator;
    this.navBarHotelBeds = navBarHotelBeds;
    this.roomList = roomList;
  }

  /**
   * parent supplies layout params only and is never attached. Callers must add the returned
   * rootView to a container themselves.
   */
  @NonNull
  public static HotelbedsRoomTypesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.hotelbeds_room_types_fragment, parent, false);
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-id path can be used.
      ConstraintLayout hotelbedsFragmentLayout = (ConstraintLayout) rootView;

      id = R.id.info_loading_indicator;
      ProgressBar infoLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (infoLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.navBar_hotelBeds;
      NavBar navBarHotelBeds = ViewBindings.findChildViewById(rootView, id);
      if (navBarHotelBeds == null) {
        break missingId;
      }

      id = R.id.room_list;
      AgRecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      return new HotelbedsRoomTypesFragmentBinding((ConstraintLayout) rootView,
          hotelbedsFragmentLayout, infoLoadingIndicator, navBarHotelBeds, roomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Does the same lookups as inflate for a tree inflated elsewhere. Any id added to or removed
   * from the layout must be changed in both methods.
   */
  @NonNull
  public static HotelbedsRoomTypesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout hotelbedsFragmentLayout = (ConstraintLayout) rootView;
      id = R.id.info_loading_indicator;
      ProgressBar infoLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (infoLoadingIndicator == null) {
        break missingId;
      }
      id = R.id.navBar_hotelBeds;
      NavBar navBarHotelBeds = ViewBindings.findChildViewById(rootView, id);
      if (navBarHotelBeds == null) {
        break missingId;
      }
      id = R.id.room_list;
      AgRecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      return new HotelbedsRoomTypesFragmentBinding((ConstraintLayout) rootView, hotelbedsFragmentLayout, infoLoadingIndicator, navBarHotelBeds, roomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
