/*
 * Binds an archived program card whose root is a CardView with four required children: an image, a
 * status card, a status text and a title text. inflate creates the tree and passes it to bind.
 * bind checks the children in order and throws naming the first one missing. getRoot returns the
 * card.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ArchivedProgramBinding {
    public final ImageView programImage;
    public final CardView programStatusCardview;
    public final TextView programStatusText;
    public final TextView programTitleText;
    public final CardView rootView;
    /**
     * This field refers to the same object as rootView; both come from the one root card.
     */
    public final CardView topLevelLayout;

    public ArchivedProgramBinding(CardView cardView, ImageView imageView, CardView cardView2, TextView textView, TextView textView2, CardView cardView3) {
        this.rootView = cardView;
        this.programImage = imageView;
        this.programStatusCardview = cardView2;
        this.programStatusText = textView;
        this.programTitleText = textView2;
        this.topLevelLayout = cardView3;
    }

  /**
   * Lookups run image, status card, status text, then title. A missing status text, for example,
   * breaks with id set to program_status_text.
   */
  @NonNull
  public static ArchivedProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.program_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.program_status_cardview;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }
      id = R.id.program_status_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.program_title_text;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      // The root itself serves as the top-level layout, so no separate lookup is needed, and
      // rootView and topLevelLayout end up identical.
      CardView cardView3 = (CardView) rootView;

      return new ArchivedProgramBinding((CardView) rootView, imageView, cardView2, textView, textView2, cardView3);
    }
    // Reached only through a break; id names the child lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ArchivedProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added to parent only when requested, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.archived_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
