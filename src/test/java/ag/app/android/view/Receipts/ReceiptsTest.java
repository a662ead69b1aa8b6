package ag.app.android.view.Receipts;

import static ag.app.android.view.Base.HomeTestSupport.profileTab;
import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.view.Hotel.HotelStaySupport;
import ag.app.android.view.Payment.ReceiptFragment.ReceiptFragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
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
 * The receipts of a stay, opened from the hotel page with the booking: only that booking's receipts
 * are listed, and a receipt opens with its total; from the profile, all of the guest's.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsTest {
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
        HotelStaySupport.storeInApp(app, booking);
        backend.state.receipts.add(receipt("r-1", booking.get("Id").getAsString(), 120.5));
        backend.state.receipts.add(receipt("r-2", "another-booking", 30.0));
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private JsonObject receipt(String id, String bookingId, double total) {
        JsonObject item = new JsonObject();
        item.addProperty("Description", "Room 101, 2 nights");
        item.addProperty("Amount", total);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("Id", id);
        receipt.addProperty("BillId", "bill-" + id);
        receipt.addProperty("BookingId", bookingId);
        receipt.addProperty("UserId", account.userId);
        receipt.addProperty("ReceiverName", "Harbour Hotel");
        receipt.addProperty("CurrencyCode", "EUR");
        receipt.addProperty("TotalAmount", total);
        receipt.addProperty("Status", "Paid");
        receipt.addProperty("IsPaid", true);
        receipt.addProperty("Date", "2024-05-01T10:00:00Z");
        receipt.add("BillItemList", items);
        receipt.add("ReceiptItemList", items);
        return receipt;
    }

    @Test
    public void theStaysReceiptsAreListedAndOneOpens() throws Exception {
        Intent intent = new Intent(app, ReceiptsActivity.class).putExtra("BookingId", booking.get("Id").getAsString());
        ReceiptsActivity activity = Robolectric.buildActivity(ReceiptsActivity.class, intent).setup().get();
        RecyclerView list = activity.binding.receiptsList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Harbour Hotel", ((TextView) row.findViewById(R.id.location_title_text)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.price_text)).getText().toString().contains("120.5"));

        row.findViewById(R.id.receipt_item_view).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.receipt_container) instanceof ReceiptFragment
                && activity.getSupportFragmentManager().findFragmentById(R.id.receipt_container).getView() != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.receipt_container) instanceof ReceiptFragment);
    }

    @Test
    public void theProfilesReceiptsRowListsAllOfTheGuestsReceipts() throws Exception {
        profileTab().binding.receiptsSection.binding.topLayout.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReceiptsActivity.class.getName(), intent.getComponent().getClassName());
        RecyclerView list = Robolectric.buildActivity(ReceiptsActivity.class, intent).setup().get().binding.receiptsList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
