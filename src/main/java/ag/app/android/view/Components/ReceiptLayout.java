/*
 * Fills a receipt view from a Receipt plus optional hotel and booking data, then plays a slide-in
 * "print" animation. Each public setup method writes the header, address, disclaimer, totals and
 * bill item rows, and then picks an image. Loading that image, or falling back to a placeholder,
 * is what starts the animation. The animation first moves the receipt container up by its own
 * height and then, a second later, slides it back down with an overshoot. The views come from the
 * binding created in the constructor, and the font provider and context are taken from the
 * application's component.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.Model.Payment.SubClasses.BillItem;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ReceiptLayoutBinding;
import ag.app.android.view.Base.BaseActivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

import javax.inject.Inject;

public class ReceiptLayout extends RelativeLayout {
    /**
     * Bound to the inflated receipt_layout in the constructor; every setup method writes into
     * these views.
     */
    public final ReceiptLayoutBinding binding;
    /**
     * Although annotated for injection, both fields are assigned by hand from the application
     * component in the constructor; they stay null when the view is shown in edit mode.
     */
    @Inject public FontProvider fontProvider;
    @Inject public Context context;

    /**
     * Inflates with attachToRoot false and then adds the view itself, so the inflated root becomes
     * this layout's only child before it is bound.
     */
    public ReceiptLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.receipt_layout, this, false);
        addView(view);
        binding = ReceiptLayoutBinding.bind(view);

        // Layout editors have no application component, so construction stops here with the views
        // inflated but no fonts or click handling set up.
        if (isInEditMode()) {
            return;
        }

        // The application context must be an AeroGuestApplication, otherwise this cast throws.
        DaggerIApplicationsComponent.IApplicationsComponentImpl component =
                ((AeroGuestApplication) context.getApplicationContext()).component;
        AGLogger agLogger = component.providesLoggerProvider.get();
        fontProvider = component.fontProvider.get();
        this.context = component.providesContextProvider.get();

        // Tapping the phone text dials whatever number is currently shown, and a blank text does
        // nothing. On Android N and later it builds a VIEW tel: intent and launches it through a
        // chooser. That launch happens only if some activity resolves the intent and the view's
        // context is a BaseActivity, which first gets changeDestroyStatus(false).
        binding.phoneNumber.setOnClickListener(view1 -> {
            String phoneNumber = binding.phoneNumber.getText().toString();

            if (!TextUtils.isBlank(phoneNumber)) {
                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));

                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    dial = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phoneNumber));
                    dial.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    Intent finalDial = dial;
                    Context context1 = view1.getContext();
                    PackageManager pm = context1.getPackageManager();
                    if(finalDial.resolveActivity(pm) != null) {
                        if (context1 instanceof BaseActivity) {
                            BaseActivity baseActivity = ((BaseActivity) context1);
                            baseActivity.changeDestroyStatus(false);
                            context1.startActivity(Intent.createChooser(finalDial, ""));
                        }
                    }
                }

            }
        });

        // The bold fonts are set after the regular one, so wherever both touch the same view, bold
        // is what remains.
        fontProvider.setPoppinsRegular(binding.receiptOverallLayout);

        fontProvider.setFont(binding.name, "Poppins-Bold");
        fontProvider.setFont(binding.totalAmountContent, "Poppins-Bold");
        fontProvider.setFont(binding.totalAmountText, "Poppins-Bold");
        fontProvider.setFont(binding.completeText, "Poppins-Bold");

        binding.totalAmountContent.setTextColor(Utils.getColor(getContext(),
                R.color.AG_Black));
    }

    /**
     * Makes the disclaimer visible and picks its text: a clickable email when the hotel has one,
     * otherwise a clickable phone number, otherwise a plain no-contact message. In the clickable
     * cases the contact value is inserted into a string resource and then found again with
     * indexOf. Example: if the number has 8 characters and the formatted text places it after 5
     * characters, the span covers indexes 5 to 13. If the formatted text does not contain the
     * value verbatim, the span and the text are both skipped.
     */
    private void setupDisclaimer(@Nullable Hotel hotel) {
        fontProvider.setFont(binding.disclaimerContent, "Poppins-Medium");
        fontProvider.setFont(binding.disclaimerHeader, "Poppins-Bold");

        binding.disclaimer.setVisibility(View.VISIBLE);

        if (hotel != null && hotel.getEmail() != null) {
            if (hotel.getEmail() != null) {
                final String[] emailAddresses = {hotel.getEmail()};
                // Opens a chooser for an ACTION_SEND intent with the hotel address as the
                // recipient array, using this view's context.
                ClickableSpan clickableEmail = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
                        intent.setType("text/html");

                        Intent mailIntent = Intent.createChooser(intent, "");
                        getContext().startActivity(mailIntent);
                    }
                };

                String email = Utils.getString(getContext(), R.string.payment_disclaimerBody_email,
                        hotel.getEmail());
                SpannableString clickableStreetName = new SpannableString(email);

                int startIndexOfLink = email.indexOf(hotel.getEmail());
                if (startIndexOfLink != -1) {
                    clickableStreetName.setSpan(clickableEmail, startIndexOfLink, startIndexOfLink + hotel.getEmail().length(),
                            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    binding.disclaimerContent.setText(clickableStreetName, TextView.BufferType.SPANNABLE);
                    // Without LinkMovementMethod, taps on the span would not reach
                    // ClickableSpan.onClick.
                    binding.disclaimerContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }



        } else {
            if (hotel != null && hotel.getPhonenumber() != null) {
                // The number is read from the hotel again at click time. On N and later a VIEW
                // intent is used, and on older versions a DIAL intent. Both get SINGLE_TOP, and
                // either one starts only from a BaseActivity context.
                ClickableSpan clickablePhoneNumber = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String charSequence = hotel.getPhonenumber();
                        if (!TextUtils.isBlank(charSequence)) {
                            Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + charSequence));

                            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                dial = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + charSequence));
                            }
                            dial.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                            Context context = getContext();
                            if (context instanceof BaseActivity) {
                                BaseActivity baseActivity = ((BaseActivity) context);
                                baseActivity.changeDestroyStatus(false);
                                context.startActivity(Intent.createChooser(dial, ""));
                            }
                        }
                    }
                };

                String disclaimerBodyNoContactInfo = Utils.getString(getContext(),R.string.payment_disclaimerBody_phone
                ,hotel.getPhonenumber());
                SpannableString clickablePhone = new SpannableString(disclaimerBodyNoContactInfo);

                int startIndexOfLink = disclaimerBodyNoContactInfo.indexOf(hotel.getPhonenumber());
                if (startIndexOfLink != -1) {
                    clickablePhone.setSpan(clickablePhoneNumber, startIndexOfLink, startIndexOfLink + hotel.getPhonenumber().length(),
                            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    binding.disclaimerContent.setText(clickablePhone, TextView.BufferType.SPANNABLE);
                    binding.disclaimerContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                // Reached when the hotel is null or has neither an email nor a phone number, so no
                // span or movement method is set.
                String disclaimerBodyNoContactInfo = Utils.getString(getContext(),R.string.payment_disclaimerBody_noContactInfo);
                binding.disclaimerContent.setText(disclaimerBodyNoContactInfo);
            }
        }
    }

    /**
     * A zero duration applies the offset at once, so the receipt jumps above its slot by its full
     * height, for example to translationY -900 for a 900 px container. It is called through post()
     * so that the height has already been measured.
     */
    private void setupPrintAnimation(int originalHeight) {
        binding.receiptOverallLayout.setVisibility(View.VISIBLE);
        binding.receiptOverallLayout.animate().translationY(originalHeight * (-1)).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                binding.receiptOverallLayout.setVisibility(View.VISIBLE);
            }
        }).setDuration(0);
    }

    /**
     * Header, address and phone come from the hotel, while totals, items and the invoice image
     * come from the receipt.
     */
    public void setupBookAStayReceipt(@Nullable ReservationModel booking, Receipt receipt, @Nullable Room room,
                                      @Nullable BookAStayFilter filter, @Nullable Hotel hotel, String currencyCode) {

        binding.checkinCheckout.setVisibility(VISIBLE);
        binding.receiptLogo.setVisibility(VISIBLE);

        // The hotel is read here without a null check, so callers pass a non-null hotel.
        if (!TextUtils.isBlank(hotel.getName())) {
            binding.name.setText(hotel.getName());
        }

        if (hotel.getAddress() != null) {
            if (!TextUtils.isBlank(hotel.getAddress().getStreetName())) {
                binding.streetname.setText(hotel.getAddress().getStreetName());
            }

            // Joins postcode and city with a space when the postcode exists; with only a city the
            // text is just the city, and with neither it becomes empty.
            String completeString = "";
            if (!TextUtils.isBlank(hotel.getAddress().getPostcode())) {
                completeString = completeString.concat(hotel.getAddress().getPostcode()).concat(" ");
            }

            if (!TextUtils.isBlank(hotel.getAddress().getCity())) {
                completeString = completeString.concat(hotel.getAddress().getCity());
            }

            binding.zipcode.setText(completeString);

            if (!TextUtils.isBlank(hotel.getAddress().getCountry())) {
                binding.country.setText(hotel.getAddress().getCountry());
            }
        }
        if (!TextUtils.isBlank(hotel.getPhonenumber())) {
            binding.phoneNumber.setText(hotel.getPhonenumber());
        }

        setupDisclaimer(hotel);

        if (booking != null) {
            binding.checkinCheckout.setupBooking(booking.getStartDate(), booking.getStartTime(),
                    booking.getEndDate(), booking.getEndTime());
        }

        binding.totalAmountText.setText(Utils.getString(getContext(), R.string.payment_totalPriceForStay));

        // When the room is null, the local price views are left untouched. With more than one room
        // filter the minimum rate is multiplied by the filter count; for example, a rate of 120.5
        // with 3 filters shows "EUR 361.50" for currency EUR. A non-positive rate hides the price
        // layout and puts the error string in its text.
        if (room != null) {
            if (room.getMinRate() > 0) {
                binding.localPriceLayout.setVisibility(VISIBLE);
                double totalRate = room.getMinRate();

                if (filter != null && filter.getRoomFilterList().size() > 1) {
                    totalRate = totalRate * filter.getRoomFilterList().size();
                    binding.totalPriceLocalPrice.setText(String.format("%s %.2f", currencyCode, totalRate));
                } else {
                    binding.totalPriceLocalPrice.setText(String.format("%s %.2f", currencyCode, totalRate));
                }
            } else {
                binding.localPriceLayout.setVisibility(GONE);
                binding.totalPriceLocalPrice.setText(Utils.getString(getContext(), R.string.common_error));
            }
        }

        // The receipt must be non-null here, because its bill items are read directly on the next
        // line.
        showReceiptInfo(receipt);
        showPayments(receipt.getBillItemList());

        // The receipt's invoice image is preferred, and the booking's hotel image is the fallback.
        String url = null;
        if (!TextUtils.isBlank(receipt.getInvoiceImage())) {
            url = receipt.getInvoiceImage();
            setupReceiptImage(url);
        } else if (booking != null && !TextUtils.isBlank(booking.getHotelImageUrl())) {
            setupReceiptImage(booking.getHotelImageUrl());
        }
    }

    /**
     * Unlike the book-a-stay variant, name, address and phone come from the receipt's receiver
     * fields. The hotel is used only for the disclaimer.
     */
    public void setupBookingReceipt(@Nullable ReservationModel booking, Receipt receipt, Hotel hotel) {
        binding.checkinCheckout.setVisibility(VISIBLE);
        binding.receiptLogo.setVisibility(VISIBLE);

        // VAT is shown only when it is positive and is printed with default string conversion, not
        // two decimals.
        if (receipt.getVAT() > 0) {
            binding.vatLayout.setVisibility(VISIBLE);
            binding.vatAmount.setText(String.format("%s %s", receipt.getCurrencyCode(), receipt.getVAT()));
        }

        if (!TextUtils.isBlank(receipt.getReceiverName())) {
            binding.name.setText(receipt.getReceiverName());
        }

        if (receipt.getReceiverAddress() != null) {
            if (!TextUtils.isBlank(receipt.getReceiverAddress().getStreetName())) {
                binding.streetname.setText(receipt.getReceiverAddress().getStreetName());
            }

            String postCodeString = "";
            if (!TextUtils.isBlank(receipt.getReceiverAddress().getPostcode())) {
                postCodeString = postCodeString.concat(receipt.getReceiverAddress().getPostcode()).concat(" ");

            }

            if (!TextUtils.isBlank(receipt.getReceiverAddress().getCity())) {
                postCodeString = postCodeString.concat(receipt.getReceiverAddress().getCity());
            }

            // The disclaimer is set up only inside this block, so it stays in its layout state
            // when the receipt has no receiver address.
            setupDisclaimer(hotel);

            binding.zipcode.setText(postCodeString);
            if (!TextUtils.isBlank(receipt.getReceiverAddress().getCountry())) {
                binding.country.setText(receipt.getReceiverAddress().getCountry());
            }
        }

        if (!TextUtils.isBlank(receipt.getSpecialRequest())) {
            binding.specialRequest.setText(receipt.getSpecialRequest());
        }

        if (!TextUtils.isBlank(receipt.getReceiverPhoneNumber())) {
            binding.phoneNumber.setText(receipt.getReceiverPhoneNumber());
        }

        showReceiptInfo(receipt);
        showPayments(receipt.getBillItemList());

        // With a booking, the check-in and check-out dates are formatted through DateUtils;
        // without one, that section is hidden again after having been made visible above.
        if (booking != null) {
            binding.checkinCheckout.setupBooking(DateUtils.formatCheckInDate(booking), booking.getStartTime(),
                    DateUtils.formatCheckOutDate(booking), booking.getEndTime());
        } else {
            binding.checkinCheckout.setVisibility(View.GONE);
        }

        String url = null;
        if (!TextUtils.isBlank(receipt.getInvoiceImage())) {
            url = receipt.getInvoiceImage();
            setupReceiptImage(url);
        } else if (booking != null && !TextUtils.isBlank(booking.getHotelImageUrl())) {
            setupReceiptImage(booking.getHotelImageUrl());
        } else {
            // The null URL selects the placeholder image, which still starts the animation.
            setupReceiptImage(null);
        }
    }

    /**
     * The opposite of setupPrintAnimation: it moves the container down by the given height with no
     * duration and hides it once the animator ends.
     */
    public void setupPrintAnimationReverse(int originalHeight) {
        binding.receiptOverallLayout.setVisibility(View.VISIBLE);
        binding.receiptOverallLayout.animate().translationY(originalHeight).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                binding.receiptOverallLayout.setVisibility(View.INVISIBLE);
            }
        }).setDuration(0);
    }

    /**
     * A null URL sets the placeholder background and animates right away. Otherwise Glide loads a
     * bitmap tied to this view and sets it as the logo background, and only then starts the
     * animation. SimpleTarget ignores load failures by default, so a failed load sets no image and
     * starts no animation.
     */
    public void setupReceiptImage(final String url) {
        if (url == null) {
            Drawable drawable = Utils.getDrawable(getContext(), R.drawable.ic_no_image);
            binding.receiptLogo.setBackground(drawable);
            startAnimation();
        } else {
            RequestBuilder<Bitmap> thumbnailRequest = Glide.with(this)
                    .asBitmap().load(url);

            thumbnailRequest.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), resource);
                    binding.receiptLogo.setBackground(drawable);
                    startAnimation();
                }
            });
        }
    }

    /**
     * Adds one TwoPartItem row for each item that has a description or a positive prioritized
     * amount; items with neither are dropped. Rows are appended without clearing, so calling this
     * twice repeats them.
     */
    public final void showPayments(List<BillItem> payments) {
        if (!Utils.isCollectionEmpty(payments)) {
            for (BillItem billItem : payments) {
                if (billItem.getDescription() != null || billItem.getPrioritizedAmount() > 0) {
                    TwoPartItem twoPartItem = new TwoPartItem(getContext());
                    twoPartItem.setupView(billItem);
                    binding.paidItemsLayout.addView(twoPartItem);
                }
            }
        }
    }

    /**
     * A null receipt leaves every view unchanged.
     */
    public final void showReceiptInfo(Receipt receipt) {
        if (receipt != null) {
            // Both total views are filled only when a currency code exists, so a receipt without
            // one keeps their layout text.
            if (!TextUtils.isBlank(receipt.getCurrencyCode())) {
                binding.totalAmountContent.setText(String.format("%s %s",receipt.getCurrencyCode(), receipt.getTotalAmount()));
                binding.receiptTotalAmount.setText(String.format("%s %s",receipt.getCurrencyCode(), receipt.getTotalAmount()));
            }

            binding.totalAmountContent.setTextColor(Utils.getColor(getContext(),R.color.AG_Black));

            if (!TextUtils.isBlank(receipt.getPaymentType()) || !TextUtils.isBlank(receipt.getCardNumber())) {
                binding.paymentType.setText(String.format("%s %s",receipt.getPaymentType(), receipt.getCardNumber()));
            }

            if (!TextUtils.isBlank(receipt.getId())) {
                binding.receiptId.setText(Utils.getString(getContext(), R.string.receipts_paymentId, receipt.getId()));
            }

            if (receipt.getDate() != null) {
                binding.receiptDate.setText(DateUtils.formatDate(receipt.getDate(), "dd. MMMM yyyy HH:mm:ss"));
            }

            // The stored payment type is compared with the PayOnArrival constant's name. A match
            // replaces the completion text and swaps the done animation for the pay-on-arrival
            // image.
            if (!TextUtils.isBlank(receipt.getPaymentType())) {
                if (receipt.getPaymentType().equals(Bill.PaymentDueType.PayOnArrival.name())) {
                    binding.completeText.setText(Utils.getString(context, R.string.payment_bookingConfirmed));
                    binding.lottieDoneView.setVisibility(View.GONE);
                    binding.payOnArrivalImage.setVisibility(View.VISIBLE);
                }
            }


        }
    }

    /**
     * Step one runs on the next layout pass and hides the receipt above its slot. Step two, after
     * 1000 ms, slides it to a fixed offset with an overshoot, over a duration in milliseconds
     * equal to its height in pixels; a 900 px container therefore takes 900 ms.
     */
    public final void startAnimation() {
        binding.receiptOverallLayout.post(() -> setupPrintAnimation(binding.receiptOverallLayout.getHeight()));

        binding.receiptOverallLayout.postDelayed(() -> {
            int originalHeight = binding.receiptOverallLayout.getHeight();
            try {
                final int max = context.getResources().getDisplayMetrics().heightPixels;
                final int dp = (int) getResources().getDisplayMetrics().density;
                // Integer arithmetic: with heightPixels 2400 and density 3, this is 2400 / 800 =
                // 3, so the target is -450 px. A density of 2.625 truncates to 2, which gives 2400
                // / 1200 = 2 and a target of -300 px. A density below 1 truncates to 0 and makes
                // the division throw. The catch below swallows that, leaving the receipt where
                // step one put it.
                final int additionalOffset = max / (max / dp);
                binding.receiptOverallLayout.animate().translationY(additionalOffset * (-150)).setInterpolator(new OvershootInterpolator(1.0f))
                        .setDuration(originalHeight).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
            } catch (Exception ignore) {
            }

        }, 1000);
    }

    /**
     * Returns the inner container that the animations move, not this layout.
     */
    public View getReceiptLayout() {
        return binding.receiptOverallLayout;
    }
}
