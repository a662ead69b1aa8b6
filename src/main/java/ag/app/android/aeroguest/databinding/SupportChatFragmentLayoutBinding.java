package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgImageButton;
import ag.app.android.view.Components.AgRecyclerView;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * Binds the support chat screen: a message EditText with image-select and send buttons, a message
 * list and a loader. All fields are final and set only here.
 */
public final class SupportChatFragmentLayoutBinding {
  @NonNull
  public final AgImageButton imageSelect;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final EditText message;

  @NonNull
  public final AgRecyclerView recyclerView;

  @NonNull
  public final AgImageButton sendRequest;

  @NonNull
  public final View topDivider;

  /**
   * Both image buttons are AgImageButton and passed by position, so swapping imageSelect and
   * sendRequest at the call site compiles silently.
   */
  public SupportChatFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AgImageButton imageSelect, @NonNull ProgressBar loader,
      @NonNull LoaderLayoutBinding loaderLayoutBinding, @NonNull EditText message,
      @NonNull AgRecyclerView recyclerView, @NonNull AgImageButton sendRequest,
      @NonNull View topDivider) {
    this.imageSelect = imageSelect;
    this.loader = loader;
    this.message = message;
    this.recyclerView = recyclerView;
    this.sendRequest = sendRequest;
    this.topDivider = topDivider;
  }

}
