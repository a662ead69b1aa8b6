/*
 * Builds a payment summary panel from the payment_layout resource, binding its child views once in
 * the constructor and styling the fonts of the total, title and VAT labels. Callers then pick a
 * mode. setupBookingPayment shows the check-in/out or locker section, and setupBookAStayPayment
 * hides it and shows the booking summary. Both append a price row to paymentDetailItemsLayout.
 * setupBillItemList fills paymentsLayout with one row per bill line, and setupPreAuth can hide the
 * payment sections afterwards. All methods share the binding and mutate its views, so the visible
 * result depends on the order and number of calls.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.BookAStay.BaseRateInfo;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.PaymentDetail;
import ag.app.android.Model.Payment.SubClasses.BillItem;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PaymentLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import javax.inject.Inject;

public class PaymentLayout extends RelativeLayout {
    /**
     * Marked for injection, but the constructor assigns it directly from the application
     * component, so it is set before the font calls below.
     */
    @Inject public FontProvider fontProvider;

    public final PaymentLayoutBinding binding;

    public PaymentLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching so the root gets layout params from this RelativeLayout, then
        // added explicitly as the only child.
        View root = inflater.inflate(R.layout.payment_layout, this, false);
        addView(root);

        //Look up the required child views, failing on the first one that is missing
        TextView bookingSummaryText = findRequiredView(root, R.id.booking_summary_text);
        // The result is discarded, but the lookup still makes construction fail if the layout
        // lacks this view.
        findRequiredView(root, R.id.card_and_content);
        findRequiredView(root, R.id.card_and_content_divider);
        AGDivider cardBottomDivider = findRequiredView(root, R.id.card_bottom_divider);
        ConstraintLayout cardLayout = findRequiredView(root, R.id.card_layout);
        AGDivider cardTopDivider = findRequiredView(root, R.id.card_top_divider);
        AGDivider checkInDivider = findRequiredView(root, R.id.check_in_divider);
        CheckInOutText checkinCheckout = findRequiredView(root, R.id.checkin_checkout);
        AGDivider creditCardAuthDivider = findRequiredView(root, R.id.credit_card_auth_divider);
        CreditCardAuthorizationInformationItem creditCardAuthItem = findRequiredView(root, R.id.credit_card_auth_item);
        findRequiredView(root, R.id.next_arrow);
        findRequiredView(root, R.id.payment_content_layout);
        AGDivider paymentDetailItemsDivider = findRequiredView(root, R.id.payment_detail_items_divider);
        LinearLayout paymentDetailItemsLayout = findRequiredView(root, R.id.payment_detail_items_layout);
        TextView paymentDetailTitle = findRequiredView(root, R.id.payment_detail_title);
        findRequiredView(root, R.id.payment_overall_layout);
        LinearLayout paymentsLayout = findRequiredView(root, R.id.payments_layout);
        findRequiredView(root, R.id.primary_payment_wrapper);
        LinearLayout totalPriceContainer = findRequiredView(root, R.id.total_price_container);
        TextView totalPriceContent = findRequiredView(root, R.id.total_price_content);
        TextView totalPriceText = findRequiredView(root, R.id.total_price_text);
        TextView vatContent = findRequiredView(root, R.id.vat_content);
        LinearLayout vatLayout = findRequiredView(root, R.id.vat_layout);
        TextView vatText = findRequiredView(root, R.id.vat_text);
        // The cast requires the layout's root element to be a ConstraintLayout, otherwise
        // construction throws ClassCastException.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new PaymentLayoutBinding(bookingSummaryText, cardBottomDivider, cardLayout, cardTopDivider,
                checkInDivider, checkinCheckout, creditCardAuthDivider, creditCardAuthItem, paymentDetailItemsDivider,
                paymentDetailItemsLayout, paymentDetailTitle, paymentsLayout, totalPriceContainer, totalPriceContent,
                totalPriceText, vatContent, vatLayout, vatText);

        // The application context must be an AeroGuestApplication, otherwise this cast throws.
        DaggerIApplicationsComponent.IApplicationsComponentImpl applicationComponent = ((AeroGuestApplication)context.getApplicationContext()).component;
        fontProvider = applicationComponent.fontProvider.get();
        AGLogger logger = applicationComponent.providesLoggerProvider.get();

        //Set font
        fontProvider.setFont(binding.totalPriceText, "Poppins-Bold");
        fontProvider.setFont(binding.totalPriceContent, "Poppins-Bold");
        fontProvider.setFont(binding.paymentDetailTitle, "Poppins-Bold");
        fontProvider.setFont(binding.vatText, "Poppins-Regular");
        fontProvider.setFont(binding.vatContent, "Poppins-Medium");

        binding.totalPriceContent.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
    }

    /**
     * T is inferred from the assignment target, so a view whose class differs from the declared
     * variable type fails with ClassCastException at the call site. A missing id throws with the
     * resource's readable name rather than its number.
     */
    private static <T extends View> T findRequiredView(View root, int id)
    {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    public void setupBillItemList(List<BillItem> items)
    {
        // Clearing first makes a repeated call replace the rows instead of appending to them.
        binding.paymentsLayout.removeAllViews();
        if (!Utils.isCollectionEmpty(items)) {
            for (BillItem billItem : items) {
                // A line is dropped only when it has no description and no positive amount. A line
                // with a description still has to pass one of the checks below to be shown.
                if ((billItem.getDescription() == null) && (billItem.getPrioritizedAmount() <= 0)) {
                    continue;
                }

                // Discount lines are shown whatever their amount. For example, a "Discount" line
                // with description "Promo" and amount -5 gets a row, while a non-discount line
                // with description "Fee" and amount 0 reaches the branch below, fails the > 0 test
                // and is skipped.
                if ((billItem.getType() != null) && billItem.getType().equals("Discount")) {
                    TwoPartItem twoPartItem = new TwoPartItem(getContext());
                    twoPartItem.setupView(billItem);
                    binding.paymentsLayout.addView(twoPartItem);
                }
                else if (billItem.getPrioritizedAmount() > 0) {
                    TwoPartItem twoPartItem = new TwoPartItem(getContext());
                    twoPartItem.setupView(billItem);
                    binding.paymentsLayout.addView(twoPartItem);
                }
            }
        }
    }

    public void setupBookAStayPayment(Bill bill, ReservationModel reservationModel, BaseRateInfo baseRateInfo)
    {
        // The booking-summary mode has no check-in section, so it and its divider are hidden.
        binding.checkinCheckout.setVisibility(GONE);
        binding.checkInDivider.setVisibility(GONE);
        binding.paymentDetailItemsLayout.setVisibility(VISIBLE);
        binding.paymentDetailItemsDivider.setVisibility(VISIBLE);
        binding.bookingSummaryText.setVisibility(VISIBLE);
        // Short-circuiting means bill is only read when baseRateInfo is present. A missing base
        // rate, or a total of 0 or less, hides the item list. The divider and summary text stay
        // visible.
        if ((baseRateInfo != null) && (bill.getTotalAmount() > 0)) {
            try {
                // On an empty layout the index is -1 and getChildAt returns null, which fails
                // instanceof, so a row is added. If the last child is already a PriceDetailItem,
                // the local price row is not added again on a repeated call.
                if (!(binding.paymentDetailItemsLayout.getChildAt(binding.paymentDetailItemsLayout.getChildCount() - 1) instanceof PriceDetailItem)) {
                    PriceDetailItem item = new PriceDetailItem(getContext());
                    item.setupView(new PaymentDetail("LocalPrice", bill.getCurrencyCode(), bill.getTotalAmount()));
                    binding.paymentDetailItemsLayout.addView(item);
                }
                // The due type is compared as a string to the enum constant's name, so only the
                // exact text "PayOnArrival" adds the extra row.
                if ((bill.getPaymentDueType() != null) && bill.getPaymentDueType().equals(Bill.PaymentDueType.PayOnArrival.name())) {
                    PriceDetailItem item = new PriceDetailItem(getContext());
                    item.setupView(new PaymentDetail("PayOnArrival", bill.getCurrencyCode(), bill.getTotalAmount()));
                    binding.paymentDetailItemsLayout.addView(item);
                }
            } catch (Exception ex) {
                // Any failure while building the rows above still leaves one local price row in
                // the list.
                PriceDetailItem item = new PriceDetailItem(getContext());
                item.setupView(new PaymentDetail("LocalPrice", bill.getCurrencyCode(), bill.getTotalAmount()));
                binding.paymentDetailItemsLayout.addView(item);
            }
        } else {
            binding.paymentDetailItemsLayout.setVisibility(GONE);
        }
    }

    public void setupBookingPayment(Bill bill, ReservationModel reservationModel, String title, Hotel hotel)
    {
        // The check-in/out section is shown even when reservationModel is null, in which case its
        // content is not set here.
        binding.checkinCheckout.setVisibility(VISIBLE);
        if (reservationModel != null) {
            String context = bill.getContext();
            if (context != null) {
                // valueOf throws IllegalArgumentException for a context string that names no
                // constant. It is not caught here, so the exception reaches the caller.
                switch (Bill.BillContexts.valueOf(context)) {
                    case LockerReservation:
                        binding.checkinCheckout.setRentState();
                        try {
                            binding.checkinCheckout.setupLocker(reservationModel.getStartDate(), reservationModel.getStartTime(), reservationModel.getEndDate(), reservationModel.getEndTime());
                        } catch (Exception err) {
                            // Locker times are optional; leave the view as it is
                        }
                        break;
                    case Checkin:
                    case Checkout:
                    case HotelBeds:
                    case DirectBooking:
                    case ChannelBooking:
                        binding.checkinCheckout.setBookingState();
                        try {
                            // Dates are first formatted through DateUtils. If that throws, the raw
                            // start and end dates from the reservation are shown instead.
                            binding.checkinCheckout.setupBooking(DateUtils.formatCheckInDate(reservationModel), reservationModel.getStartTime(), DateUtils.formatCheckOutDate(reservationModel), reservationModel.getEndTime());
                        } catch (Exception ex) {
                            binding.checkinCheckout.setupBooking(reservationModel.getStartDate(), reservationModel.getStartTime(), reservationModel.getEndDate(), reservationModel.getEndTime());
                        }
                        break;
                    default:
                        break;
                }
            }

            // The match is case-insensitive, so "locker" and "Locker" also get the plain total
            // label. Every other product gets the per-stay label. The label is left untouched when
            // reservationModel is null.
            if (reservationModel.getProductType() != null && reservationModel.getProductType().equalsIgnoreCase("LOCKER")) {
                binding.totalPriceText.setText(Utils.getString(getContext(), R.string.menuPay_totalPrice));
            } else {
                binding.totalPriceText.setText(Utils.getString(getContext(), R.string.payment_totalPriceForStay));
            }
        }
        // bill is read here unconditionally, so it must be non-null even when reservationModel is
        // null.
        if (bill.getTotalAmount() > 0) {
            try {
                // Same duplicate guard as in setupBookAStayPayment. When the last child is already
                // a price row, nothing is added and visibility is left as it was.
                if (!(binding.paymentDetailItemsLayout.getChildAt(binding.paymentDetailItemsLayout.getChildCount() - 1) instanceof PriceDetailItem)) {
                    PriceDetailItem item = new PriceDetailItem(getContext());
                    item.setupView(new PaymentDetail("LocalPrice", bill.getCurrencyCode(), bill.getTotalAmount()));
                    binding.paymentDetailItemsLayout.addView(item);
                    binding.paymentDetailItemsLayout.setVisibility(VISIBLE);
                    binding.paymentDetailItemsDivider.setVisibility(VISIBLE);
                }
            } catch (Exception ex) {
                PriceDetailItem item = new PriceDetailItem(getContext());
                item.setupView(new PaymentDetail("LocalPrice", bill.getCurrencyCode(), bill.getTotalAmount()));
                binding.paymentDetailItemsLayout.addView(item);
                binding.paymentDetailItemsDivider.setVisibility(VISIBLE);
            }
        } else {
            binding.paymentDetailItemsLayout.setVisibility(GONE);
        }
    }

    public void setupPreAuth(boolean preAuthorised)
    {
        // Passing true changes nothing, so it does not re-show views hidden by an earlier call
        // with false.
        if (!preAuthorised) {
            binding.paymentsLayout.setVisibility(GONE);
            binding.totalPriceContainer.setVisibility(GONE);
            binding.vatLayout.setVisibility(GONE);
            binding.paymentDetailItemsDivider.setVisibility(GONE);
            binding.creditCardAuthDivider.setVisibility(GONE);
        }
    }

    public PaymentLayoutBinding getBinding()
    {
        return this.binding;
    }

    public TextView getTotalPriceContent()
    {
        // This class only styles the total and VAT values and never sets their text, so callers
        // fill them through these accessors.
        return binding.totalPriceContent;
    }

    public TextView getVatContent()
    {
        return binding.vatContent;
    }
}
