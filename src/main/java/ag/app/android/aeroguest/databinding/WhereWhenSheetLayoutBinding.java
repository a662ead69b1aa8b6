package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import androidx.annotation.NonNull;

/** A view binding for the Where when sheet layout layout. */
public final class WhereWhenSheetLayoutBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final NavBar sheetNavBar;

  @NonNull public final LinearLayout animationRoot;

  @NonNull public final LinearLayout whereContainer;

  @NonNull public final LinearLayout whenContainer;

  @NonNull public final LinearLayout pickerContainer;

  @NonNull public final NumberPicker datePicker;

  @NonNull public final NumberPicker timePicker;

  @NonNull public final AgButton confirmBtn;

  public WhereWhenSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull NavBar sheetNavBar, @NonNull LinearLayout animationRoot, @NonNull LinearLayout whereContainer, @NonNull LinearLayout whenContainer, @NonNull LinearLayout pickerContainer, @NonNull NumberPicker datePicker, @NonNull NumberPicker timePicker, @NonNull AgButton confirmBtn) {
    this.rootView = rootView;
    this.sheetNavBar = sheetNavBar;
    this.animationRoot = animationRoot;
    this.whereContainer = whereContainer;
    this.whenContainer = whenContainer;
    this.pickerContainer = pickerContainer;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
    this.confirmBtn = confirmBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhereWhenSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sheet_nav_bar;
      NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
      if (sheetNavBar == null) {
        break missingId;
      }
      id = R.id.animation_root;
      LinearLayout animationRoot = ViewBindings.findChildViewById(rootView, id);
      if (animationRoot == null) {
        break missingId;
      }
      id = R.id.where_container;
      LinearLayout whereContainer = ViewBindings.findChildViewById(rootView, id);
      if (whereContainer == null) {
        break missingId;
      }
      id = R.id.when_container;
      LinearLayout whenContainer = ViewBindings.findChildViewById(rootView, id);
      if (whenContainer == null) {
        break missingId;
      }
      id = R.id.picker_container;
      LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }
      id = R.id.date_picker;
      NumberPicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }
      id = R.id.time_picker;
      NumberPicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }
      id = R.id.confirm_btn;
      AgButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      return new WhereWhenSheetLayoutBinding((LinearLayout) rootView, sheetNavBar, animationRoot, whereContainer, whenContainer, pickerContainer, datePicker, timePicker, confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WhereWhenSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.where_when_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
