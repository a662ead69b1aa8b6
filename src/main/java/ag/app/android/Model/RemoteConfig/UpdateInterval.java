package ag.app.android.Model.RemoteConfig;

import java.io.Serializable;

/**
 * Pair of hour counts, one named background and one named manual. Values are stored exactly as
 * given, with no range check. The no-argument constructor leaves both at 0.
 */
public class UpdateInterval implements Serializable {
    private int BackgroundHours;
    private int ManualHours;

    public UpdateInterval(){

    }

    public UpdateInterval(int backgroundHours, int manualHours){
        this.BackgroundHours = backgroundHours;
        this.ManualHours = manualHours;
    }

    public int getBackgroundHours() {
        return BackgroundHours;
    }

    public int getManualHours() {
        return ManualHours;
    }

    public void setBackgroundHours(int backgroundHours) {
        BackgroundHours = backgroundHours;
    }

    public void setManualHours(int manualHours) {
        ManualHours = manualHours;
    }
}
