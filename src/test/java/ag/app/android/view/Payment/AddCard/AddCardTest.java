package ag.app.android.view.Payment.AddCard;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static ag.app.android.view.Hotel.HotelStaySupport.addBooking;
import static ag.app.android.view.Hotel.HotelStaySupport.storeInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.R;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;
import ag.app.android.view.Payment.PayFragment.PaymentMethodsAdapter;

import android.content.Intent;

import androidx.fragment.app.Fragment;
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

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import stub.backend.Backend;
import stub.backend.State;

/**
 * While paying at check-in the guest adds a card in the add-card sheet; the card gateway
 * tokenises it, the backend saves it, and it is chosen on the payment page.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCardTest {
    private Backend backend;
    private State.Account account;
    private AeroGuestApplication app;
    private PaymentFragment payment;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        JsonObject booking = addBooking(backend, account, "Pay", "Arrival");
        JsonObject bill = new JsonObject();
        bill.addProperty("Id", "bill-card");
        bill.addProperty("BookingId", booking.get("Id").getAsString());
        bill.addProperty("UserId", account.userId);
        bill.addProperty("CurrencyCode", "EUR");
        bill.addProperty("Context", "Checkin");
        bill.add("BillItemList", new JsonArray());
        bill.addProperty("TotalAmount", 80.0);
        bill.addProperty("Status", "Open");
        backend.state.bills.put(booking.get("Id").getAsString(), bill);
        storeInApp(app, booking);
        Intent intent = new Intent(app, CheckInActivity.class)
                .putExtra("BookingId", booking.get("Id").getAsString())
                .putExtra("IsFromHotelUniverse", true);
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
        waitFor(() -> step(activity) instanceof PaymentFragment && ((PaymentFragment) step(activity)).getAdapter() != null);
        payment = (PaymentFragment) step(activity);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private static Fragment step(CheckInActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the page's "add a new card" row and fills in the sheet's form. */
    private AddCardContentFragment fillInCard(String number, String name, String expiry, String cvc) throws Exception {
        RecyclerView list = payment.binding.getRoot().findViewById(R.id.payment_methods_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null);
        ((PaymentMethodsAdapter.PaymentMethodViewHolder) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1))
                .creditCardItem.binding.creditCard.performClick();
        waitFor(() -> content() != null && content().getView() != null && content().cardFrontFragment.binding != null);
        AddCardContentFragment form = content();
        form.binding.cardNumberField.setText(number);
        waitFor(() -> !form.presenter.isValidating);
        form.binding.cardholderNameField.setText(name);
        form.binding.expiryDateField.setText(expiry);
        form.binding.cvcField.setText(cvc);
        return form;
    }

    private AddCardContentFragment content() {
        AddCardSheetFragment sheet = (AddCardSheetFragment) payment.getChildFragmentManager().findFragmentByTag("SheetTag");
        return sheet == null || !sheet.isAdded() ? null
                : (AddCardContentFragment) sheet.getChildFragmentManager().findFragmentById(R.id.add_card_sheet_frame_layout);
    }

    @Test
    public void aCardAddedWhilePayingIsSavedAndChosen() throws Exception {
        AddCardContentFragment form = fillInCard("4242424242424242", "Ada Guest", "1230", "737");
        assertEquals("4242 4242 4242 4242", form.cardFrontFragment.binding.tvCardNumber.getText().toString());
        assertEquals("12/30", form.cardFrontFragment.binding.validity.getText().toString());

        form.binding.doneButton.binding.agButton.performClick();
        waitFor(() -> content() == null);

        List<JsonObject> cards = backend.state.cards.get(account.userId);
        assertEquals(1, cards.size());
        assertEquals("visa", cards.get(0).get("Brand").getAsString());
        assertEquals("**** 4242", cards.get(0).get("MaskedNumber").getAsString());
        assertEquals("12", cards.get(0).get("ExpiryMonth").getAsString());
        assertEquals("2030", cards.get(0).get("ExpiryYear").getAsString());
        PaymentMethod chosen = payment.getSelectedPaymentMethod();
        assertEquals(cards.get(0).get("CardId").getAsString(), chosen.getCardId());
        assertEquals(chosen, payment.getAdapter().list.get(payment.getAdapter().selectedPos));
        assertEquals("737", payment.getCvc());
        assertTrue(shows(payment.binding.getRoot().findViewById(R.id.payment_methods_list), "**** 4242"));
    }

    @Test
    public void aNumberOfNoKnownBrandIsMarkedAndAWrongExpiryMonthIsNotSent() throws Exception {
        AddCardContentFragment form = fillInCard("9999000011112222", "Ada Guest", "1330", "737");
        assertEquals(app.getString(R.string.profile_creditCard_unsupported), form.binding.cardNumberField.binding.errorText.getText().toString());

        form.binding.doneButton.binding.agButton.performClick();
        waitFor(() -> shows(payment.requireActivity().getWindow().getDecorView(), app.getString(R.string.payment_errorSuffix_cardDetailsTryAgain)));

        assertTrue(shows(payment.requireActivity().getWindow().getDecorView(), app.getString(R.string.payment_errorSuffix_cardDetailsTryAgain)));
        assertTrue(backend.state.apexxTokens.isEmpty());
        assertTrue(backend.state.cards.getOrDefault(account.userId, List.of()).isEmpty());
        assertNotNull(content());
    }

    @Test
    public void aCardTheGuestHasSavedAlreadyIsNotSavedTwice() throws Exception {
        AddCardContentFragment form = fillInCard("5555555555554444", "Ada Guest", "0829", "123");
        form.binding.doneButton.binding.agButton.performClick();
        waitFor(() -> content() == null);

        form = fillInCard("5555555555554444", "Ada Guest", "0829", "123");
        form.binding.doneButton.binding.agButton.performClick();
        waitFor(() -> shows(payment.requireActivity().getWindow().getDecorView(), app.getString(R.string.addCard_cardAlreadyExist)));

        assertTrue(shows(payment.requireActivity().getWindow().getDecorView(), app.getString(R.string.addCard_cardAlreadyExist)));
        assertEquals(1, backend.state.cards.get(account.userId).size());
        assertEquals("master", backend.state.cards.get(account.userId).get(0).get("Brand").getAsString());
    }

    @Test
    public void onlyTheCardNumbersFirstSixDigitsAreSentToLearnItsBrand() throws Exception {
        // The app's requests pass through a recorder on their way to the backend stand-in.
        List<String> numbers = new ArrayList<>();
        MockWebServer recorder = new MockWebServer();
        recorder.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().endsWith("/CardType")) {
                    numbers.add(request.getRequestUrl().queryParameter("number"));
                }
                return backend.dispatch(request);
            }
        });
        recorder.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("aeroguest.backend", "http://127.0.0.1:" + recorder.getPort());
        try {
            AddCardContentFragment form = fillInCard("4242424242424242", "Ada Guest", "1230", "737");

            assertEquals(List.of("424242"), numbers);
            assertEquals("Visa", form.presenter.currentBrand);
        } finally {
            recorder.shutdown();
        }
    }
}
