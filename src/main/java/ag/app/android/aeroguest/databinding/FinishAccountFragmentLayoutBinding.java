package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.SignUpFieldsComponent;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;

public final class FinishAccountFragmentLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView finishAccountHeaderText;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SignUpFieldsComponent signUpFields;

  public FinishAccountFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionText, @NonNull TextView finishAccountHeaderText, @NonNull NavBar navBar, @NonNull NestedScrollView nestedScrollView, @NonNull SignUpFieldsComponent signUpFields) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.finishAccountHeaderText = finishAccountHeaderText;
    this.navBar = navBar;
    this.nestedScrollView = nestedScrollView;
    this.signUpFields = signUpFields;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishAccountFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.finish_account_header_text;
      TextView finishAccountHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (finishAccountHeaderText == null) {
        break missingId;
      }
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.sign_up_fields;
      SignUpFieldsComponent signUpFields = ViewBindings.findChildViewById(rootView, id);
      if (signUpFields == null) {
        break missingId;
      }

      return new FinishAccountFragmentLayoutBinding((ConstraintLayout) rootView, descriptionText, finishAccountHeaderText, navBar, nestedScrollView, signUpFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FinishAccountFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.finish_account_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
