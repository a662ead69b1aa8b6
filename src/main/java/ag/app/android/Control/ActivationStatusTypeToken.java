/*
 * Captures the ActivationStatus type so Gson can read it through getType().
 */
package ag.app.android.Control;

import ag.app.android.Model.KeyChain.ActivationStatus;

import com.google.gson.reflect.TypeToken;

public final class ActivationStatusTypeToken extends TypeToken<ActivationStatus> {
}
