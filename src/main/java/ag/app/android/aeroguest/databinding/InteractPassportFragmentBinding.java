package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The stored passport screen: the passport card, a live clock, and the delete button; the nav bar, close, clock and button are optional.
 */
public final class InteractPassportFragmentBinding {
  @NonNull
  public final LinearLayout rootView;

  @Nullable
  public final AgButton button;

  @Nullable
  public final TextClock clock;

  @Nullable
  public final ImageView close;

  @Nullable
  public final NavBar navBar;

  @NonNull
  public final PassportComponentBinding passportSample;

  public InteractPassportFragmentBinding(@NonNull LinearLayout rootView, @Nullable AgButton button, @Nullable TextClock clock, @Nullable ImageView close, @Nullable NavBar navBar, @NonNull PassportComponentBinding passportSample) {
    this.rootView = rootView;
    this.button = button;
    this.clock = clock;
    this.close = close;
    this.navBar = navBar;
    this.passportSample = passportSample;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
