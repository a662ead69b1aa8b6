package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/** A view binding for the Hotek key fragment layout. */
public final class HotekKeyFragmentBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final NavBar sheetNavBar;

  @NonNull public final LottieAnimationView lottieAnimationView;

  @NonNull public final TextView keyHeaderText;

  @NonNull public final TextView keyDescriptiveText;

  @NonNull public final ProgressBar statusBar;

  @NonNull public final TextView supportNote;

  @NonNull public final AgButton agButton;

  public HotekKeyFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull NavBar sheetNavBar, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView keyHeaderText, @NonNull TextView keyDescriptiveText, @NonNull ProgressBar statusBar, @NonNull TextView supportNote, @NonNull AgButton agButton) {
    this.rootView = rootView;
    this.sheetNavBar = sheetNavBar;
    this.lottieAnimationView = lottieAnimationView;
    this.keyHeaderText = keyHeaderText;
    this.keyDescriptiveText = keyDescriptiveText;
    this.statusBar = statusBar;
    this.supportNote = supportNote;
    this.agButton = agButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotekKeyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sheet_nav_bar;
      NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
      if (sheetNavBar == null) {
        break missingId;
      }
      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }
      id = R.id.key_header_text;
      TextView keyHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (keyHeaderText == null) {
        break missingId;
      }
      id = R.id.key_descriptive_text;
      TextView keyDescriptiveText = ViewBindings.findChildViewById(rootView, id);
      if (keyDescriptiveText == null) {
        break missingId;
      }
      id = R.id.status_bar;
      ProgressBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      id = R.id.support_note;
      TextView supportNote = ViewBindings.findChildViewById(rootView, id);
      if (supportNote == null) {
        break missingId;
      }
      id = R.id.ag_button;
      AgButton agButton = ViewBindings.findChildViewById(rootView, id);
      if (agButton == null) {
        break missingId;
      }

      return new HotekKeyFragmentBinding((ConstraintLayout) rootView, sheetNavBar, lottieAnimationView, keyHeaderText, keyDescriptiveText, statusBar, supportNote, agButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HotekKeyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotek_key_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
