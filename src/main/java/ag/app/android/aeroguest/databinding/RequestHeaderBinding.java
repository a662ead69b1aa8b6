package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Both fields are TextView, and nothing here requires them to be different views.
 */
public final class RequestHeaderBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView timeStamp;

  public RequestHeaderBinding(@NonNull TextView rootView, @NonNull TextView timeStamp) {
    this.rootView = rootView;
    this.timeStamp = timeStamp;
  }
}
