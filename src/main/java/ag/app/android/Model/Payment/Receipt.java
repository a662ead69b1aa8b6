/*
 * Describes one bill or receipt: ids, currency, total and VAT, two item lists, payment methods,
 * receiver details and stay times. It also carries the fields of a 3-D Secure step, such as the
 * token, the ACS URL and its HTTP method, the PaReq, the term URL and the transaction id. The
 * string constants list the intended values for Status, Context and AcsUrlHttpMethod, but no
 * setter checks them, so any string is stored. Each constructor fills a different subset of fields
 * and the rest keep Java defaults. Status and IsPaid are stored separately and nothing keeps them
 * in step.
 */
package ag.app.android.Model.Payment;

import ag.app.android.Model.Payment.SubClasses.BillItem;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Payment.SubClasses.ReceiverAddress;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Receipt implements Serializable
{
    /**
     * Intended values for Status. Setting Status to Paid does not set IsPaid, and setPaid does not
     * change Status.
     */
    public static final String Unpaid = "Unpaid";
    public static final String Paid = "Paid";

    /**
     * Intended values for Context. Compare them with equals: a string read back from storage or
     * the network is a different object from these constants, so == would fail.
     */
    public static final String ContextCheckIn = "Checkin";
    public static final String ContextCheckOut = "Checkout";
    public static final String ContextDirectBooking = "DirectBooking";
    public static final String ContextHotelBeds = "HotelBeds";
    public static final String ContextLocker = "LockerReservation";
    public static final String ContextChannelBooking = "ChannelBooking";

    /**
     * Intended values for AcsUrlHttpMethod. They are exact uppercase strings, so a stored value
     * such as get would equal neither constant under equals.
     */
    public static final String AcsUrlHttpMethodGet = "GET";
    public static final String AcsUrlHttpMethodPost = "POST";

    private String Id;
    private String BillId;
    private String BookingId;
    private String Status;
    private String CurrencyCode;
    /**
     * TotalAmount and VAT are doubles, so arithmetic on them can carry binary rounding error. For
     * example, 0.1 + 0.2 gives 0.30000000000000004, so round before displaying or comparing.
     */
    private double TotalAmount;
    private double VAT;
    /**
     * BillItemList and ReceiptItemList are separate lists of the same element type. Which one a
     * constructor fills depends on argument position, so check the constructor signatures below.
     */
    private List<BillItem> BillItemList;
    private List<BillItem> ReceiptItemList;
    private List<PaymentMethod> PaymentMethods;
    /**
     * Date and ReceiverAddress share their names with their types. In a type position the name
     * still means the class, but inside this class an expression such as Date.x resolves to the
     * field, not to java.util.Date.
     */
    private Date Date;
    private String UserId;
    /**
     * Expected to be one of the Context constants; nothing checks it.
     */
    private String Context;
    private String PaymentType;
    private String CardNumber;
    private String InvoiceImage;
    private String ReceiverId;
    private String ReceiverName;
    private ReceiverAddress ReceiverAddress;
    private String ReceiverPhoneNumber;
    /**
     * Defaults to false and is set only by the 28-argument constructor or setPaid.
     */
    private boolean IsPaid;
    private String SpecialRequest;
    private String CheckinTime;
    private String CheckoutTime;
    // 3DSecure
    private String Psp3dId;
    /**
     * These six fields, together with Psp3dId above, are filled only by the 28-argument
     * constructor or by setters. The two shorter constructors leave them null.
     */
    private String ThreeDSecureToken;
    private String AcsUrl;
    private String PaReq;
    private String AcsUrlHttpMethod;
    private String TermUrl;
    private String TransactionId;



    /**
     * Leaves every reference null, both amounts at 0.0 and IsPaid false.
     */
    public Receipt()
    {
    }

    /**
     * Fills only ReceiptItemList, not BillItemList. Status, UserId, PaymentMethods, SpecialRequest
     * and all 3-D Secure fields stay null, and IsPaid stays false.
     */
    public Receipt(String id, String billId, String bookingId, String currencyCode, double totalAmount, double vat, List<BillItem> receiptItemList, Date date, String context, String paymentType, String cardNumber, String invoiceImage, String receiverId, String receiverName, ReceiverAddress receiverAddress, String receiverPhoneNumber, String checkinTime, String checkoutTime)
    {
        Id = id;
        BillId = billId;
        BookingId = bookingId;
        CurrencyCode = currencyCode;
        TotalAmount = totalAmount;
        VAT = vat;
        ReceiptItemList = receiptItemList;
        Date = date;
        Context = context;
        PaymentType = paymentType;
        CardNumber = cardNumber;
        InvoiceImage = invoiceImage;
        ReceiverId = receiverId;
        ReceiverName = receiverName;
        ReceiverAddress = receiverAddress;
        ReceiverPhoneNumber = receiverPhoneNumber;
        CheckinTime = checkinTime;
        CheckoutTime = checkoutTime;
    }

    /**
     * Same as the 18-argument form, plus BillItemList and SpecialRequest. The lists come
     * receiptItemList first and billItemList second, the reverse of the 28-argument constructor.
     * Because both are List<BillItem>, swapping them still compiles without error.
     */
    public Receipt(String id, String billId, String bookingId, String currencyCode, double totalAmount, double vat, List<BillItem> receiptItemList, List<BillItem> billItemList, Date date, String context, String paymentType, String cardNumber, String invoiceImage, String receiverId, String receiverName, ReceiverAddress receiverAddress, String receiverPhoneNumber, String checkinTime, String checkoutTime, String specialRequest)
    {
        Id = id;
        BillId = billId;
        BookingId = bookingId;
        CurrencyCode = currencyCode;
        TotalAmount = totalAmount;
        VAT = vat;
        ReceiptItemList = receiptItemList;
        BillItemList = billItemList;
        Date = date;
        Context = context;
        PaymentType = paymentType;
        CardNumber = cardNumber;
        InvoiceImage = invoiceImage;
        ReceiverId = receiverId;
        ReceiverName = receiverName;
        ReceiverAddress = receiverAddress;
        ReceiverPhoneNumber = receiverPhoneNumber;
        CheckinTime = checkinTime;
        CheckoutTime = checkoutTime;
        SpecialRequest = specialRequest;
    }

    /**
     * The only constructor that sets Status, UserId, PaymentMethods, IsPaid and the 3-D Secure
     * fields. It leaves CheckinTime, CheckoutTime and SpecialRequest null. Its last seven
     * arguments are all Strings, so passing them out of order compiles and goes unnoticed, for
     * example paReq where acsUrl belongs.
     */
    public Receipt(String id, String billId, String bookingId, String status, String currencyCode, double totalAmount, double vat, List<BillItem> billItemList, List<BillItem> receiptItemList, List<PaymentMethod> paymentMethods, Date date, String userId, String context, String paymentType, String cardNumber, String invoiceImage, String receiverId, String receiverName, ReceiverAddress receiverAddress, String receiverPhoneNumber, boolean isPaid, String threeDSecureToken, String acsUrlHttpMethod, String paReq, String psp3dId, String termUrl, String transactionId, String acsUrl)
    {
        Id = id;
        BillId = billId;
        BookingId = bookingId;
        Status = status;
        CurrencyCode = currencyCode;
        TotalAmount = totalAmount;
        VAT = vat;
        BillItemList = billItemList;
        ReceiptItemList = receiptItemList;
        PaymentMethods = paymentMethods;
        Date = date;
        UserId = userId;
        Context = context;
        PaymentType = paymentType;
        CardNumber = cardNumber;
        InvoiceImage = invoiceImage;
        ReceiverId = receiverId;
        ReceiverName = receiverName;
        ReceiverAddress = receiverAddress;
        ReceiverPhoneNumber = receiverPhoneNumber;
        IsPaid = isPaid;
        ThreeDSecureToken = threeDSecureToken;
        AcsUrlHttpMethod = acsUrlHttpMethod;
        PaReq = paReq;
        Psp3dId = psp3dId;
        TermUrl = termUrl;
        TransactionId = transactionId;
        AcsUrl = acsUrl;
    }

    /**
     * This and the following static getters return the constants declared above, for callers that
     * prefer a method to the field.
     */
    public static String getAcsUrlHttpMethodGet()
    {
        return AcsUrlHttpMethodGet;
    }

    public static String getAcsUrlHttpMethodPost()
    {
        return AcsUrlHttpMethodPost;
    }

    public static String getContextChannelBooking()
    {
        return ContextChannelBooking;
    }

    public static String getContextCheckIn()
    {
        return ContextCheckIn;
    }

    public static String getContextCheckOut()
    {
        return ContextCheckOut;
    }

    public static String getContextDirectBooking()
    {
        return ContextDirectBooking;
    }

    public static String getContextHotelBeds()
    {
        return ContextHotelBeds;
    }

    public static String getContextLocker()
    {
        return ContextLocker;
    }

    public static String getPaid()
    {
        return Paid;
    }

    public static String getUnpaid()
    {
        return Unpaid;
    }

    public String getAcsUrl()
    {
        return AcsUrl;
    }

    public String getAcsUrlHttpMethod()
    {
        return AcsUrlHttpMethod;
    }

    public String getBillId()
    {
        return BillId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * receipt.
     */
    public List<BillItem> getBillItemList()
    {
        return BillItemList;
    }

    public String getBookingId()
    {
        return BookingId;
    }

    public String getCardNumber()
    {
        return CardNumber;
    }

    public String getCheckinTime()
    {
        return CheckinTime;
    }

    public String getCheckoutTime()
    {
        return CheckoutTime;
    }

    public String getContext()
    {
        return Context;
    }

    public String getCurrencyCode()
    {
        return CurrencyCode;
    }

    public Date getDate()
    {
        return Date;
    }

    public String getId()
    {
        return Id;
    }

    public String getInvoiceImage()
    {
        return InvoiceImage;
    }

    public String getPaReq()
    {
        return PaReq;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this receipt.
     */
    public List<PaymentMethod> getPaymentMethods()
    {
        return PaymentMethods;
    }

    public String getPaymentType()
    {
        return PaymentType;
    }

    public String getPsp3dId()
    {
        return Psp3dId;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<BillItem> getReceiptItemList()
    {
        return ReceiptItemList;
    }

    public ReceiverAddress getReceiverAddress()
    {
        return ReceiverAddress;
    }

    public String getReceiverId()
    {
        return ReceiverId;
    }

    public String getReceiverName()
    {
        return ReceiverName;
    }

    public String getReceiverPhoneNumber()
    {
        return ReceiverPhoneNumber;
    }

    public String getSpecialRequest()
    {
        return SpecialRequest;
    }

    public String getStatus()
    {
        return Status;
    }

    public String getTermUrl()
    {
        return TermUrl;
    }

    public String getThreeDSecureToken()
    {
        return ThreeDSecureToken;
    }

    public double getTotalAmount()
    {
        return TotalAmount;
    }

    public String getTransactionId()
    {
        return TransactionId;
    }

    public String getUserId()
    {
        return UserId;
    }

    public double getVAT()
    {
        return VAT;
    }

    /**
     * Reads IsPaid only and does not look at Status.
     */
    public boolean isPaid()
    {
        return IsPaid;
    }

    public void setAcsUrl(String acsUrl)
    {
        AcsUrl = acsUrl;
    }

    /**
     * Intended values are the GET and POST constants, but the value is stored without any check.
     */
    public void setAcsUrlHttpMethod(String acsUrlHttpMethod)
    {
        AcsUrlHttpMethod = acsUrlHttpMethod;
    }

    public void setBillId(String billId)
    {
        BillId = billId;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list change this receipt.
     */
    public void setBillItemList(List<BillItem> billItemList)
    {
        BillItemList = billItemList;
    }

    public void setBookingId(String bookingId)
    {
        BookingId = bookingId;
    }

    public void setCardNumber(String cardNumber)
    {
        CardNumber = cardNumber;
    }

    public void setCheckinTime(String checkInTime)
    {
        CheckinTime = checkInTime;
    }

    public void setCheckoutTime(String checkoutTime)
    {
        CheckoutTime = checkoutTime;
    }

    /**
     * Any string is stored; use the Context constants to match what comparisons elsewhere expect.
     */
    public void setContext(String context)
    {
        Context = context;
    }

    public void setCurrencyCode(String currencyCode)
    {
        CurrencyCode = currencyCode;
    }

    public void setDate(Date date)
    {
        Date = date;
    }

    public void setId(String id)
    {
        Id = id;
    }

    public void setInvoiceImage(String invoiceImage)
    {
        InvoiceImage = invoiceImage;
    }

    public void setPaReq(String paReq)
    {
        PaReq = paReq;
    }

    /**
     * Changes IsPaid only; Status keeps its previous value.
     */
    public void setPaid(boolean paid)
    {
        IsPaid = paid;
    }

    /**
     * Stores the caller's list by reference, not a copy.
     */
    public void setPaymentMethods(List<PaymentMethod> paymentMethods)
    {
        PaymentMethods = paymentMethods;
    }

    public void setPaymentType(String paymentType)
    {
        PaymentType = paymentType;
    }

    public void setPsp3dId(String psp3dId)
    {
        Psp3dId = psp3dId;
    }

    /**
     * Stores the caller's list by reference, not a copy.
     */
    public void setReceiptItemList(List<BillItem> receiptItemList)
    {
        ReceiptItemList = receiptItemList;
    }

    public void setReceiverAddress(ReceiverAddress receiverAddress)
    {
        ReceiverAddress = receiverAddress;
    }

    public void setReceiverId(String receiverId)
    {
        ReceiverId = receiverId;
    }

    public void setReceiverName(String receiverName)
    {
        ReceiverName = receiverName;
    }

    public void setReceiverPhoneNumber(String receiverPhoneNumber)
    {
        ReceiverPhoneNumber = receiverPhoneNumber;
    }

    public void setSpecialRequest(String specialRequest)
    {
        SpecialRequest = specialRequest;
    }

    /**
     * Any string is stored; use Paid or Unpaid to match the constants. IsPaid is not updated.
     */
    public void setStatus(String status)
    {
        Status = status;
    }

    public void setTermUrl(String termUrl)
    {
        TermUrl = termUrl;
    }

    public void setThreeDSecureToken(String threeDSecureToken)
    {
        ThreeDSecureToken = threeDSecureToken;
    }

    public void setTotalAmount(double totalAmount)
    {
        TotalAmount = totalAmount;
    }

    public void setTransactionId(String transactionId)
    {
        TransactionId = transactionId;
    }

    public void setUserId(String userId)
    {
        UserId = userId;
    }

    /**
     * Stored as given. Nothing relates it to TotalAmount or checks that it is not negative.
     */
    public void setVAT(double vat)
    {
        VAT = vat;
    }
}
