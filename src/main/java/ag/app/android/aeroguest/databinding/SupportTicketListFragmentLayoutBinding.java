package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgButton;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the ticket list screen and keeps rootView as a field, so the whole layout is reachable
 * through this binding.
 */
public final class SupportTicketListFragmentLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AgButton sendNewMessage;

  @NonNull
  public final TextView ticketListHeader;

  @NonNull
  public final RecyclerView ticketRecyclerview;

  @NonNull
  public final TextView titleText;

  /**
   * descriptionText, ticketListHeader and titleText are all TextViews passed by position. Their
   * order at the call site must match this constructor exactly, or text lands in the wrong view.
   */
  public SupportTicketListFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView descriptionText,
      @NonNull AgButton sendNewMessage, @NonNull TextView ticketListHeader,
      @NonNull RecyclerView ticketRecyclerview, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.sendNewMessage = sendNewMessage;
    this.ticketListHeader = ticketListHeader;
    this.ticketRecyclerview = ticketRecyclerview;
    this.titleText = titleText;
  }

}
