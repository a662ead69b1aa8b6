/*
 * Shows a full-height bottom sheet for opening a hotel room door with a phone key, for the booking
 * named by the "BookingId" argument. onCreateView injects dependencies, loads the booking and
 * attaches the presenter; onResume asks the presenter to set up the view, and the presenter
 * answers through the RoomKeyView methods. Each of those methods shows one child layout of
 * agKeyMainLayout and hides the others. A tap runs unlockDoor, which walks the permission
 * launchers registered in the constructor (Bluetooth, then location) to startOpeningDoor, and that
 * method dispatches on the hotel's lock provider name. Most steps post a door unlock session state
 * for support, and onPause and terminateTasks release what onResume and registerBroadcastReceivers
 * set up.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.BroadcastReceiver.BluetoothBroadcastReceiver;
import ag.app.android.Control.BroadcastReceiver.LocationBroadcastReceiver;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Control.RateApp.RateAppController;
import ag.app.android.Event.BluetoothActivationMessage;
import ag.app.android.Event.LocationStatusChangedMessage;
import ag.app.android.Event.ResetDormaKabaFailCount;
import ag.app.android.Event.ScreenStateEventMessage;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.IApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyChain;
import ag.app.android.Model.Key.Site;
import ag.app.android.Model.KeyChain.EndpointHealth;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ActivateKeyLayoutBinding;
import ag.app.android.aeroguest.databinding.RoomKeyActivityBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Components.AgKeyMainLayout;
import ag.app.android.view.Profile.Email.EmailFragment$$ExternalSyntheticLambda0;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.oblevex.justinmobile.sdk.ble.JustinBle;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.MobileKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the RoomKeyView the presenter drives. Several methods also reach directly into the
 * presenter's per-provider sub-presenters, so those sub-presenters must exist whenever the
 * fragment is resumed or paused.
 */
public class RoomKeyBottomSheetFragment extends BaseSheetFragment implements RoomKeyView {

