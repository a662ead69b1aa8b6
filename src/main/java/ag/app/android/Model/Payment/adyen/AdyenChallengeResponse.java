package ag.app.android.Model.Payment.adyen;

import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * Fields are public and also have accessors, so both paths read and write the same state.
 */
public class AdyenChallengeResponse implements Serializable {
    public String ResultCode;
    /**
     * Action is kept as an untyped JsonObject, and its shape is not checked here.
     */
    public JsonObject Action;
    public String PspReference;

    public AdyenChallengeResponse() {
    }

    public AdyenChallengeResponse(String resultCode, JsonObject action, String pspReference) {
        ResultCode = resultCode;
        Action = action;
        PspReference = pspReference;
    }

    public JsonObject getAction() {
        return Action;
    }

    public String getPspReference() {
        return PspReference;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setAction(JsonObject action) {
        Action = action;
    }

    public void setPspReference(String pspReference) {
        PspReference = pspReference;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }
}
