/*
 * Drives a passport scan in two stages: a camera loop that reads the machine-readable zone, and,
 * in the Interact context, a follow-up read of the passport chip over NFC. Camera snapshots become
 * bitmaps and are handed to ProcessImageContinuously, which crops a strip, base64-encodes it and
 * passes it to the presenter; handleScan and showError end either in another snapshot or in the
 * next stage. ScanContext picks that next stage: Verification stores the parsed data on the user
 * and then either uploads the photo or finishes, while Interact switches the screen to NFC and
 * later hands the tag to ReadNFCTask. The fields record, passportImage, mrz and the presenter's
 * date strings are shared between the stages, so handleScan must succeed before an NFC read can
 * build its access key. Every successful path ends in finishScanView, which replaces this fragment
 * with VerificationCompleteFragment.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.PassportInfo;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.Utils.ImageUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ScanPassportFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;
import ag.app.android.view.Hotel.Passport.NFCScan.NFCScanningSheetFragment;
import ag.app.android.view.Hotel.Passport.ScanPassportPresenter;
import ag.app.android.view.Hotel.Passport.ScanPassportView;
import ag.app.android.view.interact.InteractPassportActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filters;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.sf.scuba.smartcards.CardFileInputStream;
import net.sf.scuba.smartcards.CardService;
import net.sf.scuba.smartcards.IsoDepCardService;

import org.jmrtd.BACKey;
import org.jmrtd.BACKeySpec;
import org.jmrtd.JMRTDSecurityProvider;
import org.jmrtd.PassportService;
import org.jmrtd.lds.COMFile;
import org.jmrtd.lds.DG1File;
import org.jmrtd.lds.DG2File;
import org.jmrtd.lds.FaceImageInfo;
import org.jmrtd.lds.FaceInfo;
import org.jmrtd.lds.LDS;
import org.jmrtd.lds.MRZInfo;
import org.jmrtd.lds.SODFile;
import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * Implements ScanPassportView so the presenter, attached in onCreateView, can call back into
 * handleScan, showError, nfcCancelled and finishScanView.
 */
public class ScanVerificationFragment extends BaseFragment implements ScanPassportView {
    /**
     * Task for the most recent snapshot only; storeAndProcessPicture replaces it per picture, and
     * onDestroy, finishScanView and pauseScanning cancel it.
     */
    ProcessImageContinuously ocrTask;
    ScanPassportFragmentBinding binding;
    /**
     * Latest full camera snapshot, or the stored passport bitmap when the user reuses it;
     * uploadImage scales it and handleNFCResult crops it.
     */
    Bitmap passportImage;
    /**
     * Filled by hand in onCreateView along with the other injected fields, not by field injection,
     * so it is null before that method runs.
     */
    @Inject
    public ScanPassportPresenter presenter;
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public UserDb userDb;
    @Inject
    public Preferences preferences;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public AGLogger logger;

    /**
     * Starts as the default purple in setupView and is replaced by the booking's color when that
     * parses; passed to VerificationCompleteFragment.
     */
    private int hotelColor;
    private ReadNFCTask nfcTask;
    private NfcAdapter adapter;
    /**
     * Holds the base64 PNG of the last cropped strip, not MRZ text; handleNFCResult stores it
     * under "PASSPORT" plus the user id.
     */
    private String mrz;
    private String bookingId;
    private String hotelId;
    private boolean showNFCKey;
    private boolean isAG_BlackAndWhiteOn = false;
    private User user;
    @Inject
    public ProminentDisclosureHelper prominentDisclosureHelper;
    private ReservationModel booking;
    /**
     * Last ParsedMRZ from handleScan, assigned even when it is invalid; processNFC and
     * handleNFCResult read its document number and personal fields.
     */
    private ParsedMRZ record;
    /**
     * Guards disableForegroundDispatch in nfcCancelled, because the platform rejects that call
     * once the activity is paused.
     */
    private boolean isActivityResumed = true;
    /**
     * Bundle key under which newInstance stores the ScanContext and getArgs reads it back.
     */
    public static String ContextId = "CONTEXTID";
    /**
     * Parsed from the "verificationId" argument; it stays null when that argument is absent, as
     * with the one-argument newInstance.
     */
    public IdVerification.MandatoryScanType type;
    /**
     * When true, takePicture returns at once, which breaks the snapshot loop;
     * onStartScanningClicked clears it.
     */
    private boolean cameraPaused = false;
    private ScanContext scanContext;
    /**
     * Non-null only while the NFC bottom sheet is shown; nfcCancelled clears it, and
     * updateScanningProgress then ignores progress updates.
     */
    private NFCScanningSheetFragment nfcScanningSheetFragment;

    /**
     * Registered as a field initializer because the result launcher must exist before the fragment
     * is created; a grant starts the camera and a denial does nothing.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    startCamera();
                }
            });

    /**
     * Counts snapshots since the last reset; takePicture stops at 45, and the retry dialog,
     * finishScanView and pauseScanning set it back to 0.
     */
    private int pictureCount = 0;