    /**
     * Assigned in onCreateView; nearly every state method below dereferences it, so none of them
     * may run before the view is created.
     */
    public RoomKeyActivityBinding binding;
    /**
     * Runtime Bluetooth permissions requested together on Android 12 (S) and later; the first
     * entry alone decides whether unlockDoor asks for a rationale.
     */
    public final String[] PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE
    };
    /**
     * Requested together by checkCoarseLocationPermission; the locationPermission launcher treats
     * the request as granted only when neither entry is denied.
     */
    public final String[] LOCATIONPERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Filled with the display size in onCreateView. Its height sets the root view's height and,
     * through RoomKeyShowListener, the sheet's peek height, so it must be filled before the dialog
     * is shown.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Launcher for PERMISSIONS on Android 12 and later; RoomKeyPermissionCallback continues to the
     * location check or shows the not-supported state.
     */
    public ActivityResultLauncher<String[]> bluetoothRequest;

    /**
     * Both receivers are created only in registerBroadcastReceivers and unregistered in
     * terminateTasks; null means they were never registered by this fragment.
     */
    public BluetoothBroadcastReceiver bluetoothBroadcastReceiver;
    public LocationBroadcastReceiver locationBroadcastReceiver;
    /**
     * Stays null on a device without Bluetooth; startOpeningDoor and unlockDoor check for null and
     * show the not-supported state.
     */
    public BluetoothAdapter mBluetoothAdapter;
    /**
     * Limits the system enable-Bluetooth prompt on the pre-S path to one per fragment instance;
     * later taps with Bluetooth still off show the no-connection state instead.
     */
    public boolean hasAskedForBluetooth = false;
    /**
     * Single-permission launcher used before Android 12: granted continues to the location check,
     * denied shows the not-supported state.
     */
    public ActivityResultLauncher<String> bluetoothScanRequest;
    public ActivityResultLauncher<String[]> locationPermission;

    /**
     * Injected in onCreateView together with the fields below; any use before component.inject
     * runs meets null.
     */
    @Inject public RoomKeyPresenter presenter;
    @Inject public ProminentDisclosureHelper prominentDisclosureHelper;
    @Inject public FontProvider fontProvider;
    @Inject public Preferences preferences;
    @Inject public RateAppController rateAppController;
    @Inject public AGLogger logger;
    @Inject public BookingsDb bookingsDb;

    /**
     * Paired with onStart, so the support log records each time the key screen leaves and regains
     * focus.
     */
    @Override
    public void onStop() {
        super.onStop();
        postDoorUnlockSession(SupportEnums.DoorLockSession.RoomKeyPageIOutOffFocus.name());
    }

    /**
     * Every session state goes to two places: the latest-state entry of the support information,
     * and the presenter's post. Calls made directly on presenter.postDoorUnlockSession skip the
     * first.
     */
    @Override
    public void postDoorUnlockSession(String session) {
        addAdditionalSupportInformation(SupportEnums.AdditionalSupportInformation.LatestSessionState.name(), session);
        presenter.postDoorUnlockSession(session);
    }

    @Override
    public void onStart() {
        super.onStart();
        postDoorUnlockSession(SupportEnums.DoorLockSession.RoomKeyPageInFocus.name());
    }

    /**
     * Default click listener for the activate key button; showActivateKey swaps in the shared
     * handler for guest-key sites.
     */
    public final View.OnClickListener activateKeyListener = v -> unlockDoor();

    /** The key action of the sheet's shared click listeners: the door is unlocked. */
    public static void onKeyActionClicked(RoomKeyBottomSheetFragment fragment) {
        fragment.unlockDoor();
    }

    /**
     * Recreated and registered in every onResume and unregistered in onPause, so onPause assumes
     * onResume has run first.
     */
    public ReaderConnectionCallback readerCallback;
    /**
     * Request code for the system enable-Bluetooth intent; onActivityResult switches only on the
     * result code and does not check it.
     */
    private static final int REQUEST_ENABLE_BT = 1;

    public ActivateKeyLayoutBinding keyLayoutBinding;

    /**
     * registerForActivityResult has to be called before the fragment is created, which is why all
     * three launchers are set up here. Together they form the permission chain: Bluetooth
     * permission, then location permission, then startOpeningDoor.
     */
    public RoomKeyBottomSheetFragment() {
        bluetoothRequest = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), new RoomKeyPermissionCallback(this));

        bluetoothScanRequest = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), isGranted -> {
                    if (isGranted) {
                        checkCoarseLocationPermission();
                    } else {
                        showBluetoothNotSupported();
                    }
                });

        locationPermission = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Any denied permission shows the no-location state; an empty result map
                    // contains no FALSE and so counts as granted.
                    if (!result.containsValue(Boolean.FALSE)) {
                        startOpeningDoor();
                    } else {
                        showNoLocationActive();
                    }
                });
    }

    /**
     * The order of steps below matters: injection must come before the presenter, helper,
     * preferences or logger are touched, and the booking must be loaded before the support fields
     * and button colour read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = RoomKeyActivityBinding.inflate(inflater, container, false);
        keyLayoutBinding = binding.activateKeyLayout;

        // inject fills every @Inject field of this fragment from the application's component.
        IApplicationsComponent component = ((AeroGuestApplication) requireActivity().getApplication()).component;
        component.inject(this);

        prominentDisclosureHelper.parent = this;
        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Used as the root view's height, so the sheet covers the whole display.
        int height = displayMetrics.heightPixels;

        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height));

        presenter.attachView(this);

        // On M and later the adapter comes from the BluetoothManager system service, otherwise
        // from the default adapter; on both paths the adapter can be null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null) {
            mBluetoothAdapter = getActivity().getSystemService(BluetoothManager.class).getAdapter();
        } else {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        // The booking is looked up from the database by the "BookingId" argument and is null when
        // there are no arguments; the same object is handed to the sub-presenter on the next line.
        presenter.booking = getArguments() != null ? bookingsDb.getBooking(getArguments().getString("BookingId")) : null;
        presenter.assaAbloyKeyPresenter.booking = presenter.booking;

        // With no booking the activity is sent back, but this method still returns the view; every
        // booking-dependent step below checks for null on its own.
        if (presenter.booking == null) {
            if (getActivity() != null)
                getActivity().onBackPressed();
        }

        // Booking id, hotel id, hotel name and key provider are attached to the support
        // information, so later session posts can be tied to this booking.
        if (presenter.booking != null) {
            addAdditionalSupportInformation(
                    SupportEnums.SubSessionIdentifier.BookingId.name(),
                    presenter.booking.getId()
            );
            addAdditionalSupportInformation(
                    SupportEnums.AdditionalSupportInformation.HotelId.name(),
                    presenter.booking.getHotelId()
            );
            addAdditionalSupportInformation(
                    SupportEnums.SubSessionIdentifier.HotelName.name(),
                    presenter.booking.getHotelName()
            );
            addAdditionalSupportInformation(
                    SupportEnums.AdditionalSupportInformation.KeyProvider.name(),
                    presenter.booking.getProviderName()
            );
        }

        setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Key.name());

        // A fresh random id is stored as "DoorUnlockCaseId" each time the view is created, so each
        // visit to the key screen starts a new unlock case before its first session state is
        // posted.
        preferences.sharedPreferences.edit().putString("DoorUnlockCaseId", UUID.randomUUID().toString()).apply();
        postDoorUnlockSession(SupportEnums.DoorLockSession.CreatedDoorUnlockSession.name());

        // Double-brace initialisation builds an anonymous HashMap subclass holding a single count
        // of 1 for the screen-entry metric.
        HashMap<String, Integer> didEnterKeyScreenCount = new HashMap<String, Integer>() {
            {
                put("DidEnterKeyScreen", 1);
            }
        };

        logger.withMetricI(didEnterKeyScreenCount);

        fontProvider.setPoppinsBold(keyLayoutBinding.activateKeyDescriptionText);
        fontProvider.setPoppinsBold(keyLayoutBinding.activateKeyGuidingText);

        // The hotel colour is applied to the activate Bluetooth button only when the booking has
        // one; the button text is then set to white to sit on that colour.
        if(presenter.booking != null) {
            if (presenter.booking.getHotelColor() != null) {
                binding.activateBluetoothBtn.setColor(presenter.booking.getHotelColor());
                binding.activateBluetoothBtn.setButtonTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
            }
        }

        // Keeps the screen on while this activity's window is showing.
        if(getActivity() != null)
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return binding.getRoot();
    }

    /**
     * requireNonNull throws if the fragment has no dialog, which happens when it is not shown as a
     * dialog.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    /**
     * Each resume resets the screen to the key loader, with -1 as the percentage, before the
     * presenter picks the real state.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.rootView.setOnClickListener(null);
        showKeysPercentageLoader(-1);

        ReservationModel booking = presenter.booking;

        binding.appBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.key_unlockDoor));
        binding.appBar.setBackgroundColor(Utils.getColor(getContext(), R.color.default_background_color));
        binding.appBar.hideLeftActionIcon();

        binding.getRoot().findViewById(R.id.video_help_button).setOnClickListener(v -> openKeyInfoVideo());
        // Tapping the activate Bluetooth button simply reruns the presenter's setup, which
        // reevaluates Bluetooth and key state.
        binding.activateBluetoothBtn.setOnClickListener(v -> {
            presenter.setupView();
        });
        binding.activateBluetoothBtn.hideLoading();

        // The title body shows the room number when it is not blank, otherwise the locker number
        // when one exists; with neither, the title body is left as it was.
        if (booking != null && booking.getRoom() != null && !TextUtils.isBlank(booking.getRoom().getNumber())) {
            binding.appBar.setActivityTitleBody(Utils.getString(getContext(), R.string.common_roomWithNumber, booking.getRoom().getNumber()));
        } else if (booking != null && booking.getRoom() != null && booking.getRoom().getLockerNumber() != null){
            binding.appBar.setActivityTitleBody(Utils.getString(getContext(), R.string.common_locker_withNumber, booking.getRoom().getLockerNumber()));
        }

        // The reader callback is registered with the key integration before setupView runs, so
        // reader events arriving during setup are received.
        readerCallback = new ReaderConnectionCallback(getContext());
        readerCallback.registerReceiver(presenter.assaAbloyKeyPresenter.seosKeyIntegration);
        presenter.setupView();

        // A remote refetch is forced only for the provider name checked here, compared
        // case-insensitively.
        if(presenter != null && presenter.tesaKeyPresenter != null && presenter.booking != null && "Ruko".equalsIgnoreCase(presenter.booking.getProviderName())){
            presenter.tesaKeyPresenter.forceFetchRemotely();
        }
    }

    /**
     * Undoes onResume: the reader callback, scanning and active keys are stopped, and semaphores
     * are released so unlock attempts blocked on them can finish.
     */
    @Override
    public void onPause() {
        readerCallback.unregisterReceiver();

        Log.d("roomkeytest", "onPause Stop");

        if(presenter.assaAbloyKeyPresenter.seosKeyIntegration != null && presenter.assaAbloyKeyPresenter.seosKeyIntegration.readerConnectionController != null)
            presenter.assaAbloyKeyPresenter.seosKeyIntegration.readerConnectionController.stopScanning();
        // A new StopScanningHandler is created and executed on every pause, whether or not
        // scanning was stopped on the line above.
        presenter.assaAbloyKeyPresenter.seosKeyIntegration.stopScanningHandler = presenter.assaAbloyKeyPresenter.seosKeyIntegration.new StopScanningHandler();
        presenter.assaAbloyKeyPresenter.seosKeyIntegration.stopScanningHandler.execute();

        DormaKabaKeyService dormaKabaKeyService;

        // dormaKabaKeyPresenter.aeroGuestApplication is set only in startOpeningDoor's matching
        // provider branch, so keys are deactivated only after that branch has run at least once.
        if (presenter.dormaKabaKeyPresenter.aeroGuestApplication != null &&
                (dormaKabaKeyService = presenter.dormaKabaKeyPresenter.aeroGuestApplication.dormaKabaKeyService) != null) {
            dormaKabaKeyService.deactivateAllKeys();
        }

        // release semaphores held by pending unlock attempts
        presenter.assaAbloyKeyPresenter.semaphore.release(presenter.assaAbloyKeyPresenter.semaphore.getQueueLength());
        // The first semaphore gets one permit per thread queued on it (for example two waiting
        // attempts give two permits); each of the others gets one permit.
        presenter.assaAbloyKeyPresenter.seosKeyIntegration.scanningSemaphore.release();
        presenter.saltoKeyPresenter.semaphore.release();
        presenter.tesaKeyPresenter.releaseSemaphore();
        presenter.onityKeyPresenter.semaphore.release();

        presenter.tesaKeyPresenter.unregister();
        super.onPause();
    }

    /**
     * When the sheet was hidden by dragging, RoomKeyBottomSheetCallback has already run
     * terminateTasks, so it runs a second time here. The receiver fields are not cleared, so a
     * second unregister throws IllegalArgumentException, which terminateTasks catches and logs.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().post(new ResetDormaKabaFailCount());
        terminateTasks();
        // The cast fails if the host activity does not implement RoomKeyFinishedListener; the
        // exception is caught and printed so destruction goes on.
        try {
            ((RoomKeyFinishedListener)getActivity()).triggerRateAppForKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * The view ends INVISIBLE through HideViewAnimationListener, keeping its place in the layout.
     */
    public void slideOutBottomAnim(View view) {
        Animation moveExit = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);
        moveExit.setAnimationListener(new HideViewAnimationListener(view));
        view.startAnimation(moveExit);
    }

    public void slideInBottomAnim(View view) {
        Animation moveExit = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
        moveExit.setAnimationListener(new ShowViewAnimationListener(view));
        view.startAnimation(moveExit);
    }

    /**
     * The metric is logged before the check, so every tap counts, including taps with no video. A
     * missing site, video or URL shows and logs an error; otherwise the URL is opened with an
     * ACTION_VIEW intent typed as mp4 video.
     */
    private void openKeyInfoVideo() {
        Site site = presenter.getSite();
        logger.withMetricI(new RoomKeyVideoHelpMetric());
        if (site == null || site.getKeyInfoVideo() == null || site.getKeyInfoVideo().getUrl() == null) {
            showError(Utils.getString(getContext(), R.string.key_errorNoKeyInfoVideo));
            logger.logE(Utils.getString(getContext(), R.string.key_errorNoKeyInfoVideo));
            return;
        }

        Intent goToMain = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(site.getKeyInfoVideo().getUrl());
        goToMain.setDataAndType(uri, "video/mp4");
        startActivity(goToMain);
    }

    /**
     * Tears down what the screen set up, in this order: leave metric, presenter detach, EventBus
     * and receiver unregistration, close-session post, then task cancellation. The close session
     * is posted after detachView.
     */
    public void terminateTasks() {
        logger.withMetricI(new HashMap<String, Integer>(){{ put("DidLeaveKeyScreen", 1); }});

        presenter.detachView();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is caught and logged so the steps below still run.
        try {
            if (bluetoothBroadcastReceiver != null) {
                getActivity().unregisterReceiver(bluetoothBroadcastReceiver);
            }
            if (locationBroadcastReceiver != null) {
                getActivity().unregisterReceiver(locationBroadcastReceiver);
            }
        } catch (IllegalArgumentException ex) {
            logger.logE(ex.getMessage());
        }

        postDoorUnlockSession(SupportEnums.DoorLockSession.CloseDoorUnlockSession.name());

        // Clears the integration's reference to this fragment so it is not called after teardown.
        presenter.assaAbloyKeyPresenter.seosKeyIntegration.roomKeyBottomSheetFragment = null;
        presenter.assaAbloyKeyPresenter.cancelAsyncTask();
        presenter.saltoKeyPresenter.cancelAsyncTask();
        presenter.dormaKabaKeyPresenter.cancelAsyncTask();
        // cancel(true) also interrupts these tasks if they are already running.
        if (presenter.guestKeyPresenter.refetchGuestKeyHealthTask != null) {
            presenter.guestKeyPresenter.refetchGuestKeyHealthTask.cancel(true);
        }
        if (presenter.resetKeyReadyLayoutTask != null) {
            presenter.resetKeyReadyLayoutTask.cancel(true);
        }
    }

    /**
     * The cast relies on BaseSheetFragment creating a BottomSheetDialog; the show listener then
     * expands the sheet to full height and attaches the hide callback.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new RoomKeyShowListener(this));
        return dialog;
    }

    /**
     * Delivered on the main thread only while this fragment is registered with EventBus, that is,
     * between registerBroadcastReceivers and terminateTasks. Off stops lock scanning; on hides the
     * activate button and reruns setup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothActivation(BluetoothActivationMessage message) {
        Log.d("TAGGING", "BluetoothActivationMessage");
        if (!message.isActivated()) {
            showNoBluetoothConnection();
            presenter.forceStopScanningLockDevices();
        } else {
            binding.activateBluetoothBtn.setVisibility(View.GONE);
            presenter.setupView();
            Log.d("TAGGING", "setupView onBluetoothActivation");
        }
    }

    /**
     * Records screen on and screen off events in the session log while the key screen is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenStateSwitched(ScreenStateEventMessage stateEvent) {
        if (stateEvent.isSwitchedOn()) {
            postDoorUnlockSession(SupportEnums.DoorLockSession.ScreenSwitchedOn.name());
        } else {
            postDoorUnlockSession(SupportEnums.DoorLockSession.ScreenSwitchedOff.name());
        }
    }

    /**
     * Also used when Bluetooth permissions are denied, so it posts the BluetoothDisabled session
     * state as well as showing the not-supported layout.
     */
    public void showBluetoothNotSupported() {
        postDoorUnlockSession(SupportEnums.DoorLockSession.BluetoothDisabled.name());

        setText(Utils.getString(getContext(), R.string.key_bluetoothNotSupported));
        binding.agKeyMainLayout.showNoBluetoothConnection();
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
        binding.bluetoothSignalStrength.setVisibility(View.GONE);
    }

    /**
     * Mirrors onBluetoothActivation for location: off shows the no-location state and stops
     * scanning; on reruns setup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationStatusChanged(LocationStatusChangedMessage message) {
        Log.d("TAGGING", "BluetoothActivationMessage");
        if (!message.isActivated()) {
            showNoLocationActive();
            presenter.forceStopScanningLockDevices();
        } else {
            presenter.setupView();
            Log.d("TAGGING", "setupView onBluetoothActivation");
        }
    }

    /**
     * The four provider key-ready callbacks below behave the same way: they show the key-ready
     * layout with the unlock description.
     */
    @Override
    public void OnityKeyReady() {
        binding.agKeyMainLayout.keyReady();
        setText(Utils.getString(getContext(), R.string.key_unlockDescription));
    }

    @Override
    public void saltoKeyReady() {
        binding.agKeyMainLayout.keyReady();
        setText(Utils.getString(getContext(), R.string.key_unlockDescription));
    }

    @Override
    public void dormaKabaKeyReady() {
        binding.agKeyMainLayout.keyReady();
        setText(Utils.getString(getContext(), R.string.key_unlockDescription));
    }

    @Override
    public void TesaKeyReady() {
        binding.agKeyMainLayout.keyReady();
        setText(Utils.getString(getContext(), R.string.key_unlockDescription));
    }

    /**
     * A timestamp goes to the door unlock counter only when the site's lock provider matches the
     * name checked here exactly; every provider then continues to unlockDoor.
     */
    @Override
    public void bluetoothReady() {
        Site site = presenter.getSite();
        if (site != null && site.getLockProvider() != null && site.getLockProvider().equals("AssaAbloy")) {
            presenter.assaAbloyKeyPresenter.seosKeyIntegration.doorUnlockCounter.insertTimeStampCount(System.currentTimeMillis());
        }
        unlockDoor();
    }

    /**
     * Only fine location is checked. When it is missing, both location permissions are requested
     * through the helper and locationPermission's callback decides the next step; when it is
     * present, the door opening starts at once.
     */
    public void checkCoarseLocationPermission() {
        if(!prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            prominentDisclosureHelper.requestPermission(LOCATIONPERMISSIONS,
                    Utils.getString(getContext(), R.string.shareBooking_locationPermission),
                    locationPermission,
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION));
        }else{
            startOpeningDoor();
        }
    }

    /**
     * The count is formatted with getPriceString into the start/stop text; any exception from
     * formatting or the view is printed and ignored.
     */
    public void doorUnlockCount(int count) {
        try {
            binding.resetCount.setText(Utils.getString(getContext(), R.string.key_startStop,
                    TextUtils.getPriceString(count)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the other state methods, this sets every child layout of agKeyMainLayout explicitly,
     * hiding all but one. A new child layout must be added to each of these methods, or it can
     * stay visible across states.
     */
    @Override
    public void showNoKeysFound() {
        setText(Utils.getString(getContext(), R.string.key_keyNotFound));
        AgKeyMainLayout agKeyMainLayout = binding.agKeyMainLayout;
        agKeyMainLayout.binding.mainLayoutImageText.setVisibility(View.VISIBLE);
        agKeyMainLayout.binding.mainLayoutImageText.setText(Utils.getString(agKeyMainLayout.getContext(),
                R.string.key_noKeyDetected));
        agKeyMainLayout.binding.activateKeyStateLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.unlockingDoorLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockSuccess.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockError.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noKeyIntegrationLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noBluetoothConnection.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noLocationActive.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noInternetFoundLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.unlockingDoorLoader.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.keyLoaderLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noKeysFoundLayout.getRoot().setVisibility(View.VISIBLE);
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
        binding.bluetoothSignalStrength.setVisibility(View.GONE);
    }

    /**
     * Uses the same noKeysFoundLayout as showNoKeysFound; only the description and image text
     * differ.
     */
    @Override
    public void showKeysRevoked() {
        setText(Utils.getString(getContext(), R.string.key_keyRevokedText));
        AgKeyMainLayout agKeyMainLayout = binding.agKeyMainLayout;
        agKeyMainLayout.binding.mainLayoutImageText.setVisibility(View.VISIBLE);
        agKeyMainLayout.binding.mainLayoutImageText.setText(Utils.getString(agKeyMainLayout.getContext(),
                R.string.key_keyRevokedTitle));
        agKeyMainLayout.binding.activateKeyStateLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.unlockingDoorLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockSuccess.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockError.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noKeyIntegrationLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noBluetoothConnection.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noLocationActive.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noInternetFoundLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.unlockingDoorLoader.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.keyLoaderLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noKeysFoundLayout.getRoot().setVisibility(View.VISIBLE);
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
        binding.bluetoothSignalStrength.setVisibility(View.GONE);
    }

    @Override
    public void showKeyInfoVideoReady(boolean isReady) {
        if (isReady) {
            binding.videoHelpButton.setVisibility(View.VISIBLE);
        } else {
            binding.videoHelpButton.setVisibility(View.GONE);
        }
    }

    /**
     * Schedules the presenter's reset task back to the key-ready layout. The fail state is posted
     * through the presenter directly, so the latest-state support entry is not updated.
     */
    @Override
    public void doorUnlockedError(String error) {
        binding.agKeyMainLayout.doorUnlockedError();
        setText(error);
        presenter.initResetKeyReadyLayoutTask();
        presenter.postDoorUnlockSession(SupportEnums.DoorLockSession.DoorUnlockedFail.name());
    }

    /**
     * Unlike doorUnlockedError, this leaves the description text alone and schedules no reset; it
     * re-enables the activate button so the guest can tap again.
     */
    @Override
    public void doorUnlockedErrorNoBluetooth() {
        binding.agKeyMainLayout.doorUnlockedError();

        presenter.postDoorUnlockSession(SupportEnums.DoorLockSession.DoorUnlockedFail.name());

        keyLayoutBinding.activateKeyButton.setEnabled(true);
    }

    /**
     * After showing success, this reports the unlock to the keychain API when a booking is set.
     * Health and key id stay empty unless the current user matches a booking guest with a
     * non-blank id. The reset task, success session and unlock count that follow run whether or
     * not the report was sent.
     */
    @Override
    public void doorUnlocked() {
        binding.agKeyMainLayout.doorUnlocked();
        setText(Utils.getString(getContext(), R.string.key_welcome));

        AssaAbloyKeyPresenter assaAbloyKeyPresenter = this.presenter.assaAbloyKeyPresenter;
        String endpointId = assaAbloyKeyPresenter.preferences.getEndpointId();
        User user = assaAbloyKeyPresenter.preferences.getCurrentUser();
        ArrayList<String> roomIds = new ArrayList<>();

        if (assaAbloyKeyPresenter.booking != null) {
            if (assaAbloyKeyPresenter.booking.getRoom() != null) {
                roomIds.add(assaAbloyKeyPresenter.booking.getRoom().getNumber());
            }

            String health = "";
            String keyId = "";
            GuestModel guestModel;

            // The assignment inside the condition runs only when the user is non-null, and the
            // health lookup needs that guest's id.
            if (user != null && (guestModel = assaAbloyKeyPresenter.booking.getGuestByUserId(user.getUserId())) != null &&
                    !TextUtils.isBlank(guestModel.Id)) {
                EndpointHealth endpointHealth = EndpointHealth.MapEndpointHealth(
                        assaAbloyKeyPresenter
                                .keyDb
                                .getEndpointHealthCache(user.getUserId()),
                        guestModel.Id);
                health = endpointHealth.getDescription();
                keyId = endpointHealth.getExternalMobileKeyId();
            }

            try {
                // DateTime.parse throws on a null or unparseable date. The catch below then skips
                // the report, while the steps after the try still run.
                DateTime jodaDateTimeStart = DateTime.parse(assaAbloyKeyPresenter.booking.getStartDate());
                DateTime jodaDateTimeEnd = DateTime.parse(assaAbloyKeyPresenter.booking.getEndDate());

                // The API takes each date as separate year, month and day integers; getMonthOfYear
                // is 1-based, so January is 1.
                int dayStart = jodaDateTimeStart.getDayOfMonth();
                int monStart = jodaDateTimeStart.getMonthOfYear();
                int yearStart = jodaDateTimeStart.getYear();

                int dayEnd = jodaDateTimeEnd.getDayOfMonth();
                int monEnd = jodaDateTimeEnd.getMonthOfYear();
                int yearEnd = jodaDateTimeEnd.getYear();

                // The current user is read again here; if it is null, the exception is caught
                // below and the report is skipped. The empty callback discards the response and
                // any failure.
                assaAbloyKeyPresenter.keychainApi.doorUnlocked(
                        assaAbloyKeyPresenter.booking.getHotelId(),
                        endpointId,
                        assaAbloyKeyPresenter.booking.getGuestId(
                                assaAbloyKeyPresenter.preferences.getCurrentUser().getUserId()),
                        roomIds,
                        health,
                        keyId,
                        yearStart, monStart, dayStart, yearEnd, monEnd, dayEnd
                ).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        presenter.initResetKeyReadyLayoutTask();
        presenter.postDoorUnlockSession(SupportEnums.DoorLockSession.DoorUnlockedSuccess.name());
        rateAppController.bumpUnlockCount();
    }

    /**
     * new Handler() binds to the calling thread's looper; 5000 ms later the layout returns to key
     * ready.
     */
    @Override
    public void doorUnlockedNoBluetooth() {
        binding.agKeyMainLayout.doorUnlocked();
        presenter.postDoorUnlockSession(SupportEnums.DoorLockSession.DoorUnlockedSuccess.name());
        Handler handler = new Handler();
        handler.postDelayed(() -> binding.agKeyMainLayout.keyReady(), 5000);
    }

    /**
     * Unlike the not-supported state, this also shows the activate Bluetooth button so the guest
     * can retry.
     */
    @Override
    public void showNoBluetoothConnection() {
        postDoorUnlockSession(SupportEnums.DoorLockSession.BluetoothDisabled.name());

        setText(Utils.getString(getContext(), R.string.key_turnOnBluetoothDescription));
        binding.agKeyMainLayout.showNoBluetoothConnection();
        binding.activateBluetoothBtn.setVisibility(View.VISIBLE);
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
        binding.bluetoothSignalStrength.setVisibility(View.GONE);
    }

    @Override
    public void showNoInternetFound() {
        setText(Utils.getString(getContext(), R.string.key_noInternetError));
        AgKeyMainLayout agKeyMainLayout = binding.agKeyMainLayout;
        agKeyMainLayout.binding.mainLayoutImageText.setVisibility(View.VISIBLE);
        agKeyMainLayout.binding.mainLayoutImageText.setText(Utils.getString(agKeyMainLayout.getContext(),
                R.string.key_turnOnWifi));
        agKeyMainLayout.binding.noBluetoothConnection.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.unlockingDoorLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockSuccess.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.activateKeyStateLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noKeysFoundLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockError.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noKeyIntegrationLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noLocationActive.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.unlockingDoorLoader.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.keyLoaderLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noInternetFoundLayout.getRoot().setVisibility(View.VISIBLE);
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
        binding.bluetoothSignalStrength.setVisibility(View.GONE);
    }

    /**
     * Stores the provider under the literal key "LockProvider" instead of an enum name, as the
     * other support keys use.
     */
    @Override
    public void addSupportAdditionalInfo(String lockProvider) {
        addAdditionalSupportInformation("LockProvider", lockProvider);
    }

    @Override
    public void showAssaAbloyLogoImage() {
        binding.seosImage.setVisibility(View.VISIBLE);
    }

    public void hideAssaAbloyLogoImage() {
        binding.seosImage.setVisibility(View.GONE);
    }

    /**
     * Vibrates for 100 ms; any exception, such as a null activity when detached, is printed and
     * ignored.
     */
    @Override
    public void vibrate(int time) {
        try {
            Vibrator v = (Vibrator) getActivity().getSystemService(getContext().VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method and showPickupKeyAtReception show the same layout and differ only in the
     * description text.
     */
    @Override
    public void showNoKeyIntegrationOnHotel() {
        setText(Utils.getString(getContext(), R.string.key_getKeyAtReception));
        binding.agKeyMainLayout.showNoKeyIntegrationOnHotel();
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
        binding.bluetoothSignalStrength.setVisibility(View.GONE);
    }

    @Override
    public void showPickupKeyAtReception() {
        setText(Utils.getString(getContext(), R.string.key_getKeyAtReceptionDescription));
        binding.agKeyMainLayout.showNoKeyIntegrationOnHotel();
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
        binding.bluetoothSignalStrength.setVisibility(View.GONE);
    }

    /**
     * Resets the screen to the key loader for the given percentage and hides every other state
     * layout, the help video button, the logo and the signal indicator.
     */
    @Override
    public void showKeysPercentageLoader(int percentage) {
        Log.d("testest", "Keys Percentage: " + percentage);
        showKeyInfoVideoReady(false);
        AgKeyMainLayout agKeyMainLayout = binding.agKeyMainLayout;
        agKeyMainLayout.binding.mainLayoutImageText.setVisibility(View.VISIBLE);
        agKeyMainLayout.binding.mainLayoutImageText.setText(Utils.getString(agKeyMainLayout.getContext(),
                R.string.key_pickingUpYourKey));
        agKeyMainLayout.binding.unlockingDoorLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockSuccess.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockError.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noKeyIntegrationLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.activateKeyStateLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noBluetoothConnection.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noLocationActive.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noInternetFoundLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.unlockingDoorLoader.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noKeysFoundLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.setGettingKeyLoader(percentage);
        agKeyMainLayout.binding.keyLoaderLayout.getRoot().setVisibility(View.VISIBLE);
        hideAssaAbloyLogoImage();
        binding.bluetoothSignalStrength.setVisibility(View.GONE);
    }

    /**
     * Posts LocationDisabled and puts the location permission text in the description, while the
     * image text asks to turn on location.
     */
    @Override
    public void showNoLocationActive() {
        postDoorUnlockSession(SupportEnums.DoorLockSession.LocationDisabled.name());

        setText(Utils.getString(getContext(), R.string.shareBooking_locationPermission));
        AgKeyMainLayout agKeyMainLayout = binding.agKeyMainLayout;
        agKeyMainLayout.binding.mainLayoutImageText.setVisibility(View.VISIBLE);
        agKeyMainLayout.binding.mainLayoutImageText.setText(Utils.getString(agKeyMainLayout.getContext(),
                R.string.key_turnOnLocation));
        agKeyMainLayout.binding.noBluetoothConnection.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.unlockingDoorLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockSuccess.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockError.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noKeysFoundLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.activateKeyStateLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noKeyIntegrationLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noInternetFoundLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.unlockingDoorLoader.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.keyLoaderLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noLocationActive.getRoot().setVisibility(View.VISIBLE);
        showKeyInfoVideoReady(false);
        hideAssaAbloyLogoImage();
        binding.bluetoothSignalStrength.setVisibility(View.GONE);
    }

    @Override
    public void startUnlockDoorAnimationOnly() {
        binding.agKeyMainLayout.startUnlockDoors();
    }

    /**
     * Both accessors need the fragment to be attached; getAppContext throws when getActivity() is
     * null.
     */
    @Override
    public AeroGuestApplication getAppContext() {
        return (AeroGuestApplication) getActivity().getApplication();
    }

    @Override
    public Activity getViewActivity() {
        return getActivity();
    }

    /**
     * Reached only after the permission chain, so entry posts LocationEnabled. A null adapter
     * shows not supported and a disabled adapter shows no connection. An enabled adapter has its
     * state and scan mode logged, and then the hotel's lock provider decides which presenter opens
     * the door.
     */
    @SuppressLint("MissingPermission")
    public void startOpeningDoor() {
        postDoorUnlockSession(SupportEnums.DoorLockSession.LocationEnabled.name());

        if (mBluetoothAdapter == null) {
            showBluetoothNotSupported();
            return;
        }

        if (mBluetoothAdapter.isEnabled()) {
            postDoorUnlockSession(SupportEnums.DoorLockSession.BluetoothEnabled.name());

            String state;
            // Each adapter state, including the connection-state constants, maps to its own
            // session name; any other value is logged as BluetoothStateUnknown.
            switch (mBluetoothAdapter.getState()) {
                case BluetoothAdapter.STATE_OFF:
                    state = SupportEnums.DoorLockSession.BluetoothStateOff.name();
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    state = SupportEnums.DoorLockSession.BluetoothStateTurningOn.name();
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    state = SupportEnums.DoorLockSession.BluetoothStateTurningOff.name();
                    break;
                case BluetoothAdapter.STATE_ON:
                    state = SupportEnums.DoorLockSession.BluetoothStateOn.name();
                    break;
                case BluetoothAdapter.STATE_DISCONNECTED:
                    state = SupportEnums.DoorLockSession.BluetoothStateDisconnected.name();
                    break;
                case BluetoothAdapter.STATE_DISCONNECTING:
                    state = SupportEnums.DoorLockSession.BluetoothStateDisconnecting.name();
                    break;
                case BluetoothAdapter.STATE_CONNECTING:
                    state = SupportEnums.DoorLockSession.BluetoothStateConnecting.name();
                    break;
                case BluetoothAdapter.STATE_CONNECTED:
                    state = SupportEnums.DoorLockSession.BluetoothStateConnected.name();
                    break;
                default:
                    state = SupportEnums.DoorLockSession.BluetoothStateUnknown.name();
                    break;
            }

            postDoorUnlockSession(state);

            String scanMode;
            // Scan modes are logged the same way, with unlisted values reported as
            // ScanModeUnknown.
            switch (mBluetoothAdapter.getScanMode()) {
                case BluetoothAdapter.SCAN_MODE_NONE:
                    scanMode = SupportEnums.DoorLockSession.ScanModeNone.name();
                    break;
                case BluetoothAdapter.SCAN_MODE_CONNECTABLE:
                    scanMode = SupportEnums.DoorLockSession.ScanModeConnectable.name();
                    break;
                case BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE:
                    scanMode = SupportEnums.DoorLockSession.ScanModeConnectableDiscoverable.name();
                    break;
                default:
                    scanMode = SupportEnums.DoorLockSession.ScanModeUnknown.name();
                    break;
            }

            postDoorUnlockSession(scanMode);

            AeroGuestApplication appContext = (AeroGuestApplication) getActivity().getApplication();
            // presenter.booking must be non-null here; the key site is read from the presenter's
            // database by the booking's hotel id.
            Site hotelKeySite = presenter.db.getHotelKeySite(presenter.booking.getHotelId());

            if (hotelKeySite != null && hotelKeySite.getLockProvider() != null) {
                // getLockProvider is checked for null above, because a switch on a null String throws
                // NullPointerException. Provider names are matched case-sensitively.
                switch (hotelKeySite.getLockProvider()) {
                    // The first two provider names share one branch, which hands this fragment and
                    // the site to the key integration's openDoor.
                    case "Vostio":
                    case "AssaAbloy":
                        presenter.assaAbloyKeyPresenter.seosKeyIntegration
                                .openDoor(RoomKeyBottomSheetFragment.this, hotelKeySite);
                        break;
                    case "Ruko":
                        presenter.tesaKeyPresenter.startUnlockRukoDoor(presenter.getView().getViewActivity());
                        break;
                    // Runs only when a key id exists and the view is attached; otherwise nothing
                    // happens and the screen stays as it was. The BLE instance is fetched lazily
                    // and kept, and a JustinException is logged instead of shown.
                    case "Salto": {
                        SaltoKeyPresenter saltoKeyPresenter = presenter.saltoKeyPresenter;
                        Log.d("SaltoTest", "init startUnlockSaltoDoor method");
                        try {
                            if (saltoKeyPresenter.keyId != null && saltoKeyPresenter.isViewAttached()) {
                                saltoKeyPresenter.getView().saltoKeyReady();
                                MobileKey mobileKey = new MobileKey(saltoKeyPresenter.keyId);
                                saltoKeyPresenter.logger.logI(String.format("%s: Created key is valid: %s",
                                        "SaltoKeyService", mobileKey.isValid()));
                                if (saltoKeyPresenter.justinBle == null) {
                                    saltoKeyPresenter.justinBle = JustinBle.getInstance(saltoKeyPresenter.context);
                                }
                                Log.d("SaltoTest", "startSaltoUnlockingProcess");
                                appContext.startSaltoUnlockingProcess(mobileKey);
                            }
                        } catch (JustinException e) {
                            saltoKeyPresenter.logger.logE(String.format("%s: Door unlock failed, reason: %s",
                                    "SaltoKeyPresenter", e.getMessage()));
                        }
                        break;
                    }
                    // Stores appContext on the sub-presenter, which onPause later uses to
                    // deactivate keys. The chain info is loaded by user id; without a key file for
                    // the guest, the no-keys state is shown, otherwise the SDK is initialised
                    // before unlocking starts.
                    case "DormaKaba": {
                        DormaKabaKeyPresenter dormaKabaKeyPresenter = presenter.dormaKabaKeyPresenter;
                        String userId = presenter.user.getUserId();
                        dormaKabaKeyPresenter.aeroGuestApplication = appContext;
                        Log.d("DormaKabaTest", "init startUnlockSaltoDoor method");
                        try {
                            DormaKabaKeyChain dormaKabaChainInfo = dormaKabaKeyPresenter.keyDb.getDormaKabaChainInfo(userId);
                            Log.d("DormaKabaTest", "startUnlockDormaKabaDoor dormaKabaKeyChainDb: "
                                    + dormaKabaKeyPresenter.gson.toJson(dormaKabaChainInfo));
                            if (dormaKabaChainInfo != null && dormaKabaKeyPresenter.isViewAttached()) {
                                dormaKabaKeyPresenter.getView().dormaKabaKeyReady();
                                TelmerexNeonFile keyFile = dormaKabaKeyPresenter.getKeyFileByGuestId(dormaKabaChainInfo);
                                if (keyFile != null) {
                                    DormaKabaKeyService dormaKabaKeyService = appContext.dormaKabaKeyService;
                                    if (dormaKabaKeyService != null) {
                                        dormaKabaKeyService.initSdk();
                                    }
                                    appContext.startDormaKabaUnlockingProcess(keyFile);
                                } else {
                                    dormaKabaKeyPresenter.showNoKeysFound();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    // A provider name matching no case, or a site without a provider, leaves the
                    // screen unchanged after the session posts.
                    case "Onity":
                        presenter.onityKeyPresenter.unlockDoor();
                        break;
                }
            }
        } else {
            showNoBluetoothConnection();
        }
    }

    @Override
    public void startUnlocking() {
        unlockDoor();
    }

    /**
     * Handles an attempt to unlock a room using a BLE key.
     * Check if Bluetooth permission is granted and if Bluetooth is enabled.
     * If the permission is not granted or Bluetooth is disabled, prompts the user to grant permission or enable Bluetooth.
     */
    public void unlockDoor() {
        Log.d("TAGGING", "Unlock door method");
        // Only the GPS provider is checked. When it is off the no-location state is shown, but the
        // flow goes on, so a later state can replace it.
        boolean locationServiceGranted = false;
        LocationManager locationManager = (LocationManager) getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if(locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            locationServiceGranted = true;
        }
        if(!locationServiceGranted){
            showNoLocationActive();
        }

        // On Android 12 and later the request is made only when none of the three permissions is
        // held; holding any one of them moves straight to the location check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if(!prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH_CONNECT) &&
                    !prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH_SCAN) &&
                    !prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH_ADVERTISE)) {
                prominentDisclosureHelper.requestPermission(
                        PERMISSIONS,
                        Utils.getString(getContext(), R.string.key_allowBluetoothDescription),
                        bluetoothRequest,
                        shouldShowRequestPermissionRationale(PERMISSIONS[0]));
            } else {
                checkCoarseLocationPermission();
            }
        } else if(!prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH) &&
                !prominentDisclosureHelper.hasPermission(Manifest.permission.BLUETOOTH_ADMIN)) {
            prominentDisclosureHelper.requestPermission(
                    Manifest.permission.BLUETOOTH,
                    Utils.getString(getContext(), R.string.key_allowBluetoothDescription),
                    bluetoothScanRequest,
                    shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH)
            );

            if (mBluetoothAdapter == null) {
                showBluetoothNotSupported();
            } else if (!hasAskedForBluetooth && !mBluetoothAdapter.isEnabled()) {
                logger.logI("Activating Bluetooth");
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, REQUEST_ENABLE_BT);
                hasAskedForBluetooth = true;
            } else if (hasAskedForBluetooth && !mBluetoothAdapter.isEnabled()) {
                showNoBluetoothConnection();
            }
        } else if (!prominentDisclosureHelper.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            checkCoarseLocationPermission();
        } else {
            startOpeningDoor();
        }
    }

    /**
     * Only logs the outcome of the enable prompt and does not resume the unlock flow.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch(resultCode) {
            case Activity.RESULT_OK:
                logger.logI("Bluetooth Activated");
                break;
            case Activity.RESULT_CANCELED:
                logger.logI("Bluetooth Activation denied");
                break;
        }
    }

    /**
     * Every state's description text goes through here into keyInfoDescription.
     */
    public void setText(String status) {
        binding.keyInfoDescription.setText(status);
    }

    @Override
    public void showActivateKey() {
        // Hides the description text and shows only the activate key state layout.
        keyLayoutBinding.activateKeyButton.setColor(Utils.getColor(getContext(), R.color.AG_Black));
        // The guest key opens the door through the key API, without Bluetooth: its Open door is
        // the room key branch of the shared click handler.
        Site site = presenter.getSite();
        // Guest-key sites get the shared click handler built with this fragment; all other sites
        // get activateKeyListener, which calls unlockDoor.
        keyLayoutBinding.activateKeyButton.setOnClickListener(site != null && Site.GUEST_KEY_CLOUD.equals(site.getLockProvider())
                ? new EmailFragment$$ExternalSyntheticLambda0(this, 3) : activateKeyListener);
        keyLayoutBinding.activateKeyLayout.setVisibility(View.VISIBLE);
        binding.keyInfoDescription.setVisibility(View.GONE);

        AgKeyMainLayout agKeyMainLayout = binding.agKeyMainLayout;
        agKeyMainLayout.binding.activateKeyStateLayout.getRoot().setVisibility(View.VISIBLE);
        agKeyMainLayout.binding.mainLayoutImageText.setVisibility(View.GONE);
        agKeyMainLayout.binding.unlockingDoorLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockSuccess.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockError.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noKeyIntegrationLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noBluetoothConnection.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noLocationActive.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noInternetFoundLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.unlockingDoorLoader.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.keyLoaderLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noKeysFoundLayout.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showUnlockingDoors(int signalStrength) {
        setText("");
        binding.bluetoothSignalStrength.setBluetoothSignalStrength(signalStrength);
        View bluetoothSignalStrength = binding.bluetoothSignalStrength;
        // Integer division applies to both widths. Example: root at x 0 with width 1080 gives a
        // centre of 540; an indicator 90 wide gives 540 - 30 - 30 - 16 = 464 as its target
        // translation, animated over 500 ms.
        float centreOfScreen = binding.rootView.getX() + binding.rootView.getWidth()/2;
        bluetoothSignalStrength.animate().translationX(centreOfScreen - bluetoothSignalStrength.getWidth() / 3 - bluetoothSignalStrength.getWidth() /3 - 16f).setDuration(500);
        binding.agKeyMainLayout.startUnlockDoors();
        // The logo always slides out; the help button slides out only if it is currently shown.
        slideOutBottomAnim(binding.seosImage);

        if (binding.videoHelpButton.getVisibility() == View.VISIBLE) {
            slideOutBottomAnim(binding.videoHelpButton);
        }
    }

    @Override
    public void showFixingKey(boolean fetchSuccess) {
        if (fetchSuccess) {
            setText(Utils.getString(getContext(), R.string.key_refetch_key));
        } else {
            setText(Utils.getString(getContext(), R.string.key_refetchFailed_key));
        }
    }

    public void showCoolDownPeriod(long durationInSeconds) {
        AgKeyMainLayout agKeyMainLayout = binding.agKeyMainLayout;
        agKeyMainLayout.binding.mainLayoutImageText.setVisibility(View.VISIBLE);
        agKeyMainLayout.binding.mainLayoutImageText.setText(Utils.getString(agKeyMainLayout.getContext(),
                R.string.key_fixingYourKey));
        agKeyMainLayout.binding.noKeysFoundLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.unlockingDoorLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockSuccess.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.doorUnlockError.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noKeyIntegrationLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.activateKeyStateLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noBluetoothConnection.getRoot().setVisibility(View.VISIBLE);
        agKeyMainLayout.binding.noLocationActive.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.noInternetFoundLayout.getRoot().setVisibility(View.GONE);
        agKeyMainLayout.binding.unlockingDoorLoader.getRoot().setVisibility(View.GONE);
        // Starts from keyLoader0 shown and keyLoader100 hidden. Example: 25 s shows keyLoader25
        // and hides 50 and 75, while 15 s shows 50 and hides 75. At 40 s or more no branch runs,
        // so keyLoader25, 50 and 75 keep their previous visibility.
        agKeyMainLayout.binding.keyLoaderLayout.keyLoader0.setVisibility(View.VISIBLE);
        agKeyMainLayout.binding.keyLoaderLayout.keyLoader100.setVisibility(View.GONE);
        // the loader segments shown depend on the remaining cooldown
        if (durationInSeconds < 3L) {
            agKeyMainLayout.binding.keyLoaderLayout.keyLoader100.setVisibility(View.VISIBLE);
        } else if (durationInSeconds < 12L) {
            agKeyMainLayout.binding.keyLoaderLayout.keyLoader75.setVisibility(View.VISIBLE);
        } else if (durationInSeconds < 20L) {
            agKeyMainLayout.binding.keyLoaderLayout.keyLoader50.setVisibility(View.VISIBLE);
            agKeyMainLayout.binding.keyLoaderLayout.keyLoader75.setVisibility(View.GONE);
        } else if (durationInSeconds < 30L) {
            agKeyMainLayout.binding.keyLoaderLayout.keyLoader25.setVisibility(View.VISIBLE);
            agKeyMainLayout.binding.keyLoaderLayout.keyLoader50.setVisibility(View.GONE);
            agKeyMainLayout.binding.keyLoaderLayout.keyLoader75.setVisibility(View.GONE);
        } else if (durationInSeconds < 40L) {
            agKeyMainLayout.binding.keyLoaderLayout.keyLoader25.setVisibility(View.GONE);
            agKeyMainLayout.binding.keyLoaderLayout.keyLoader50.setVisibility(View.GONE);
            agKeyMainLayout.binding.keyLoaderLayout.keyLoader75.setVisibility(View.GONE);
        }
        agKeyMainLayout.binding.keyLoaderLayout.getRoot().setVisibility(View.VISIBLE);
        // The remaining seconds are formatted into the cooldown text, and the help video and logo
        // are set up again for the current site.
        setText(Utils.getString(getContext(), R.string.key_bluetoothCooldown, durationInSeconds));
        Site site = presenter.getSite();
        presenter.setupKeyInfoVideo(site);
        presenter.setupLockProviderLogo(site);
        binding.bluetoothSignalStrength.setVisibility(View.GONE);
    }

    /**
     * Safe to call repeatedly: EventBus is registered only when it is not already, and each
     * receiver is created and registered only while its field is null. terminateTasks undoes this.
     */
    @Override
    public void registerBroadcastReceivers() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        IntentFilter bluetoothIntentFilter = new IntentFilter();

        if (bluetoothBroadcastReceiver == null) {
            bluetoothBroadcastReceiver = new BluetoothBroadcastReceiver();
            bluetoothIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            getActivity().registerReceiver(bluetoothBroadcastReceiver, bluetoothIntentFilter);
        }

        if (locationBroadcastReceiver == null) {
            locationBroadcastReceiver = new LocationBroadcastReceiver();
            // The location receiver listens for LocationManager.PROVIDERS_CHANGED_ACTION through
            // its own filter.
            IntentFilter intentFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
            bluetoothIntentFilter.addAction(Intent.ACTION_PROVIDER_CHANGED);
            getActivity().registerReceiver(locationBroadcastReceiver, intentFilter);
        }
    }

}
