package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.CheckMarkWithBubble;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the material edit text: hint above the input, divider line below it, error text, expand arrow, approval checkmark and the view that blocks a disabled field.
 */
public final class MaterialEditTextBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View blockingView;

  @NonNull
  public final CheckMarkWithBubble checkmark;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText input;

  @NonNull
  public final View materialDivider;

  @NonNull
  public final ConstraintLayout topLevelLayout;

  public MaterialEditTextBinding(@NonNull LinearLayout rootView, @NonNull View blockingView, @NonNull CheckMarkWithBubble checkmark, @NonNull TextView errorText, @NonNull ImageView expandArrow, @NonNull TextView hintText, @NonNull EditText input, @NonNull View materialDivider, @NonNull ConstraintLayout topLevelLayout) {
    this.rootView = rootView;
    this.blockingView = blockingView;
    this.checkmark = checkmark;
    this.errorText = errorText;
    this.expandArrow = expandArrow;
    this.hintText = hintText;
    this.input = input;
    this.materialDivider = materialDivider;
    this.topLevelLayout = topLevelLayout;
  }

  @NonNull
  public static MaterialEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blocking_view;
      View blockingView = ViewBindings.findChildViewById(rootView, id);
      if (blockingView == null) {
        break missingId;
      }
      id = R.id.checkmark;
      CheckMarkWithBubble checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.expand_arrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.material_divider;
      View materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }
      id = R.id.top_level_layout;
      ConstraintLayout topLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLevelLayout == null) {
        break missingId;
      }

      return new MaterialEditTextBinding((LinearLayout) rootView, blockingView, checkmark, errorText, expandArrow, hintText, input, materialDivider, topLevelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MaterialEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
