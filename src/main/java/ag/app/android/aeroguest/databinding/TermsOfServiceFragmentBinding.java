package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

public final class TermsOfServiceFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgButton acceptTermsOfServiceButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView signOutButton;

  @NonNull
  public final TextView termsUpdateInformation;

  @NonNull
  public final TextView termsUpdateTitle;

  public TermsOfServiceFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AgButton acceptTermsOfServiceButton, @NonNull ProgressBar progressBar, @NonNull TextView signOutButton, @NonNull TextView termsUpdateInformation, @NonNull TextView termsUpdateTitle) {
    this.rootView = rootView;
    this.acceptTermsOfServiceButton = acceptTermsOfServiceButton;
    this.progressBar = progressBar;
    this.signOutButton = signOutButton;
    this.termsUpdateInformation = termsUpdateInformation;
    this.termsUpdateTitle = termsUpdateTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsOfServiceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accept_terms_of_service_button;
      AgButton acceptTermsOfServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsOfServiceButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.sign_out_button;
      TextView signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }
      id = R.id.terms_update_information;
      TextView termsUpdateInformation = ViewBindings.findChildViewById(rootView, id);
      if (termsUpdateInformation == null) {
        break missingId;
      }
      id = R.id.terms_update_title;
      TextView termsUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsUpdateTitle == null) {
        break missingId;
      }

      return new TermsOfServiceFragmentBinding((ConstraintLayout) rootView, acceptTermsOfServiceButton, progressBar, signOutButton, termsUpdateInformation, termsUpdateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TermsOfServiceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.terms_of_service_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
