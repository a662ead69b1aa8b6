/*
 * Screen contract for one request: show its message thread, append a message the server accepted,
 * build the layout once the booking arrives, and show errors.
 */
package ag.app.android.view.Requests.SpecificRequest;

import ag.app.android.Model.Request.Message;
import ag.app.android.Model.Request.RequestMessage;
import ag.app.android.mvp.View;

public interface SpecificRequestView extends View, ag.app.android.view.GenericInterfaces.Error {
    void showRequestMessages(RequestMessage requestMessage);

    void requestMessageSent(Message message);

    void setupView();

}
