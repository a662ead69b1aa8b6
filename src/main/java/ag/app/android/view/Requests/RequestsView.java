package ag.app.android.view.Requests;

import ag.app.android.Model.Request.Request;
import ag.app.android.Model.Request.RequestMessage;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

import java.util.List;

/**
 * The messaging sheet: the request list of a booking, a request's thread and the form for a new
 * request. Errors reach it through the Error interface.
 */
public interface RequestsView extends View, ag.app.android.view.GenericInterfaces.Error, Loading {
    void showRequests(List<Request> requests);

    void showSpecificRequest(RequestMessage messageList, String requestID);

    void getSpecificRequest(String requestID);

    void storeRequest(Request request);

    void onSendRequestRendered();
}
