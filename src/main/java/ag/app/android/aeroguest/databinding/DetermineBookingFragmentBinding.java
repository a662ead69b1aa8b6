package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the booking lookup screen. Six fields are bindings of included layouts rather than views,
 * so their children are reached through those bindings.
 */
public final class DetermineBookingFragmentBinding {
  @NonNull
  public final RelativeLayout rootView;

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

  @NonNull
  public final RelativeLayout topLevelView;

  /**
   * rootView and topLevelView are both RelativeLayout, at the two ends of the list, so a swap
   * compiles. The included layouts each have a distinct binding type, so the compiler rejects
   * those if they are misplaced.
   */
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
}
