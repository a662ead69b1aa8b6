/*
 * Fetches the current user's support tickets through the injected support API and tells the
 * attached view which child screen to show. A non-empty result is cached in the user database and
 * leads to the ticket list. An empty result, a server error or a failed call leads to the create
 * form. Each callback checks that the view is still attached, so a response that arrives after
 * detach is dropped.
 */
package ag.app.android.view.Support;

import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.SupportApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public final class SupportRequestPresenter extends BasePresenter<SupportRequestView> {

    @Inject
    public SupportApi supportApi;
    @Inject
    public UserDb userDb;
    @Inject
    public Preferences preferences;
    /**
     * Holds the last result received while a view was attached; it stays null until then and is
     * not touched on errors, and the sheet reads it to choose a back or close icon.
     */
    public List<Ticket> tickets;

    @Inject
    public SupportRequestPresenter() {
    }

    // Loads the user's tickets; shows the ticket list, or the create form when there are none or the call fails.
    public void getTickets() {
        supportApi.getTicketsByUserId().enqueue(new ApiCallback() {
            @Override
            public void onCustomServerError(ServerErrorResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showChildFragment(SupportEnums.SupportChildFragment.CreateTicket);
            }

            @Override
            public void onError(ApiError e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showChildFragment(SupportEnums.SupportChildFragment.CreateTicket);
            }

            @Override
            public void onSuccess(Object o) {
                List<Ticket> list = (List<Ticket>) o;
                if (isViewAttached()) {
                    // This is assigned before the size check, so an empty result is kept as well.
                    tickets = list;
                    if (list.size() > 0) {
                        // Tickets are stored under the current user's id, or under the device id
                        // when there is no user or the user has no id.
                        userDb.storeTickets(list,
                                preferences.getCurrentUser() != null && preferences.getCurrentUser().getUserId() != null
                                        ? preferences.getCurrentUser().getUserId() : preferences.getDevId());
                        getView().showChildFragment(SupportEnums.SupportChildFragment.TicketList);
                    } else {
                        getView().showChildFragment(SupportEnums.SupportChildFragment.CreateTicket);
                    }
                }
            }
        });
    }

}
