package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * Holds the enter booking number screen, rooted at a NestedScrollView.
 */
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
   * No field here exposes the included PMS layout. Its number input is reached through
   * EnterBookingPmsLayoutBinding.
   */
  public EnterBookingNumberFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AgButton enterBookingNumberConfirmBtn,
      @NonNull TextView enterBookingNumberDescription, @NonNull NavBar enterBookingNumberNavBar,
      @NonNull TextView errorText, @NonNull EnterBookingPmsLayoutBinding enterBookingPms) {
    this.rootView = rootView;
    this.enterBookingNumberConfirmBtn = enterBookingNumberConfirmBtn;
    this.enterBookingNumberDescription = enterBookingNumberDescription;
    this.enterBookingNumberNavBar = enterBookingNumberNavBar;
    this.errorText = errorText;
  }
}
