/*
 * Groups a root LinearLayout with two nested bindings, a MessageImageLayoutBinding and a
 * RequestMessageBinding, so callers reach the views of both sub-layouts through one object. All
 * three are supplied by the caller, and nothing is looked up here.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ReplyCombinedMessageBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MessageImageLayoutBinding imageLayout;

  @NonNull
  public final RequestMessageBinding textMessageLayout;

  public ReplyCombinedMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MessageImageLayoutBinding imageLayout,
      @NonNull RequestMessageBinding textMessageLayout) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.textMessageLayout = textMessageLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
