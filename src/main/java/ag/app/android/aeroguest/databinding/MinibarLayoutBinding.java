package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/** A view binding for the Minibar layout layout. */
public final class MinibarLayoutBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final AgButton button;

  @NonNull public final LinearLayout minibarContainer;

  @NonNull public final TextView minibarHeaderText;

  @NonNull public final TextView minibarMainText;

  @NonNull public final NestedScrollView scrollView;

  public MinibarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull AgButton button, @NonNull LinearLayout minibarContainer, @NonNull TextView minibarHeaderText, @NonNull TextView minibarMainText, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.button = button;
    this.minibarContainer = minibarContainer;
    this.minibarHeaderText = minibarHeaderText;
    this.minibarMainText = minibarMainText;
    this.scrollView = scrollView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinibarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      AgButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.minibar_container;
      LinearLayout minibarContainer = ViewBindings.findChildViewById(rootView, id);
      if (minibarContainer == null) {
        break missingId;
      }
      id = R.id.minibar_header_text;
      TextView minibarHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (minibarHeaderText == null) {
        break missingId;
      }
      id = R.id.minibar_main_text;
      TextView minibarMainText = ViewBindings.findChildViewById(rootView, id);
      if (minibarMainText == null) {
        break missingId;
      }
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new MinibarLayoutBinding((RelativeLayout) rootView, button, minibarContainer, minibarHeaderText, minibarMainText, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MinibarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.minibar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
