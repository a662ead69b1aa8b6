/*
 * Keeps a user's email list in step with the server and local preferences, and reports each
 * outcome to an EmailView. makePrimary and three ApiCallback subclasses each handle one request's
 * reply: adding an address, deleting the address held in the email field, or confirming a plain
 * add. All of them read and change the shared user and email fields, so those must be set before a
 * request is sent. Successful changes are written back through preferences.setCurrentUser. Most
 * view calls are guarded by isViewAttached, so replies that arrive after the view detaches are
 * dropped.
 */
package ag.app.android.view.Profile.Email;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.NetworkUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class EmailPresenter extends BasePresenter<EmailView> {
    @Inject public Preferences preferences;
    @Inject public V2UserApi v2UserApi;
    @Inject public Context context;

    public final String TAG = EmailPresenter.class.getSimpleName();

    public User user;
    /**
     * The address targeted by deletion and by AddCallback's message; DeleteResultCallback removes
     * the list entry whose id equals this one's id.
     */
    public Email email;
    /**
     * Set true after a successful add or delete; never reset in this class.
     */
    public boolean changesHasOccurred = false;

    @Inject public EmailPresenter() {}

    /**
     * Asks the server to make emailId primary; on success it flips the primary flag locally, saves
     * the user and hides loading. showMessage false is passed after an automatic promotion, so
     * only the add-success message appears.
     */
    public final void makePrimary(final String emailId, final boolean showMessage) {
        v2UserApi.makeEmailPrimary(user.getUserId(), emailId).enqueue(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                if (!isViewAttached())
                    return;

                // With no stored emails the local update is skipped, but the view is still told
                // that the call finished.
                if (!Utils.isCollectionEmpty(user.getEmails())) {
                    List<Email> emailListAux = user.getEmails();

                    // The loop variable shadows the email field; each entry becomes primary only
                    // if its id equals emailId, e.g. ids a,b,c with emailId b gives
                    // false,true,false.
                    for (Email email : user.getEmails())
                        email.setPrimary(email.getId().equals(emailId));

                    user.setEmails(emailListAux);
                    preferences.setCurrentUser(user);
                }

                if (showMessage)
                    getView().showSuccess(context.getString(R.string.profile_changesSaved));

                getView().hideLoading();
            }

            @Override
            public void onError(ApiError e) {
                if (!isViewAttached())
                    return;

                Log.e(TAG, "", e);
                getView().showError(context.getString(R.string.common_networkNotReachable));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (!isViewAttached())
                    return;

                getView().showError(serverErrorResponse.getDescription());
            }
        });
    }

    /**
     * Handles the reply to adding emailAddress; isPrimary asks for the new address to become
     * primary once it is added.
     */
    final class AddResultCallback extends ApiCallback<Email> {
        private final String emailAddress;
        private final boolean isPrimary;

        AddResultCallback(String emailAddress, boolean isPrimary) {
            this.emailAddress = emailAddress;
            this.isPrimary = isPrimary;

        }

        @Override
        public void onSuccess(Email email) {

            // Marked before the attachment check, so the change is recorded even when no view is
            // shown.
            changesHasOccurred = true;

            try {

                String s = context.getString(R.string.profile_addEmailSuccess,emailAddress);
                if(isViewAttached())
                    getView().showSuccess(s);

                List<Email> eList = user.getEmails();
                if(Utils.isCollectionEmpty(eList)){
                    eList = new ArrayList<>();
                }
                // The server's Email is given the address the user typed before it is stored in
                // the list.
                email.setEmail(emailAddress);
                eList.add(email);

                user.setEmails(eList);
                preferences.setCurrentUser(user);

                // A first address is always made primary, as is one the user asked for;
                // makePrimary then hides loading on its own success, otherwise loading is hidden
                // here.
                if (eList.size() == 1 || isPrimary) {
                    makePrimary(email.getId(), false);
                } else
                    getView().hideLoading();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(ApiError e) {
            if (!isViewAttached())
                return;

            Log.e(TAG, "", e);

            // HTTP 409 means the address already exists on the account; any other error is
            // reported as a network problem.
            if (e.code == HttpURLConnection.HTTP_CONFLICT)
                getView().showError(context.getString(R.string.profile_emailAlreadyAdded));
            else
                getView().showError(context.getString(R.string.common_networkNotReachable));

            getView().hideLoading();
        }

        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            if (!isViewAttached())
                return;

            getView().showError(serverErrorResponse.getDescription());
        }
    }

    final class DeleteResultCallback extends ApiCallback<Void> {

        @Override
        public void onSuccess(Void response) {
            try {

                // When the user has no email list, nothing is saved and emailDeleted is not
                // called.
                if (user.getEmails() != null) {

                    ArrayList<Email> eList = new ArrayList<>();
                    for (Email item : user.getEmails()) {
                        // Keeps every entry except the one whose id matches the email field; e.g.
                        // ids a,b,c with email id b leaves a,c. Entries are compared by id, not by
                        // address.
                        if (!item.getId().equals(email.getId())) {
                            eList.add(item);
                        }
                    }

                    user.setEmails(eList);
                    preferences.setCurrentUser(user);
                    changesHasOccurred = true;

                    if(isViewAttached())
                        getView().emailDeleted(email.getEmail());

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(ApiError e) {
            Log.e(TAG, "", e);
            if(isViewAttached())
                getView().showError(context.getString(R.string.common_networkNotReachable));
        }

        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            if(!isViewAttached())
                return;

            getView().showError(serverErrorResponse.getDescription());
        }
    }

    final class AddCallback extends ApiCallback<Void> {

        @Override
        public void onSuccess(Void avoid) {
            String s = context.getString(R.string.profile_addEmailSuccess,email.getEmail());
            if(isViewAttached())
                getView().showSuccess(s);
        }

        @Override
        public void onError(ApiError e) {
            Log.e(TAG, "", e);

            // Connectivity is checked at failure time to choose between a no-network message and a
            // generic error text.
            if(!NetworkUtils.isConnected(context)) {
                if(isViewAttached())
                    getView().showError(context.getString(R.string.common_networkNotReachable));
            } else {
                if(isViewAttached())
                    getView().showError(context.getString(R.string.rateHotelDialog_error));
            }
        }

        @Override
        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            if(isViewAttached())
                getView().showError(serverErrorResponse.getDescription());
        }

    }
}
