/*
 * Holds a constraint layout root, an AgTextButton named for adding a card, and title and
 * description texts; all are set once by the constructor, and getRoot returns the root.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgTextButton;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class NoCardsPlaceholderLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AgTextButton addCardButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  public NoCardsPlaceholderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgTextButton addCardButton, @NonNull TextView descriptionText,
      @NonNull ImageView placeholderImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
