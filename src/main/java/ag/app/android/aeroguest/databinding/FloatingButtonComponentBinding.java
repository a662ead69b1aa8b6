/*
 * Binds a floating-button component: an AgButton, an ImageView, a LinearLayout and a child of type
 * zzbe under a ConstraintLayout root. bind finds each child by id in a fixed order and passes the
 * close_button_view child to zzbe.bind to obtain its object. The first missing id ends in a
 * NullPointerException naming it.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.measurement.zzbe;

public final class FloatingButtonComponentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgButton button;

  /**
   * Typed as zzbe and produced by zzbe.bind from the close_button_view child.
   */
  @NonNull
  public final zzbe closeButtonView;

  @NonNull
  public final ImageView drawableImage;

  @NonNull
  public final LinearLayout imageColor;

  public FloatingButtonComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgButton button, @NonNull zzbe closeButtonView, @NonNull ImageView drawableImage,
      @NonNull LinearLayout imageColor) {
    this.rootView = rootView;
    this.button = button;
    this.closeButtonView = closeButtonView;
    this.drawableImage = drawableImage;
    this.imageColor = imageColor;
  }

  @NonNull
  public static FloatingButtonComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      AgButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.close_button_view;
      View closeButtonViewView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonViewView == null) {
        break missingId;
      }
      // Called right after the null check, so zzbe.bind only ever receives a found view; anything
      // it throws passes straight out of this bind, since nothing here catches it.
      zzbe closeButtonView = zzbe.bind(closeButtonViewView);
      id = R.id.drawable_image;
      ImageView drawableImage = ViewBindings.findChildViewById(rootView, id);
      if (drawableImage == null) {
        break missingId;
      }
      id = R.id.image_color;
      LinearLayout imageColor = ViewBindings.findChildViewById(rootView, id);
      if (imageColor == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new FloatingButtonComponentBinding((ConstraintLayout) rootView, button, closeButtonView, drawableImage, imageColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
