/*
 * Drives a Bluetooth door unlock through the mobile keys SDK and reports each outcome to a room
 * key bottom sheet. openDoor stores the sheet and checks a rate-limit count. It then either shows
 * a cooldown or configures and starts foreground scanning. The SDK calls back
 * onReaderConnectionOpened, which opens the reader seamlessly or by proximity. It then calls
 * onReaderConnectionClosed or onReaderConnectionFailed, which vibrate, update the sheet, log and
 * stop scanning. A one-permit semaphore gates scan starts and is released by
 * stopScanningLockDevices, while two AsyncTasks stop scanning after a delay or count down the
 * cooldown.
 */
package ag.app.android.Control.KeyChain;

import ag.app.android.Control.KeyChain.PayloadHelper.DetailedDidNotUnlockReason;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Model.Key.Site;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Hotel.Dashboard.RoomKey.RoomKeyBottomSheetFragment;

import android.app.Notification;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;
import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;
import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.ble.ScanMode;
import com.assaabloy.mobilekeys.api.hce.HceConnectionListener;

import java.util.HashMap;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One shared instance holds the sheet and controller across all SDK callbacks, so each new
 * openDoor call replaces the sheet that later callbacks update.
 */
@Singleton
public final class SeosKeyIntegration implements
        ReaderConnectionListener,
        HceConnectionListener {

    @Inject
    public AGLogger logger;

    @Inject
    public Context context;

    @Inject
    public Preferences preferences;

    @Inject
    public DoorUnlockCounter doorUnlockCounter;

    /**
     * Null until openDoor or stopScanningLockDevices fetches it from the SDK; isScanning treats
     * null as not scanning.
     */
    public ReaderConnectionController readerConnectionController;
    /**
     * Gates scan starts: openDoor must acquire it before starting a scan, and
     * stopScanningLockDevices gives it back.
     */
    public final Semaphore scanningSemaphore;
    /**
     * Created only when the unlock count passes the limit; while it is RUNNING, openDoor shows the
     * cooldown instead of scanning.
     */
    public CoolDownTask coolDownTask;
    /**
     * Sheet from the latest openDoor call; callbacks check it for null before touching the UI.
     */
    public RoomKeyBottomSheetFragment roomKeyBottomSheetFragment;

    /**
     * Cancelled by openDoor and stopScanningLockDevices so a stale delayed stop cannot end a newer
     * scan.
     */
    public StopScanningHandler stopScanningHandler = null;
    private final static String TAG = "SeosKeyTag";

    /**
     * Starts with one permit so the first openDoor can acquire it; the injected fields are
     * assigned after construction and are still null here.
     */
    @Inject
    public SeosKeyIntegration() {
        readerConnectionController = null;
        coolDownTask = null;
        scanningSemaphore = new Semaphore(1);
    }

    @Override
    public void onReaderConnectionClosed(final Reader reader, OpeningResult openingResult) {
        Log.d("RoomKeyTest", "OpeningStatus " + openingResult.getOpeningStatus() + " - scanning too frequently");
        // A SUCCESS with no payload counts as unlocked; with a payload, its contents decide the
        // result.
        if (openingResult.getOpeningStatus().equals(OpeningStatus.SUCCESS)) {
            byte[] statusPayload = openingResult.getStatusPayload();
            Boolean d = statusPayload != null && statusPayload.length > 0;
            if (statusPayload != null && d) {
                d = statusPayload.length > 0;
                if (!d) {
                    d = false;
                } else {
                    // The extracted field is parsed base 16. Only a value above zero counts as
                    // unlocked; zero or below logs the detailed reason instead.
                    int capabilities = Integer.parseInt(PayloadHelper.partialResult(statusPayload, 1, 1), 16);
                    d = capabilities > 0;
                }
                if (d) {
                    doorUnlocked();
                } else {
                    String detailedResultHex;
                    DetailedDidNotUnlockReason detailedResult = DetailedDidNotUnlockReason.NotApplicable;
                    // A second payload field, parsed base 16, is mapped to a reason; an empty
                    // extraction leaves NotApplicable in the log.
                    detailedResultHex = PayloadHelper.partialResult(statusPayload, 9, 2);
                    if (detailedResultHex.length() > 0) {
                        int factor = 16;
                        detailedResult = DetailedDidNotUnlockReason.fromInt((Integer.parseInt(detailedResultHex, factor)));
                    }
                    String failedToUnlock = "failed to unlock door, reason:";
                    logger.logE(String.format("%s: %s%s", TAG, failedToUnlock,
                            detailedResult));
                }
            } else {
                doorUnlocked();
            }
        } else {
            // Any other status shows a generic error on the sheet and logs the status name.
            if (roomKeyBottomSheetFragment != null) {
                String errorMessage = "Failed to unlock";
                roomKeyBottomSheetFragment.doorUnlockedError(errorMessage);
            }

            logger.logE(String.format("%s: %s", TAG, openingResult.getOpeningStatus().toString()));
        }

        // Runs for every outcome, so the scan and its permit are released after each attempt.
        stopScanningLockDevices();
    }

    /**
     * Shared by the success paths of the closed and failed callbacks: a 100 ms vibration, then the
     * sheet's unlocked state and a success metric, the last two only when a sheet is set.
     */
    public void doorUnlocked() {
        vibrate();

        if (roomKeyBottomSheetFragment != null) {
            roomKeyBottomSheetFragment.doorUnlocked();
            logger.withMetricI(new HashMap<String, Integer>() {{
                put("CommunicatedWithDoorSuccessful", 1);
            }});
        }
        Log.d("RoomKeyTest", "Unlocked Door");
    }

    /**
     * The sheet is dereferenced without a check, so it must be non-null; nothing happens when the
     * SDK is not initialized.
     */
    public void openDoor(RoomKeyBottomSheetFragment roomKeyBottomSheetFragment, Site site) {
        this.roomKeyBottomSheetFragment = roomKeyBottomSheetFragment;

        if (MobileKeysApi.getInstance().isInitialized()) {
            // A pending timed stop from an earlier call is cancelled so it cannot cut this scan
            // short.
            if (stopScanningHandler != null) {
                stopScanningHandler.cancel(true);
            }

            int doorUnlockCount = doorUnlockCounter.getDoorUnlockCount();
            Log.d("RoomKeyTest", "doorUnlockCount: " + doorUnlockCount);
            // More than 10 counts, e.g. 11, stops any scan and starts a cooldown;
            // AsyncTask.execute marks the task RUNNING before returning, so the check below takes
            // the cooldown branch at once.
            if (doorUnlockCount > 10) {
                stopScanningLockDevices();
                coolDownTask = new CoolDownTask();
                coolDownTask.execute();
            }
            if (coolDownTask != null && coolDownTask.getStatus() == AsyncTask.Status.RUNNING) {
                // While the cooldown runs, the sheet shows the seconds reported by the counter and
                // scanning is stopped.
                long timeLeft = doorUnlockCounter.getSecondsFromFirstCount();
                roomKeyBottomSheetFragment.showCoolDownPeriod(timeLeft);
                stopScanningLockDevices();
            } else {
                roomKeyBottomSheetFragment.setText(Utils.getString(roomKeyBottomSheetFragment.getContext(), R.string.key_unlockDescription));

                Site site1 = roomKeyBottomSheetFragment.presenter.getSite();
                roomKeyBottomSheetFragment.presenter.setupKeyInfoVideo(site1);
                roomKeyBottomSheetFragment.presenter.setupLockProviderLogo(site1);

                roomKeyBottomSheetFragment.binding.bluetoothSignalStrength.setVisibility(View.VISIBLE);
                roomKeyBottomSheetFragment.binding.bluetoothSignalStrength.initView();
                roomKeyBottomSheetFragment.binding.bluetoothSignalStrength.animate().translationX(0).setDuration(500);
                roomKeyBottomSheetFragment.slideInBottomAnim(roomKeyBottomSheetFragment.binding.seosImage);
                roomKeyBottomSheetFragment.binding.agKeyMainLayout.keyReady();
                if (roomKeyBottomSheetFragment.binding.videoHelpButton.getVisibility() == View.INVISIBLE) {
                    roomKeyBottomSheetFragment.slideInBottomAnim(roomKeyBottomSheetFragment.binding.videoHelpButton);
                }
                Log.d("RoomKeyTest", "isScanning: " + isScanning());
                if (roomKeyBottomSheetFragment != null) {
                    roomKeyBottomSheetFragment.postDoorUnlockSession("ScanningStarted");
                    // Each scan start adds a timestamp, so repeated attempts raise the count
                    // checked above.
                    doorUnlockCounter.insertTimeStampCount(System.currentTimeMillis());
                }

                // Breaking out of this labelled block skips scanning but still reaches the count
                // update on the sheet below.
                startScanning:
                if (!isScanning()) {
                    if (readerConnectionController == null) {
                        if (!MobileKeysApi.getInstance().isInitialized()) {
                            logger.logE("AssaAbloy Key was not initialized for user " + preferences.getCurrentUser().getUserId());
                            break startScanning;
                        }
                        readerConnectionController = MobileKeysApi.getInstance().getReaderConnectionController();
                    }
                    // Scanning is limited to the site's lock service codes and tuned for
                    // performance with high RSSI sensitivity.
                    readerConnectionController.getScanConfiguration().setLockServiceCodes(site.getLockUUID());
                    readerConnectionController.getScanConfiguration().setScanMode(ScanMode.OPTIMIZE_PERFORMANCE);
                    readerConnectionController.getScanConfiguration().setRssiSensitivity(RssiSensitivity.HIGH);

                    // Only one caller may start a scan; if the permit is taken, this call leaves
                    // the running scan as it is.
                    boolean acquiredLock = scanningSemaphore.tryAcquire();
                    if (acquiredLock) {
                        Log.d("RoomKeyTest", "Acquired lock");
                        // stopScanningLockDevices releases on every call, so permits can exceed
                        // one; draining brings them back to zero so later calls cannot start a
                        // second scan.
                        scanningSemaphore.drainPermits();
                        // The notification keeps the foreground scan visible while it runs.
                        Notification unlockNotification = UnlockNotification.create(context);
                        // If starting the scan throws, the error is printed and the permit is
                        // given back; the "Started Scanning" log and metric run only on success.
                        try {
                            readerConnectionController.startForegroundScanning(unlockNotification);
                            logger.logI(String.format("%s: %s", TAG, "Started Scanning"));
                            logger.withMetricI(new HashMap<String, Integer>() {{
                                put("DidStartScanningForLock", 1);
                            }});
                            Log.d("RoomKeyTest", "Started scanning");
                        } catch (Exception e) {
                            e.printStackTrace();
                            scanningSemaphore.release();
                        }
                    }
                }
            }
            // Runs for both the cooldown and the scanning branch with the count read before this
            // call added its timestamp.
            roomKeyBottomSheetFragment.doorUnlockCount(doorUnlockCount);

        }

    }

    @Override
    public void onReaderConnectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus) {
        String openFailed = "Failed to unlock";
        if (roomKeyBottomSheetFragment != null) {
            // Maps the status name to a user message; SUCCESS is treated as an unlock and returns
            // before scanning is stopped.
            switch (openingStatus.name()) {
                case "OUT_OF_RANGE":
                    openFailed = "Reader is out of range";
                    break;
                case "REJECTED":
                    openFailed = "Reader rejected your key";
                    break;
                case "SUCCESS":
                    doorUnlocked();
                    return;
                case "BLUETOOTH_COMMUNICATION_FAILED":
                    openFailed = "Bluetooth communication failed when trying to open the door";
                    break;
                case "TIMED_OUT":
                    openFailed = "Time out failure when trying to open the door";
                    break;
                case "BUSY":
                    openFailed = "Reader is too busy to unlock the door";
                    break;
                default:
                    openFailed = "Failed to unlock";
            }

            if (roomKeyBottomSheetFragment != null && roomKeyBottomSheetFragment.getActivity() != null) {
                Vibrator v = (Vibrator) roomKeyBottomSheetFragment.getActivity().getSystemService(Context.VIBRATOR_SERVICE);

                v.vibrate(100);
                // A second 100 ms pulse 200 ms later sets failure apart from the single pulse used
                // for success.
                new Handler().postDelayed(() -> {
                    v.vibrate(100);
                }, 200);
            }

            Log.d("RoomKeyTest", "Failed to unlock reason: " + openingStatus.name());
            logger.logE(String.format("%s: %s%s", TAG, "Failed to unlock door, reason: ", openFailed));
            roomKeyBottomSheetFragment.doorUnlockedError(openFailed);
        }

        // Runs even when no sheet is set; only the SUCCESS case skips it.
        stopScanningLockDevices();
    }

    public void vibrate() {
        if (roomKeyBottomSheetFragment != null && roomKeyBottomSheetFragment.getActivity() != null) {
            Vibrator v = (Vibrator) roomKeyBottomSheetFragment.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100);
        }
    }

    /**
     * Called when a reader connects: posts a session event, counts the connection toward the rate
     * limit, then opens the reader if the scan trigger has started.
     */
    @Override
    public void onReaderConnectionOpened(Reader reader, OpeningType openingType) {
        if (roomKeyBottomSheetFragment != null) {
            roomKeyBottomSheetFragment.postDoorUnlockSession("DoorConnected");
        }
        doorUnlockCounter.insertTimeStampCount(System.currentTimeMillis());
        vibrate();

        String connectionOpen = "Connection opened";
        Log.d("RoomKeyTest", connectionOpen + " - scanning too frequently");
        if (reader != null) {
            Log.d("RoomKeyTest", "Door reader information: " + reader);
            logger.logI(String.format("%s: %s", TAG, "Door reader information: " + reader));
            if (roomKeyBottomSheetFragment != null) {
                roomKeyBottomSheetFragment.doorUnlockCount(doorUnlockCounter.getDoorUnlockCount());
                roomKeyBottomSheetFragment.showUnlockingDoors(reader.rssi());
            }
        }
        // Uses the controller set in openDoor, so this callback relies on a scan having been
        // started first.
        if (readerConnectionController.getScanConfiguration().getRootOpeningTrigger().isStarted()) {
            if (reader == null) {
                Log.d("RoomKeyTest", "No reader");
                logger.logI(String.format("%s: %s", TAG, "no reader"));
            } else {
                Log.d("RoomKeyTest", "reader" + reader);
                logger.logI(String.format("%s: %s", TAG, "reader found"));
                // Seamless opening is tried before proximity; a reader in neither range, or
                // supporting neither type, is only logged.
                if (reader.isInSeamlessRange() && reader.readerSupportsOpeningType(OpeningType.SEAMLESS)) {
                    readerConnectionController.openReader(reader, OpeningType.SEAMLESS);
                    logger.logI(String.format("%s: %s", TAG, "opening reader seamless"));
                } else if (reader.isInProximityRange() && reader.readerSupportsOpeningType(OpeningType.PROXIMITY)) {

                    readerConnectionController.openReader(reader, OpeningType.PROXIMITY);
                    logger.logI(String.format("%s: %s", TAG, "opening reader by proximity"));
                } else {
                    logger.logI(String.format("%s: %s", TAG, "reader not in range"));
                }
            }
        } else {
            logger.logI(String.format("%s: %s", TAG, "Did not scan while trying to open door"));
        }
    }

    /**
     * False when no controller has been fetched yet, so callers need no null check.
     */
    public boolean isScanning() {
        return readerConnectionController != null && readerConnectionController.isScanning();
    }

    /**
     * Releases the scan permit on every call, even when nothing is scanning, so the next openDoor
     * can start; the SDK scan is stopped only when the SDK is initialized and reports scanning.
     */
    public void stopScanningLockDevices() {
        Log.d("RoomKeyTest", "scanningSemaphore.release");
        scanningSemaphore.release();
        if (stopScanningHandler != null) {
            stopScanningHandler.cancel(true);
        }
        if (MobileKeysApi.getInstance().isInitialized() && isScanning()) {
            if (readerConnectionController == null) {
                readerConnectionController = MobileKeysApi.getInstance().getReaderConnectionController();
            }
            // Scan settings are set to the same values openDoor uses before the scan is stopped.
            readerConnectionController.getScanConfiguration().setScanMode(ScanMode.OPTIMIZE_PERFORMANCE);
            readerConnectionController.getScanConfiguration().setRssiSensitivity(RssiSensitivity.HIGH);
            readerConnectionController.stopScanning();

            if (roomKeyBottomSheetFragment != null) {
                roomKeyBottomSheetFragment.postDoorUnlockSession("ScanningStopped");
            }

            Log.d("RoomKeyTest", "Stopped scanning");
            logger.logI(String.format("%s: %s", TAG, "Stopped scanning"));
        }
    }

    /**
     * Stops scanning after a fixed delay; cancel(true) interrupts the sleep, and a cancelled
     * AsyncTask skips onPostExecute, so no stop follows.
     */
    public final class StopScanningHandler extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... nothing) {
            try {
                Thread.sleep(20 * 1000); // Stop scanning in 20 seconds
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void nothing) {
            stopScanningLockDevices();
        }
    }

    /**
     * Counts down the rate-limit cooldown in the background and refreshes the sheet's countdown
     * through progress updates on the main thread.
     */
    public final class CoolDownTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... nothing) {
            long timeLeft = doorUnlockCounter.getSecondsFromFirstCount();
            // Loops until the counter reports zero seconds left, publishing progress about every
            // 600 ms; e.g. 30 seconds left gives about 50 updates.
            while (timeLeft != 0) {
                try {
                    publishProgress();
                    Thread.sleep(600);

                    doorUnlockCounter.getDoorUnlockCount();
                    timeLeft = doorUnlockCounter.getSecondsFromFirstCount();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        /**
         * Posts onResume on the sheet so it rebuilds its state once the cooldown has ended.
         */
        protected void onPostExecute(Void v) {
            if (roomKeyBottomSheetFragment != null) {
                Handler h = new Handler();
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        roomKeyBottomSheetFragment.onResume();
                    }
                });
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            if (roomKeyBottomSheetFragment != null) {
                roomKeyBottomSheetFragment.showCoolDownPeriod(doorUnlockCounter.getSecondsFromFirstCount());
            }
        }
    }

    /**
     * HCE session callbacks only log; they do not touch scanning, the semaphore or the sheet.
     */
    @Override
    public void onHceSessionOpened() {
        logger.logI(String.format("%s: %s", TAG, "HCE opened"));
    }

    @Override
    public void onHceSessionInfo(ReaderConnectionInfoType readerConnectionInfoType) {
        if (readerConnectionInfoType != null) {
            logger.logI(String.format("%s: %s%s", TAG, "HCE info: ", readerConnectionInfoType));
        }
    }

    @Override
    public void onHceSessionClosed(int apduExitState) {
        logger.logI(String.format("%s: %s", TAG, "HCE closed"));
    }
}
