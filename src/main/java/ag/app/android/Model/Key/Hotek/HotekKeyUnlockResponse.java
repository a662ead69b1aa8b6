/*
 * Holds a single success flag for an unlock result; the no-argument constructor leaves it false
 * until setSuccess is called.
 */
package ag.app.android.Model.Key.Hotek;

import java.io.Serializable;

public class HotekKeyUnlockResponse implements Serializable{

    private boolean Success;

    public HotekKeyUnlockResponse() {
    }

    public HotekKeyUnlockResponse(boolean success) {
        Success = success;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
