/*
 * Presenter for the add-card screen. createCard checks and normalises the form, stores the card's
 * first six and last four digits, name, expiry and cvc in public fields, shows loading and
 * requests gateway credentials. CredentialsCallback and UpdateCardNameCallback later read and
 * write these fields to finish the flow. handleErrorCode and showError turn failures into view
 * messages and clear the loading state. NewCardNetworkResponse adapts a plain Retrofit Callback
 * into success, error and finish hooks.
 */
package ag.app.android.view.Profile.CreditCard.NewCard;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApexxFintechApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Integration.api.V3PaymentApi;
import ag.app.android.Model.Payment.PaymentTokens;
import ag.app.android.Model.Payment.SubClasses.ApexxFintechEncrypted;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewCardPresenter extends BasePresenter<NewCardView> {

    /**
     * Used as the log tag by every callback in this package.
     */
    public final String TAG = NewCardPresenter.class.getSimpleName();
    @Inject
    public PaymentApi paymentApi;
    @Inject
    public V2PaymentApi v2PaymentApi;
    @Inject
    public V3PaymentApi v3PaymentApi;
    @Inject
    public Context context;
    @Inject
    public ApexxFintechApi apexxFintechApi;
    @Inject
    public Preferences preferences;
    @Inject
    public AGLogger logger;
    /**
     * Written by CredentialsCallback once the encrypted payload arrives, then wrapped into
     * paymentTokens.
     */
    public ApexxFintechEncrypted apexxFintechEncryptedToken;
    public PaymentTokens paymentTokens;
    public String cvc;
    /**
     * In the shown code it is only reset to false, by ValidateCardCallback.
     */
    public boolean isValidating = false;
    public String currentBrand;
    /**
     * Not set by createCard; when non-blank, the new card is created against this bill.
     */
    public String billId;
    public String firstSix;
    public String lastFour;
    public String name;
    public String expiryYear;
    public String expiryMonth;

    @Inject
    public NewCardPresenter() {
        // empty constructor
    }

    /**
     * A missing network connection always wins over the code, so a 409 while offline still shows
     * the not-reachable message.
     */
    public void handleErrorCode(int code) {

        if (!NetworkUtils.isConnected(context)) {
            showError(context.getString(R.string.common_networkNotReachable));
        } else {
            switch (code) {
                case 409:
                    // For example, code 409 shows the card-already-exists message.
                    showError(context.getString(R.string.addCard_cardAlreadyExist));
                    break;
                case 422:
                    showError(context.getString(R.string.payment_errorSuffix_cardDetailsTryAgain));
                    break;
                case 500:
                    showError(context.getString(R.string.rateHotelDialog_error));
                default:
                    showError(Utils.getString(context, R.string.payment_errorSuffix_cardDetailsTryAgain));
                    break;

            }
            // Set state to not loading
            if (isViewAttached()) {
                getView().hideLoading();
            }
        }
    }

    /**
     * Does nothing while no view is attached; otherwise it also ends the loading state.
     */
    public void showError(String errorMessage) {
        if (isViewAttached()) {
            getView().showError(errorMessage);
            getView().hideLoading();
        }
    }

    /**
     * Checks the form, keeps what the callbacks send with (first six and last four digits, name,
     * expiry as month and four-digit year, cvc), then asks the backend for the card gateway's
     * credentials; CredentialsCallback encrypts and registers the card.
     */
    public void createCard(String number, String cardholderName, String cardCvc, String expiry) {
        // Non-digits are stripped, so "4111 1111 1111 1111" gives 16 digits and an expiry of
        // "07/27" gives "0727".
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        String expiryDigits = expiry == null ? "" : expiry.replaceAll("\\D", "");
        // At least 12 digits keeps the first-six and last-four substrings in range, and the expiry
        // must be exactly MMYY.
        if (digits.length() < 12 || TextUtils.isBlank(cardholderName) || TextUtils.isBlank(cardCvc) || expiryDigits.length() != 4) {
            showError(Utils.getString(context, R.string.payment_errorSuffix_cardDetailsTryAgain));
            return;
        }
        // parseInt cannot fail here because only four digits remain; "0727" gives month 7, while
        // "1327" is rejected.
        int month = Integer.parseInt(expiryDigits.substring(0, 2));
        if (month < 1 || month > 12) {
            showError(Utils.getString(context, R.string.payment_errorSuffix_cardDetailsTryAgain));
            return;
        }
        firstSix = digits.substring(0, 6);
        lastFour = digits.substring(digits.length() - 4);
        name = cardholderName.trim();
        expiryMonth = expiryDigits.substring(0, 2);
        // The two-digit year is taken as being in the 2000s, so "27" is stored as "2027".
        expiryYear = "20" + expiryDigits.substring(2);
        cvc = cardCvc;
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The stripped digits are passed on, not the raw input.
        paymentApi.getApexxCredentials().enqueue(new CredentialsCallback(this, digits, expiryMonth, expiryYear));
    }

    /**
     * A plain Retrofit callback split into outcomes: onSuccess with the body of a successful
     * answer; onErrorRequest for an answer that is an error; onErrorAlways for any error, answer
     * or failure; onFinish last in every case.
     */
    public abstract static class NewCardNetworkResponse<T> implements Callback<T> {
        protected abstract void onSuccess(T response);

        protected void onErrorRequest() {
        }

        protected void onErrorAlways() {
        }

        protected void onFinish() {
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A successful status with a null body is treated as an error answer and calls both
            // onErrorRequest and onErrorAlways.
            if (response.isSuccessful() && response.body() != null) {
                onSuccess(response.body());
            } else {
                onErrorRequest();
                onErrorAlways();
            }
            onFinish();
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A transport failure skips onErrorRequest, which is reserved for answers that did
            // arrive.
            onErrorAlways();
            onFinish();
        }
    }
}
