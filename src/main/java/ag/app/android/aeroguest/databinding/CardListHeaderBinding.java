/*
 * Holds a ConstraintLayout root with a header text and a body text for a card list header. It has
 * no inflate or bind method, so callers must find the views and pass them to the constructor.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A view binding for the list header in cards list. */
public final class CardListHeaderBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView bodyText;

  @NonNull public final TextView headerText;

  public CardListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.headerText = headerText;
  }

}
