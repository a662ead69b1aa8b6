/*
 * Holds a payment result code, a reference string and an optional Gson JSON action object, and
 * takes over its own Java serialization so the action travels as JSON text. writeObject and
 * readObject form a pair: both handle the same three values in the same order, result code,
 * action, reference.
 */
package ag.app.android.Model.Payment.adyen;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AdyenChallengeResponse implements Serializable {
    public String ResultCode;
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

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(ResultCode);
        // A null action is written as null rather than as JSON text, so readObject can restore it
        // as null.
        out.writeObject(Action != null ? Action.toString() : null);
        out.writeObject(PspReference);
    }

    /**
     * Reads must match the write order exactly; reordering either method puts a value in the wrong
     * field.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ResultCode = (String) in.readObject();
        String action = (String) in.readObject();
        // The stored text is parsed back into a tree, and text that does not hold a JSON object
        // makes getAsJsonObject throw.
        Action = action != null ? new JsonParser().parse(action).getAsJsonObject() : null;
        PspReference = (String) in.readObject();
    }
}
