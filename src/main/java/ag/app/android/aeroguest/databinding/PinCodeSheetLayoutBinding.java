package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PinCodeSheetLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton agButton;

  @NonNull
  public final TextView keyHeaderText;

  @NonNull
  public final TextView keyMainText;

  @NonNull
  public final TextView pinCode;

  @NonNull
  public final NavBar sheetNavBar;

  /**
   * keyHeaderText, keyMainText and pinCode are all TextView, so argument order is the only thing
   * telling them apart. A swap compiles and binds the wrong text.
   */
  public PinCodeSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton agButton, @NonNull TextView keyHeaderText, @NonNull TextView keyMainText,
      @NonNull TextView pinCode, @NonNull NavBar sheetNavBar) {
    this.rootView = rootView;
    this.agButton = agButton;
    this.keyHeaderText = keyHeaderText;
    this.keyMainText = keyMainText;
    this.pinCode = pinCode;
    this.sheetNavBar = sheetNavBar;
  }
}
