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

/** A view binding for the Messaging sheet fragment layout layout. */
public final class MessagingSheetFragmentLayoutBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout topLayout;

  @NonNull public final NavBar sheetNavBar;

  @NonNull public final LinearLayout firstRequestLayout;

  @NonNull public final TextView firstRequest;

  @NonNull public final TextView firstRequestInfo;

  @NonNull public final ProgressBar requestsProgressbar;

  @NonNull public final FrameLayout fragmentContainer;

  public MessagingSheetFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLayout, @NonNull NavBar sheetNavBar, @NonNull LinearLayout firstRequestLayout, @NonNull TextView firstRequest, @NonNull TextView firstRequestInfo, @NonNull ProgressBar requestsProgressbar, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.sheetNavBar = sheetNavBar;
    this.firstRequestLayout = firstRequestLayout;
    this.firstRequest = firstRequest;
    this.firstRequestInfo = firstRequestInfo;
    this.requestsProgressbar = requestsProgressbar;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingSheetFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      id = R.id.sheet_nav_bar;
      NavBar sheetNavBar = ViewBindings.findChildViewById(rootView, id);
      if (sheetNavBar == null) {
        break missingId;
      }
      id = R.id.first_request_layout;
      LinearLayout firstRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRequestLayout == null) {
        break missingId;
      }
      id = R.id.first_request;
      TextView firstRequest = ViewBindings.findChildViewById(rootView, id);
      if (firstRequest == null) {
        break missingId;
      }
      id = R.id.first_request_info;
      TextView firstRequestInfo = ViewBindings.findChildViewById(rootView, id);
      if (firstRequestInfo == null) {
        break missingId;
      }
      id = R.id.requests_progressbar;
      ProgressBar requestsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (requestsProgressbar == null) {
        break missingId;
      }
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new MessagingSheetFragmentLayoutBinding((LinearLayout) rootView, topLayout, sheetNavBar, firstRequestLayout, firstRequest, firstRequestInfo, requestsProgressbar, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessagingSheetFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.messaging_sheet_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
