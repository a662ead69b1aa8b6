/*
 * Counts app unlocks and decides when to open the Google Play in-app review flow. bumpUnlockCount
 * and handleAppRateRequest share the stored AppReviewStatus. The request asks that status whether
 * a threshold from the remote-config interval has passed. It then stamps and saves the status and
 * calls startInAppReview, which fetches ReviewInfo, launches the flow and logs a metric for the
 * outcome. Each method catches its own exceptions instead of passing them on.
 */
package ag.app.android.Control.RateApp;

import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Model.AppReview.AppReviewStatus;
import ag.app.android.Model.RemoteConfig.KeyUnlock.ReviewPromptInterval;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

public final class RateAppController
{

	@Inject
	public RateAppController()
	{

	}

	@Inject
	public AGLogger logger;

	@Inject
	public UserDb userDb;


	/**
	 * The first unlock stores a new status with count 1, and later unlocks add one and store it
	 * back. If reading or storing throws, the error is printed and the stored count stays
	 * unchanged.
	 */
	public final void bumpUnlockCount()
	{
		try
		{
			AppReviewStatus status = userDb.getAppReviewStatus();

			if (status == null)
			{
				status = new AppReviewStatus(1);
			}
			else
			{
				status.setUnlockCount(status.getUnlockCount() + 1);
			}

			userDb.storeAppReviewStatus(status);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}


	public final void handleAppRateRequest(ReviewPromptInterval interval, Activity activity)
	{
		try
		{
			// Fallback threshold used when the interval is null or its hours value is zero or
			// negative. For example, 0 hours gives 1 and 24 hours gives 24.
			int threshold = 1;

			if (interval != null)
			{
				// A disabled interval returns before storage is read, so neither the timestamp nor
				// the review changes.
				if (!interval.isEnabled())
				{
					return;
				}

				if (interval.getIntervalInCompleteHours() > 0)
				{
					threshold = interval.getIntervalInCompleteHours();
				}
			}

			// Get state
			AppReviewStatus appReviewStatus = userDb.getAppReviewStatus();

			// Is stored?
			if (appReviewStatus != null)
			{
				// Check condition
				boolean shouldShowAppReview = appReviewStatus.shouldShowAppReview(threshold);

				// When not yet due, the method returns without restamping, so the next check still
				// measures from the earlier timestamp.
				if(!shouldShowAppReview) { return; }

				// Show
				appReviewStatus.setTimeStamp(new Date());

				// Save
				userDb.storeAppReviewStatus(appReviewStatus);
			}
			else
			{
				// Show
				AppReviewStatus status = new AppReviewStatus(new Date());
				// Store
				userDb.storeAppReviewStatus(status);
			}

			// Reached either when a stored status is due or on the first request ever. In the
			// first case the timestamp is saved before the flow starts. In the second, no status
			// was stored and one stamped with the current time has just been saved, so the first
			// request always shows the review.
			startInAppReview(activity, logger);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Static and given the logger explicitly, so it can be called without an injected controller.
	 */
	public static void startInAppReview(Activity activity, AGLogger logger)
	{
		try
		{
			// The application context is used only to create the ReviewManager. launchReviewFlow
			// below still needs the activity itself.
			Context context = activity.getApplicationContext();

			// If the application context is null for whatever reason, use the old activity instead.
			if (null == context)
			{
				context = activity;
			}

			ReviewManager reviewManager = ReviewManagerFactory.create(context);

			Task<ReviewInfo> request = reviewManager.requestReviewFlow();

			// Asynchronous: the method returns before the flow runs, and a failed
			// requestReviewFlow logs no metric.
			request.addOnCompleteListener(task ->
			{
				if (task.isSuccessful())
				{
					// We got the ReviewInfo object
					ReviewInfo reviewInfo = task.getResult();

					Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);

					flow.addOnCompleteListener(task2 ->
					{
						// The flow has finished. The API does not indicate whether the user
						// reviewed or not, or even whether the review dialog was shown. Thus, no
						// matter the result, we continue our app flow.
						if (task2.isSuccessful())
						{
							// Each metric is sent as a one-entry map with the value 1.
							logger.withMetricI(new HashMap<String, Integer>()
							{
								{
									put("PresentedPlayStoreForReview", 1);
								}
							});
						}
						else
						{
							logger.withMetricI(new HashMap<String, Integer>()
							{
								{
									put("DidNotPresentPlayStoreForReview", 1);
								}
							});
						}
					});
				}
			});
		}
		catch (Exception e)
		{
			// Only exceptions thrown while setting up the request land here. Errors raised later
			// inside the completion listeners are not caught by this block.
			logger.withMetricI(new HashMap<String, Integer>()
			{
				{
					put("PresentedPlayStoreForReviewFailed", 1);
				}
			});
		}
	}
}
