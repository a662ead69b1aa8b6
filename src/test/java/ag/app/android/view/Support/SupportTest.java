package ag.app.android.view.Support;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Dialog.PhotoChallengeDialog;
import ag.app.android.R;
import ag.app.android.Utils.Constants;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Support.CreateSupportTicketFragment.CreateSupportTicketFragment;
import ag.app.android.view.Support.ProfileSupport.SupportActivity;
import ag.app.android.view.Support.SupportTicketFragment.SupportTicketFragment;
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListFragment;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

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
 * The support screens that job 16 opens: the guest's tickets, a new ticket with the screenshot,
 * and the chat on a ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private Backend backend;
    private AeroGuestApplication app;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private static Fragment pane(SupportActivity support) {
        return support.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Test
    public void theTicketListShowsSupportsLastAnswer() throws Exception {
        State.Ticket ticket = backend.state.openTicket(account.userId, "Android", "Trips");
        backend.state.supportReply(ticket, "Sam Support", "Which door does not open?");

        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        View screen = support.getWindow().getDecorView();
        waitFor(() -> shows(screen, "Which door does not open?"));
        assertTrue(shows(screen, "Which door does not open?"));
        assertTrue(shows(screen, "Sam from AeroGuest"));
    }

    @Test
    public void aTicketIsSentWithTheScreenshotButNotWithoutADescription() throws Exception {
        app.component.userDbProvider.get().db.putData("SUPPORT_IMAGE",
                Utils.base64EncodeBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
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

    @Test
    public void theGuestChatsOnATicket() throws Exception {
        State.Ticket ticket = backend.state.openTicket(account.userId, "Android", "Trips");
        backend.state.supportReply(ticket, "Sam Support", "Which door does not open?");
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        waitFor(() -> pane(support) instanceof SupportTicketListFragment && ((SupportTicketListFragment) pane(support)).adapter != null);
        SupportTicketListFragment list = (SupportTicketListFragment) pane(support);
        list.showTicket(list.adapter.tickets.get(0));

        waitFor(() -> chat(support) != null && chat(support).adapter != null);
        SupportTicketFragment chat = chat(support);
        assertEquals("Which door does not open?", chat.adapter.comments.get(0).getCommentText());
        assertTrue(!ticket.newNotification);

        chat.binding.message.setText("Room 12");
        chat.binding.sendRequest.binding.agImageButton.performClick();
        waitFor(() -> ticket.comments.size() == 2);
        assertEquals("Room 12", ticket.comments.get(1).get("CommentText").getAsString());
    }

    private static SupportTicketFragment chat(SupportActivity support) {
        Fragment sheet = support.getSupportFragmentManager().findFragmentByTag("SheetTag");
        Fragment child = sheet == null || !sheet.isAdded() ? null : sheet.getChildFragmentManager().findFragmentById(R.id.frame_layout);
        return child instanceof SupportTicketFragment ? (SupportTicketFragment) child : null;
    }
}
