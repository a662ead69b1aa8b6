package ag.app.android.aeroguest.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one introduction step: an image, a title and a text. The two TextView arguments are
 * positional, so passing title and text in swapped order compiles but shows each in the other's
 * place.
 */
public final class IntroductionStepFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView introductionImage;

  @NonNull
  public final TextView introductionText;

  @NonNull
  public final TextView introductionTitle;

  public IntroductionStepFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView introductionImage, @NonNull TextView introductionText,
      @NonNull TextView introductionTitle) {
    this.rootView = rootView;
    this.introductionImage = introductionImage;
    this.introductionText = introductionText;
    this.introductionTitle = introductionTitle;
  }

}
