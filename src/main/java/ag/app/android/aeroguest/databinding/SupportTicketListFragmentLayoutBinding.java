/*
 * Binds a support ticket list screen whose root is a ConstraintLayout. It holds a title and a
 * description block, a list header, a RecyclerView for tickets, and a button for a new message.
 * inflate creates the layout from R.layout.support_ticket_list_fragment_layout, optionally
 * attaches it to parent, and calls bind. bind looks up the six children in the order written and
 * builds the binding only when none is missing. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id.
 */
package ag.app.android.aeroguest.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import ag.app.android.aeroguest.R;
import ag.app.android.view.Components.AgButton;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SupportTicketListFragmentLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The LinearLayout that groups the description. descriptionText is bound separately, so either
   * can be reached without walking the tree.
   */
  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AgButton sendNewMessage;

  @NonNull
  public final TextView ticketListHeader;

  /**
   * A plain androidx RecyclerView. Its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView ticketRecyclerview;

  @NonNull
  public final TextView titleText;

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

  @NonNull
  public static SupportTicketListFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the failing id.
    missingId: {
      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.send_new_message;
      AgButton sendNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendNewMessage == null) {
        break missingId;
      }
      id = R.id.ticket_list_header;
      TextView ticketListHeader = ViewBindings.findChildViewById(rootView, id);
      if (ticketListHeader == null) {
        break missingId;
      }
      id = R.id.ticket_recyclerview;
      RecyclerView ticketRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ticketRecyclerview == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other type throws ClassCastException here,
      // even with every child present.
      return new SupportTicketListFragmentLayoutBinding((ConstraintLayout) rootView, descriptionLayout, descriptionText, sendNewMessage, ticketListHeader, ticketRecyclerview, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SupportTicketListFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout parameters. Attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.support_ticket_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a missing child throws after the view was already added to
    // parent.
    return bind(root);
  }
}
