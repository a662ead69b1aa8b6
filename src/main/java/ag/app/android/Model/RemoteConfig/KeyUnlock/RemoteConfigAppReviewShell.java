/*
 * Holds the two review-prompt settings read from remote config, one for successful key unlocks and
 * one for rated hotel stays, each a ReviewPromptInterval. The no-argument constructor leaves both
 * null, so the getters return null until a setter or the two-argument constructor fills them.
 * Callers should check for null before reading an interval or enabled flag.
 */
package ag.app.android.Model.RemoteConfig.KeyUnlock;

import java.io.Serializable;

/**
 * The application review requirements build within this shell
 * Current application review requirement classification:
 * - Successful key unlocking configuration
 * - Rated hotel stay configuration
 */
public class RemoteConfigAppReviewShell implements Serializable {

    /**
     * Both fields share one declaration, and the two-argument constructor takes them in this same
     * order, key unlocking first.
     */
    private ReviewPromptInterval SuccessfulKeyUnlockingConfiguration, RatedHotelStayConfiguration;

    public RemoteConfigAppReviewShell() {
    }

    public RemoteConfigAppReviewShell(ReviewPromptInterval successfulKeyUnlockingConfiguration, ReviewPromptInterval ratedHotelStayConfiguration) {
        SuccessfulKeyUnlockingConfiguration = successfulKeyUnlockingConfiguration;
        RatedHotelStayConfiguration = ratedHotelStayConfiguration;
    }

    public ReviewPromptInterval getRatedHotelStayConfiguration() {
        return RatedHotelStayConfiguration;
    }

    public ReviewPromptInterval getSuccessfulKeyUnlockingConfiguration() {
        return SuccessfulKeyUnlockingConfiguration;
    }

    public void setRatedHotelStayConfiguration(ReviewPromptInterval ratedHotelStayConfiguration) {
        RatedHotelStayConfiguration = ratedHotelStayConfiguration;
    }

    public void setSuccessfulKeyUnlockingConfiguration(ReviewPromptInterval successfulKeyUnlockingConfiguration) {
        SuccessfulKeyUnlockingConfiguration = successfulKeyUnlockingConfiguration;
    }
}
