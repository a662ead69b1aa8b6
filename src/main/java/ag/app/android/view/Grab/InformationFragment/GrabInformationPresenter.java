/*
 * Sends the user's profile to the update endpoint and, when the user carries a non-blank email,
 * follows up with a second request that adds that email. Results arrive through asynchronous
 * callbacks. Each callback checks isViewAttached before touching the view, since the fragment may
 * be gone by the time a response comes back. Request failures are reported as a no-connection
 * message or a generic error depending on current connectivity, while server errors pass their own
 * message to the view.
 */
package ag.app.android.view.Grab.InformationFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.AddEmailRequest;
import ag.app.android.Model.User.Address;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.UpdateUserRequest;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Provides functionality for {@link GrabInformationFragment}.
 */

public final class GrabInformationPresenter extends BasePresenter<GrabInformationView> {
    /**
     * Both userApi and context must be set before updateUser is called; the fragment assigns them
     * right after constructing the presenter.
     */
    @Inject public V2UserApi userApi;

    @Inject public GrabInformationPresenter() {}

    @Inject
    public Context context;

    /**
     * Calls the API to update the user's information, then adds the user's email address if one was entered.
     * @param user The User's information.
     */
    public final void updateUser(final User user) {
        // A missing address is replaced by an empty Address on the caller's user object itself, so
        // the getter calls below can read its parts.
        if (user.getAddress() == null) {
            user.setAddress(new Address());
        }
        // The request carries a fresh Address built from the user's address parts, and the country
        // is sent both inside it and as a separate argument.
        Call<ResponseBody> call = userApi.updateUser(new UpdateUserRequest(user.getUserId(),
                user.getFirstName(),
                user.getLastName(),
                user.getBirthDate(),
                new Address(user.getAddress().getStreetName(),
                        user.getAddress().getStreetNumber(),
                        user.getAddress().getCity(),
                        user.getAddress().getPostcode(),
                        user.getAddress().getCountry(),
                        user.getAddress().getState()),
                user.getPassport(),
                user.getAddress().getCountry(),
                user.getNationality(),
                user.getGender(),
                user.getTitle()));
        call.enqueue(new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                ResponseBody updatedUser = (ResponseBody) response;

                // The update's response body is not read; success only decides whether to
                // continue.
                if (isViewAttached()) {
                    if (!TextUtils.isBlank(user.getEmail())) {
                        // Each stored email equal to the entered one calls onProfileUpdated, once
                        // per match, and the add-email request below is still sent afterwards.
                        if (user.getEmails() != null)
                            for (Email email : user.getEmails()) {
                                if (email.getEmail().equals(user.getEmail()))
                                    getView().onProfileUpdated(user);
                            }
                        Call<Email> addEmailCall = userApi.addEmail(new AddEmailRequest(user.getEmail(), user.getUserId()));
                        addEmailCall.enqueue(new ApiCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                Email emailAdded = (Email) response;
                                // On success the user's email list is replaced by a single entry:
                                // the returned Email, with its address set to the one entered.
                                // Then the view shows a confirmation and receives the updated
                                // user.
                                ArrayList<Email> emails = new ArrayList<>();
                                emailAdded.setEmail(user.getEmail());
                                emails.add(emailAdded);
                                user.setEmails(emails);
                                if (isViewAttached()) {
                                    getView().showEmailAdded(user.getEmail());
                                    getView().onProfileUpdated(user);
                                }
                            }

                            @Override
                            public void onError(ApiError e) {
                                if (isViewAttached()) {
                                    // Connectivity is checked when the error arrives. No
                                    // connection gives the network-unreachable text; otherwise a
                                    // generic error string is shown.
                                    if (!NetworkUtils.isConnected(context))
                                        getView().showError(Utils.getString(context,
                                                R.string.common_networkNotReachable));
                                    else
                                        getView().showError(Utils.getString(context,
                                                R.string.rateHotelDialog_error));
                                }
                            }

                            @Override
                            public void onCustomServerError(ServerErrorResponse e) {
                                // Server-side errors carry their own message, which is shown as
                                // is.
                                if (isViewAttached())
                                    getView().showError(e.getMessage());
                            }
                        });
                    } else
                        getView().onProfileUpdated(user);
                }
            }

            @Override
            public void onError(ApiError e) {
                if (isViewAttached()) {
                    // Same connectivity-based choice of message as for the add-email request, here
                    // for the profile update itself.
                    if (!NetworkUtils.isConnected(context))
                        getView().showError(Utils.getString(context,
                                R.string.common_networkNotReachable));
                    else
                        getView().showError(Utils.getString(context,
                                R.string.rateHotelDialog_error));
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse e) {
                if (isViewAttached())
                    getView().showError(e.getMessage());
            }
        });
    }
}
