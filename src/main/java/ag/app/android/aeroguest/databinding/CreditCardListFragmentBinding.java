package ag.app.android.aeroguest.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A view binding for the Credit card list fragment layout. */
public final class CreditCardListFragmentBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final RecyclerView creditCardList;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final FrameLayout allCardsListFrameLayout;

  public CreditCardListFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView creditCardList, @NonNull ProgressBar progressBar, @NonNull FrameLayout allCardsListFrameLayout) {
    this.rootView = rootView;
    this.creditCardList = creditCardList;
    this.progressBar = progressBar;
    this.allCardsListFrameLayout = allCardsListFrameLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.credit_card_list;
      RecyclerView creditCardList = ViewBindings.findChildViewById(rootView, id);
      if (creditCardList == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.all_cards_list_frame_layout;
      FrameLayout allCardsListFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCardsListFrameLayout == null) {
        break missingId;
      }

      return new CreditCardListFragmentBinding((FrameLayout) rootView, creditCardList, progressBar, allCardsListFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
