package ag.app.android.Control.RateApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.AppReview.AppReviewStatus;
import ag.app.android.Model.RemoteConfig.KeyUnlock.ReviewPromptInterval;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 28 (be asked to rate the app): the counts and intervals that decide when the review prompt
 * opens, kept in the app's UserDb.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAppControllerTest {
    private RateAppController controller;
    private Activity activity;

    @Before
    public void setUp() {
        AeroGuestApplication app = ApplicationProvider.getApplicationContext();
        controller = app.component.rateAppController();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void keyUsesAreCountedUntilAPromptIsDue() {
        assertNull(controller.userDb.getAppReviewStatus());
        controller.bumpUnlockCount();
        controller.bumpUnlockCount();
        AppReviewStatus status = controller.userDb.getAppReviewStatus();
        assertEquals(2, status.getUnlockCount());
        // never prompted and more than one key use: due
        assertTrue(status.shouldShowAppReviewWithCount(1));
    }

    @Test
    public void aPromptIsNotRepeatedWithinItsInterval() {
        controller.handleAppRateRequest(new ReviewPromptInterval(24, true), activity);
        Date first = controller.userDb.getAppReviewStatus().getTimeStamp();
        assertNotNull(first);

        controller.handleAppRateRequest(new ReviewPromptInterval(24, true), activity);
        assertEquals(first, controller.userDb.getAppReviewStatus().getTimeStamp());
    }

    @Test
    public void aDisabledIntervalNeverPrompts() {
        controller.handleAppRateRequest(new ReviewPromptInterval(1, false), activity);
        assertNull(controller.userDb.getAppReviewStatus());
    }
}
