package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * The image source sheet: camera and gallery buttons, a cancel text and the sheet's nav bar.
 */
public final class UploadImageSelectionFragmentLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final NavBar sheetNavBar;

  @NonNull
  public final AgButton uploadFromCamera;

  @NonNull
  public final AgButton uploadFromGallery;

  public UploadImageSelectionFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull NavBar sheetNavBar, @NonNull AgButton uploadFromCamera, @NonNull AgButton uploadFromGallery) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.sheetNavBar = sheetNavBar;
    this.uploadFromCamera = uploadFromCamera;
    this.uploadFromGallery = uploadFromGallery;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadImageSelectionFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }
      id = R.id.sheet_nav_bar;
      NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
      if (sheetNavBar == null) {
        break missingId;
      }
      id = R.id.upload_from_camera;
      AgButton uploadFromCamera = ViewBindings.findChildViewById(rootView, id);
      if (uploadFromCamera == null) {
        break missingId;
      }
      id = R.id.upload_from_gallery;
      AgButton uploadFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (uploadFromGallery == null) {
        break missingId;
      }

      return new UploadImageSelectionFragmentLayoutBinding((LinearLayout) rootView, cancelText, sheetNavBar, uploadFromCamera, uploadFromGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
