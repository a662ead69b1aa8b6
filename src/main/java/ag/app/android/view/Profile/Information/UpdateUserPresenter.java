/*
 * Sends a user's edited profile to the server and, in the same call, registers a newly entered
 * email address when the stored user lacks it. updateUser validates the birth date, builds an
 * UpdateUserRequest and enqueues it. The email step runs right after enqueueing, without waiting
 * for the update's reply. Results go to a YourDetailsView and to the current user held in
 * Preferences.
 */
package ag.app.android.view.Profile.Information;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.AddEmailRequest;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.UpdateUserRequest;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public final class UpdateUserPresenter extends BasePresenter<YourDetailsView> {
    @Inject public V2UserApi v2UserApi;
    @Inject public V2SecurityApi v2SecurityApi;
    @Inject public Preferences preferences;
    @Inject public Context context;

    public final String TAG = UpdateUserPresenter.class.getSimpleName();

    @Inject public UpdateUserPresenter() {}

    public final void updateUser(final User user) {
        // A null user is ignored with no feedback to the view.
        if (user == null)
            return;
		// A non-blank birth date must be a valid past date; when a view is attached, an invalid
		// one shows a dialog and stops before any request is made.
		if(!TextUtils.isBlank(user.getBirthDate())){
			if(!DateUtils.isPastStringDateValid(user.getBirthDate())){
				if(isViewAttached()) {
					getView().showInvalidDateDialog();
					return;
				}
			}
		}
        // The request carries the country code separately, taken from the address, or null when
        // there is no address.
        final String countryIso = user.getAddress() != null ?
                user.getAddress().getCountry() : null;

        UpdateUserRequest user_ = new UpdateUserRequest(
                user.getUserId(),
                user.getFirstName(),
                user.getLastName(),
                user.getBirthDate(),
                user.getAddress(),
                user.getPassport(),
                countryIso,
                user.getNationality(),
                user.getGender(),
                user.getTitle());

        v2UserApi.updateUser(user_).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                // On success the passed user object becomes the stored current user and the screen
                // is closed.
                preferences.setCurrentUser(user);
                if(isViewAttached())
                    getView().callOnBackPressed();

            }

            @Override
            public void onError(ApiError e) {
                Log.e(TAG, "", e);

                // Offline gets the no-network message; otherwise the failure is shown as changes
                // not saved.
                if(!NetworkUtils.isConnected(context)) {
                    if(isViewAttached())
                        getView().showError(context.getString(R.string.common_networkNotReachable));
                } else {
                    if(isViewAttached())
                        getView().showError(context.getString(R.string.profile_changesNotSaved));
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if(isViewAttached())
                    getView().showError(serverErrorResponse.getDescription());
            }
        });

        // save new email
        User u = preferences.getCurrentUser();
        if (u == null)
            return;

        // The email step only runs when the stored user's address is null or differs from the
        // entered one.
        if (u.getEmail() == null || !u.getEmail().equals(user.getEmail())) {
            // add email
            String email = user.getEmail();
            if (!TextUtils.isBlank(email)) {
                final User currentUser = preferences.getCurrentUser();

                boolean contains_email = false;

                if (currentUser.getEmails() != null)
                    for (Email item : currentUser.getEmails()) {
                        // Exact, case-sensitive match against the stored list; a match means the
                        // address is already on the account and no request is sent.
                        if (item.getEmail().equals(email)) {
                            contains_email = true;
                            break;
                        }
                    }

                if (!contains_email) {
                    final String email_ = email;
                    v2UserApi.addEmail(
                            new AddEmailRequest(
                                    email,
                                    currentUser.getUserId()))
                            .enqueue(new ApiCallback<Email>() {
                                @Override
                                public void onSuccess(Email email) {
                                    try {

                                        // The returned Email gets the entered address and is
                                        // appended to the stored user's list, a new list being
                                        // made if it is empty, then saved.
                                        List<Email> eList = currentUser.getEmails();
                                        if(Utils.isCollectionEmpty(eList)){
                                            eList = new ArrayList<>();
                                        }
                                        email.setEmail(email_);
                                        eList.add(email);

                                        currentUser.setEmails(eList);
                                        preferences.setCurrentUser(currentUser);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Failures of the add request are ignored; the user sees no
                                // message for them.
                                @Override
                                public void onError(ApiError e) { }

                                @Override
                                public void onCustomServerError(ServerErrorResponse serverErrorResponse) { }
                            });
                }
            }
        }
    }
    public enum ContextKeys {
        Information, Contact, Address
    }
}
