package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TitleSubTitleTextLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Both children are TextViews, and contentText comes before titleText. Passing them in
   * title-first order compiles but swaps the shown text.
   */
  public TitleSubTitleTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
  }

}
