package ag.app.android.view.Hotel.RegistrationCard;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static ag.app.android.view.Hotel.HotelStaySupport.addBooking;
import static ag.app.android.view.Hotel.HotelStaySupport.guest;
import static ag.app.android.view.Hotel.HotelStaySupport.storeInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Dialog.PhotoChallengeDialog;
import ag.app.android.Model.RegistrationCard.ImageVerificationFragment;
import ag.app.android.Model.RegistrationCard.ScanVerificationFragment;
import ag.app.android.Model.RegistrationCard.SpecificVerificationFormFragment;
import ag.app.android.Model.RegistrationCard.VerificationCompleteFragment;
import ag.app.android.R;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;
import ag.app.android.view.Hotel.CheckIn.CheckInComplete.CheckInCompleteFragment;
import ag.app.android.view.Hotel.RegistrationCard.covidPassport.CovidPassportUploadFragment;
import ag.app.android.view.Hotel.RegistrationCard.signature.SignatureFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.otaliastudios.cameraview.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Security;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The registration card step of the check-in: signed on the signature pad,
 * with the identity check (a photo of the driver's license, the passport camera) and the COVID
 * pass that the hotel asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationCardTest {
    private Backend backend;
    private State.Account account;
    private AeroGuestApplication app;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        // The passport scan puts Spongy Castle first among the JVM's security providers; the next
        // test's HTTP client would load its trust store from it.
        Security.removeProvider("SC");
    }

    /** The hotel's registration card: the name required, and a COVID pass if asked. */
    private JsonObject hotelCard(boolean covidPass) {
        JsonObject card = new JsonObject();
        card.addProperty("HotelId", "hotel-1");
        card.addProperty("IsEnabled", true);
        card.addProperty("FirstNameRequired", true);
        card.addProperty("LastNameRequired", true);
        card.addProperty("CovidPassRequired", covidPass);
        backend.state.registrationCards.put("hotel-1", card);
        return card;
    }

    /** A card that checks the guest's identity with this one document. */
    private void verifyWith(String document) {
        JsonObject verification = new JsonObject();
        verification.addProperty("IsEnabled", true);
        JsonArray ids = new JsonArray();
        ids.add(document);
        verification.add("AllowedIds", ids);
        verification.addProperty("MandatoryVerificationType", "PassportMandatory");
        hotelCard(false).add("IdVerification", verification);
    }

    /** Check-in of a booking whose first step is the card, as the hotel page opens it; the card once loaded. */
    private RegistrationCardFragment start() throws InterruptedException {
        JsonObject booking = addBooking(backend, account, "Terms", "Arrival");
        storeInApp(app, booking);
        Intent intent = new Intent(app, CheckInActivity.class).putExtra("BookingId", booking.get("Id").getAsString());
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
        waitFor(() -> step(activity) instanceof RegistrationCardFragment && loaded((RegistrationCardFragment) step(activity)));
        return (RegistrationCardFragment) step(activity);
    }

    private static boolean loaded(RegistrationCardFragment card) {
        return card.binding.signRegistrationButton.isShown() || page(card) != null && !(page(card) instanceof SpecificVerificationFormFragment);
    }

    private static Fragment step(CheckInActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The page shown over the card's form. */
    private static Fragment page(RegistrationCardFragment card) {
        return card.getChildFragmentManager().findFragmentById(R.id.registration_card_frame);
    }

    private String booking(RegistrationCardFragment card) {
        return card.getReservationModel().getId();
    }

    private static Bitmap picture() {
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void theSignedCardIsKeptAndTheCheckInGoesOn() throws Exception {
        hotelCard(false).addProperty("EmailRequired", true);
        RegistrationCardFragment card = start();
        CheckInActivity activity = (CheckInActivity) card.requireActivity();
        card.binding.profileInformation.binding.emailField.binding.input.setText("ada@example.org");

        card.binding.signRegistrationButton.binding.agButton.performClick();
        waitFor(() -> page(card) instanceof SignatureFragment);
        SignatureFragment signature = (SignatureFragment) page(card);
        View pad = signature.binding.signaturePad;
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 90, 70, 0));
        signature.binding.signRegistrationCardButton.binding.agButton.performClick();

        waitFor(() -> step(activity) instanceof CheckInCompleteFragment);
        assertTrue(step(activity) instanceof CheckInCompleteFragment);
        JsonObject booking = backend.state.bookings.get(booking(card));
        JsonObject signed = backend.state.signedCards.get("hotel-1/" + account.userId + "/" + guest(booking).get("Id").getAsString());
        assertEquals("Ada", signed.get("FirstName").getAsString());
        assertEquals("ada@example.org", signed.get("Email").getAsString());
        assertFalse(signed.get("Signature").getAsString().isEmpty());
    }

    @Test
    public void aPhotoOfTheDriversLicenseIsUploadedAndTheCardShowsAgain() throws Exception {
        verifyWith("DriversLicense");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        RegistrationCardFragment card = start();
        ((AgButton) page(card).requireView().findViewById(R.id.start_verify_btn)).binding.agButton.performClick();

        // The camera app writes its photo where it is asked to.
        Activity activity = card.requireActivity();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(new File(app.getCacheDir(), "EasyImage"), output.getLastPathSegment()))) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> page(card) instanceof VerificationCompleteFragment);
        assertNotNull(backend.state.verificationImages.get(account.userId + "/" + booking(card)).get("DriversLicense"));

        ((VerificationCompleteFragment) page(card)).binding.button.binding.agButton.performClick();
        waitFor(() -> !(page(card) instanceof VerificationCompleteFragment));
        assertFalse(page(card) instanceof ImageVerificationFragment);
        assertTrue(card.binding.signRegistrationButton.isShown());
    }

    /**
     * The camera opens once the host has a back camera; its preview never gets a surface here, so
     * no picture reaches the passport reader.
     */
    @Test
    public void scanningThePassportOpensTheCamera() throws Exception {
        verifyWith("Passport");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_LOW, 2, 2, 1000000, 30, 640, 480, 3, 64000, 44100, 1));
        RegistrationCardFragment card = start();
        assertTrue(page(card) instanceof ScanVerificationFragment);

        ((AgButton) page(card).requireView().findViewById(R.id.start_scanning_btn)).binding.agButton.performClick();
        CameraView camera = page(card).requireView().findViewById(R.id.camera_view);
        waitFor(camera::isOpened);
        assertTrue(camera.isShown());
        assertTrue(camera.isOpened());
    }

    /** Opens the COVID pass page from the card and picks a picture from the gallery. */
    private CovidPassportUploadFragment pickCovidPass(RegistrationCardFragment card) throws Exception {
        waitFor(() -> card.binding.covidField.isShown());
        card.binding.covidField.binding.topLayout.performClick();
        waitFor(() -> page(card) instanceof CovidPassportUploadFragment);
        CovidPassportUploadFragment upload = (CovidPassportUploadFragment) page(card);
        ((View) upload.binding.addScreenshotLayout.zza).performClick();
        waitFor(() -> card.getChildFragmentManager().getFragments().stream().anyMatch(PhotoChallengeDialog.class::isInstance));
        card.getChildFragmentManager().getFragments().stream().filter(PhotoChallengeDialog.class::isInstance).findFirst().get()
                .requireView().findViewById(R.id.choose_photo).performClick();

        File picked = new File(app.getCacheDir(), "covid.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity activity = card.requireActivity();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> upload.binding.agButton.isShown());
        return upload;
    }

    @Test
    public void anUploadedCovidPassBringsTheGuestBackToTheCard() throws Exception {
        hotelCard(true);
        RegistrationCardFragment card = start();
        CovidPassportUploadFragment upload = pickCovidPass(card);

        upload.binding.agButton.binding.agButton.performClick();
        waitFor(() -> page(card) == null);
        assertNull(page(card));
        assertTrue(card.isResumed());
        assertFalse(card.requireActivity().isFinishing());
        assertTrue(card.getCovidUploaded());
        assertNotNull(backend.state.verificationImages.get(account.userId + "/" + booking(card)).get("CovidPass"));
    }

    @Test
    public void aRefusedCovidPassKeepsTheGuestOnItsPage() throws Exception {
        hotelCard(true);
        RegistrationCardFragment card = start();
        CovidPassportUploadFragment upload = pickCovidPass(card);
        // The booking is gone from the backend: the upload is refused.
        backend.state.bookings.remove(booking(card));

        upload.binding.agButton.binding.agButton.performClick();
        waitFor(() -> upload.binding.agButton.binding.agButton.isEnabled());
        assertTrue(page(card) instanceof CovidPassportUploadFragment);
        assertFalse(card.getCovidUploaded());
        assertFalse(card.requireActivity().isFinishing());
    }
}
