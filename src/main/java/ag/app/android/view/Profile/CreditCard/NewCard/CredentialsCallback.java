/*
 * Handles the answer to the backend credentials request by encrypting the card and then
 * registering it as a payment method. On success it builds a token request from the returned org
 * id, the current user id and the card, and posts it to the endpoint named in that answer through
 * a Retrofit client made for this call. The parsed encrypted payload and the fields that
 * NewCardPresenter.createCard stored are combined into PaymentTokens on the presenter. The card is
 * then created either against the presenter's billId or on its own, and renamed through
 * UpdateCardNameCallback. Every failure is routed to the presenter's showError or handleErrorCode,
 * and metric counters are logged along the way.
 */
package ag.app.android.view.Profile.CreditCard.NewCard;

import ag.app.android.Integration.api.ApexxFintechApi;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Payment.PaymentTokens;
import ag.app.android.Model.Payment.SubClasses.ApexxFintechEncrypted;
import ag.app.android.Model.Payment.SubClasses.CardUpdateRequest;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Payment.apexx.ApexxCredentialsResponse;
import ag.app.android.Model.Payment.apexx.ApexxFintechTokenRequest;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Settings.Card;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.TextUtils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One instance is made per createCard call and carries that call's card data into the encryption
 * request.
 */
final class CredentialsCallback extends ApiCallback<ApexxCredentialsResponse> {

    private final NewCardPresenter presenter;
    /**
     * Digits-only card number from createCard; the presenter itself keeps only the first six and
     * last four digits.
     */
    private final String cardNumber;
    private final String expiryMonth;
    /**
     * Four-digit year, because createCard prefixes "20" to the two entered digits, for example
     * "27" becomes "2027".
     */
    private final String expiryYear;

    CredentialsCallback(
            final NewCardPresenter newCardPresenter, final String number, final String month, final String year
    ) {
        presenter = newCardPresenter;
        cardNumber = number;
        expiryMonth = month;
        expiryYear = year;
    }

