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
import android.widget.TextView;
import androidx.annotation.NonNull;

/** A view binding for the Payment error sheet layout layout. */
public final class PaymentErrorSheetLayoutBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final NavBar navbar;

  @NonNull public final TextView reasonOne;

  @NonNull public final TextView reasonTwo;

  @NonNull public final TextView reasonThree;

  @NonNull public final TextView solutionOne;

  @NonNull public final TextView solutionTwo;

  @NonNull public final TextView solutionThree;

  @NonNull public final TextView disclaimer;

  @NonNull public final AgButton doneButton;

  public PaymentErrorSheetLayoutBinding(@NonNull LinearLayout rootView, @NonNull NavBar navbar, @NonNull TextView reasonOne, @NonNull TextView reasonTwo, @NonNull TextView reasonThree, @NonNull TextView solutionOne, @NonNull TextView solutionTwo, @NonNull TextView solutionThree, @NonNull TextView disclaimer, @NonNull AgButton doneButton) {
    this.rootView = rootView;
    this.navbar = navbar;
    this.reasonOne = reasonOne;
    this.reasonTwo = reasonTwo;
    this.reasonThree = reasonThree;
    this.solutionOne = solutionOne;
    this.solutionTwo = solutionTwo;
    this.solutionThree = solutionThree;
    this.disclaimer = disclaimer;
    this.doneButton = doneButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentErrorSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navbar;
      NavBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }
      id = R.id.reason_one;
      TextView reasonOne = ViewBindings.findChildViewById(rootView, id);
      if (reasonOne == null) {
        break missingId;
      }
      id = R.id.reason_two;
      TextView reasonTwo = ViewBindings.findChildViewById(rootView, id);
      if (reasonTwo == null) {
        break missingId;
      }
      id = R.id.reason_three;
      TextView reasonThree = ViewBindings.findChildViewById(rootView, id);
      if (reasonThree == null) {
        break missingId;
      }
      id = R.id.solution_one;
      TextView solutionOne = ViewBindings.findChildViewById(rootView, id);
      if (solutionOne == null) {
        break missingId;
      }
      id = R.id.solution_two;
      TextView solutionTwo = ViewBindings.findChildViewById(rootView, id);
      if (solutionTwo == null) {
        break missingId;
      }
      id = R.id.solution_three;
      TextView solutionThree = ViewBindings.findChildViewById(rootView, id);
      if (solutionThree == null) {
        break missingId;
      }
      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }
      id = R.id.done_button;
      AgButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      return new PaymentErrorSheetLayoutBinding((LinearLayout) rootView, navbar, reasonOne, reasonTwo, reasonThree, solutionOne, solutionTwo, solutionThree, disclaimer, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentErrorSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_error_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
