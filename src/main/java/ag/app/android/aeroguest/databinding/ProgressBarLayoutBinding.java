package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** A view binding for the progress bar layout, bound by StepProgressBar itself. */
public final class ProgressBarLayoutBinding {
  @NonNull public final LinearLayout progressBarBackground;

  @NonNull public final FrameLayout progressBarStepsLayout;

  @NonNull public final View progressBarView;

  @NonNull public final View startOfProgressBar;

  public ProgressBarLayoutBinding(@NonNull LinearLayout progressBarBackground,
      @NonNull FrameLayout progressBarStepsLayout, @NonNull View progressBarView,
      @NonNull View startOfProgressBar) {
    this.progressBarBackground = progressBarBackground;
    this.progressBarStepsLayout = progressBarStepsLayout;
    this.progressBarView = progressBarView;
    this.startOfProgressBar = startOfProgressBar;
  }
}
