/*
 * Builds a payment detail row from the payment_detail_item layout, made of an icon, a description
 * and a price. The constructor inflates the layout, checks that its three child views exist and
 * wraps them in a binding. setupView reads that binding to pick the icon and description from the
 * detail's type, then writes the price as an uppercase currency code followed by the amount.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Payment.PaymentDetail;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PaymentDetailItemBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public class PriceDetailItem extends LinearLayout {
    public final PaymentDetailItemBinding binding;

    public PriceDetailItem(Context context) {
        this(context, null);
    }

    public void setupView(PaymentDetail paymentDetail) {
        if (paymentDetail == null) return;

        // getType must equal a constant name exactly, including case; any other string makes
        // valueOf throw IllegalArgumentException, which the try below does not catch.
        switch (PriceDetailItemType.valueOf(paymentDetail.getType())) {
            case LocalPrice:
                binding.image.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_coin_stack));
                binding.descriptionText.setText(Utils.getString(getContext(), R.string.bookAStay_hotelCurrencyDescription));
                break;

            case PayOnArrival:
                binding.image.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_card_placeholder));
                binding.descriptionText.setText(Utils.getString(getContext(), R.string.bookAStay_payOnArrivalNote));
                binding.priceText.setVisibility(View.INVISIBLE);
                break;

            case ChooseRoom:
                binding.image.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_couch));
                binding.descriptionText.setText(Utils.getString(getContext(),R.string.payment_paymentDetails_chooseRoom));
                binding.priceText.setAlpha(0.5f);
                break;
        }

        try {
            // For currency "eur" and amount 120 this shows "EUR 120"; the type changes only how
            // the price looks, never its text.
            binding.priceText.setText(String.format("%s %s", paymentDetail.getCurrency().toUpperCase(), paymentDetail.getAmount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PriceDetailItem(Context context, AttributeSet attrs){super(context, attrs);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View rootView = inflater.inflate( R.layout.payment_detail_item, this, false);
        addView( rootView );

        // missingId always holds the ID being looked up, so the exception below names the first
        // view the layout lacks.
        int missingId = R.id.description_text;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.description_text);
        if (descriptionText != null) {
            missingId = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                missingId = R.id.price_text;
                TextView priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
                if (priceText != null) {
                    // the layout root has to be a ConstraintLayout
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    binding = new PaymentDetailItemBinding(descriptionText, image, priceText);
                    // Throws NullPointerException if the application's component is not yet set;
                    // the context's application must be an AeroGuestApplication or the cast throws
                    // first.
                    Objects.requireNonNull(((AeroGuestApplication) context.getApplicationContext()).component);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * setupView matches PaymentDetail type strings against these constant names, so renaming a
     * constant changes which strings are accepted.
     */
    public enum PriceDetailItemType {
        ChooseRoom, LocalPrice, PayOnArrival
    }
}
