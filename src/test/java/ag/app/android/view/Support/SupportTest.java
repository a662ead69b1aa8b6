package ag.app.android.view.Support;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Dialog.PhotoChallengeDialog;
import ag.app.android.R;
import ag.app.android.Utils.Constants;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Support.CreateSupportTicketFragment.CreateSupportTicketFragment;
import ag.app.android.view.Support.ProfileSupport.SupportActivity;
import ag.app.android.view.Support.SupportTicketFragment.SupportTicketFragment;
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListFragment;

import ag.app.android.Service.WebSocketService;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.onesignal.TestPush;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The support screens, opened from any screen: the guest's tickets, a new ticket with
 * the screenshot, and the chat on a ticket with support's replies as they come.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private Backend backend;
    private AeroGuestApplication app;
    private State.Account account;
    private ActivityController<SupportActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
    }

    @After
    public void tearDown() throws Exception {
        // The screens go, and with them their subscriptions on the app-wide event bus.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    private SupportActivity openSupport() {
        controller = Robolectric.buildActivity(SupportActivity.class).setup();
        return controller.get();
    }

    private static Fragment pane(SupportActivity support) {
        return support.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Test
    public void theTicketListShowsSupportsLastAnswer() throws Exception {
        State.Ticket ticket = backend.state.openTicket(account.userId, "Android", "Trips");
        backend.state.supportReply(ticket, "Sam Support", "Which door does not open?");

        SupportActivity support = openSupport();
        View screen = support.getWindow().getDecorView();
        waitFor(() -> shows(screen, "Which door does not open?"));
        assertTrue(shows(screen, "Which door does not open?"));
        assertTrue(shows(screen, "Sam from AeroGuest"));
    }

    @Test
    public void aTicketIsSentWithTheScreenshotButNotWithoutADescription() throws Exception {
        app.component.userDbProvider.get().db.putData("SUPPORT_IMAGE",
                Utils.base64EncodeBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        SupportActivity support = openSupport();
        waitFor(() -> pane(support) instanceof SupportTicketListFragment);
        ((SupportTicketListFragment) pane(support)).binding.sendNewMessage.binding.agButton.performClick();
        waitFor(() -> pane(support) instanceof CreateSupportTicketFragment);
        CreateSupportTicketFragment form = (CreateSupportTicketFragment) pane(support);

        // The photo sheet opens with the form; the guest takes the screenshot of the screen they left.
        PhotoChallengeDialog sheet = (PhotoChallengeDialog) form.getChildFragmentManager().findFragmentByTag(Constants.SUPPORT_BOTTOM_SHEET);
        sheet.requireView().findViewById(R.id.use_screenshot).performClick();
        assertEquals(View.VISIBLE, form.binding.screenshotLayout.getVisibility());

        form.binding.termsCheckbox.setChecked(true);
        form.binding.submitButton.binding.agButton.performClick();
        waitFor(() -> form.binding.infoText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, form.binding.infoText.getVisibility());
        assertTrue(backend.state.ticketsOf(account.userId).isEmpty());

        form.binding.supportEditText.setText("My key does not open room 12");
        form.binding.submitButton.binding.agButton.performClick();
        waitFor(() -> pane(support) instanceof SupportFeedbackFragment);
        assertTrue(pane(support) instanceof SupportFeedbackFragment);
        JsonObject sent = backend.state.ticketsOf(account.userId).get(0).comments.get(0);
        assertEquals("My key does not open room 12", sent.get("CommentText").getAsString());
        assertNotNull(sent.get("CommentImage").getAsString());
    }

    /** The guest's tickets in SupportActivity, then the first one tapped: its chat in the support sheet. */
    private SupportTicketFragment openFirstTicket(SupportActivity support) throws InterruptedException {
        waitFor(() -> pane(support) instanceof SupportTicketListFragment && ((SupportTicketListFragment) pane(support)).adapter != null);
        RecyclerView rows = ((SupportTicketListFragment) pane(support)).binding.ticketRecyclerview;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        waitFor(() -> chat(support) != null && chat(support).adapter != null);
        return chat(support);
    }

    @Test
    public void theGuestChatsOnATicket() throws Exception {
        State.Ticket ticket = backend.state.openTicket(account.userId, "Android", "Trips");
        backend.state.supportReply(ticket, "Sam Support", "Which door does not open?");
        SupportActivity support = openSupport();
        SupportTicketFragment chat = openFirstTicket(support);
        assertEquals("Which door does not open?", chat.adapter.comments.get(0).getCommentText());
        assertTrue(!ticket.newNotification);

        chat.binding.message.setText("Room 12");
        chat.binding.sendRequest.binding.agImageButton.performClick();
        waitFor(() -> ticket.comments.size() == 2);
        assertEquals("Room 12", ticket.comments.get(1).get("CommentText").getAsString());
    }

    @Test
    public void supportsRepliesShowInTheOpenChatOverTheSocketAndByPush() throws Exception {
        // The user's web socket, which the app opens at its start, bound as Android would.
        WebSocketService webSocket = Robolectric.buildService(WebSocketService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, WebSocketService.class), webSocket.onBind(null));
        State.Ticket ticket = backend.state.openTicket(account.userId, "Android", "Trips");
        backend.state.supportReply(ticket, "Sam Support", "Which door does not open?");
        SupportActivity support = openSupport();
        SupportTicketFragment chat = openFirstTicket(support);
        assertTrue(backend.userWs.awaitConnected(account.userId, 5000));

        backend.userWs.supportReply(ticket, "Sam Support", "We are sending someone up");
        waitFor(() -> chat.adapter.comments.stream().anyMatch(c -> "We are sending someone up".equals(c.getCommentText())));
        assertTrue(chat.adapter.comments.stream().anyMatch(c -> "We are sending someone up".equals(c.getCommentText())));

        // A reply that comes as a push makes the open chat load the ticket again.
        backend.state.supportReply(ticket, "Sam Support", "They are on their way");
        TestPush.receive(TestPush.notification("SupportMessageReply", "{\"TicketID\":\"" + ticket.id + "\"}", "They are on their way"));
        waitFor(() -> chat.adapter.comments.stream().anyMatch(c -> "They are on their way".equals(c.getCommentText())));
        RecyclerView comments = chat.binding.recyclerView;
        comments.measure(0, 0);
        comments.layout(0, 0, 1080, 1920);
        assertEquals(chat.adapter.comments.size(), chat.adapter.getItemCount());
        assertTrue(chat.adapter.comments.stream().anyMatch(c -> "They are on their way".equals(c.getCommentText())));
    }

    private static SupportTicketFragment chat(SupportActivity support) {
        Fragment sheet = support.getSupportFragmentManager().findFragmentByTag("SheetTag");
        Fragment child = sheet == null || !sheet.isAdded() ? null : sheet.getChildFragmentManager().findFragmentById(R.id.frame_layout);
        return child instanceof SupportTicketFragment ? (SupportTicketFragment) child : null;
    }
}
