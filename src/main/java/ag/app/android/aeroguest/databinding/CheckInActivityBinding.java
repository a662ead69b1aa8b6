/*
 * Creates the check-in screen's view tree from check_in_activity under a CoordinatorLayout root.
 * It binds the app bar, main ConstraintLayout, nav bar layout, progress bar and step progress bar.
 * Only inflate is offered, and it takes no parent, so the caller must attach the returned root
 * itself. inflate searches nine child ids in a fixed order and returns a binding only when all of
 * them are found. Otherwise it throws a NullPointerException naming the first one that is missing.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.ProgressBar.StepProgressBar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

/** A view binding for the checkin activity. */
public final class CheckInActivityBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final NavBar appBar;

  @NonNull public final ConstraintLayout layout;

  @NonNull public final LinearLayout navBarLayout;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final StepProgressBar stepProgressBar;

  public CheckInActivityBinding(@NonNull CoordinatorLayout rootView, @NonNull NavBar appBar,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout navBarLayout,
      @NonNull ProgressBar progressBar, @NonNull StepProgressBar stepProgressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layout = layout;
    this.navBarLayout = navBarLayout;
    this.progressBar = progressBar;
    this.stepProgressBar = stepProgressBar;
  }

  @NonNull
  public static CheckInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root element's layout
    // attributes, and the tree is left unattached.
    View root = inflater.inflate(R.layout.check_in_activity, null, false);
    int id;
    // Unlike the bind-style methods, each branch sets id only after its lookup fails, so id is
    // definitely assigned whenever the block is left by break.
    missingId: {
      NavBar appBar = ViewBindings.findChildViewById(root, R.id.app_bar);
      if (appBar == null) {
        id = R.id.app_bar;
        break missingId;
      }

      // checkout_full_frame, fragment_container, printer_layout and relativelayout are required
      // children too. A missing one fails inflate just as a missing field view would.
      FrameLayout checkoutFullFrame = ViewBindings.findChildViewById(root, R.id.checkout_full_frame);
      if (checkoutFullFrame == null) {
        id = R.id.checkout_full_frame;
        break missingId;
      }

      FrameLayout fragmentContainer = ViewBindings.findChildViewById(root, R.id.fragment_container);
      if (fragmentContainer == null) {
        id = R.id.fragment_container;
        break missingId;
      }

      ConstraintLayout layout = ViewBindings.findChildViewById(root, R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }

      LinearLayout navBarLayout = ViewBindings.findChildViewById(root, R.id.nav_bar_layout);
      if (navBarLayout == null) {
        id = R.id.nav_bar_layout;
        break missingId;
      }

      RelativeLayout printerLayout = ViewBindings.findChildViewById(root, R.id.printer_layout);
      if (printerLayout == null) {
        id = R.id.printer_layout;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      RelativeLayout relativelayout = ViewBindings.findChildViewById(root, R.id.relativelayout);
      if (relativelayout == null) {
        id = R.id.relativelayout;
        break missingId;
      }

      StepProgressBar stepProgressBar = ViewBindings.findChildViewById(root, R.id.step_progress_bar);
      if (stepProgressBar == null) {
        id = R.id.step_progress_bar;
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout.
      return new CheckInActivityBinding((CoordinatorLayout) root, appBar, layout, navBarLayout,
          progressBar, stepProgressBar);
    }
    // For example, if nav_bar_layout is missing while the first four lookups pass, id is
    // nav_bar_layout here and its full resource name ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
