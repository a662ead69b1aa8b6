package ag.app.android.aeroguest.databinding;

import ag.app.android.Utils.SmsEditText;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The SMS code field and the underscores of its six digits, bound by SmsConfirmationInput.
 */
public final class SmsConfirmationEditTextLayoutBinding {
  @NonNull
  public final SmsEditText input;

  @NonNull
  public final View number1Underscore;

  @NonNull
  public final View number2Underscore;

  @NonNull
  public final View number3Underscore;

  @NonNull
  public final View number4Underscore;

  @NonNull
  public final View number5Underscore;

  @NonNull
  public final View number6Underscore;

  public SmsConfirmationEditTextLayoutBinding(@NonNull SmsEditText input, @NonNull View number1Underscore,
      @NonNull View number2Underscore, @NonNull View number3Underscore, @NonNull View number4Underscore,
      @NonNull View number5Underscore, @NonNull View number6Underscore) {
    this.input = input;
    this.number1Underscore = number1Underscore;
    this.number2Underscore = number2Underscore;
    this.number3Underscore = number3Underscore;
    this.number4Underscore = number4Underscore;
    this.number5Underscore = number5Underscore;
    this.number6Underscore = number6Underscore;
  }
}
