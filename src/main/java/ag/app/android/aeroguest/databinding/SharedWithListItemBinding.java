package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row for one shared-with entry: a CircleImageView, a name, and a remove control built from a
 * CardView, an inner ConstraintLayout and a label.
 */
public final class SharedWithListItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout removeInnerLayout;

  @NonNull
  public final CardView removeLayout;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final CircleImageView sharedWithItemImage;

  @NonNull
  public final TextView sharedWithItemName;

  /**
   * removeText and sharedWithItemName are both TextView, so only argument position keeps them
   * apart.
   */
  public SharedWithListItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout removeInnerLayout, @NonNull CardView removeLayout,
      @NonNull TextView removeText, @NonNull CircleImageView sharedWithItemImage,
      @NonNull TextView sharedWithItemName) {
    this.rootView = rootView;
    this.removeInnerLayout = removeInnerLayout;
    this.removeLayout = removeLayout;
    this.removeText = removeText;
    this.sharedWithItemImage = sharedWithItemImage;
    this.sharedWithItemName = sharedWithItemName;
  }
}
