package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

/**
 * Views of the comment item: the special request field.
 */
public final class CommentItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText specialRequest;

  public CommentItemBinding(@NonNull LinearLayout rootView, @NonNull EditText specialRequest) {
    this.rootView = rootView;
    this.specialRequest = specialRequest;
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.special_request;
      EditText specialRequest = ViewBindings.findChildViewById(rootView, id);
      if (specialRequest == null) {
        break missingId;
      }

      return new CommentItemBinding((LinearLayout) rootView, specialRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
