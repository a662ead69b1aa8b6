/*
 * Binds one introduction step's layout: an image, a body text and a title under a ConstraintLayout
 * root. inflate builds R.layout.introduction_step_fragment, attaches it if asked, and then calls
 * bind, which looks up the three ids in order. There is no getRoot, so the root is read from the
 * rootView field.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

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

  /**
   * Lookups run image, text and then title. The first null result leaves id holding that view's id
   * and jumps to the exception, so later ids are not checked.
   */
  @NonNull
  public static IntroductionStepFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.introduction_image;
      ImageView introductionImage = ViewBindings.findChildViewById(rootView, id);
      if (introductionImage == null) {
        break missingId;
      }
      id = R.id.introduction_text;
      TextView introductionText = ViewBindings.findChildViewById(rootView, id);
      if (introductionText == null) {
        break missingId;
      }
      id = R.id.introduction_title;
      TextView introductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (introductionTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found, so a wrong
      // root type surfaces as ClassCastException.
      return new IntroductionStepFragmentBinding((ConstraintLayout) rootView, introductionImage, introductionText, introductionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only while attachToParent is false. With true, the root is added to parent
   * before bind runs.
   */
  @NonNull
  public static IntroductionStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.introduction_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
