package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.ScanningProgress;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the Passport nfc scanning layout layout. */
public final class PassportNfcScanningLayoutBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final LinearLayout guideLayout;

  @NonNull public final TextView guidingText1;

  @NonNull public final TextView guidingText2;

  @NonNull public final AgButton nfcScanCancelButton;

  @NonNull public final LinearLayout readingLayout;

  @NonNull public final TextView readingText;

  @NonNull public final ScanningProgress scanningProgress;

  public PassportNfcScanningLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout guideLayout, @NonNull TextView guidingText1, @NonNull TextView guidingText2, @NonNull AgButton nfcScanCancelButton, @NonNull LinearLayout readingLayout, @NonNull TextView readingText, @NonNull ScanningProgress scanningProgress) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.guidingText1 = guidingText1;
    this.guidingText2 = guidingText2;
    this.nfcScanCancelButton = nfcScanCancelButton;
    this.readingLayout = readingLayout;
    this.readingText = readingText;
    this.scanningProgress = scanningProgress;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportNfcScanningLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guide_layout;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }
      id = R.id.guiding_text_1;
      TextView guidingText1 = ViewBindings.findChildViewById(rootView, id);
      if (guidingText1 == null) {
        break missingId;
      }
      id = R.id.guiding_text_2;
      TextView guidingText2 = ViewBindings.findChildViewById(rootView, id);
      if (guidingText2 == null) {
        break missingId;
      }
      id = R.id.nfc_scan_cancel_button;
      AgButton nfcScanCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (nfcScanCancelButton == null) {
        break missingId;
      }
      id = R.id.reading_layout;
      LinearLayout readingLayout = ViewBindings.findChildViewById(rootView, id);
      if (readingLayout == null) {
        break missingId;
      }
      id = R.id.reading_text;
      TextView readingText = ViewBindings.findChildViewById(rootView, id);
      if (readingText == null) {
        break missingId;
      }
      id = R.id.scanning_progress;
      ScanningProgress scanningProgress = ViewBindings.findChildViewById(rootView, id);
      if (scanningProgress == null) {
        break missingId;
      }

      return new PassportNfcScanningLayoutBinding((ConstraintLayout) rootView, guideLayout, guidingText1, guidingText2, nfcScanCancelButton, readingLayout, readingText, scanningProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
