/*
 * Connects the add-card sheet layout to code by finding its one required child frame and failing
 * at once if that frame is absent. inflate builds the view tree and hands it to bind, which does
 * the lookup and casts the root to ConstraintLayout. getRoot then returns that root.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The add-card sheet: a frame that holds the add-card form.
 */
public final class AddCardSheetFragmentLayoutBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout addCardSheetFrameLayout;

    public AddCardSheetFragmentLayoutBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.addCardSheetFrameLayout = frameLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

  /**
   * The labeled block lets a failed lookup break to the throw below while id still holds the id
   * that was searched, so the error names the missing view. A root that is not a ConstraintLayout
   * fails the cast instead.
   */
  @NonNull
  public static AddCardSheetFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_card_sheet_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new AddCardSheetFragmentLayoutBinding((ConstraintLayout) rootView, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddCardSheetFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards sends both cases through
    // bind. With attachToParent true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.add_card_sheet_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
