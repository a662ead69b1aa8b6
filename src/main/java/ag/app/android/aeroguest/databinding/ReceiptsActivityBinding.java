package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.NavBar;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A view binding for the Receipts activity layout. */
public final class ReceiptsActivityBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final NavBar navBar;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView noReceiptsText;

  @NonNull public final RecyclerView receiptsList;

  @NonNull public final FrameLayout receiptContainer;

  public ReceiptsActivityBinding(@NonNull LinearLayout rootView, @NonNull NavBar navBar, @NonNull ProgressBar progressBar, @NonNull TextView noReceiptsText, @NonNull RecyclerView receiptsList, @NonNull FrameLayout receiptContainer) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.progressBar = progressBar;
    this.noReceiptsText = noReceiptsText;
    this.receiptsList = receiptsList;
    this.receiptContainer = receiptContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptsActivityBinding bind(@NonNull View rootView) {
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
      id = R.id.no_receipts_text;
      TextView noReceiptsText = ViewBindings.findChildViewById(rootView, id);
      if (noReceiptsText == null) {
        break missingId;
      }
      id = R.id.receipts_list;
      RecyclerView receiptsList = ViewBindings.findChildViewById(rootView, id);
      if (receiptsList == null) {
        break missingId;
      }
      id = R.id.receipt_container;
      FrameLayout receiptContainer = ViewBindings.findChildViewById(rootView, id);
      if (receiptContainer == null) {
        break missingId;
      }

      return new ReceiptsActivityBinding((LinearLayout) rootView, navBar, progressBar, noReceiptsText, receiptsList, receiptContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReceiptsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.receipts_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
