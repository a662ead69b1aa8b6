package ag.app.android.Model.Security;

import java.io.Serializable;

/**
 * The backend's answer to the launch-time version check.
 */
public class AppVersionResponse implements Serializable {
    private boolean ForceUpdate;
    private boolean RecommendUpdate;

    public boolean isForceUpdate() {
        return ForceUpdate;
    }

    public boolean isRecommendUpdate() {
        return RecommendUpdate;
    }
}
