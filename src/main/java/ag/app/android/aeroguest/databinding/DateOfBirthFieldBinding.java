package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.MaterialEditText;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the date of birth input and its hint text. No root view is kept.
 */
public final class DateOfBirthFieldBinding {
  @NonNull
  public final MaterialEditText dateOfBirthEditText;

  @NonNull
  public final TextView hintTextView;

  public DateOfBirthFieldBinding(@NonNull MaterialEditText dateOfBirthEditText,
      @NonNull TextView hintTextView) {
    this.dateOfBirthEditText = dateOfBirthEditText;
    this.hintTextView = hintTextView;
  }
}
