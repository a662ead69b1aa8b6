package ag.app.android.view.Components;

import ag.app.android.Model.Payment.AcceptedPaymentMethod;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.R;
import ag.app.android.Utils.CreditCardUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CreditCardItemLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.List;

/**
 * One saved card in the payment's card list: brand, masked number and fee, a check mark while it
 * is the chosen card, and a trash can to delete it.
 */
public class CreditCardItem extends FrameLayout {
    public final CreditCardItemLayoutBinding binding;
    public String cardContext;

    public CreditCardItem(Context context) {
        this(context, null);
    }

    public CreditCardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CreditCardItemLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setCardNumber(String text) {
        binding.cardNumber.setText(text);
    }

    public void setCardContext(String context) {
        cardContext = context;
    }

    public void setCardSelected(boolean selected) {
        binding.checkMarkImage.setVisibility(selected ? VISIBLE : INVISIBLE);
        binding.creditCard.setSelected(selected);
    }

    public void setTrashCanVisible(boolean visible) {
        binding.trashCan.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setClickListener(OnClickListener listener) {
        binding.creditCard.setOnClickListener(listener);
    }

    public void setTrashCanClickListener(OnClickListener listener) {
        binding.trashCan.setOnClickListener(listener);
    }

    /**
     * Brand image and masked number of the card; the text line shows the card's fee in the bill's
     * currency, or that the hotel does not take the brand.
     */
    public void setupView(PaymentMethod paymentMethod, List<AcceptedPaymentMethod> acceptedPaymentMethods, String currencyCode) {
        binding.cardText.setVisibility(VISIBLE);
        if (paymentMethod.getMaskedNumber() != null) {
            setCardNumber(paymentMethod.getMaskedNumber().replace("X", "\u2022").replace("-", " "));
        }
        if (paymentMethod.getBrand() != null) {
            // The icon goes by the brand's type name ("visa"); getBrand gives its display form ("Visa").
            String type = java.util.Arrays.stream(PaymentMethod.CardType.values()).map(Enum::name)
                    .filter(name -> PaymentMethod.parseType(name).equals(paymentMethod.getBrand())).findFirst().orElse(paymentMethod.getBrand());
            CreditCardUtils.setCardBrandImage(binding.cardImage, type, getContext());
        }
        if (!CreditCardUtils.isSupported(paymentMethod.getBrand(), acceptedPaymentMethods)) {
            binding.cardText.setText(Utils.getString(getContext(), R.string.profile_creditCard_unsupported));
        } else if (paymentMethod.getFee() != null && paymentMethod.getFee() > 0) {
            binding.cardText.setText(Utils.getString(getContext(), R.string.payment_cardFee,
                    currencyCode + " " + TextUtils.getPriceString(paymentMethod.getFee())));
        } else {
            binding.cardText.setText(paymentMethod.getCardHolderName());
        }
    }
}
