/*
 * Wraps a layout whose root is itself a single TextView, so rootView and timeStamp both refer to
 * that same view.
 */
package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class RequestHeaderBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView timeStamp;

  public RequestHeaderBinding(@NonNull TextView rootView, @NonNull TextView timeStamp) {
    this.rootView = rootView;
    this.timeStamp = timeStamp;
  }

  @NonNull
  public static RequestHeaderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null argument fail
    // at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is done because the root is the only view. The cast throws
    // ClassCastException for any other view type.
    TextView timeStamp = (TextView) rootView;
    // Passing the same object twice makes both fields identical, so setting text through either
    // one changes what the root shows.
    return new RequestHeaderBinding(timeStamp, timeStamp);
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
