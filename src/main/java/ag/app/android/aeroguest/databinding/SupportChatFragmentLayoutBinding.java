/*
 * Binds the required children of a support chat screen whose root is a RelativeLayout. These
 * include a nested LoaderLayoutBinding for an included loader layout. inflate creates the layout
 * from R.layout.support_chat_fragment_layout, attaches it to the parent if asked, and then passes
 * it to bind. bind resolves each id in order, wraps the included loader view through
 * LoaderLayoutBinding.bind, and throws a NullPointerException naming the first id that had no
 * view.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgImageButton;
import ag.app.android.view.Components.AgRecyclerView;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class SupportChatFragmentLayoutBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AgImageButton imageSelect;

  @NonNull
  public final ProgressBar loader;

  /**
   * This field holds a binding object, not a view, so the loader's own children are reached
   * through its fields.
   */
  @NonNull
  public final LoaderLayoutBinding loaderLayout;

  @NonNull
  public final EditText message;

  /**
   * A custom AgRecyclerView, typed as such, so its own methods are available without a cast.
   */
  @NonNull
  public final AgRecyclerView recyclerView;

  @NonNull
  public final AgImageButton sendRequest;

  @NonNull
  public final View topDivider;

  public SupportChatFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AgImageButton imageSelect, @NonNull ProgressBar loader,
      @NonNull LoaderLayoutBinding loaderLayout, @NonNull EditText message,
      @NonNull AgRecyclerView recyclerView, @NonNull AgImageButton sendRequest,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.imageSelect = imageSelect;
    this.loader = loader;
    this.loaderLayout = loaderLayout;
    this.message = message;
    this.recyclerView = recyclerView;
    this.sendRequest = sendRequest;
    this.topDivider = topDivider;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportChatFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_select;
      AgImageButton imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.loader_layout;
      // The included layout is first found as a plain View, and only its presence is checked here.
      View loaderLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayoutView == null) {
        break missingId;
      }
      // This runs only after loader_layout was found. It is the single place where this method
      // hands work to another binding class before continuing with its own lookups.
      LoaderLayoutBinding loaderLayout = LoaderLayoutBinding.bind(loaderLayoutView);
      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      AgRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.send_request;
      AgImageButton sendRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendRequest == null) {
        break missingId;
      }
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException here,
      // after all children were found.
      return new SupportChatFragmentLayoutBinding((RelativeLayout) rootView, imageSelect, loader, loaderLayout, message, recyclerView, sendRequest, topDivider);
    }
    // Resolves the last tried id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SupportChatFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without attaching the view. Attaching is then done explicitly just below.
    View root = inflater.inflate(R.layout.support_chat_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If a required child is missing, the exception is thrown
    // with the view already added to parent.
    return bind(root);
  }
}
