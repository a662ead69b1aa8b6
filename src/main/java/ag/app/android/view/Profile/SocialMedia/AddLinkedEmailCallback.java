package ag.app.android.view.Profile.SocialMedia;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.Email;

import android.util.Log;

/**
 * Callback for adding the linked account's email. It runs alongside the user update, so it only
 * logs; the next profile refresh brings the new address.
 */
public final class AddLinkedEmailCallback extends ApiCallback<Email> {

    @Override
    public void onSuccess(Email email) {
        Log.i("SocialMediaLinking", "linked account's email added");
    }

    @Override
    public void onError(ApiError apiError) {
        Log.e("SocialMediaLinking", "failed to add the linked account's email", apiError);
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        Log.e("SocialMediaLinking", "failed to add the linked account's email", serverErrorResponse);
    }
}
