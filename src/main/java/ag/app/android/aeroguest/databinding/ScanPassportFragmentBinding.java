package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.AgTextButton;
import ag.app.android.view.Components.FullScreenNavbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.otaliastudios.cameraview.CameraView;

/** A view binding for the Scan passport fragment layout. */
public final class ScanPassportFragmentBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView backgroundImage;

  @NonNull public final ImageView blackAndWhiteButton;

  @NonNull public final LinearLayout cameraButtonsLayout;

  @NonNull public final CameraView cameraView;

  @NonNull public final TextView ensureLightingNote;

  @NonNull public final ImageView flashBtn;

  @NonNull public final ImageView guidingImage;

  @NonNull public final FullScreenNavbar navBar;

  @NonNull public final PictureFocusLayoutBinding pictureFocusLayout;

  @NonNull public final TextView scanDescriptionHeader;

  @NonNull public final TextView scanDescriptionText;

  @NonNull public final TextView scanHelperHeader;

  @NonNull public final TextView scanHelperText;

  @NonNull public final AgTextButton skipWithPassport;

  @NonNull public final AgButton startScanningBtn;

  public ScanPassportFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImage, @NonNull ImageView blackAndWhiteButton, @NonNull LinearLayout cameraButtonsLayout, @NonNull CameraView cameraView, @NonNull TextView ensureLightingNote, @NonNull ImageView flashBtn, @NonNull ImageView guidingImage, @NonNull FullScreenNavbar navBar, @NonNull PictureFocusLayoutBinding pictureFocusLayout, @NonNull TextView scanDescriptionHeader, @NonNull TextView scanDescriptionText, @NonNull TextView scanHelperHeader, @NonNull TextView scanHelperText, @NonNull AgTextButton skipWithPassport, @NonNull AgButton startScanningBtn) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.blackAndWhiteButton = blackAndWhiteButton;
    this.cameraButtonsLayout = cameraButtonsLayout;
    this.cameraView = cameraView;
    this.ensureLightingNote = ensureLightingNote;
    this.flashBtn = flashBtn;
    this.guidingImage = guidingImage;
    this.navBar = navBar;
    this.pictureFocusLayout = pictureFocusLayout;
    this.scanDescriptionHeader = scanDescriptionHeader;
    this.scanDescriptionText = scanDescriptionText;
    this.scanHelperHeader = scanHelperHeader;
    this.scanHelperText = scanHelperText;
    this.skipWithPassport = skipWithPassport;
    this.startScanningBtn = startScanningBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanPassportFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.black_and_white_button;
      ImageView blackAndWhiteButton = ViewBindings.findChildViewById(rootView, id);
      if (blackAndWhiteButton == null) {
        break missingId;
      }
      id = R.id.camera_buttons_layout;
      LinearLayout cameraButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraButtonsLayout == null) {
        break missingId;
      }
      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }
      id = R.id.ensure_lighting_note;
      TextView ensureLightingNote = ViewBindings.findChildViewById(rootView, id);
      if (ensureLightingNote == null) {
        break missingId;
      }
      id = R.id.flash_btn;
      ImageView flashBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashBtn == null) {
        break missingId;
      }
      id = R.id.guiding_image;
      ImageView guidingImage = ViewBindings.findChildViewById(rootView, id);
      if (guidingImage == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      FullScreenNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.picture_focus_layout;
      View pictureFocusLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (pictureFocusLayoutView == null) {
        break missingId;
      }
      PictureFocusLayoutBinding pictureFocusLayout = PictureFocusLayoutBinding.bind(pictureFocusLayoutView);
      id = R.id.scan_description_header;
      TextView scanDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (scanDescriptionHeader == null) {
        break missingId;
      }
      id = R.id.scan_description_text;
      TextView scanDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (scanDescriptionText == null) {
        break missingId;
      }
      id = R.id.scan_helper_header;
      TextView scanHelperHeader = ViewBindings.findChildViewById(rootView, id);
      if (scanHelperHeader == null) {
        break missingId;
      }
      id = R.id.scan_helper_text;
      TextView scanHelperText = ViewBindings.findChildViewById(rootView, id);
      if (scanHelperText == null) {
        break missingId;
      }
      id = R.id.skip_with_passport;
      AgTextButton skipWithPassport = ViewBindings.findChildViewById(rootView, id);
      if (skipWithPassport == null) {
        break missingId;
      }
      id = R.id.start_scanning_btn;
      AgButton startScanningBtn = ViewBindings.findChildViewById(rootView, id);
      if (startScanningBtn == null) {
        break missingId;
      }

      return new ScanPassportFragmentBinding((ConstraintLayout) rootView, backgroundImage, blackAndWhiteButton, cameraButtonsLayout, cameraView, ensureLightingNote, flashBtn, guidingImage, navBar, pictureFocusLayout, scanDescriptionHeader, scanDescriptionText, scanHelperHeader, scanHelperText, skipWithPassport, startScanningBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScanPassportFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.scan_passport_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
