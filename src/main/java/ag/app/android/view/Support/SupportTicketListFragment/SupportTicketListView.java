package ag.app.android.view.Support.SupportTicketListFragment;

import ag.app.android.Model.Support.Ticket;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * The list of the user's support tickets.
 */
public interface SupportTicketListView extends View, Error {
    void handleTickets();

    void showTicket(Ticket ticket);
}
