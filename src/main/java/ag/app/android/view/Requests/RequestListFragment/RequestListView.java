package ag.app.android.view.Requests.RequestListFragment;

import ag.app.android.Model.Request.Request;
import ag.app.android.mvp.View;

import java.util.List;

/**
 * The list of a booking's requests inside the messaging sheet.
 */
public interface RequestListView extends View, ag.app.android.view.GenericInterfaces.Error {
    void showRequests(List<Request> requests);
}
