/*
 * Inflates a layout whose root is a RelativeLayout and keeps its single TextView child. inflate
 * leaves the new tree unattached, so the caller adds getRoot() to a parent. A missing child throws
 * a NullPointerException naming the absent id.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class RequestFooterBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView requestInfo;

  public RequestFooterBinding(@NonNull RelativeLayout rootView, @NonNull TextView requestInfo) {
    this.rootView = rootView;
    this.requestInfo = requestInfo;
  }

  @NonNull
  public static RequestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group) {
    // attachToRoot is false, so the returned view is the layout's own root, and group only lends
    // layout parameters.
    View rootView = inflater.inflate(R.layout.request_footer, group, false);
    int id;
    // There is a single lookup here. If request_info is absent, the break skips the return and the
    // name of that id goes into the exception.
    missingId: {
      id = R.id.request_info;
      TextView requestInfo = ViewBindings.findChildViewById(rootView, id);
      if (requestInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; otherwise it throws
      // ClassCastException.
      return new RequestFooterBinding((RelativeLayout) rootView, requestInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
