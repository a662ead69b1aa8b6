/*
 * Screen contract for ticket creation: loading control plus callbacks for fatal errors, topic
 * display and a created ticket.
 */
package ag.app.android.view.Support.CreateSupportTicketFragment;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

public interface CreateSupportTicketView extends View, Loading {

    void showFatalError(String message);

    void showTopics();

    void supportTicketCreated();
}
