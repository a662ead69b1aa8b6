package ag.app.android.view.Requests;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.FragmentUtils;
import ag.app.android.view.Hotel.HotelStaySupport;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Requests.SpecificRequest.SpecificRequestFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The messaging sheet that the hotel page opens for a booking (shown the way the hotel
 * page shows it), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private Backend backend;
    private AeroGuestApplication app;
    private State.Account account;
    private JsonObject booking;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        booking = HotelStaySupport.addBooking(backend, account);
        booking.addProperty("ChatEnabled", true);
        HotelStaySupport.storeInApp(app, booking);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private MessagingSheetFragment openSheet(String requestId) throws InterruptedException {
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("BOOKING_ID", booking.get("Id").getAsString());
        args.putString("REQUESTS_ID", requestId);
        MessagingSheetFragment sheet = new MessagingSheetFragment();
        sheet.setArguments(args);
        FragmentUtils.showBottomSheetFragment(sheet, home.getSupportFragmentManager());
        waitFor(() -> sheet.getView() != null);
        return sheet;
    }

    private static Fragment top(MessagingSheetFragment sheet) {
        return sheet.getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A request of this guest on the backend, with the hotel's answer as the last message. */
    private String addAnsweredRequest(String subject, String question, String answer) {
        JsonObject request = new JsonObject();
        request.addProperty("Id", "request-1");
        request.addProperty("BookingId", booking.get("Id").getAsString());
        request.addProperty("GuestId", HotelStaySupport.guest(booking).get("Id").getAsString());
        request.addProperty("UserId", account.userId);
        request.addProperty("Subject", subject);
        request.addProperty("Status", "Active");
        JsonArray messages = new JsonArray();
        String guestId = HotelStaySupport.guest(booking).get("Id").getAsString();
        messages.add(message(question, "Request", account.userId, guestId));
        messages.add(message(answer, "Reply", "", guestId));
        request.add("Messages", messages);
        backend.state.requests.put("request-1", request);
        return "request-1";
    }

    private static JsonObject message(String text, String type, String userId, String guestId) {
        JsonObject message = new JsonObject();
        message.addProperty("GuestId", guestId);
        message.addProperty("Id", "request-1");
        message.addProperty("Time", "2024-05-01T10:00:00Z");
        message.addProperty("UserId", userId);
        message.addProperty("Message", text);
        message.addProperty("Type", type);
        return message;
    }

    @Test
    public void aNewRequestIsSentAndOpensItsThread() throws Exception {
        MessagingSheetFragment sheet = openSheet(null);
        waitFor(() -> sheet.binding.firstRequestLayout.getVisibility() == View.VISIBLE);

        sheet.binding.sheetNavBar.getBinding().rightActionIcon.performClick();
        waitFor(() -> top(sheet) != null && top(sheet).getView() != null);
        View form = top(sheet).getView();
        ((EditText) form.findViewById(R.id.subject)).setText("Extra pillow");
        ((EditText) form.findViewById(R.id.message)).setText("Could we have one more pillow?");
        form.findViewById(R.id.send_request).performClick();

        waitFor(() -> top(sheet) instanceof SpecificRequestFragment && top(sheet).getView() != null);
        assertEquals(1, backend.state.requests.size());
        JsonObject sent = backend.state.requests.values().iterator().next();
        assertEquals("Extra pillow", sent.get("Subject").getAsString());
        waitFor(() -> shows(sheet.getView(), "Could we have one more pillow?"));
        assertTrue(shows(sheet.getView(), "Could we have one more pillow?"));
    }

    @Test
    public void theListShowsTheHotelsAnswerAndTheGuestRepliesInTheThread() throws Exception {
        addAnsweredRequest("Late checkout", "Can we leave at 2 pm?", "Yes, that is fine.");
        MessagingSheetFragment sheet = openSheet(null);
        waitFor(() -> shows(sheet.getView(), "Yes, that is fine."));
        assertTrue(shows(sheet.getView(), "Late checkout"));

        sheet.getSpecificRequest("request-1");
        waitFor(() -> top(sheet) instanceof SpecificRequestFragment && shows(sheet.getView(), "Can we leave at 2 pm?"));
        View thread = top(sheet).getView();
        ((EditText) thread.findViewById(R.id.message_input)).setText("Thank you!");
        thread.findViewById(R.id.send_reply).performClick();
        waitFor(() -> backend.state.requests.get("request-1").getAsJsonArray("Messages").size() == 3);

        JsonArray messages = backend.state.requests.get("request-1").getAsJsonArray("Messages");
        assertEquals("Thank you!", messages.get(2).getAsJsonObject().get("Message").getAsString());
        assertTrue(backend.state.requests.get("request-1").get("Seen").getAsBoolean());
    }

    @Test
    public void aReplyStaysSendableWhenACharacterIsDeleted() throws Exception {
        addAnsweredRequest("Late checkout", "Can we leave at 2 pm?", "Yes, that is fine.");
        MessagingSheetFragment sheet = openSheet(null);
        waitFor(() -> shows(sheet.getView(), "Yes, that is fine."));
        sheet.getSpecificRequest("request-1");
        waitFor(() -> top(sheet) instanceof SpecificRequestFragment && top(sheet).getView().findViewById(R.id.send_reply).isEnabled());
        EditText input = top(sheet).getView().findViewById(R.id.message_input);
        input.setText("Thanks!");
        input.getText().delete(6, 7);
        assertTrue(top(sheet).getView().findViewById(R.id.send_reply).isEnabled());
    }

    @Test
    public void aRequestWithoutSubjectCannotBeSent() throws Exception {
        MessagingSheetFragment sheet = openSheet(null);
        sheet.binding.sheetNavBar.getBinding().rightActionIcon.performClick();
        waitFor(() -> top(sheet) != null && top(sheet).getView() != null);
        View form = top(sheet).getView();
        ((EditText) form.findViewById(R.id.message)).setText("No subject given");
        assertTrue(!form.findViewById(R.id.send_request).isEnabled());
    }
}
