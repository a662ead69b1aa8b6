/*
 * Serializable model of a payable bill for a booking: amounts and VAT in a base currency and
 * optionally in a converted one, line items, payment methods, accepted cards, receiver details,
 * times, status and pre-authorisation settings. The getPrioritized methods choose the converted
 * value when present and fall back to the base value, so callers can read one number and one
 * currency code. Pre-authorisation is read through isPreAuth and getPreAuthAmount, which both
 * dereference PreAuthorisationAmount and so need it set by the long constructor or
 * setPreAuthAmount. Status, context and payment due type are plain strings; the two nested enums
 * list names, but nothing here converts to or from them.
 */
package ag.app.android.Model.Payment;

import ag.app.android.Model.Payment.SubClasses.BillItem;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Payment.SubClasses.ReceiverAddress;
import ag.app.android.Model.Payment.adyen.AdyenAuthenticationCredentials;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class Bill implements Serializable {
    /**
     * Filled only through setAdyenAuthenticationCredentials; neither constructor sets it.
     */
    private AdyenAuthenticationCredentials AdyenAuthenticationCredentials;
    private String BookingId;
    private String CheckinTime;
    private String CheckoutTime;
    private String ConvertedCurrencyCode;
    private String Context;
    private String CurrencyCode;
    private String Id;
    private String InvoiceImage;
    private String PaymentDueType;
    /**
     * Filled only by setPaymentGateway; both constructors leave it null.
     */
    private String PaymentGateway;
    private String ReceiverId;
    private String ReceiverName;
    private String ReceiverPhoneNumber;
    private String SessionId;
    private String Status;
    private String ThreeDSServerJwt;
    private String UserId;
    private List<BillItem> BillItemList;
    private List<PaymentMethod> PaymentMethods;
    private List<AcceptedPaymentMethod> AcceptedCards;
    /**
     * Kept as a BigDecimal, which getPreAuthAmount rescales to two decimals. It stays null until
     * the long constructor or setPreAuthAmount sets it.
     */
    private BigDecimal PreAuthorisationAmount;
    private boolean HideVat;
    private boolean PreAuthorisationEnabled;
    /**
     * The base and converted amounts are doubles; the getPrioritized methods treat a converted
     * value of zero or below as absent.
     */
    private double ConvertedVAT;
    private double TotalAmount;
    private double TotalConvertedAmount;
    private double VAT;
    private ReceiverAddress ReceiverAddress;

    /**
     * The field named PaymentDueType holds a String rather than this enum. Inside Bill, a plain
     * PaymentDueType in an expression resolves to that field, because Java prefers a variable over
     * a type, so the constants must be written as Bill.PaymentDueType.PayNow.
     */
    public enum PaymentDueType {
        PayOnArrival,
        PayLater,
        PayNow
    }

    /**
     * Leaves every reference null and every number zero. The getPrioritized methods then return
     * the base values, and isPreAuth and getPreAuthAmount throw NullPointerException until
     * setPreAuthAmount supplies an amount.
     */
    public Bill() {
    }

    /**
     * Base-currency form: it sets no converted currency or amounts, accepted cards,
     * ThreeDSServerJwt, session id, HideVat or pre-authorisation fields. With
     * ConvertedCurrencyCode null and the converted amounts zero, the getPrioritized methods return
     * CurrencyCode, TotalAmount and VAT.
     */
    public Bill(String id, String bookingId, String status, String currencyCode,
                double totalAmount, double vat,
                List<BillItem> billItemList, List<PaymentMethod> paymentMethods,
                String userId, String context, String invoiceImage,
                String checkinTime, String checkoutTime,
                String receiverId, String receiverName,
                ReceiverAddress receiverAddress, String receiverPhoneNumber, String paymentDueType) {
        this.Id = id;
        this.BookingId = bookingId;
        this.Status = status;
        this.CurrencyCode = currencyCode;
        this.TotalAmount = totalAmount;
        this.VAT = vat;
        this.BillItemList = billItemList;
        this.PaymentMethods = paymentMethods;
        this.UserId = userId;
        this.Context = context;
        this.InvoiceImage = invoiceImage;
        this.CheckinTime = checkinTime;
        this.CheckoutTime = checkoutTime;
        this.ReceiverId = receiverId;
        this.ReceiverName = receiverName;
        this.ReceiverAddress = receiverAddress;
        this.ReceiverPhoneNumber = receiverPhoneNumber;
        this.PaymentDueType = paymentDueType;
    }


    /**
     * Full form: it adds the converted currency code, converted total and VAT, accepted cards,
     * ThreeDSServerJwt, session id, HideVat and both pre-authorisation fields. Only
     * AdyenAuthenticationCredentials and PaymentGateway are left for setters.
     */
    public Bill(String id, String bookingId, String status, String currencyCode, String convertedCurrencyCode,
                double totalAmount, double totalConvertedAmount, double vat, double convertedVat,
                List<BillItem> billItemList, List<PaymentMethod> paymentMethods,
                String userId, String context, String invoiceImage,
                String checkinTime, String checkoutTime,
                String receiverId, String receiverName,
                ReceiverAddress receiverAddress, String receiverPhoneNumber,
                List<AcceptedPaymentMethod> acceptedCards, String threeDSServerJwt,
                String sessionId, boolean hideVat, boolean preAuthorisationEnabled, BigDecimal preAuthorisationAmount, String paymentDueType) {
        this.Id = id;
        this.BookingId = bookingId;
        this.Status = status;
        this.CurrencyCode = currencyCode;
        this.ConvertedCurrencyCode = convertedCurrencyCode;
        this.TotalAmount = totalAmount;
        this.TotalConvertedAmount = totalConvertedAmount;
        this.VAT = vat;
        this.ConvertedVAT = convertedVat;
        this.BillItemList = billItemList;
        this.PaymentMethods = paymentMethods;
        this.UserId = userId;
        this.Context = context;
        this.InvoiceImage = invoiceImage;
        this.CheckinTime = checkinTime;
        this.CheckoutTime = checkoutTime;
        this.ReceiverId = receiverId;
        this.ReceiverName = receiverName;
        this.ReceiverAddress = receiverAddress;
        this.ReceiverPhoneNumber = receiverPhoneNumber;
        this.AcceptedCards = acceptedCards;
        this.ThreeDSServerJwt = threeDSServerJwt;
        this.SessionId = sessionId;
        this.HideVat = hideVat;
        this.PreAuthorisationEnabled = preAuthorisationEnabled;
        this.PreAuthorisationAmount = preAuthorisationAmount;
        this.PaymentDueType = paymentDueType;
    }

    public List<AcceptedPaymentMethod> getAcceptedCards() {
        return AcceptedCards;
    }

    public AdyenAuthenticationCredentials getAdyenAuthenticationCredentials() {
        return AdyenAuthenticationCredentials;
    }

    public List<BillItem> getBillItemList() {
        return BillItemList;
    }

    public String getBookingId() {
        return BookingId;
    }

    public String getCheckinTime() {
        return CheckinTime;
    }

    public String getCheckoutTime() {
        return CheckoutTime;
    }

    public String getContext() {
        return Context;
    }

    public String getConvertedCurrencyCode() {
        return ConvertedCurrencyCode;
    }

    public double getConvertedVAT() {
        return ConvertedVAT;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public String getId() {
        return Id;
    }

    public String getInvoiceImage() {
        return InvoiceImage;
    }

    /**
     * Returns the stored string, not a value of the nested enum.
     */
    public String getPaymentDueType() {
        return PaymentDueType;
    }

    public String getPaymentGateway() {
        return PaymentGateway;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return PaymentMethods;
    }

    /**
     * Rescales to two decimal places with RoundingMode.UNNECESSARY, so 25.5 comes back as 25.50. A
     * value needing rounding, such as 25.505, makes setScale throw ArithmeticException instead. It
     * throws NullPointerException if the amount was never set.
     */
    public BigDecimal getPreAuthAmount(){
        return PreAuthorisationAmount.setScale(2, RoundingMode.UNNECESSARY);
    }

    /**
     * Decides on null alone, separately from getPrioritizedTotalAmount, which decides on the
     * amount being above zero. For example, a non-null converted code with TotalConvertedAmount 0
     * yields the converted code here but TotalAmount there.
     */
    public String getPrioritizedCurrencyCode() {
        return ConvertedCurrencyCode == null ? CurrencyCode : ConvertedCurrencyCode;
    }

    /**
     * Falls back when the converted total is zero or negative. TotalConvertedAmount 0 and
     * TotalAmount 120.50 give 120.50, while 95.00 and 120.50 give 95.00.
     */
    public double getPrioritizedTotalAmount() {
        return TotalConvertedAmount > 0 ? TotalConvertedAmount : TotalAmount;
    }

    /**
     * Uses the same rule as the total: ConvertedVAT above zero is returned, otherwise VAT, so a
     * converted VAT of 0 returns the base VAT.
     */
    public double getPrioritizedVAT() {
        return ConvertedVAT > 0 ? ConvertedVAT : VAT;
    }

    public ReceiverAddress getReceiverAddress() {
        return ReceiverAddress;
    }

    public String getReceiverId() {
        return ReceiverId;
    }

    public String getReceiverName() {
        return ReceiverName;
    }

    public String getReceiverPhoneNumber() {
        return ReceiverPhoneNumber;
    }

    public String getSessionId() {
        return SessionId;
    }

    public String getStatus() {
        return Status;
    }

    public String getThreeDSServerJwt() {
        return ThreeDSServerJwt;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public double getTotalConvertedAmount() {
        return TotalConvertedAmount;
    }

    public String getUserId() {
        return UserId;
    }

    public double getVAT() {
        return VAT;
    }

    public boolean isHideVat() {
        return HideVat;
    }

    /**
     * True only for a zero-total bill with a positive pre-authorisation amount: amount 50.00 with
     * TotalAmount 0.0 gives true, while TotalAmount 10.0 gives false. The total is compared with
     * 0.00 exactly as a double, and the amount goes through doubleValue, so a null amount throws
     * NullPointerException.
     */
    public boolean isPreAuth(){
        return PreAuthorisationAmount.doubleValue() > 0 && TotalAmount == 0.00;
    }

    /**
     * Reports the stored flag only, independent of isPreAuth, which looks at the amounts.
     */
    public boolean isPreAuthorizationEnabled() {
        return PreAuthorisationEnabled;
    }

    public void setAcceptedCards(List<AcceptedPaymentMethod> acceptedCards) {
        AcceptedCards = acceptedCards;
    }

    public void setAdyenAuthenticationCredentials(AdyenAuthenticationCredentials adyenAuthenticationCredentials) {
        AdyenAuthenticationCredentials = adyenAuthenticationCredentials;
    }

    public void setBillItemList(List<BillItem> billItemList) {
        BillItemList = billItemList;
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setCheckinTime(String checkinTime) {
        CheckinTime = checkinTime;
    }

    public void setCheckoutTime(String checkoutTime) {
        CheckoutTime = checkoutTime;
    }

    public void setContext(String context) {
        Context = context;
    }

    public void setConvertedCurrencyCode(String convertedCurrencyCode) {
        ConvertedCurrencyCode = convertedCurrencyCode;
    }

    public void setConvertedVAT(double convertedVAT) {
        ConvertedVAT = convertedVAT;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public void setHideVat(boolean hideVat) {
        HideVat = hideVat;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setInvoiceImage(String invoiceImage) {
        InvoiceImage = invoiceImage;
    }

    public void setPaymentDueType(String paymentDueType) {
        PaymentDueType = paymentDueType;
    }

    public void setPaymentGateway(String paymentGateway) {
        PaymentGateway = paymentGateway;
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        PaymentMethods = paymentMethods;
    }

    /**
     * Accepts any scale; getPreAuthAmount later throws for values that would need rounding to two
     * decimals.
     */
    public void setPreAuthAmount(BigDecimal preAuthorisationAmount) {
        PreAuthorisationAmount = preAuthorisationAmount;
    }

    public void setPreAuthorizationEnabled(boolean preAuthorizationEnabled) {
        PreAuthorisationEnabled = preAuthorizationEnabled;
    }

    public void setReceiverAddress(ReceiverAddress receiverAddress) {
        ReceiverAddress = receiverAddress;
    }

    public void setReceiverId(String receiverId) {
        ReceiverId = receiverId;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public void setReceiverPhoneNumber(String receiverPhoneNumber) {
        ReceiverPhoneNumber = receiverPhoneNumber;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setThreeDSServerJwt(String threeDSServerJwt) {
        ThreeDSServerJwt = threeDSServerJwt;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setTotalConvertedAmount(double totalConvertedAmount) {
        TotalConvertedAmount = totalConvertedAmount;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setVAT(double VAT) {
        this.VAT = VAT;
    }

    /**
     * Names the bill contexts. Context itself is stored as a String, and nothing here converts it
     * to this enum.
     */
    public enum BillContexts {
        Checkin,
        Checkout,
        HotelBeds,
        DirectBooking,
        ChannelBooking,
        LockerReservation
    }

}
