/*
 * Carries one review-prompt rule: an interval counted in whole hours and an on/off flag, which are
 * 0 and false when built with the no-argument constructor.
 */
package ag.app.android.Model.RemoteConfig.KeyUnlock;

import java.io.Serializable;

/**
 * Defines the requirement of a single application review requirement
 * stated from the remote config
 */
public class ReviewPromptInterval implements Serializable {

    /**
     * Whole hours as an int; the constructor and setter store the value unchanged, so zero or
     * negative values pass through as given.
     */
    private int IntervalInCompleteHours;
    private boolean IsEnabled;

    public ReviewPromptInterval() {
    }

    public ReviewPromptInterval(int intervalInCompleteHours, boolean isEnabled) {
        IntervalInCompleteHours = intervalInCompleteHours;
        IsEnabled = isEnabled;
    }

    public int getIntervalInCompleteHours() {
        return IntervalInCompleteHours;
    }

    public boolean isEnabled() {
        return IsEnabled;
    }

    public void setEnabled(boolean enabled) {
        IsEnabled = enabled;
    }

    public void setIntervalInCompleteHours(int intervalInCompleteHours) {
        IntervalInCompleteHours = intervalInCompleteHours;
    }
}
