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

public final class AgLabelLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout agLabelCardViewContainer;

  @NonNull
  public final TextView agLabelText;

  public AgLabelLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agLabelCardViewContainer, @NonNull TextView agLabelText) {
    this.rootView = rootView;
    this.agLabelCardViewContainer = agLabelCardViewContainer;
    this.agLabelText = agLabelText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgLabelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ag_label_card_view_container;
      LinearLayout agLabelCardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (agLabelCardViewContainer == null) {
        break missingId;
      }
      id = R.id.ag_label_text;
      TextView agLabelText = ViewBindings.findChildViewById(rootView, id);
      if (agLabelText == null) {
        break missingId;
      }

      return new AgLabelLayoutBinding((LinearLayout) rootView, agLabelCardViewContainer, agLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AgLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ag_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
