/*
 * Public entry point of the lock library: an instance keeps the scanner and the nearby devices,
 * and static helpers handle syncing, logout, token storage and card broadcasts. Opening goes
 * through openDoor, which checks the site and its cross script in the database and may wait for a
 * scan hit, then through openCard, which hands credentials to the scanner. syncIfDue and
 * refreshCardsRemotely pull remote changes; handleSyncPayload applies them and sends local
 * broadcasts that CardsChangeReceiver subclasses turn into onCardsChanged calls. Shared state
 * lives in SharedPreferences files, the busy flag and the shared date format.
 */
package com.solravex.tesalocklibrary;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TESALockLib {

	/**
	 * SimpleDateFormat is not thread-safe, so every use in this class locks on it; stored sync
	 * dates use this day-month-year pattern.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
	/**
	 * Set while syncIfDue runs so that a concurrent call returns at once; it is cleared by the
	 * sync task callbacks or by a branch that starts no task.
	 */
	public static final AtomicBoolean busy = new AtomicBoolean(false);

	/**
	 * Element 0 chooses the host in baseUrl, is passed with email verification and is compared
	 * with the stored mode in checkEnvironment.
	 */
	public static final LIBRARY_MODE[] modes = new LIBRARY_MODE[]{LIBRARY_MODE.PRODUCTION};

	/**
	 * Devices currently reported by the scanner, at most one per address; guarded by synchronized
	 * blocks on the list itself.
	 */
	public final ArrayList<DeviceInfo> cards = new ArrayList<>();
	public static TESALockLib instance = null;

	public enum MODE {@Deprecated STAY_SCANNING, SCAN_WHEN_OPENING}
	public final MODE mode;

	public LockScanner scanner = null;
	/**
	 * Written by the scan listener and polled by the wait thread that openDoor starts.
	 */
	public boolean doorInRange = false;

	/**
	 * Fetches the cross script only when it is not loaded yet and a link exists; otherwise does
	 * nothing.
	 */
	public static void downloadCrossScript(Context context, final DatabaseSite site) {
		if (!site.getHasLoadedCrossScript() && site.getCrossScriptLink() != null) {
			PlanRequest task = new PlanRequest(site.getCrossScriptLink());
			task.listener = new PlanRequest.PlanListener() {
				@Override
				public void onSuccess(byte[] bytes) {
					DataBaseHelper helper = new DataBaseHelper(context);
					try {
						// The site is read again rather than using the captured one, so the save
						// reflects the row at completion time and a site whose link was already
						// cleared is left alone.
						DatabaseSite found = helper.findSite(site.getRemoteId(), true);
						if (found != null && found.getCrossScriptLink() != null) {//verify again
							// An empty body still marks the script as loaded and drops the link,
							// just without storing any bytes.
							if (bytes.length > 0) {
								found.setCrossScript(bytes);
							}
							found.markCrossScriptLoaded();
							found.clearCrossScriptLink();
							helper.saveSite(found);
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure() {
					// retry later as a scheduled job once a network is available
					ComponentName component = new ComponentName(context, JobDownloadCrossScript.class);
					// Job id 18 is shared with scheduleCrossScriptDownload, so scheduling either
					// one replaces a pending job of the other; this one waits at least 1000 * 30 =
					// 30000 ms.
					JobInfo.Builder infoBuilder = new JobInfo.Builder(18, component)
							.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
							.setMinimumLatency(1000 * 30);
					((JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(infoBuilder.build());
				}
			};
			task.execute();
		}
	}

	/**
	 * Schedules the cross script (plan) download job; the job reads the pending site from the
	 * database once it runs.
	 */
	public static void scheduleCrossScriptDownload(Context context, DatabaseSite site) {
		ComponentName component = new ComponentName(context, JobDownloadCrossScript.class);
		// Unlike the failure path, this schedules with no minimum latency and only a network
		// requirement.
		JobInfo.Builder infoBuilder = new JobInfo.Builder(18, component)
				.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
		((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(infoBuilder.build());
	}

	public static String baseUrl() {
		return modes[0]==LIBRARY_MODE.PRODUCTION?"https://api.example/":"https://test.api.example/";
	}

	/**
	 * Runs at most one sync pass at a time: a weekly sync (SyncTask with 0) and a daily sync
	 * (SyncTask with 1), each due only when a user id exists, then the upload of stored opening
	 * reports. After a successful reply each task stores today's date in its own preference file,
	 * and that date lets the next call skip it.
	 */
	public static void syncIfDue(Context context) {
		NotificationLogger.initFlags(context);
		// Check and set happen under one lock, so two callers cannot both pass.
		synchronized (busy) {
			if(busy.get())return;
			busy.set(true);
		}
		SharedPreferences preferences1 = context.getSharedPreferences("8%6JOtEYkWkTbe&!4", Context.MODE_PRIVATE);
		String siteTime = preferences1.getString("lb69N9Wn3$wzy%*FX", null);
		boolean mustSyncSite = false;
		SharedPreferences preferences2 = context.getSharedPreferences("8%6JOtEYkWkTbeday", Context.MODE_PRIVATE);
		String dayTime = preferences2.getString("lb69N9Wn3$wzy%day", null);
		boolean mustSyncDay = false;
		// Without a user id both flags stay false and no sync task starts; with one, a missing
		// stored date means the sync runs now.
		if (DeviceUtils.getUserId(context)!=null) {
			mustSyncDay = mustSyncSite = true;
			if (siteTime != null) {
				synchronized (dateFormat) {
					try {
						Date lastSite = dateFormat.parse(siteTime);
						Calendar cal = Calendar.getInstance();
						cal.setTime(lastSite);
						int storedWeek = cal.get(Calendar.WEEK_OF_YEAR);
						int storedYear = cal.get(Calendar.YEAR);
						cal.setTime(new Date());
						int today = cal.get(Calendar.WEEK_OF_YEAR);
						// Example: stored week 10 and current week 11 give 1, so the sync runs;
						// the same week in the same year gives 0, so it is skipped. A year change
						// always forces a sync, and a parse failure leaves the flag true.
						mustSyncSite = (today - storedWeek) >= 1 || cal.get(Calendar.YEAR) != storedYear;
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
		}
		if (mustSyncSite) {
			new SyncTask(context, 0) {
				@Override
				public final void onPostExecute(Object o) {
					if (isSuccessful((JSONObject) o)) {
						String newTime;
						synchronized (dateFormat) {
							newTime = dateFormat.format(new Date());
						}
						// Writes the same preference file and key that were read above, so the
						// next call measures from this date.
						SharedPreferences sharedPreferences = context.getSharedPreferences("8%6JOtEYkWkTbe&!4", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("lb69N9Wn3$wzy%*FX", newTime);
						editor.commit();
					}
					// Cleared whether or not the reply was successful, so a failed sync can be
					// retried on the next call.
					synchronized (busy) {
						busy.set(false);
					}
				}
			}.execute();
		}else {
			synchronized (busy) {
				busy.set(false);
			}
		}
		// Only a stored date can cancel the daily sync; with no stored date it stays due.
		if (mustSyncDay && dayTime != null) {
			synchronized (dateFormat) {
				try {
					Date lastDay = dateFormat.parse(dayTime);
					Calendar cal = Calendar.getInstance();
					cal.setTime(lastDay);
					int storedDay = cal.get(Calendar.DAY_OF_YEAR);
					int storedYear = cal.get(Calendar.YEAR);
					cal.setTime(new Date());
					int today = cal.get(Calendar.DAY_OF_YEAR);
					// Same rule by day of year: day 40 stored and day 41 today give 1, so the sync
					// runs.
					mustSyncDay = (today - storedDay) >= 1 || cal.get(Calendar.YEAR) != storedYear;
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
		if (mustSyncDay) {
			new SyncTask(context, 1) {
				@Override
				public final void onPostExecute(Object o) {
					if (isSuccessful((JSONObject) o)) {
						String newTime;
						synchronized (dateFormat) {
							newTime = dateFormat.format(new Date());
						}
						SharedPreferences sharedPreferences = context.getSharedPreferences("8%6JOtEYkWkTbeday", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("lb69N9Wn3$wzy%day", newTime);
						editor.commit();
					}
					synchronized (busy) {
						busy.set(false);
					}
				}
			}.execute();
		} else {
			synchronized (busy) {
				busy.set(false);
			}
		}
		// Pending opening reports are uploaded on every call that got past the busy check; the
		// reports passed to onSuccess are then deleted.
		ArrayList<DatabaseSiteOpeningReport> reports = DataBaseHelper.getAllReports(context);
		if (reports.size()>0) {
			ReportTask task = new ReportTask(reports);
			task.listener = new ReportTask.TaskResponseListener() {
				@Override
				public void onSuccess(ArrayList<DatabaseSiteOpeningReport> reports) {
					DataBaseHelper.deleteReports(context, reports);
				}
			};
			task.execute();
		}
	}

	public interface OnLockEventListener{
	}

	public interface OnWebserviceResponseReceivedListener{
		void onWebserviceResponseReceived(boolean success);
	}

	public interface OnDoorsOnRangeChangedListener{
	}

	public interface OnOpenResponseReceivedListener{
		void OnOpenResponseReceived(String lockId, RESULT result, LockOpenResponse.LockMessage message);
	}

	public enum RESULT {
		ALL_DOORS_IN_RANGE_HAVE_FAILED,
		NO_DOORS_IN_RANGE,
		INCOMPLETE,
		COMPLETED,
		FAILED
	}

	/**
	 * Mode is fixed to SCAN_WHEN_OPENING, so openDoor always takes the scan-and-wait path and
	 * openCard never restarts scanning.
	 */
	public TESALockLib(Context context) {
		this.mode = MODE.SCAN_WHEN_OPENING;
		scanner = new LockScanner(context);
		scanner.scanListener = new LockScanner.ScanListener() {
			@Override
			public void onDevicesChanged(int numDoorsInRange) {
				boolean doorsInRangeJustChanged = doorInRange != (numDoorsInRange>0);
				// Any positive count means a door is in range; the wait loop in openDoor watches
				// this flag.
				doorInRange = numDoorsInRange>0;
			}
		};

		scanner.listener = new LockScanner.DeviceListener() {
			@Override
			public void onDeviceFound(DeviceInfo device) {
				synchronized (cards) {
					DeviceInfo previous = null;
					// Any entry with the same address is replaced, so a device found again moves
					// to the end with its newest data.
					for(DeviceInfo card : cards) {
						if (card.address.equals(device.address)) {
							previous = card;
							break;
						}
					}
					if (previous!=null) {
						cards.remove(previous);
					}
					cards.add(device);
				}
			}

			@Override
			public void onDeviceLost(DeviceInfo device) {
				synchronized (cards) {
					DeviceInfo previous = null;
					// Lost devices are matched by address only, not by object identity.
					for(DeviceInfo card : cards) {
						if (card.address.equals(device.address)) {
							previous = card;
							break;
						}
					}
					if (previous!=null) {
						cards.remove(previous);
					}
				}
			}
		};
	}

	/**
	 * Returns the visible cards from the database, or null when the query fails; checkEnvironment
	 * throws EnvironmentChangedException first when the stored mode differs.
	 */
	public static ArrayList<SiteCard> getAvailableCards(Context context) {
		checkEnvironment(context);
		DataBaseHelper helper = new DataBaseHelper(context);
		ArrayList<SiteCard> list;
		try {
			list = helper.getVisibleSiteCards();
		} catch (SQLException e) {
			e.printStackTrace();
			list = null;
		}
		helper.close();
		return list;
	}

	/**
	 * Throws before any request if no token is stored. Whatever the reply, the four preference
	 * files and the database are wiped, and only then is the listener told whether the logout
	 * succeeded.
	 */
	public static void logout(final Context context, final OnWebserviceResponseReceivedListener listener) {
		if (DeviceUtils.getToken(context) == null) {
			throw new IllegalArgumentException("The FireBase service has not received a token ID yet");
		}
		new LogoutRequest(context) {
			@Override
			public final void onPostExecute(Object o) {
				JSONObject response = (JSONObject) o;
				super.onPostExecute(response);
				// The token is read before the preferences are cleared so it can be written back
				// afterwards.
				String token = DeviceUtils.getToken(context);
				context.getSharedPreferences("2GABVxgMbq8UQvvS", Context.MODE_PRIVATE).edit().clear().commit();
				context.getSharedPreferences("8%6JOtEYkWkTbe&!4", Context.MODE_PRIVATE).edit().clear().commit();
				context.getSharedPreferences("8%6JOtEYkWkTbeday", Context.MODE_PRIVATE).edit().clear().commit();
				context.getSharedPreferences("8%version&!4", Context.MODE_PRIVATE).edit().clear().commit();
				// the notification token survives the logout
				SharedPreferences.Editor editor = context.getSharedPreferences("2GABVxgMbq8UQvvS", Context.MODE_PRIVATE).edit();
				editor.putString("ALn5a4aBcFJtpsNH", token);
				editor.commit();
				new DataBaseHelper(context).clearAllData(context);
				if (listener != null) {
					listener.onWebserviceResponseReceived(isSuccessful(response));
				}
			}
		}.execute();
	}

	public static void requestEmailVerification(Context context, String email, String name,
			final OnWebserviceResponseReceivedListener listener) {
		String token = DeviceUtils.getToken(context);
		if (token == null) {
			throw new IllegalArgumentException("The FireBase service has not received a token ID yet");
		}
		new EmailVerificationRequest(context, email, name, token, modes[0]) {
			@Override
			public final void onPostExecute(Object o) {
				JSONObject response = (JSONObject) o;
				super.onPostExecute(response);
				if (response != null) {
					Log.e("LockLib Response >>>>", response.toString());
				}
				if (listener != null) {
					listener.onWebserviceResponseReceived(isSuccessful(response));
				}
			}
		}.execute();
	}

	/**
	 * Throws IllegalArgumentException when the card's site is missing or the lookup fails. Throws
	 * IllegalStateException when the site's cross script is still pending, after starting its
	 * download. Otherwise the listener is called later from the scanner callback, not from this
	 * call.
	 */
	public final void openDoor(final Context context, final SiteCard card, final OnOpenResponseReceivedListener listener)
			throws IllegalArgumentException, IllegalStateException {
		checkEnvironment(context);
		DataBaseHelper helper = new DataBaseHelper(context.getApplicationContext());
		try {
			List<DatabaseSite> sites = helper.getSiteDao().queryBuilder().limit(1L).where().eq("id", card.siteId).query();
			DatabaseSite site;
			if (sites.size() > 0) {
				site = sites.get(0);
			} else {
				site = null;
			}
			if (site == null) {
				throw new IllegalArgumentException("Could not find card on DB");
			}
			// A site cannot be opened until its cross script is loaded; the caller must retry
			// after the download finishes.
			if (!site.getHasLoadedCrossScript() && site.getCrossScriptLink() != null) {
				downloadCrossScript(context, site);
				throw new IllegalStateException("Some of the data required to use this door is still been downloaded. Try again later");
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new IllegalArgumentException("Could not find the card");
		}
		if (mode == MODE.STAY_SCANNING) {
			openCard(context, card, listener);
		} else {
			final long startTime = System.currentTimeMillis();
			// Reset before scanning so that only a hit from this scan ends the wait.
			doorInRange = false;
			scanner.startScanning();
			// wait up to 8 seconds for a door to come into range, then try to open
			new Thread(new Runnable() {
				@Override
				public final void run() {
					try {
						Thread.sleep(500L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Polls every 100 ms until a door is seen or 8000 ms have passed since
					// startTime; an interrupt ends the wait early.
					while (!doorInRange && System.currentTimeMillis() < startTime + 8000L) {
						try {
							Thread.sleep(100L);
						} catch (InterruptedException e) {
							e.printStackTrace();
							break;
						}
					}
					// A door seen before the deadline gets 500 ms more before opening. Example: a
					// door seen at 2300 ms is opened near 2800 ms. With no door, openCard still
					// runs at about 8000 ms.
					if (System.currentTimeMillis() < startTime + 8000L) {
						try {
							Thread.sleep(500L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					// This runs on the background thread, so exceptions thrown by openCard do not
					// reach the caller of openDoor.
					openCard(context, card, listener);
				}
			}).start();
		}
	}

	public final void stopScanning(Context context) {
		// Index 2 of the stack trace is the caller of this method; its name is used only in the
		// log line.
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		boolean denied;
		// only the allowed application may stop the scan
		if (context.getApplicationContext().getPackageName().equals("com.solravex.openow")) {
			denied = false;
		} else {
			Log.e("TESALockLib ERROR", "Access denied to method " + methodName);
			denied = true;
		}
		if (denied) {
			return;
		}
		scanner.stopScanThread();
	}

	/**
	 * Returns silently when messaging registration is absent. Otherwise the stored ordinal, 0 when
	 * unset, selects a LIBRARY_MODE, and any mismatch with modes[0] throws
	 * EnvironmentChangedException carrying both modes.
	 */
	public static void checkEnvironment(Context context) throws EnvironmentChangedException {
		if (!FireBaseMessagingService.isRegistered(context)) return;
		SharedPreferences p = context.getSharedPreferences("2GABVxgMbq8UQvvS", Context.MODE_PRIVATE);
		int i = p.getInt("n*J6a!3Ck2v1", 0);
		LIBRARY_MODE mode = LIBRARY_MODE.values()[i];
		if (mode != modes[0]) {
			throw new EnvironmentChangedException(mode, modes[0]);
		}
	}

	/**
	 * Sends the full card list on the library's local action; CardsChangeReceiver counts this
	 * extra as a change.
	 */
	public static void broadcastCards(Context context, ArrayList<SiteCard> cards) {
		Intent i = new Intent("8U74ZCwQ2SaYnRJfR");
		i.putParcelableArrayListExtra("c7YSSeQFHUybzR4Ub", cards);
		LocalBroadcastManager.getInstance(context).sendBroadcast(i);
	}

	/**
	 * Returns the cards of pivot whose siteId matches none in scanGroup, in pivot order. A null
	 * siteId never matches, so such cards are always kept. Example: ids 1, 2, 3 minus 2 give 1 and
	 * 3.
	 */
	public static ArrayList<SiteCard> subtractCards(ArrayList<SiteCard> pivot, ArrayList<SiteCard> scanGroup){
		ArrayList<SiteCard> out = new ArrayList<SiteCard>();
		for(SiteCard c1 : pivot) {
			boolean found = false;
			for(SiteCard c2 : scanGroup) {
				if (c1.siteId != null && c2.siteId != null && c1.siteId.intValue() == c2.siteId.intValue()) {
					found = true;
					break;
				}
			}
			if (!found) out.add(c1);
		}
		return out;
	}

	/**
	 * Takes JSON text whose data object either describes a site or requests a database wipe. A
	 * site payload is applied, then up to three broadcasts follow: the cards the sync added, when
	 * there are any, plus the cards that vanished and the cards that appeared, found by comparing
	 * snapshots taken before and after. Every error is logged and swallowed.
	 */
	public static void handleSyncPayload(Context context, String utf8jsonString) {
		try {
			JSONObject content = new JSONObject(utf8jsonString).getJSONObject("data");
			if (content.has("site_id") && content.has("site_name")) {
				// Snapshot taken before the sync; comparing it with the one taken after yields the
				// depleted and fresh lists.
				ArrayList<SiteCard> original = getAvailableCards(context);
				ArrayList<SiteCard> added = DataBaseHelper.syncSiteFromJson(context, content);
				if (added.size()>0) {
					Intent addedIntent = new Intent("8U74ZCwQ2SaYnRJfR");
					addedIntent.putParcelableArrayListExtra("wr1Fz5GBvHXVhHTpn", added);
					LocalBroadcastManager.getInstance(context).sendBroadcast(addedIntent);
				}

				ArrayList<SiteCard> after = getAvailableCards(context);
				ArrayList<SiteCard> depleted = subtractCards(original, after);
				// Unlike the added list, the depleted and fresh lists are broadcast even when
				// empty.
				Intent depletedIntent = new Intent("8U74ZCwQ2SaYnRJfR");
				depletedIntent.putParcelableArrayListExtra("hp8QmgaAHbOuFbxAM", depleted);
				LocalBroadcastManager.getInstance(context).sendBroadcast(depletedIntent);

				ArrayList<SiteCard> fresh = subtractCards(after, original);
				Intent freshIntent = new Intent("8U74ZCwQ2SaYnRJfR");
				freshIntent.putParcelableArrayListExtra("g4BtDJOvw8DTxpAaN", fresh);
				LocalBroadcastManager.getInstance(context).sendBroadcast(freshIntent);
			} else if (DatabaseSite.isCleanDbRequested(content)) {
				// A wipe is announced by a boolean extra, which CardsChangeReceiver does not count
				// as a card change.
				new DataBaseHelper(context.getApplicationContext()).clearAllData(context);
				Intent in = new Intent("8U74ZCwQ2SaYnRJfR");
				in.putExtra("879HpkqXsBoz%Cp@P", true);
				LocalBroadcastManager.getInstance(context).sendBroadcast(in);
			}
		}catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * Looks up the card's credentials and hands them to the scanner; a missing card, a database
	 * error or a missing token all become IllegalArgumentException. The listener must not be null,
	 * since the result callback calls it directly.
	 */
	public final void openCard(Context context, SiteCard card, final OnOpenResponseReceivedListener listener)
			throws IllegalArgumentException {
		checkEnvironment(context);
		DataBaseHelper helper = new DataBaseHelper(context.getApplicationContext());
		try {
			try {
				LockInfo key = helper.getSiteCredentials(card);
				if (key == null) {
					throw new IllegalArgumentException("Could not find card on DB");
				}
				scanner.openDoor(key, new LockScanner.OpenCallback() {
					@Override
					public final void onResult(String lockId, RESULT result, LockOpenResponse.LockMessage message) {
						if (mode == MODE.STAY_SCANNING) {
							scanner.startScanning();
						}
						// values()[ordinal()] yields the same RESULT constant.
						listener.OnOpenResponseReceived(lockId, RESULT.values()[result.ordinal()], message);
					}
				});
				return;
			} catch (SQLException e) {
				e.printStackTrace();
				throw new IllegalArgumentException("Could not find the card");
			}
		} catch (TokenUnavailableException e) {
			e.printStackTrace();
			throw new IllegalArgumentException("There is no notification token available. The acquisition of this token requires Internet Connection");
		}
	}

	/**
	 * Local broadcast receiver that calls onCardsChanged once per intent if any of the added,
	 * full, fresh or depleted card extras is present; subclasses override onCardsChanged.
	 */
	public static abstract class CardsChangeReceiver extends BroadcastReceiver{
		@Override
		public final void onReceive(Context context, Intent intent) {
			boolean somethingChanged = false;
			if (intent.hasExtra("wr1Fz5GBvHXVhHTpn")) {
				somethingChanged = true;
				ArrayList<SiteCard> added = intent.getParcelableArrayListExtra("wr1Fz5GBvHXVhHTpn");
			}
			if (intent.hasExtra("c7YSSeQFHUybzR4Ub")) {
				somethingChanged = true;
			}
			if (intent.hasExtra("g4BtDJOvw8DTxpAaN")) {
				somethingChanged = true;
				ArrayList<SiteCard> newFound = intent.getParcelableArrayListExtra("g4BtDJOvw8DTxpAaN");
			}
			if (intent.hasExtra("hp8QmgaAHbOuFbxAM")) {
				somethingChanged = true;
				ArrayList<SiteCard> depleted = intent.getParcelableArrayListExtra("hp8QmgaAHbOuFbxAM");
			}
			if (intent.hasExtra("879HpkqXsBoz%Cp@P")) {
			}
			if (somethingChanged) onCardsChanged();
		}

		public void onCardsChanged() {}
	}

	public interface onRefreshCardsRemotely {
		void onRefresh();
		void onError(String errorMessage);
	}

	/**
	 * Runs syncIfDue, then, if a token is stored, fetches pending notifications and replays each
	 * Payload through handleSyncPayload in order. Without a token the listener is never called. An
	 * exception stops the loop and reports onError; a reply without the array still reports
	 * onRefresh.
	 */
	public static void refreshCardsRemotely(final Context context, final onRefreshCardsRemotely listener){
		syncIfDue(context);
		if(DeviceUtils.getToken(context)!=null) {
			new DeleteNotificationRequest(context) {
				@Override
				public final void onPostExecute(Object o) {
					JSONObject response = (JSONObject) o;
					if (response.has("")) {
						try {
							JSONArray array = response.getJSONArray("");
							for (int i = 0; i < array.length(); i++) {
								JSONObject current = array.getJSONObject(i);
								String payload = current.getString("Payload");
								handleSyncPayload(context, payload);
							}
							if (listener!=null) listener.onRefresh();
						}catch (Exception e) {
							e.printStackTrace();
							if (listener!=null) listener.onError(e.getMessage());
						}
					}else {
						if (listener!=null) listener.onRefresh();
					}
				}
			}.execute();
		}
	}

	/**
	 * Writes the token only when it differs from the stored one, under the same preference key
	 * that logout preserves.
	 */
	public static void saveToken(Context context, String token){
		String previous = DeviceUtils.getToken(context);
		if(previous==null || !previous.equals(token)) {
			Log.e("FirebaseTesaLockLibrary", "Refreshed token");
			SharedPreferences sharedPreferences = context.getSharedPreferences("2GABVxgMbq8UQvvS", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("ALn5a4aBcFJtpsNH", token);
			editor.commit();
		}
	}

}
