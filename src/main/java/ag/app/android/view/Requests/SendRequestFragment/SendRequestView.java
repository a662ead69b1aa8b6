package ag.app.android.view.Requests.SendRequestFragment;

import ag.app.android.Model.Request.Request;
import ag.app.android.mvp.View;

/**
 * The form for a new request to the hotel.
 */
public interface SendRequestView extends View, ag.app.android.view.GenericInterfaces.Error {
    void requestCreated(Request request);
}
