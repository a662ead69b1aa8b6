/*
 * Binds a scrollable booking-number entry screen: a confirm button, a description, a NavBar, an
 * error TextView and an included layout wrapped by EnterBookingPmsLayoutBinding. inflate creates
 * the tree from R.layout.enter_booking_number_fragment_layout and calls bind. bind finds each
 * child, binds the included layout through its own bind and throws on the first missing id. The
 * root is a NestedScrollView, returned by getRoot.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public final class EnterBookingNumberFragmentLayoutBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AgButton enterBookingNumberConfirmBtn;

  @NonNull
  public final TextView enterBookingNumberDescription;

  @NonNull
  public final NavBar enterBookingNumberNavBar;

  @NonNull
  public final TextView errorText;

  /**
   * The field name differs from the constructor parameter enterBookingPms and from the id
   * R.id.enter_booking_pms; all three refer to the same included layout.
   */
  @NonNull
  public final EnterBookingPmsLayoutBinding pmsLayout;

  public EnterBookingNumberFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AgButton enterBookingNumberConfirmBtn,
      @NonNull TextView enterBookingNumberDescription, @NonNull NavBar enterBookingNumberNavBar,
      @NonNull TextView errorText, @NonNull EnterBookingPmsLayoutBinding enterBookingPms) {
    this.rootView = rootView;
    this.enterBookingNumberConfirmBtn = enterBookingNumberConfirmBtn;
    this.enterBookingNumberDescription = enterBookingNumberDescription;
    this.enterBookingNumberNavBar = enterBookingNumberNavBar;
    this.errorText = errorText;
    this.pmsLayout = enterBookingPms;
  }

  /**
   * Lookups run in a fixed order, so when several children are missing only the first is reported;
   * for example, with both error_text and enter_booking_pms absent, the message names error_text.
   */
  @NonNull
  public static EnterBookingNumberFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enter_booking_number_confirm_btn;
      AgButton enterBookingNumberConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBookingNumberConfirmBtn == null) {
        break missingId;
      }
      id = R.id.enter_booking_number_description;
      TextView enterBookingNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (enterBookingNumberDescription == null) {
        break missingId;
      }
      id = R.id.enter_booking_number_nav_bar;
      NavBar enterBookingNumberNavBar = ViewBindings.findChildViewById(rootView, id);
      if (enterBookingNumberNavBar == null) {
        break missingId;
      }
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.enter_booking_pms;
      View enterBookingPmsView = ViewBindings.findChildViewById(rootView, id);
      if (enterBookingPmsView == null) {
        break missingId;
      }
      // This nested bind can throw on its own, naming a child inside the included layout.
      EnterBookingPmsLayoutBinding enterBookingPms = EnterBookingPmsLayoutBinding.bind(enterBookingPmsView);

      return new EnterBookingNumberFragmentLayoutBinding((NestedScrollView) rootView, enterBookingNumberConfirmBtn, enterBookingNumberDescription, enterBookingNumberNavBar, errorText, enterBookingPms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; otherwise
   * the view is returned unattached once bind succeeds.
   */
  @NonNull
  public static EnterBookingNumberFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.enter_booking_number_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
