package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

public final class TermsAndConditionsActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavBar appBar;

  @NonNull
  public final ProgressBar nameProgressbar;

  @NonNull
  public final TextView termsAndConditionsText;

  public TermsAndConditionsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull NavBar appBar, @NonNull ProgressBar nameProgressbar, @NonNull TextView termsAndConditionsText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.nameProgressbar = nameProgressbar;
    this.termsAndConditionsText = termsAndConditionsText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndConditionsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      NavBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.name_progressbar;
      ProgressBar nameProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (nameProgressbar == null) {
        break missingId;
      }
      id = R.id.terms_and_conditions_text;
      TextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      return new TermsAndConditionsActivityBinding((ConstraintLayout) rootView, appBar, nameProgressbar, termsAndConditionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TermsAndConditionsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.terms_and_conditions_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