    // region Lifecycle
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Order matters: injection and getArgs must run before setupView, which reads the booking,
        // scanContext, userDb and preferences.
        binding = ScanPassportFragmentBinding.inflate(inflater, container, false);
        if (getActivity() != null) {
            // Pulls each dependency from the application's component, and builds the presenter by
            // hand with the user API, the hotel-verification API and a context.
            DaggerIApplicationsComponent.IApplicationsComponentImpl dagger = ((AeroGuestApplication) getActivity().getApplication()).component;
            ScanVerificationFragment_MembersInjector.injectProminentDisclosureHelper(this, dagger.prominentDisclosureHelper());
            ScanVerificationFragment_MembersInjector.injectBookingsDb(this, dagger.bookingsDbProvider.get());
            ScanVerificationFragment_MembersInjector.injectUserDb(this, dagger.userDbProvider.get());
            ScanVerificationFragment_MembersInjector.injectPreferences(this, dagger.preferences());
            ScanPassportPresenter scanPassportPresenter = new ScanPassportPresenter();
            scanPassportPresenter.userApi = dagger.providesUserApiV2Provider.get();
            scanPassportPresenter.verifyHotelApi = dagger.providesVerifyHotelApiProvider.get();
            dagger.preferences();
            scanPassportPresenter.context = dagger.providesContextProvider.get();
            ScanVerificationFragment_MembersInjector.injectPresenter(this, scanPassportPresenter);
            ScanVerificationFragment_MembersInjector.injectFontProvider(this, dagger.fontProvider.get());
            ScanVerificationFragment_MembersInjector.injectLogger(this, dagger.providesLoggerProvider.get());
        }
        // Gives the disclosure helper this fragment as its parent so it can run the camera
        // permission request flow.
        prominentDisclosureHelper.parent = this;
        presenter.attachView(this);
        // Puts the Spongy Castle provider first in the JCA provider list, so cipher and MAC
        // lookups made during chip access resolve to it before platform providers; the call is
        // ignored if that provider is already installed.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
        // Picture mode allows takePictureSnapshot, which the scan loop relies on, and device
        // rotation is not used to orient the output.
        binding.cameraView.setMode(Mode.PICTURE);
        binding.cameraView.setUseDeviceOrientation(false);
        // Keep the screen on while scanning
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getArgs();
        setFonts();
        setOnClickListeners();
        setupView();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addViewsToBlur(binding.getRoot());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissions[0].equalsIgnoreCase(Manifest.permission.CAMERA)) {
                startCamera();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the camera and cancels both tasks, so their onPostExecute checks of isCancelled
        // stop results from reaching a destroyed view.
        binding.cameraView.destroy();
        if (ocrTask != null) {
            ocrTask.cancel(true);
        }
        if (nfcTask != null) {
            nfcTask.cancel(true);
        }
        emptyListOfViewsToBlur();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by nfcCancelled before it disables foreground dispatch.
        isActivityResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The support context follows the host activity; the two checks are independent, and
        // neither applies in other hosts.
        if(getActivity()instanceof CheckInActivity){
            setSupportFeatureContext(SupportEnums.SupportFeatures.CheckIn.label);
        }
        if (getActivity() instanceof InteractPassportActivity){
           setSupportFeatureContext(SupportEnums.SupportFeatures.Interact.label);
        }
        isActivityResumed = true;
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.ScanPassportMRZ.name());
    }

    //EndRegion


    //Region Passport Scan
    private void startCamera() {
        binding.cameraButtonsLayout.setVisibility(View.VISIBLE);
        binding.pictureFocusLayout.getRoot().setVisibility(View.VISIBLE);
        binding.scanDescriptionHeader.setVisibility(View.GONE);
        binding.skipWithPassport.setVisibility(View.GONE);
        binding.scanDescriptionText.setVisibility(View.GONE);
        binding.ensureLightingNote.setVisibility(View.VISIBLE);
        binding.scanHelperText.setVisibility(View.VISIBLE);
        binding.scanHelperHeader.setVisibility(View.VISIBLE);
        binding.guidingImage.setVisibility(View.GONE);
        binding.cameraView.setVisibility(View.VISIBLE);
        binding.startScanningBtn.setVisibility(View.GONE);
        binding.startScanningBtn.setVisibility(View.GONE);
        binding.backgroundImage.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.gradient_transparent_overlay));

        if (getActivity() != null && getActivity() instanceof CheckInActivity) {
            ((CheckInActivity) getActivity()).hideNavBar();
        }
        if ((getActivity() != null && getActivity() instanceof InteractPassportActivity)) {
            InteractPassportActivity activity = (InteractPassportActivity) getActivity();
            if (activity.getBinding().navBar.getVisibility() == View.VISIBLE) {
                activity.getBinding().navBar.setVisibility(View.GONE);
            }
        }
        binding.navBar.setVisibility(View.VISIBLE);
        binding.navBar.setOnCloseButtonClickedListener(view -> getActivity().onBackPressed());
        tryOpeningCamera();
    }

    /**
     * One step of the snapshot loop; with pictureCount at 44 the call takes snapshot 45, and the
     * next call finds 45 and shows the "unable to scan" dialog instead.
     */
    void takePicture() {
        if (cameraPaused)
            return;
        if (pictureCount < 45) {
            pictureCount++;

            // A closed camera goes through tryOpeningCamera, which calls takePicture again once
            // the camera reports open.
            if (binding.cameraView.isOpened()) {
                binding.cameraView.takePictureSnapshot();
            } else {
                tryOpeningCamera();
            }
        } else {
            ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
            builder.setTitle(Utils.getString(getContext(), R.string.checkin_IdVerification_unableToScan));
            builder.setShowSkipTextButton(true);
            // Falls back to the default purple when there is no booking; a booking with an
            // unparsable color throws here.
            builder.setColor(booking != null ? Color.parseColor(booking.getHotelColor()) : Utils.getColor(getContext(), R.color.AG_DarkPurple));
            builder.setImage(Utils.getDrawable(getContext(), R.drawable.ic_circle_with_exclamation_mark));
            builder.setSkipText(Utils.getString(getContext(), R.string.common_go_back));
            builder.setConfirmationText(Utils.getString(getContext(), R.string.common_tryAgain));
            builder.setConfirmationDialogListener(new ConfirmationDialog.ConfirmationDialogListener() {
                @Override
                public void onActionConfirmed() {
                    // Retrying resets the counter so the loop gets another 45 snapshots.
                    pictureCount = 0;
                    takePicture();
                }

                @Override
                public void onActionSkipped() {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });

            builder.show();
        }

    }


    /**
     * Called from ReadNFCTask's background thread, so the guide reset is posted to the UI thread.
     */
    public void lostNFCConnection() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::resetNfcGuide);
        }

    }

    @Override
    public void nfcCancelled() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getActivity());
        if (nfcAdapter != null && getActivity() != null) {
            if (isActivityResumed) {
                nfcAdapter.disableForegroundDispatch(getActivity());
            }
        }
        binding.startScanningBtn.setVisibility(View.VISIBLE);
        binding.startScanningBtn.hideLoading();
        nfcScanningSheetFragment = null;
    }

    /**
     * Handles a tag intent of the kind that startNfcDispatch's foreground dispatch delivers; it
     * needs record and the presenter's NFC dates from a prior successful handleScan.
     */
    public void processNFC(Intent intent) {
        String action = intent.getAction();
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
            try {
                Bundle bundle = intent.getExtras();
                Tag tag = bundle.getParcelable(NfcAdapter.EXTRA_TAG);
                String[] techList = tag.getTechList();
                String activeTech = IsoDep.class.getName();
                List<String> techListArray = Arrays.asList(techList);

                if (techListArray.contains(activeTech)) {
                    // The access key is derived from the document number, birth date and expiry
                    // date read by OCR, so an OCR error in any of them makes the chip refuse
                    // access.
                    BACKey bacKey = new BACKey(record.getDocumentNumber(), presenter.dateOfBirth, presenter.expiryDate);
                    if (nfcScanningSheetFragment != null) {
                        // Progress 0 switches the sheet from its guide layout to its reading
                        // layout.
                        setScanningProgress(0);
                    }
                    nfcTask = new ReadNFCTask(IsoDep.get(tag), bacKey);
                    nfcTask.execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
                showSnackbar(getString(R.string.bookings_somethingWentWrong), "ErrorSnackBar");
            }

        }
    }

    /**
     * Runs on the main thread from ReadNFCTask.onPostExecute; it stops dispatch, closes the sheet,
     * and saves the chip data on the current user.
     */
    private void handleNFCResult(MRZInfo mrzInfo, String img) {
        adapter = NfcAdapter.getDefaultAdapter(getContext());
        if (adapter != null) {
            adapter.disableForegroundDispatch(getActivity());
        }

        if (nfcScanningSheetFragment != null) {
            nfcScanningSheetFragment.dismiss();
        }
        String mrzInfoString = mrzInfo.toString();
        // MRZInfo.toString yields the MRZ lines separated by newlines; the first two are kept
        // separately, so at least two lines are needed.
        String mrzCode = mrzInfoString.split("\\n")[0];
        String mrzId = mrzInfoString.split("\\n")[1];
        user = preferences.getCurrentUser();
        userDb.db.putData("PASSPORT" + user.getUserId(), this.mrz);
        // Crops a full-width band 800 rows high starting 1100 rows above the bottom; for a
        // 1500x2000 image that is rows 900 to 1699, and it needs a height of at least 1100.
        user.setPassportBase64(Utils.base64EncodeBitmap(Bitmap.createBitmap(passportImage, 0,
                passportImage.getHeight() - 1100, passportImage.getWidth(), 800)));
        // Combines OCR fields from record with the document code and face image read from the
        // chip; gender is reduced to its first character.
        PassportInfo passportInfo = new PassportInfo(record.getLastName(),
                presenter.formatDates(record.getDateOfBirth()),
                mrzInfo.getDocumentCode(),
                record.getIssuingCountryISO(),
                record.getFirstName(),
                User.getNationalityFromPassport(preferences.getAllCountryCode(), record.getNationalityISO()),
                presenter.formatDates(record.getExpireDate()),
                record.getGender().charAt(0),
                record.getDocumentNumber(),
                img,
                mrzCode,
                mrzId);

        user.setPassportInfo(passportInfo);
        // Saves the info both on the user in preferences and in userDb under "PASSPORTINFO" plus
        // the user id.
        userDb.db.putData("PASSPORTINFO" + user.getUserId(), passportInfo);
        preferences.setCurrentUser(user);
        logger.logI("user with phone number: " + preferences.getCurrentUser().getPhoneNumber() + " finished NFC-scan for Interact");
        finishScanView();
    }

    /**
     * Encodes losslessly as PNG, which ignores the quality value; Base64.DEFAULT inserts line
     * breaks every 76 characters.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
        byte[] bitmapBytes = outStream.toByteArray();
        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
    }

    /**
     * Clears the identity fields on the given object itself and returns that same instance, so
     * handleScan starts from empty passport fields while the address and other data stay.
     */
    private User emptyPrefilledUserInfo(User currentUser) {
        currentUser.setBirthDate(null);
        currentUser.setFirstName(null);
        currentUser.setLastName(null);
        currentUser.setGender(null);
        currentUser.setNationality(null);
        currentUser.setPassport(null);
        currentUser.setPassportExpiry(null);
        return currentUser;
    }

    @Override
    public void handleScan(PassportResponse passportResponse) {
        try {
            ParsedMRZ response = passportResponse.getParsedMRZ();
            record = response;
            if (response.isValid && !(passportResponse.getMeanConfidence() < .75)) {
                if (scanContext.equals(ScanContext.Verification)) {
                    // The NFC date strings are set in both contexts, though only the Interact
                    // context goes on to the chip read.
                    presenter.expiryDate = presenter.formatExpiryDateForNfc(response.getExpireDate());
                    presenter.dateOfBirth = presenter.formatDateOfBirthForNfc(response.getDateOfBirth());
                    user = emptyPrefilledUserInfo(preferences.getCurrentUser());
                    user.setBirthDate(presenter.formatDates(response.getDateOfBirth()));
                    user.setFirstName(response.FirstName);
                    user.setLastName(response.getLastName());
                    user.setGender(User.getPassportGender(getContext(), response.getGender()));
                    // When the MRZ has no nationality code, the issuing country is used as the
                    // nationality.
                    if (response.getNationalityISO() != null) {
                        user.setNationality(User.getNationalityFromPassport(preferences.getAllCountryCode(), response.getNationalityISO()));
                    } else {
                        user.setNationality(User.getNationalityFromPassport(preferences.getAllCountryCode(), response.getIssuingCountryISO()));
                    }
                    // Fills the address country from the issuing country only when an address
                    // exists and has no country yet.
                    if (user.getAddress() != null) {
                        if (user.getAddress().getCountry() == null) {
                            user.getAddress().setCountry(User.getCountryFromPassport(preferences.getAllCountryCode(), response.getIssuingCountryISO()));
                        }
                    }

                    userDb.db.putData("ID" + user.getUserId(), Utils.getString(getContext(), R.string.common_passport));
                    user.setPassport(response.getDocumentNumber());
                    user.setPassportExpiry(presenter.formatDates(response.getExpireDate()));
                    // Saves the updated user as a temporary user in userDb rather than writing it
                    // to preferences.
                    userDb.storeTempUser(user.getUserId(), user);

                    vibrate(500);

                    // Image-mandatory scan types upload the captured photo before finishing; all
                    // other types finish straight away.
                    if (type.equals(IdVerification.MandatoryScanType.ImageMandatory) || type.equals(IdVerification.MandatoryScanType.TwoFactorPassportWithImage)) {
                        uploadImage();
                    } else {
                        finishScanView();
                    }
                } else if (scanContext.equals(ScanContext.Interact)) {
                    vibrate(500);
                    logger.logI("user with phone number: " + preferences.getCurrentUser().getPhoneNumber() + " finished OCR-scan for Interact");
                    presenter.dateOfBirth = presenter.formatDateOfBirthForNfc(response.getDateOfBirth());
                    presenter.expiryDate = presenter.formatExpiryDateForNfc(response.getExpireDate());

                    // Devices without an NFC adapter get no NFC screen, and no other step runs
                    // here.
                    NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());
                    if (nfcAdapter != null) {
                        setupNFC();
                        logger.withMetricI(new HashMap<String, Integer>() {{
                            put("DidPresentUserWithNFCPassportScan", 1);
                        }});
                    }

                }
            } else {
                // Invalid or low-confidence results retry only while the camera is still open, so
                // a closed or paused camera ends the loop.
                if (binding.cameraView.isOpened()) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(this::takePicture);
                    }

                }
            }
        } catch (Exception ex) {
            // Any failure while handling the result, such as a null parsed MRZ, is treated like a
            // rejected scan and retried.
            if (binding.cameraView.isOpened()) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(this::takePicture);
                }
            }

            Log.d("PASSPORT", "Failed to parse MRZ result");
        }
    }

    @Override
    public void finishScanView() {
        if (ocrTask != null) {
            ocrTask.cancel(true);
        }
        if (nfcTask != null) {
            nfcTask.cancel(true);
        }

        pictureCount = 0;
        VerificationCompleteFragment verificationCompleteFragment = VerificationCompleteFragment.newInstance(true, hotelColor);
        // When nested, swaps the parent's registration_card_frame; otherwise swaps the activity's
        // frame_layout. commitAllowingStateLoss lets the commit run after state is saved, at the
        // cost of losing it on restore.
        if (getParentFragment() != null) {
            FragmentTransaction transaction = getParentFragment().getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.registration_card_frame, verificationCompleteFragment).addToBackStack(null).commitAllowingStateLoss();
        } else {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame_layout, verificationCompleteFragment).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    @Override
    public void showError(String message) {
        takePicture();

    }

    /**
     * The time is in milliseconds; nothing happens without an activity or a vibrator service.
     */
    public void vibrate(int time) {
        if (getActivity() != null) {
            Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(time);
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class ProcessImageContinuously extends AsyncTask<Bitmap, Void, String> {
        public int width;
        public int height;

        @Override
        public String doInBackground(Bitmap... bitmaps) {
            if (isCancelled()) {
                return null;
            }
            Log.d("PASSPORT", "Began image processing");

            if (bitmaps != null && bitmaps[0] != null) {
                Bitmap source = bitmaps[0];
                // Crop a strip starting just below the vertical centre of the picture
                double middle = source.getHeight() / 2;
                // For a source 2000 rows high, middle is 1000 and top is 180 + 1000 = 1180; since
                // 1480 is at most 2000, the strip is 300 rows high. The height is halved in
                // integer arithmetic before conversion.
                int top = (int) (source.getHeight() * 0.09 + middle);
                Bitmap bitmap = top + 300 <= source.getHeight()
                        ? Bitmap.createBitmap(source, 0, top, source.getWidth(), 300)
                        : Bitmap.createBitmap(source, 0, top, source.getWidth(), 200);
                // Records the size of the uncropped source, not of the strip.
                width = bitmaps[0].getWidth();
                height = bitmaps[0].getHeight();
                return bitmapToBase64(bitmap);
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            try {
                // onPostExecute already runs on the main thread, so runOnUiThread executes
                // handleOcrResult at once; a cancelled task or a detached fragment drops the
                // result.
                if (!isCancelled() && getActivity() != null) {
                    getActivity().runOnUiThread(() -> handleOcrResult(result));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }

        /**
         * A successful crop is stored in mrz and sent to the presenter; a failed one goes straight
         * to another snapshot.
         */
        private void handleOcrResult(String result) {
            if (result != null) {
                mrz = result;
                Log.d("PASSPORT", "Processed successfully");

                presenter.checkForRegisteredUser(result);

            } else {
                Log.d("PASSPORT", "Process failed");
                takePicture();
            }
        }
    }

    /**
     * Reads the passport chip over ISO-DEP: it opens a session with the BAC key, reads EF.COM, DG1
     * and DG2, and extracts the first face image.
     */
    public class ReadNFCTask extends AsyncTask<Void, Void, MRZInfo> {

        private final IsoDep isoDep;
        private final BACKeySpec bacKey;
        private SODFile sodFile;
        private DG1File dg1File;
        private DG2File dg2File;
        private COMFile comFile;
        private Bitmap bitmap;
        private String imageBase64;

        public ReadNFCTask(IsoDep isoDep, BACKeySpec bacKey) {
            super();
            this.isoDep = isoDep;
            // Sets a 10 second timeout on each exchange with the tag, since reading the face data
            // group takes many round trips.
            isoDep.setTimeout(10000);
            this.bacKey = bacKey;
        }

        @Override
        public MRZInfo doInBackground(Void... voids) {

            try {
                if (isCancelled()) {
                    return null;
                }
                CardService svc = new IsoDepCardService(null);
                // Wraps the IsoDep tag in a card service that the passport service sends its APDUs
                // through.
                CardService cardService = CardService.getInstance(isoDep);
                cardService.open();

                JMRTDSecurityProvider.getBouncyCastleProvider();
                Security.getProviders();

                // Logs the registered Cipher and then Mac algorithm names under the tag "TAG".
                String s = Security.getAlgorithms("Cipher").toString();
                Log.i("TAG", String.format("Cipher algo: %s", s));
                s = Security.getAlgorithms("Mac").toString();
                Log.i("TAG", String.format("Mac algo: %s", s));

                PassportService svc2;
                svc2 = new PassportService(cardService);
                svc2.open();

                // Selects the passport application; false tells the service that PACE has not been
                // performed, so BAC follows.
                svc2.sendSelectApplet(false);

                // Authenticates with the key built from the OCR data and sets up secure messaging
                // for the reads below; a wrong key fails here and lands in the catch.
                svc2.doBAC(bacKey);

                CardFileInputStream comIn;
                // Each file is read through the secured channel into the LDS, with progress ticks
                // 1 to 4 after each stage; processNFC sets 0.
                LDS lds = new LDS();

                comIn = svc2.getInputStream(PassportService.EF_COM);
                lds.add(PassportService.EF_COM, comIn, comIn.getLength());
                comFile = lds.getCOMFile();
                setScanningProgress(1);

                CardFileInputStream inputStream = svc2.getInputStream(PassportService.EF_DG1);
                lds.add(PassportService.EF_DG1, inputStream, inputStream.getLength());
                dg1File = lds.getDG1File();
                setScanningProgress(2);

                CardFileInputStream inputStream2 = svc2.getInputStream(PassportService.EF_DG2);
                lds.add(PassportService.EF_DG2, inputStream2, inputStream2.getLength());
                dg2File = lds.getDG2File();
                setScanningProgress(3);

                // Gathers the face images from all face infos in DG2, but only the first one is
                // used.
                List<FaceImageInfo> allFaceImageInfos = new ArrayList<>();
                List<FaceInfo> faceInfos = dg2File.getFaceInfos();
                for (FaceInfo faceInfo : faceInfos) {
                    allFaceImageInfos.addAll(faceInfo.getFaceImageInfos());
                }
                setScanningProgress(4);

                if (!allFaceImageInfos.isEmpty()) {
                    FaceImageInfo faceImageInfo = allFaceImageInfos.iterator().next();

                    int imageLength = faceImageInfo.getImageLength();
                    DataInputStream dataInputStream = new DataInputStream(faceImageInfo.getImageInputStream());
                    byte[] buffer = new byte[imageLength];
                    // readFully blocks until exactly imageLength bytes arrive and throws if the
                    // stream ends first.
                    dataInputStream.readFully(buffer, 0, imageLength);
                    InputStream inputStreamImg = new ByteArrayInputStream(buffer, 0, imageLength);

                    bitmap = ImageUtils.decodeImage(getContext(), faceImageInfo.getMimeType(), inputStreamImg);
                    // The chip's raw image bytes are encoded as they are, in whatever format the
                    // chip holds, not re-encoded as PNG.
                    imageBase64 = Base64.encodeToString(buffer, Base64.DEFAULT);
                }
            } catch (Exception e) {
                // Any failure, including a lost tag or a rejected BAC, is counted as a metric,
                // resets the sheet to its guide, and returns null so onPostExecute does nothing.
                logger.withMetricI(new HashMap<String, Integer>() {{
                    put("FailedReadingPassportNFCChip", 1);
                }});
                lostNFCConnection();
                return null;
            }
            // The MRZ comes from the chip's DG1, not from OCR; imageBase64 stays null when DG2
            // holds no face image.
            return dg1File.getMRZInfo();
        }

        @Override
        public void onPostExecute(MRZInfo mrzInfo) {
            // Only a completed, uncancelled read updates the user and finishes the scan.
            if (mrzInfo != null && !isCancelled()) {
                handleNFCResult(mrzInfo, imageBase64);
            }
        }
    }
    //EndRegion

    private void resetNfcGuide() {
        // Shows the guide layout again after a failed read, so the user can re-present the
        // passport.
        nfcScanningSheetFragment.binding.guideLayout.setVisibility(View.VISIBLE);
        nfcScanningSheetFragment.binding.readingLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The first progress update swaps the guide for the reading layout; later ones only move the
     * progress bar.
     */
    private void updateScanningProgress(int progress) {
        if (nfcScanningSheetFragment == null) {
            return;
        }
        boolean isInScanning = nfcScanningSheetFragment.binding.readingLayout.getVisibility() == View.VISIBLE;
        if (!isInScanning) {
            nfcScanningSheetFragment.binding.guideLayout.setVisibility(View.INVISIBLE);
            nfcScanningSheetFragment.binding.readingLayout.setVisibility(View.VISIBLE);
        }
        nfcScanningSheetFragment.binding.scanningProgress.setLoadProgress(progress);
    }

    /**
     * Can be called from any thread, including ReadNFCTask's background thread, because the update
     * is posted to the UI thread.
     */
    public void setScanningProgress(int progress){
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> updateScanningProgress(progress));
        }
    }

    private void uploadImage() {
        // Uploads the whole snapshot, scaled down, keyed by the Passport verification type name,
        // together with the user and booking ids.
        String fileBase64 = Utils.base64EncodeBitmap(Utils.scaleDown(passportImage, true));
        Map<String, String> imageInfo = new HashMap<String, String>() {{
            put(IdVerification.IdVerificationType.Passport.name(), fileBase64);
        }};
        VerifyRequest verifyRequest = new VerifyRequest(imageInfo);
        presenter.uploadImage(preferences.getCurrentUser().getUserId(), bookingId, verifyRequest);
    }

    // region OnClicks

    public void onAG_BlackAndWhiteButtonClicked() {
        if (binding == null) {
            return;
        }
        // Toggles the camera preview between a black-and-white filter and none, and keeps the
        // button icon in step.
        if (!isAG_BlackAndWhiteOn) {
            isAG_BlackAndWhiteOn = true;
            binding.cameraView.setFilter(Filters.BLACK_AND_WHITE.newInstance());
            binding.blackAndWhiteButton.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_contrast_on));
        } else {
            isAG_BlackAndWhiteOn = false;
            binding.cameraView.setFilter(Filters.NONE.newInstance());
            binding.blackAndWhiteButton.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_contrast_off));
        }

    }

    public void onFlashBtnClicked() {
        // Any flash mode other than torch, including the initial one, switches to torch; torch
        // switches to off.
        if (!binding.cameraView.getFlash().equals(Flash.TORCH)) {
            binding.cameraView.setFlash(Flash.TORCH);
            binding.flashBtn.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_blitz_on));
        } else {
            binding.cameraView.setFlash(Flash.OFF);
            binding.flashBtn.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_blitz_off));
        }
    }

    public void onStartNFCClicked() {
        // Dispatch is enabled before the sheet appears, so a tag presented right away is routed to
        // this activity.
        startNfcDispatch();
        nfcScanningSheetFragment = new NFCScanningSheetFragment();
        Bundle extras = new Bundle();
        // Passes a null hotel color to the sheet.
        extras.putString("HotelColorKey", null);
        nfcScanningSheetFragment.setArguments(extras);
        FragmentUtils.showBottomSheetFragment(nfcScanningSheetFragment,
                getActivity().getSupportFragmentManager());
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("DidTapStartPassportNFCScanning", 1);
        }});
    }

    public void onStartScanningClicked() {
        // Clearing the pause flag lets takePicture run again once the camera opens.
        cameraPaused = false;
        boolean granted = prominentDisclosureHelper.hasPermission(Manifest.permission.CAMERA);
        if (granted) {
            startCamera();
        } else {
            // Without the camera permission, the helper shows the disclosure text and requests it
            // through the launcher, which starts the camera on grant.
            prominentDisclosureHelper.requestPermission(Manifest.permission.CAMERA,
                    Utils.getString(getContext(), R.string.ios_privacy_NSCameraUsageDescription),
                    requestPermissionLauncher,
                    shouldShowRequestPermissionRationale(Manifest.permission.CAMERA));
        }
    }

    public void pauseScanning() {
        // Stops the loop, closes the camera, cancels both tasks and resets the counter;
        // onStartScanningClicked resumes scanning.
        cameraPaused = true;
        if (binding.cameraView.isOpened()) {
            binding.cameraView.close();
        }
        if (ocrTask != null) {
            ocrTask.cancel(true);
        }
        if (nfcTask != null) {
            nfcTask.cancel(true);
        }
        pictureCount = 0;
    }

    // endregion

    //region Setup UI
    private void setupView() {
        // A null booking or an unparsable color throws inside the try, leaving the default purple
        // and the button's own color.
        hotelColor = Utils.getColor(getContext(), R.color.AG_DarkPurple);
        try {
            hotelColor = Color.parseColor(booking.getHotelColor());
            binding.startScanningBtn.setColor(hotelColor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getActivity() != null) {

            if (getActivity() instanceof CheckInActivity) {
                ((CheckInActivity) getActivity()).setNavBarText(Utils.getString(getContext(), R.string.bookings_checkInCaps),
                        Utils.getString(getContext(), R.string.passport_scanPassport));
            }

            // In the Verification context, a passport already stored for the user prompts a
            // choice: reuse it through onSkipClicked, or scan again, which attaches the camera
            // listener.
            if (userDb.getPassport(preferences.getCurrentUser().getUserId()) != null
                    && scanContext.equals(ScanContext.Verification)) {
                ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(getContext(), fontProvider);
                builder.setTitle(Utils.getString(getContext(), R.string.interact_passport_useDigitalTravelIdentity_description));
                builder.setShowSkipTextButton(true);
                builder.setColor(booking != null ? Color.parseColor(booking.getHotelColor()) : Utils.getColor(getContext(), R.color.AG_DarkPurple));
                builder.setImage(Utils.getDrawable(getContext(), R.drawable.ic_passport_placeholder));
                builder.setSkipText(Utils.getString(getContext(), R.string.interact_passport_useDigitalTravelIdentity_secondary));
                builder.setConfirmationText(Utils.getString(getContext(), R.string.interact_passport_useDigitalTravelIdentity_primary));
                builder.setConfirmationDialogListener(new ConfirmationDialog.ConfirmationDialogListener() {
                    @Override
                    public void onActionConfirmed() {
                        onSkipClicked();
                    }

                    @Override
                    public void onActionSkipped() {
                        setupCameraListener();
                    }
                });

                builder.show();
            } else {
                setupCameraListener();
            }
        }

    }

    /**
     * Reuses the stored base64 passport: it is decoded into passportImage so uploadImage has a
     * photo, then sent to the presenter like a fresh crop. The camera listener is never attached
     * on this path.
     */
    private void onSkipClicked() {
        if (userDb.getPassport(preferences.getCurrentUser().getUserId()) != null) {
            if (scanContext.equals(ScanContext.Verification)) {
                passportImage = Utils.base64DecodeBitmap(userDb.getPassport(preferences.getCurrentUser().getUserId()));
                presenter.checkForRegisteredUser(userDb.getPassport(preferences.getCurrentUser().getUserId()));
            }
        }
    }

    /**
     * Replaces the camera screen with the chip instructions; through terminateCamera the start
     * button now opens the NFC sheet.
     */
    private void setupNFC() {
        terminateCamera();
        binding.guidingImage.setVisibility(View.VISIBLE);
        binding.guidingImage.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.phone_and_passport));
        binding.backgroundImage.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.white_background));
        binding.pictureFocusLayout.getRoot().setVisibility(View.GONE);
        binding.scanDescriptionText.setVisibility(View.VISIBLE);
        binding.scanDescriptionHeader.setVisibility(View.VISIBLE);
        binding.scanDescriptionHeader.setText(Utils.getString(getContext(), R.string.checkIn_IdVerification_scanChip));
        String hintText = getString(R.string.passport_nfc_description) + "\n\n" + getString(R.string.passport_nfc_hint);
        binding.scanDescriptionText.setText(hintText);
        binding.cameraButtonsLayout.setVisibility(View.GONE);

    }

    /**
     * Releases the camera and rewires the start button to onStartNFCClicked, so the next tap
     * begins an NFC read rather than a camera scan.
     */
    private void terminateCamera() {
        binding.cameraView.destroy();
        binding.pictureFocusLayout.getRoot().setVisibility(View.INVISIBLE);
        binding.cameraButtonsLayout.setVisibility(View.INVISIBLE);
        binding.startScanningBtn.setVisibility(View.VISIBLE);
        binding.startScanningBtn.hideLoading();
        binding.startScanningBtn.setOnClickListener(view -> onStartNFCClicked());
        binding.backgroundImage.setVisibility(View.VISIBLE);
        binding.ensureLightingNote.setVisibility(View.GONE);
        binding.scanHelperText.setVisibility(View.GONE);
        binding.scanHelperHeader.setVisibility(View.GONE);
    }

    /**
     * Each call attaches one more listener to the camera view; setupView calls it once, on the
     * paths that scan with the camera.
     */
    private void setupCameraListener() {
        CameraListener listener = new PictureCaptureListener(this);
        binding.cameraView.addCameraListener(listener);
    }

    /**
     * If the camera is not open right after open(), rechecks every 1000 ms with no limit; once it
     * is open, starts the snapshot loop.
     */
    private void tryOpeningCamera() {
        try {
            binding.cameraView.open();
            if (binding.cameraView.isOpened()) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> takePicture());
                }
            } else {
                new Handler().postDelayed(() -> tryOpeningCamera(), 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFonts() {
        fontProvider.setPoppinsRegular(binding.scanDescriptionText);
        fontProvider.setPoppinsBold(binding.ensureLightingNote);
        fontProvider.setPoppinsBold(binding.scanDescriptionHeader);
    }

    private void setOnClickListeners() {
        // These listeners forward to the same handlers as the static click methods at the end of
        // the class.
        binding.startScanningBtn.setOnClickListener(view -> {
            onStartScanningClicked();
        });
        binding.flashBtn.setOnClickListener(view -> {
            onFlashBtnClicked();
        });
        binding.blackAndWhiteButton.setOnClickListener(view -> {
            onAG_BlackAndWhiteButtonClicked();
        });

        // The back stack listener only logs changes.
        getChildFragmentManager().addOnBackStackChangedListener(() ->
                Log.d("TAG", "onBackStackChanged: ")
        );

    }

    /**
     * Reads the arguments written by newInstance; an unknown verificationId name falls back to
     * PassportMandatory, and a missing one leaves type null.
     */
    private void getArgs() {
        if (getArguments() != null) {
            bookingId = getArguments().getString("BookingId");
            hotelId = getArguments().getString("hotelId");
            booking = bookingsDb.getBooking(bookingId);
            showNFCKey = getArguments().getBoolean("NFCKey");
            scanContext = (ScanContext) getArguments().getSerializable(ContextId);
            String type = getArguments().getString("verificationId");
            if (type != null) {
                try {
                    this.type = IdVerification.MandatoryScanType.valueOf(type);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    this.type = IdVerification.MandatoryScanType.PassportMandatory;
                }
            }
        }
    }

    /**
     * Does nothing without an NFC adapter; otherwise it releases the camera and routes ISO-DEP
     * tags to this activity while it is in the foreground.
     */
    private void startNfcDispatch() {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getContext());
        if (nfcAdapter != null) {
            binding.cameraView.destroy();
            binding.startScanningBtn.setVisibility(View.INVISIBLE);
            // SINGLE_TOP delivers the tag intent to the running activity instance rather than
            // starting a new one.
            Intent nfcIntent = new Intent(getActivity().getApplicationContext(), getActivity().getClass());
            nfcIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pi = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The pending intent is mutable so the system can add the tag extras to it when a
                // tag is found.
                pi = PendingIntent.getActivity(getContext(), 0, nfcIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pi = PendingIntent.getActivity(getContext(), 0, nfcIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Only ISO-DEP tags, the technology passport chips use, are dispatched; processNFC
            // checks for it again.
            String[][] techList = new String[][]{{android.nfc.tech.IsoDep.class.getName()}};
            nfcAdapter.enableForegroundDispatch(getActivity(), pi, null, techList);
        }
    }

    /**
     * Keeps the scan loop going: a camera error or an exception retries, and each picture taken is
     * decoded and sent to the crop task.
     */
    private class PictureCaptureListener extends CameraListener {

        private final ScanVerificationFragment fragment;

        public PictureCaptureListener(ScanVerificationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            super.onCameraError(exception);
            if (fragment.binding.cameraView.isOpened()) {
                Log.d("PASSPORT", "Took picture after failure");
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(() -> fragment.takePicture());
                }
            }
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            try {
                super.onPictureTaken(result);
                // Decoding to a bitmap runs asynchronously, and its callback stores the image and
                // starts the crop task.
                result.toBitmap(bitmap -> storeAndProcessPicture(bitmap));
            } catch (Exception e) {
                takePicture();
            }
        }

        /**
         * Replaces ocrTask without cancelling the previous task, so only the latest task is
         * cancelled later.
         */
        private void storeAndProcessPicture(Bitmap bitmap) {
            fragment.passportImage = bitmap;
            fragment.ocrTask = fragment.new ProcessImageContinuously();
            fragment.ocrTask.execute(bitmap);
        }
    }
    //endregion

    public static ScanVerificationFragment newInstance(ScanContext scanContext) {
        return newInstance(null, null, null, scanContext, true);
    }

    /**
     * The Bundle keys here must match the ones getArgs reads.
     */
    public static ScanVerificationFragment newInstance(String hotelId, String bookingId, String verificationId, ScanContext scanContext, Boolean showNFCKey) {
        ScanVerificationFragment fragment = new ScanVerificationFragment();

        Bundle args = new Bundle();
        args.putString("BookingId", bookingId);
        args.putString("hotelId", hotelId);
        args.putSerializable(ContextId, scanContext);
        args.putBoolean("NFCKey", showNFCKey);
        args.putString("verificationId", verificationId);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses what handleScan does after a valid scan: Verification saves the data and finishes,
     * Interact moves on to the NFC chip read.
     */
    public enum ScanContext {
        Verification,
        Interact
    }

    // The bodies of the three click listeners of setOnClickListeners, in their order, under the
    // names that the shared click handlers (EmailFragment$$ExternalSyntheticLambda0-2, id 1) call.
    public static void onStartScanningButtonClick(ScanVerificationFragment fragment, View view) {
        fragment.onStartScanningClicked();
    }

    public static void onFlashButtonClick(ScanVerificationFragment fragment, View view) {
        fragment.onFlashBtnClicked();
    }

    public static void onBlackAndWhiteButtonClick(ScanVerificationFragment fragment, View view) {
        fragment.onAG_BlackAndWhiteButtonClicked();
    }

    // The click handlers that the shared sheet listeners (id 1) call: one by the clicked view's id,
    // one for the scan view.
    public static void handleClick(ScanVerificationFragment fragment, View view) {
        if (view.getId() == fragment.binding.flashBtn.getId()) {
            fragment.onFlashBtnClicked();
        } else if (view.getId() == fragment.binding.blackAndWhiteButton.getId()) {
            fragment.onAG_BlackAndWhiteButtonClicked();
        } else {
            fragment.onStartScanningClicked();
        }
    }

    /**
     * Any click on the scan view starts scanning, just like the start button.
     */
    public static void onScanViewClicked(ScanVerificationFragment fragment, View view) {
        fragment.onStartScanningClicked();
    }
}
