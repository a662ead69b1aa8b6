package ag.app.android.view.Payment.PayFragment;

import static ag.app.android.view.Base.HomeTestSupport.shows;
import static ag.app.android.view.Base.HomeTestSupport.signIn;
import static ag.app.android.view.Base.HomeTestSupport.waitFor;
import static ag.app.android.view.Hotel.HotelStaySupport.addBooking;
import static ag.app.android.view.Hotel.HotelStaySupport.guest;
import static ag.app.android.view.Hotel.HotelStaySupport.storeInApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.R;
import ag.app.android.Service.AdyenDropInService;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;
import ag.app.android.view.Hotel.CheckIn.CheckInComplete.CheckInCompleteFragment;
import ag.app.android.view.Hotel.CheckOut.CheckOutActivity;
import ag.app.android.view.Hotel.CheckOut.minibar.MinibarFragment;
import ag.app.android.view.Payment.CvcSheetFragment;
import ag.app.android.view.Payment.FillPayAddressFragment;
import ag.app.android.view.Payment.apexx.ApexxActivity;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.adyen.checkout.dropin.DropInConfiguration;
import com.adyen.checkout.dropin.service.DropInService;
import com.adyen.checkout.dropin.service.DropInServiceResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;
import stub.backend.State;

/**
 * The payment step of check-in and check-out; the guest enters a
 * billing address, picks a saved card, gives its security code on the card gateway's screen and
 * sees the result.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private Backend backend;
    private State.Account account;
    private AeroGuestApplication app;
    private JsonObject booking;

    @Before
    public void setUp() throws Exception {
        backend = new Backend().start();
        app = ApplicationProvider.getApplicationContext();
        account = signIn(backend, app);
        booking = addBooking(backend, account, "Pay", "Arrival");
        saveCard(backend, account);
    }

    /** The guest's saved Visa card, the one that the payment page chooses. */
    public static void saveCard(Backend backend, State.Account account) {
        JsonObject card = new JsonObject();
        card.addProperty("CardId", "card-1");
        card.addProperty("Brand", "visa");
        card.addProperty("MaskedNumber", "**** 4242");
        card.addProperty("PaymentMethodType", "CreditCard");
        card.addProperty("Description", "Travel card");
        card.addProperty("ExpiryMonth", "12");
        card.addProperty("ExpiryYear", "2030");
        card.addProperty("Fee", 0.0);
        backend.state.cards.put(account.userId, new ArrayList<>(List.of(card)));
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private JsonObject openBill(double amount) {
        JsonObject bill = new JsonObject();
        bill.addProperty("Id", "bill-" + booking.get("Id").getAsString().substring(0, 6));
        bill.addProperty("BookingId", booking.get("Id").getAsString());
        bill.addProperty("UserId", account.userId);
        bill.addProperty("CurrencyCode", "EUR");
        bill.addProperty("Context", "Checkin");
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("Description", "Room");
        item.addProperty("Amount", amount);
        items.add(item);
        bill.add("BillItemList", items);
        bill.addProperty("TotalAmount", amount);
        bill.addProperty("Status", amount > 0 ? "Open" : "Paid");
        backend.state.bills.put(booking.get("Id").getAsString(), bill);
        return bill;
    }

    private CheckInActivity start() {
        storeInApp(app, booking);
        Intent intent = new Intent(app, CheckInActivity.class)
                .putExtra("BookingId", booking.get("Id").getAsString())
                .putExtra("IsFromHotelUniverse", true);
        return Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
    }

    private static Fragment step(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Opens the payment step and enters the billing address through its form. */
    private PaymentFragment paymentWithAddress(FragmentActivity activity) throws Exception {
        waitFor(() -> step(activity) instanceof PaymentFragment && ((PaymentFragment) step(activity)).getAdapter() != null);
        PaymentFragment payment = (PaymentFragment) step(activity);
        enterBillingAddress(payment);
        return payment;
    }

    /** Enters the billing address through the payment page's address form. */
    public static void enterBillingAddress(PaymentFragment payment) throws Exception {
        payment.binding.paymentAddress.getBinding().button.performClick();
        waitFor(() -> payment.getChildFragmentManager().findFragmentById(R.id.pay_frame) instanceof FillPayAddressFragment);
        FillPayAddressFragment form = (FillPayAddressFragment) payment.getChildFragmentManager().findFragmentById(R.id.pay_frame);
        form.binding.firstNameField.setText("Ada");
        form.binding.lastNameField.setText("Guest");
        CountryCode country = new CountryCode();
        country.setName("Netherlands");
        country.setAlpha2Code("NL");
        form.onCountryCodeListItemClicked(country);
        form.binding.streetField.setText("Kade");
        form.binding.streetNumberField.setText("7");
        form.binding.zipCodeField.setText("1011 AB");
        form.binding.cityField.setText("Amsterdam");
        form.binding.button.binding.agButton.performClick();
        waitFor(() -> payment.getChildFragmentManager().findFragmentById(R.id.pay_frame) == null);
    }

    /** Pays with the chosen card: the gateway's screen asks for its security code and answers. */
    public static PaymentResultFragment pay(FragmentActivity activity, PaymentFragment payment) throws Exception {
        payment.binding.payBtn.binding.agButton.performClick();
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ApexxActivity.class.getName(), request.getComponent().getClassName());
        ApexxActivity gateway = Robolectric.buildActivity(ApexxActivity.class, request).setup().get();
        waitFor(() -> cvcSheet(gateway) != null);
        CvcSheetFragment sheet = cvcSheet(gateway);
        sheet.binding.cvcInput.setText("737");
        sheet.binding.cvcButton.binding.agButton.performClick();
        waitFor(gateway::isFinishing);
        ShadowActivity gatewayShadow = shadowOf(gateway);
        shadow.receiveResult(request, gatewayShadow.getResultCode(), gatewayShadow.getResultIntent());
        waitFor(() -> payment.getChildFragmentManager().findFragmentById(R.id.pay_frame) instanceof PaymentResultFragment);
        return (PaymentResultFragment) payment.getChildFragmentManager().findFragmentById(R.id.pay_frame);
    }

    private static CvcSheetFragment cvcSheet(ApexxActivity gateway) {
        for (Fragment fragment : gateway.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CvcSheetFragment && ((CvcSheetFragment) fragment).getView() != null) {
                return (CvcSheetFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void anAllowedPaymentSettlesTheBillAndCheckInGoesOn() throws Exception {
        JsonObject bill = openBill(120);
        backend.state.payableBills.add(bill.get("Id").getAsString());
        CheckInActivity activity = start();

        PaymentResultFragment result = pay(activity, paymentWithAddress(activity));

        assertEquals("Paid", bill.get("Status").getAsString());
        assertEquals(app.getString(R.string.payment_success_checkin), result.binding.paymentResultDescription.getText().toString());
        assertEquals(1, backend.state.receipts.size());
        result.binding.paymentResultButton.binding.agButton.performClick();
        waitFor(() -> step(activity) instanceof CheckInCompleteFragment);
        assertEquals("CheckIn", guest(booking).get("Status").getAsString());
    }

    @Test
    public void aPaymentTheBackendDoesNotTakeStaysOpenAndOffersToTryAgain() throws Exception {
        JsonObject bill = openBill(120);
        CheckInActivity activity = start();

        PaymentResultFragment result = pay(activity, paymentWithAddress(activity));

        assertEquals("Open", bill.get("Status").getAsString());
        assertEquals(app.getString(R.string.payment_errorPrefix_couldNotBeProcessed), result.binding.paymentResultTitle.getText().toString());
        assertTrue(backend.state.receipts.isEmpty());
        result.binding.paymentResultButton.binding.agButton.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(ApexxActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void withoutABillingAddressNothingIsCharged() throws Exception {
        openBill(120);
        CheckInActivity activity = start();
        waitFor(() -> step(activity) instanceof PaymentFragment && ((PaymentFragment) step(activity)).getAdapter() != null);
        PaymentFragment payment = (PaymentFragment) step(activity);

        payment.binding.payBtn.binding.agButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(payment.areAddressFieldsEmpty(false));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aSettledBillSkipsThePaymentAndIsCounted() throws Exception {
        openBill(0);
        CheckInActivity activity = start();

        waitFor(() -> step(activity) instanceof CheckInCompleteFragment);

        JsonObject skipped = backend.state.logEntries.stream()
                .filter(entry -> entry.has("Event") && "SkipPayment".equals(entry.get("Event").getAsString())).findFirst().orElseThrow();
        assertEquals(booking.get("Id").getAsString(), skipped.get("BookingId").getAsString());
    }

    @Test
    public void anOpenBillIsPaidAtCheckOut() throws Exception {
        JsonObject bill = openBill(45);
        bill.addProperty("Context", "Checkout");
        backend.state.payableBills.add(bill.get("Id").getAsString());
        storeInApp(app, booking);
        Intent intent = new Intent(app, CheckOutActivity.class)
                .putExtra("BookingId", booking.get("Id").getAsString())
                .putExtra("IsFromHotelUniverse", true);
        CheckOutActivity activity = Robolectric.buildActivity(CheckOutActivity.class, intent).setup().get();
        waitFor(() -> step(activity) instanceof MinibarFragment && ((MinibarFragment) step(activity)).binding.button.binding.agButton.hasOnClickListeners());
        ((MinibarFragment) step(activity)).binding.button.binding.agButton.performClick();

        PaymentResultFragment result = pay(activity, paymentWithAddress(activity));

        assertEquals("Paid", bill.get("Status").getAsString());
        assertEquals(app.getString(R.string.payment_success_checkout), result.binding.paymentResultDescription.getText().toString());
    }

    @Test
    public void aPreAuthorisedBillShowsItsResultOnceTheCardIsAuthorised() throws Exception {
        JsonObject bill = openBill(0);
        bill.addProperty("Status", "Open");
        bill.addProperty("PreAuthorisationEnabled", true);
        bill.addProperty("PreAuthorisationAmount", 75.0);
        backend.state.payableBills.add(bill.get("Id").getAsString());
        CheckInActivity activity = start();

        PaymentResultFragment result = pay(activity, paymentWithAddress(activity));

        assertEquals("Paid", bill.get("Status").getAsString());
        assertEquals(app.getString(R.string.payment_success_checkin), result.binding.paymentResultDescription.getText().toString());
    }

    @Test
    public void anAdyenBillIsPaidThroughTheDropInServiceOnceTheBackendTakesIt() throws Exception {
        JsonObject bill = openBill(120.5);
        bill.addProperty("PaymentGateway", "Adyen");
        JsonObject credentials = new JsonObject();
        credentials.addProperty("ClientKey", "test_ABCDEFGHIJKLMNOPQRSTUVWXYZ123456");
        credentials.addProperty("Environment", "Test");
        bill.add("AdyenAuthenticationCredentials", credentials);
        CheckInActivity activity = start();
        PaymentFragment payment = paymentWithAddress(activity);
        DropInConfiguration configuration = payment.getAdyenDropInService().getDropInConfiguration();
        assertEquals(12050, configuration.amount.getValue());
        // Paying asks the backend for the bill's ways to pay; the drop-in that offers them isn't in this build.
        payment.binding.payBtn.binding.agButton.performClick();
        waitFor(() -> shows(activity.getWindow().getDecorView(), app.getString(R.string.payment_dropInUnavailable)));
        assertTrue(shows(activity.getWindow().getDecorView(), app.getString(R.string.payment_dropInUnavailable)));

        // The drop-in binds its service with the page's data and hands it the card the guest typed.
        Intent intent = new Intent(app, AdyenDropInService.class)
                .putExtra(DropInService.ADDITIONAL_DATA, configuration.additionalDataForDropInService);
        AdyenDropInService service = Robolectric.buildService(AdyenDropInService.class, intent).create().get();
        service.onBind(intent);
        JSONObject card = new JSONObject().put("paymentMethod", new JSONObject().put("type", "scheme").put("encryptedCardNumber", "adyenjs_0_1_25$card"));

        assertEquals("Refused", ((DropInServiceResult.Finished) service.makePaymentsCall(card)).result);
        // the result of the payment's follow-up step (a 3-D Secure check in the drop-in)
        JSONObject details = new JSONObject().put("details", new JSONObject().put("threeDSResult", "passed")).put("paymentData", "data");
        assertEquals("Refused", ((DropInServiceResult.Finished) service.makeDetailsCall(details)).result);
        assertEquals("Open", bill.get("Status").getAsString());
        backend.state.payableBills.add(bill.get("Id").getAsString());
        assertEquals("Authorised", ((DropInServiceResult.Finished) service.makeDetailsCall(details)).result);
        assertEquals("Authorised", ((DropInServiceResult.Finished) service.makePaymentsCall(card)).result);
        assertEquals("Paid", bill.get("Status").getAsString());
    }
}
