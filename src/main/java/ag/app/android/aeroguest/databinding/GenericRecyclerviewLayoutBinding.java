/*
 * Holds a RelativeLayout root, a RecyclerView, a title TextView and a second RelativeLayout; it
 * has no bind or inflate, so the caller must locate each view and pass it to the constructor,
 * which stores them without checks.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class GenericRecyclerviewLayoutBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topLevelLayout;

  public GenericRecyclerviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull RelativeLayout topLevelLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.topLevelLayout = topLevelLayout;
  }
}
