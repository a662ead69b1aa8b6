/*
 * Loads the current user's cards in two stages. The cached list stored under CREDIT_CARDS in the
 * local database is shown at once if it is non-empty. A request through the V2 payment API then
 * replaces it. On success, the result is shown, written back to the cache and kept in creditCards.
 * On error, the message depends on connectivity and the HTTP code. Every view call is guarded by
 * isViewAttached, so callbacks that arrive after detachView change only the cache and fields.
 */
package ag.app.android.view.Profile.CreditCard.CardList;

import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Integration.api.V3PaymentApi;
import ag.app.android.Model.Database.DbCreditCardList;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class AllCardsPresenter extends BasePresenter<AllCardsView> {

    public final String TAG;
    @Inject
    public Context context;
    @Inject
    public V3PaymentApi paymentApi;
    @Inject
    public V2PaymentApi v2PaymentApi;
    @Inject
    public Preferences preferences;
    @Inject
    public UserDb db;
    /**
     * Null until the first successful response, then holds the latest network list.
     */
    public List<CreditCard> creditCards;

    @Inject
    public AllCardsPresenter() {
        TAG = "AllCardsPresenter";
    }

    public void loadCards() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        List<CreditCard> dbCards;
        // Any exception while reading the cache, such as a missing entry or a failed cast, falls
        // back to an empty list so the network load still runs.
        try {
            dbCards = ((DbCreditCardList) db.db.getData("CREDIT_CARDS", DbCreditCardList.class)).getList();
        } catch (Exception e) {
            dbCards = Collections.emptyList();
        }
        // An empty cache shows nothing, and the spinner stays until the response arrives.
        if (!Utils.isCollectionEmpty(dbCards) && isViewAttached()) {
            getView().showContent(dbCards);
        }

        // Assumes a current user exists; the user id is sent as the request's guid.
        String guid = preferences.getCurrentUser().getUserId();
        v2PaymentApi.getAllCards(guid).enqueue(new ApiCallback<List<CreditCard>>() {
            @Override
            public void onSuccess(List<CreditCard> creditCards) {
                if (isViewAttached()) {
                    getView().showContent(creditCards);
                }
                // The cache is written even when no view is attached, so the next load starts from
                // the latest server data.
                db.db.putData("CREDIT_CARDS", new DbCreditCardList(creditCards));
                AllCardsPresenter.this.creditCards = creditCards;
            }

            @Override
            public void onError(ApiError error) {
                if (!isViewAttached()) return;
                // Without a connection, the network-unreachable message is shown whatever the
                // error code.
                if (!NetworkUtils.isConnected(context)) {
                    getView().showError(context.getString(R.string.common_networkNotReachable));
                } else if(error.code != 404) { // Handle 404 manually do not show this to user.
                    // Any code other than 404 gets a generic error string.
                    getView().showError(context.getString(R.string.rateHotelDialog_error));
                } else {
                    // A 404 counts as having no cards: an empty list goes to showContent, which
                    // also hides the spinner.
                    getView().showContent(new ArrayList<>());
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                // The response is logged as the throwable with an empty message, and its own
                // description is what the user sees.
                Log.e(TAG, "", serverErrorResponse);
                if (isViewAttached()) {
                    getView().showError(serverErrorResponse.getDescription());
                }
            }
        });
    }

}
