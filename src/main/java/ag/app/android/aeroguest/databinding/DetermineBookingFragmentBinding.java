/*
 * Binds a screen that combines several included sub-layouts, each wrapped in its own binding
 * class, with an error text, a guiding text, a Lottie loader, a search button and a nested
 * RelativeLayout. inflate creates the view tree from R.layout.determine_booking_fragment and hands
 * it to bind. bind finds each child by id and turns each included layout into its binding by
 * calling that class's own bind, then builds this object from the results. A missing direct child
 * ends bind with a NullPointerException naming its id, while a missing view inside an included
 * layout is reported by the nested bind.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public final class DetermineBookingFragmentBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for an included layout; its views are reached through this object rather than
   * through the root.
   */
  @NonNull
  public final SetArrivalDateLayoutBinding arrivalDateLayout;

  @NonNull
  public final BookingInformationLayoutBinding bookingInformationLayout;

  @NonNull
  public final GrabBookingNotFoundLayoutBinding bookingNotFoundLayout;

  @NonNull
  public final SetDepartureDateLayoutBinding departureDateLayout;

  @NonNull
  public final GrabDetermineMulipleBookingsLayoutBinding determineMultipleBookingsLayout;

  @NonNull
  public final EnterBookingPmsLayoutBinding enterPmsLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView guidingText;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final GrabFoundMultipleBookingsBinding multipleBookingsFound;

  @NonNull
  public final AgButton searchButton;

  /**
   * A RelativeLayout inside the layout, distinct from rootView itself.
   */
  @NonNull
  public final RelativeLayout topLevelView;

  public DetermineBookingFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull SetArrivalDateLayoutBinding arrivalDateLayout,
      @NonNull BookingInformationLayoutBinding bookingInformationLayout,
      @NonNull GrabBookingNotFoundLayoutBinding bookingNotFoundLayout,
      @NonNull SetDepartureDateLayoutBinding departureDateLayout,
      @NonNull GrabDetermineMulipleBookingsLayoutBinding determineMultipleBookingsLayout,
      @NonNull EnterBookingPmsLayoutBinding enterPmsLayout, @NonNull TextView errorText,
      @NonNull TextView guidingText, @NonNull LottieAnimationView loader,
      @NonNull GrabFoundMultipleBookingsBinding multipleBookingsFound,
      @NonNull AgButton searchButton, @NonNull RelativeLayout topLevelView) {
    this.rootView = rootView;
    this.arrivalDateLayout = arrivalDateLayout;
    this.bookingInformationLayout = bookingInformationLayout;
    this.bookingNotFoundLayout = bookingNotFoundLayout;
    this.departureDateLayout = departureDateLayout;
    this.determineMultipleBookingsLayout = determineMultipleBookingsLayout;
    this.enterPmsLayout = enterPmsLayout;
    this.errorText = errorText;
    this.guidingText = guidingText;
    this.loader = loader;
    this.multipleBookingsFound = multipleBookingsFound;
    this.searchButton = searchButton;
    this.topLevelView = topLevelView;
  }

  /**
   * rootView must be the root of this layout, because it is cast to RelativeLayout at the end; any
   * other root type fails there with ClassCastException, and only after every lookup has passed.
   */
  @NonNull
  public static DetermineBookingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrival_date_layout;
      View arrivalDateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDateLayoutView == null) {
        break missingId;
      }
      // The included layout is bound right after it is found, so a failure inside it throws from
      // the nested bind before the remaining ids here are checked. For example, if
      // arrival_date_layout exists but lacks one of its own children, the error names that inner
      // child, not an id from this layout.
      SetArrivalDateLayoutBinding arrivalDateLayout = SetArrivalDateLayoutBinding.bind(arrivalDateLayoutView);
      id = R.id.booking_information_layout;
      View bookingInformationLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bookingInformationLayoutView == null) {
        break missingId;
      }
      BookingInformationLayoutBinding bookingInformationLayout = BookingInformationLayoutBinding.bind(bookingInformationLayoutView);
      id = R.id.booking_not_found_layout;
      View bookingNotFoundLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bookingNotFoundLayoutView == null) {
        break missingId;
      }
      GrabBookingNotFoundLayoutBinding bookingNotFoundLayout = GrabBookingNotFoundLayoutBinding.bind(bookingNotFoundLayoutView);
      id = R.id.departure_date_layout;
      View departureDateLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (departureDateLayoutView == null) {
        break missingId;
      }
      SetDepartureDateLayoutBinding departureDateLayout = SetDepartureDateLayoutBinding.bind(departureDateLayoutView);
      id = R.id.determine_multiple_bookings_layout;
      View determineMultipleBookingsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (determineMultipleBookingsLayoutView == null) {
        break missingId;
      }
      GrabDetermineMulipleBookingsLayoutBinding determineMultipleBookingsLayout = GrabDetermineMulipleBookingsLayoutBinding.bind(determineMultipleBookingsLayoutView);
      id = R.id.enter_pms_layout;
      View enterPmsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (enterPmsLayoutView == null) {
        break missingId;
      }
      EnterBookingPmsLayoutBinding enterPmsLayout = EnterBookingPmsLayoutBinding.bind(enterPmsLayoutView);
      // From here on the children are plain views; only multiple_bookings_found below is again an
      // included layout bound through its own class.
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.guiding_text;
      TextView guidingText = ViewBindings.findChildViewById(rootView, id);
      if (guidingText == null) {
        break missingId;
      }
      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.multiple_bookings_found;
      View multipleBookingsFoundView = ViewBindings.findChildViewById(rootView, id);
      if (multipleBookingsFoundView == null) {
        break missingId;
      }
      GrabFoundMultipleBookingsBinding multipleBookingsFound = GrabFoundMultipleBookingsBinding.bind(multipleBookingsFoundView);
      id = R.id.search_button;
      AgButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.top_level_view;
      RelativeLayout topLevelView = ViewBindings.findChildViewById(rootView, id);
      if (topLevelView == null) {
        break missingId;
      }

      // Every required child has been found, so all thirteen constructor arguments are non-null.
      return new DetermineBookingFragmentBinding((RelativeLayout) rootView, arrivalDateLayout, bookingInformationLayout, bookingNotFoundLayout, departureDateLayout, determineMultipleBookingsLayout, enterPmsLayout, errorText, guidingText, loader, multipleBookingsFound, searchButton, topLevelView);
    }
    // Reached only through a break, with id still holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with attachToParent false, so a non-null parent supplies layout parameters without
   * the inflater attaching the view, and then adds the view by hand if asked. When attachToParent
   * is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static DetermineBookingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.determine_booking_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout resource missing any required id fails here, even
    // after the view has been added to parent.
    return bind(root);
  }

  /**
   * Returns the RelativeLayout that bind cast from the view it was given.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
