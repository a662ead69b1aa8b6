/*
 * Holds the views of one activity timeline row: a date text, an events container, a progress
 * circle image, and two line views drawn above and through the circle. Instances are built
 * directly from views the caller supplies, and each reference is stored unchanged.
 */
package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class YourActivityComponentBinding {
  /**
   * Typed only as View, like topCircleLine, so any view class can fill it.
   */
  @NonNull
  public final View circleLine;

  @NonNull
  public final TextView date;

  /**
   * The LinearLayout that holds the row's events. Children added to it are managed by the caller.
   */
  @NonNull
  public final LinearLayout eventsLayout;

  @NonNull
  public final ImageView progressCircle;

  @NonNull
  public final View topCircleLine;

  public YourActivityComponentBinding(@NonNull View circleLine, @NonNull TextView date,
      @NonNull LinearLayout eventsLayout, @NonNull ImageView progressCircle,
      @NonNull View topCircleLine) {
    this.circleLine = circleLine;
    this.date = date;
    this.eventsLayout = eventsLayout;
    this.progressCircle = progressCircle;
    this.topCircleLine = topCircleLine;
  }

}
