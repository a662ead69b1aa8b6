package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** A view binding for the Apexx activity layout. */
public final class ApexxActivityBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final NavBar navBar;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView apexxMessage;

  public ApexxActivityBinding(@NonNull LinearLayout rootView, @NonNull NavBar navBar, @NonNull ProgressBar progressBar, @NonNull TextView apexxMessage) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.progressBar = progressBar;
    this.apexxMessage = apexxMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApexxActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.apexx_message;
      TextView apexxMessage = ViewBindings.findChildViewById(rootView, id);
      if (apexxMessage == null) {
        break missingId;
      }

      return new ApexxActivityBinding((LinearLayout) rootView, navBar, progressBar, apexxMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ApexxActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.apexx_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApexxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
