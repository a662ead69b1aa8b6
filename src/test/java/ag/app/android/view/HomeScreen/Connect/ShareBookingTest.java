package ag.app.android.view.HomeScreen.Connect;

import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Event.NfcShareSuccessMessage;
import ag.app.android.Service.HostCardEmulationService;
import ag.app.android.view.Hotel.HotelUniverse.TripsTestSupport;

import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.State;

/**
 * Sharing a booking with another guest, or revoking it, and sharing it by NFC tap, from
 * the share screen against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareBookingTest {
    private Backend backend;
    private AeroGuestApplication app;
    private JsonObject booking;
    private ShareBookingFragment fragment;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        State.Account ada = signIn(backend, app);
        TripsTestSupport.hotel(backend, "hotel-1", "Canal House");
        booking = TripsTestSupport.booking(backend, "b-1", "hotel-1", ada.userId, "CHECKIN", "2030-05-01", "2030-05-04");
        TripsTestSupport.store(app, booking);
        Bundle arguments = new Bundle();
        arguments.putString("bookingId", "b-1");
        fragment = TripsTestSupport.host(new ShareBookingFragment(), arguments);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private JsonArray guests() {
        return booking.getAsJsonArray("Guests");
    }

    @Test
    public void sharesWithAnotherGuestAndRevokes() throws Exception {
        State.Account bob = backend.state.addAccount("Bob", "Traveller", "+31687654321", "bob@example.org", "secret");

        fragment.binding.phoneInput.setText("+31 687-654321");
        fragment.binding.sendButton.binding.agButton.performClick();
        waitFor(() -> guests().size() == 2);
        assertEquals(bob.userId, guests().get(1).getAsJsonObject().get("UserId").getAsString());
        waitFor(() -> fragment.adapter.getItemCount() == 1);
        assertEquals("Bob Traveller", fragment.adapter.items.get(0).getShowableName());

        fragment.removeClicked(fragment.adapter.items.get(0), 0);
        waitFor(() -> guests().size() == 1);
        waitFor(() -> fragment.adapter.getItemCount() == 0);
    }

    @Test
    public void sharingWithSomeoneWithoutAnAccountSendsAnInvitation() throws Exception {
        fragment.binding.phoneInput.setText("+4512345678");
        fragment.binding.sendButton.binding.agButton.performClick();
        waitFor(() -> !backend.state.shareInvitations.isEmpty());
        assertEquals("+4512345678", backend.state.shareInvitations.get(0).get("Phone").getAsString());
        assertEquals(1, guests().size());
    }

    @Test
    public void aNumberWithoutCountryCodeIsRefusedWithoutARequest() throws Exception {
        fragment.binding.phoneInput.setText("0687654321");
        fragment.binding.sendButton.binding.agButton.performClick();
        // Nothing but hyphens and spaces is refused too.
        fragment.binding.phoneInput.setText("- -");
        fragment.binding.sendButton.binding.agButton.performClick();
        waitFor(() -> false);
        assertEquals(1, guests().size());
        assertTrue(backend.state.shareInvitations.isEmpty());
    }

    /** Another phone reading the tag. */
    public static final class Reader {
        boolean read;

        @Subscribe
        public void onRead(NfcShareSuccessMessage message) {
            read = true;
        }
    }

    @Test
    public void nfcTagServesTheShareLink() throws Exception {
        fragment.binding.nfcButton.binding.agButton.performClick();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        String link = started.getStringExtra("NDEFMESSAGESTRING");
        String code = backend.state.shareCodes.keySet().iterator().next();
        assertEquals("https://join.stayshare.example/b/b-1/" + code + "?type=NFC", link);

        // A reader selects the NDEF application and reads the message the service was given
        HostCardEmulationService service = Robolectric.buildService(HostCardEmulationService.class, started).create().get();
        service.onStartCommand(started, 0, 1);
        Reader listener = new Reader();
        EventBus.getDefault().register(listener);
        service.processCommandApdu(HostCardEmulationService.APDU_SELECT, null);
        service.processCommandApdu(HostCardEmulationService.NDEF_SELECT_OK, null);
        byte[] length = service.processCommandApdu(HostCardEmulationService.NDEF_READ_BINARY_NLEN, null);
        int size = ((length[0] & 0xFF) << 8) | (length[1] & 0xFF);
        byte[] body = service.processCommandApdu(new byte[] {0, -80, 0, 2, (byte) size}, null);
        EventBus.getDefault().unregister(listener);

        String served = new String(body, StandardCharsets.ISO_8859_1);
        assertTrue(served, served.contains("join.stayshare.example/b/b-1/" + code));
        assertTrue(listener.read);
    }
}
