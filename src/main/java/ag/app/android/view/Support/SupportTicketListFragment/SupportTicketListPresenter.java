/*
 * Fetches the current user's tickets from SupportApi and relays the outcome to the attached
 * SupportTicketListView. On a non-empty success, it optionally clears one ticket's unread flag,
 * posts a SupportMessageReply saying whether any ticket is still unread, stores the list, and asks
 * the view to redraw from the cache. A failed request shows a dialog when offline and a snackbar
 * otherwise; a server error shows its description. Each callback first returns if no view is
 * attached, since responses can arrive after detach.
 */
package ag.app.android.view.Support.SupportTicketListFragment;

import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.SupportMessageReply;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.SupportApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Support.Ticket;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class SupportTicketListPresenter extends BasePresenter<SupportTicketListView> {

    @Inject
    public SupportApi supportApi;
    @Inject
    public V2UserApi v2UserApi;
    @Inject
    public UserDb userDb;
    @Inject
    public Preferences preferences;
    @Inject
    public Context context;

    @Inject
    public SupportTicketListPresenter() {}

    /**
     * The request is not filtered by ticketId; the id only selects which fetched ticket to mark as
     * read before storing.
     */
    public void getTickets(String ticketId) {
        supportApi.getTicketsByUserId().enqueue(new ApiCallback<List<Ticket>>() {
            @Override
            public void onError(ApiError error) {
                if (!isViewAttached()) return;
                if (!NetworkUtils.isConnected(context)) {
                    getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
                } else {
                    // When the device is online, a general error appears as a snackbar instead of
                    // the view's dialog.
                    Utils.showErrorSnackbar(context, Utils.getString(context, R.string.common_generalErrorMessage));
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse response) {
                if (!isViewAttached()) return;
                getView().showError(response.getDescription());
            }

            @Override
            public void onSuccess(List<Ticket> tickets) {
                if (!isViewAttached()) return;
                // An empty result stores nothing, posts no event and does not call the view. This
                // leaves the cache as it was and stops handleTickets from fetching again.
                if (tickets.size() > 0) {
                    // Marking happens before the unread search, so the ticket just opened does not
                    // count as a pending notification.
                    markTicketAsRead(tickets, ticketId);
                    Ticket notifiedTicket = tickets.stream()
                            .filter(Ticket::isNewNotification)
                            .findAny()
                            .orElse(null);
                    EventBus.getDefault().post(new SupportMessageReply(notifiedTicket != null));
                    // The id is chosen the same way as in the fragment's handleTickets, so the
                    // fragment reads back the list written here.
                    userDb.storeTickets(tickets, preferences.getCurrentUser() != null && preferences.getCurrentUser().getUserId() != null ? preferences.getCurrentUser().getUserId() : preferences.getDevId());
                    getView().handleTickets();
                }
            }
        });
    }

    /**
     * Does nothing when ticketId is null; otherwise it clears the flag on the first ticket whose
     * id equals ticketId, if any.
     */
    private void markTicketAsRead(List<Ticket> tickets, String ticketId) {
        if (Objects.nonNull(ticketId)) {
            tickets
                    .stream()
                    .filter(t -> t.getTicketID().equals(ticketId))
                    .findFirst()
                    .ifPresent(n -> n.setNewNotification(false));
        }
    }
}
