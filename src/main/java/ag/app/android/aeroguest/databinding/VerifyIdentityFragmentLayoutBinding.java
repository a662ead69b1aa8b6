package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** A view binding for the Verify identity fragment layout layout. */
public final class VerifyIdentityFragmentLayoutBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout verifyOptionsLayout;

  @NonNull public final TextView verifyHeaderText;

  public VerifyIdentityFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout verifyOptionsLayout, @NonNull TextView verifyHeaderText) {
    this.rootView = rootView;
    this.verifyOptionsLayout = verifyOptionsLayout;
    this.verifyHeaderText = verifyHeaderText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyIdentityFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.verify_options_layout;
      LinearLayout verifyOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyOptionsLayout == null) {
        break missingId;
      }
      id = R.id.verify_header_text;
      TextView verifyHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (verifyHeaderText == null) {
        break missingId;
      }

      return new VerifyIdentityFragmentLayoutBinding((LinearLayout) rootView, verifyOptionsLayout, verifyHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VerifyIdentityFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.verify_identity_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
