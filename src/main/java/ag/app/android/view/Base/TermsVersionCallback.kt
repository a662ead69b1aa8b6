/*
 * Handles the answer to a check of the latest signed terms-of-service version for the given
 * BaseActivity. The error path reads the error message as a VersionCheckResponse and opens
 * TermsOfServiceActivity with its action code. Custom server errors are only logged.
 */
package ag.app.android.view.Base

import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.Model.User.TermsOfService.VersionCheckResponse
import ag.app.android.view.TermsOfService.TermsOfServiceActivity

import android.content.Intent

import com.google.gson.Gson

class TermsVersionCallback(private val activity: BaseActivity): ApiCallback<Any>() {
    override fun onSuccess(body: Any?) {
        var response = body as VersionCheckResponse
    }

    override fun onError(apiError: ApiError?) {
        activity.agLogger.logE("Failed getting latest signed TOS version")

        try {
            // Any failure here, a null apiError included, lands in the catch, and no screen opens.
            val response = Gson().fromJson(apiError!!.message, VersionCheckResponse::class.java)

            val intent = Intent(activity, TermsOfServiceActivity::class.java)
            intent.putExtra("ActionCode", response.action)
            activity.startActivity(intent)

        } catch (e: Exception) {

        }
    }

    override fun onCustomServerError(errorResponse: ServerErrorResponse?) {
        activity.agLogger.logE("Failed getting latest signed TOS version")
    }
}
