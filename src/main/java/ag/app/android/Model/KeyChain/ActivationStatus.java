package ag.app.android.Model.KeyChain;

import java.io.Serializable;

/**
 * Whether the device's mobile key endpoint has been activated; kept in the preferences as JSON.
 */
public class ActivationStatus implements Serializable {
    private boolean Activated;

    public ActivationStatus(boolean activated) {
        Activated = activated;
    }
}