    @Override
    public void onSuccess(final ApexxCredentialsResponse credentialsResponse) {
        // The card is built from the values captured at construction, not from the presenter's
        // fields.
        final Card apexxCard = new Card(cardNumber, expiryMonth, expiryYear);
        final User currentUser = presenter.preferences.getCurrentUser();
        final ApexxFintechTokenRequest request = new ApexxFintechTokenRequest(
                credentialsResponse.getOrgId(),
                currentUser.getUserId(),
                apexxCard
        );
        // The encryption endpoint is a full URL, so the base URL is only a placeholder
        final OkHttpClient client = new OkHttpClient();
        // Lenient Gson accepts JSON that strict parsing would reject; the same instance maps the
        // encrypted response in the inner onSuccess.
        final Gson gson = new GsonBuilder().setLenient().create();
        // The scalars converter is added first, so String and primitive bodies are handled as
        // plain text and everything else, including the token request, goes through Gson.
        final ApexxFintechApi apexxApi = new Retrofit.Builder()
                .baseUrl("https://api.github.com/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
                .create(ApexxFintechApi.class);
        apexxApi.getApexxFintechEncryptedPayload(credentialsResponse.getEndpoint(), request)
                .enqueue(new ApiCallback<JsonObject>() {
                    @Override
                    public void onSuccess(final JsonObject jsonObject) {
                        Log.d(presenter.TAG, "onSuccess: encrypted payload received");
                        // Top-level fields are mapped first; if a nested "data" object exists, its
                        // encryptedPayload and encryptedKey replace whatever the top-level mapping
                        // set, and both keys are read as strings.
                        presenter.apexxFintechEncryptedToken = gson.fromJson(jsonObject, ApexxFintechEncrypted.class);
                        if (jsonObject.get("data") != null) {
                            presenter.apexxFintechEncryptedToken.setEncryptedPayload(jsonObject.get("data").getAsJsonObject().get("encryptedPayload").getAsString());
                            presenter.apexxFintechEncryptedToken.setEncryptedKey(jsonObject.get("data").getAsJsonObject().get("encryptedKey").getAsString());
                        }
                        final User user = presenter.preferences.getCurrentUser();
                        // The encrypted token is combined with the display fields that createCard
                        // stored; the cvc is not part of these tokens and is kept on the presenter
                        // for the view.
                        presenter.paymentTokens = new PaymentTokens(
                                presenter.name, presenter.apexxFintechEncryptedToken,
                                null, user.getUserId(), presenter.firstSix, presenter.lastFour, presenter.expiryYear, presenter.expiryMonth, presenter.currentBrand
                        );

                        // A non-blank billId ties the new card to that bill and later hands the
                        // payment method and cvc to the view; a blank or null billId creates a
                        // standalone card and the view gets nulls.
                        if (!TextUtils.isBlank(presenter.billId)) {
                            // Local copies fix the bill id and tokens that are sent with this
                            // request.
                            final String billId = presenter.billId;
                            final PaymentTokens paymentTokens = presenter.paymentTokens;
                            presenter.v2PaymentApi.createPaymentMethodFromPayment(presenter.preferences.getCurrentUser().getUserId(), billId, paymentTokens)
                                    .enqueue(new ApiCallback<PaymentMethod>() {

                                        @Override
                                        public void onCustomServerError(final ServerErrorResponse response) {
                                            Log.e(presenter.TAG, "onError: ", response);
                                            presenter.showError(response.getDescription());
                                            // Each failure or success adds a count of 1 to the
                                            // named metric, using an anonymous HashMap subclass
                                            // filled in its initializer.
                                            presenter.logger.withMetricI(new HashMap<String, Integer>() {{
                                                put("PaymentBackendCreatePaymentMethodFailure", 1);
                                            }});
                                        }

                                        @Override
                                        public void onError(final ApiError error) {
                                            Log.e(presenter.TAG, "onError: ", error);
                                            presenter.handleErrorCode(error.code);
                                            presenter.logger.withMetricI(new HashMap<String, Integer>() {{
                                                put("PaymentBackendCreatePaymentMethodFailure", 1);
                                            }});
                                        }

                                        @Override
                                        public void onSuccess(final PaymentMethod paymentMethod) {
                                            // The card id of the new payment method is sent for
                                            // renaming only while a view is attached; the success
                                            // metric is logged either way.
                                            if (presenter.isViewAttached()) {
                                                presenter.v2PaymentApi.updateCardName(paymentMethod.getCardId(), new CardUpdateRequest(null, false))
                                                        .enqueue(new UpdateCardNameCallback(presenter, true, paymentMethod));
                                            }
                                            presenter.logger.withMetricI(new HashMap<String, Integer>() {{
                                                put("PaymentBackendCreatePaymentMethodSuccess", 1);
                                            }});

                                        }
                                    });
                        } else {
                            String userId = user.getUserId();
                            PaymentTokens token = presenter.paymentTokens;
                            // Same flow as the bill path, but without a bill id and with
                            // fromPayment false.
                            presenter.v2PaymentApi.createPaymentMethod(userId, token).enqueue(new ApiCallback<PaymentMethod>() {

                                @Override
                                public void onCustomServerError(final ServerErrorResponse response) {
                                    Log.e(presenter.TAG, "onError: ", response);
                                    presenter.showError(response.getDescription());
                                    presenter.logger.withMetricI(new HashMap<String, Integer>() {{
                                        put("PaymentBackendCreatePaymentMethodFailure", 1);
                                    }});
                                }

                                @Override
                                public void onError(final ApiError error) {
                                    Log.e(presenter.TAG, "onError: ", error);
                                    presenter.handleErrorCode(error.code);
                                    presenter.logger.withMetricI(new HashMap<String, Integer>() {{
                                        put("PaymentBackendCreatePaymentMethodFailure", 1);
                                    }});
                                }

                                @Override
                                public void onSuccess(final PaymentMethod paymentMethod) {
                                    Log.d(presenter.TAG, "onSuccess: " + paymentMethod);
                                    if (presenter.isViewAttached()) {
                                        presenter.v2PaymentApi.updateCardName(paymentMethod.getCardId(), new CardUpdateRequest(null, false))
                                                .enqueue(new UpdateCardNameCallback(presenter, false, paymentMethod));
                                    }
                                    presenter.logger.withMetricI(new HashMap<String, Integer>() {{
                                        put("PaymentBackendCreatePaymentMethodSuccess", 1);
                                    }});
                                }
                            });
                        }

                        // Logged right after the create request is enqueued, so it counts a
                        // received encrypted payload, not a confirmed payment method.
                        presenter.logger.withMetricI(new HashMap<String, Integer>() {{
                            put("PaymentMethodCreationSuccessApexxFintech", 1);
                        }});
                    }

                    @Override
                    public void onCustomServerError(final ServerErrorResponse response) {
                        Log.e(presenter.TAG, "onError: ", response);
                        presenter.showError(response.getDescription());
                        // Encryption failures use their own metric, separate from the backend
                        // creation failures counted above.
                        presenter.logger.withMetricI(new HashMap<String, Integer>() {{
                            put("PaymentMethodCreationFailedApexxFintech", 1);
                        }});
                    }

                    @Override
                    public void onError(final ApiError error) {
                        Log.e(presenter.TAG, "onError: ", error);
                        presenter.handleErrorCode(error.code);
                        presenter.logger.withMetricI(new HashMap<String, Integer>() {{
                            put("PaymentMethodCreationFailedApexxFintech", 1);
                        }});
                    }
                });
    }

    /**
     * A failed credentials request is passed to showError or handleErrorCode.
     */
    @Override
    public void onCustomServerError(final ServerErrorResponse response) {
        // Unlike the encryption and creation steps, a failed credentials request logs no metric.
        Log.e(presenter.TAG, "onError: ", response);
        presenter.showError(response.getDescription());
    }

    @Override
    public void onError(final ApiError error) {
        Log.e(presenter.TAG, "onError: ", error);
        presenter.handleErrorCode(error.code);
    }

}
