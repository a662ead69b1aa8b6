/*
 * Wraps a single TextView for disclaimer text, stored once by the constructor.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class DisclaimerLayoutBinding {
  @NonNull
  public final TextView disclaimerText;

  public DisclaimerLayoutBinding(@NonNull TextView disclaimerText) {
    this.disclaimerText = disclaimerText;
  }
}
