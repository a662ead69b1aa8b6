/*
 * Normalises payment card brand names, checks them against the accepted payment methods, and picks
 * a brand icon for an image view. formatBrand folds spelling variants into one uppercase key, so
 * isSupported can compare a card's brand with each method's type. setCardBrandImage works on its
 * own: it turns the brand string into a CreditCard.BrandTypes constant and switches on it to
 * choose a drawable. cardIconMap is a separate lookup whose keys are all lowercase, so callers
 * must lowercase a brand before looking it up.
 */
package ag.app.android.Utils;

import ag.app.android.Model.Payment.AcceptedPaymentMethod;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.R;

import android.content.Context;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;

public final class CreditCardUtils {
    /**
     * Keys are stored lowercased, so a lookup with "Visa" misses and "visa" hits; "MasterCard" and
     * "MASTER" both map to the same drawable.
     */
    public static final HashMap<String, Integer> cardIconMap = new HashMap<>();
    static {
        cardIconMap.put("American Express".toLowerCase(), R.drawable.ic_credit_card_american_express);
        cardIconMap.put("Diners Club".toLowerCase(), R.drawable.ic_diners_club);
        cardIconMap.put("Discover".toLowerCase(), R.drawable.ic_credit_card_discover);
        cardIconMap.put("JCB".toLowerCase(), R.drawable.ic_credit_card_jcb);
        cardIconMap.put("MasterCard".toLowerCase(), R.drawable.ic_credit_card_master_card);
        cardIconMap.put("MASTER".toLowerCase(), R.drawable.ic_credit_card_master_card);
        cardIconMap.put("Visa".toLowerCase(), R.drawable.ic_credit_card_visa);
        cardIconMap.put("DANKORT".toLowerCase(), R.drawable.ic_dankort);
        cardIconMap.put("JCB".toLowerCase(), R.drawable.ic_credit_card_jcb);
    }

    /**
     * Lowercases the input first so the aliases match in any case; "American Express" and
     * "american_express" both give "AMEX", while an unlisted brand such as "Visa" is returned
     * uppercased as "VISA". A null input throws NullPointerException from toLowerCase.
     */
    public static String formatBrand(String addType) {
        String brandType = addType.toLowerCase();
        switch (brandType) {
            case "master": return "MASTERCARD";
            case "american":
            case "american express":
            case "americanexpress":
            case "american-express":
            case "american_express": return "AMEX";
            case "diners club": return "DINERS_CLUB";
            default:return addType.toUpperCase();
        }
    }

    /**
     * When Utils.isCollectionEmpty reports the list as empty, every brand counts as supported.
     * Otherwise both sides go through formatBrand, so a card brand "master" matches a method typed
     * "MasterCard", since both become "MASTERCARD". A matching method counts only when its
     * getEnabled() is true.
     */
    public static boolean isSupported(String brand, List<AcceptedPaymentMethod> acceptedPaymentMethods) {
        if (Utils.isCollectionEmpty(acceptedPaymentMethods)) {
            return true;
        }
        AcceptedPaymentMethod cardBrand = acceptedPaymentMethods.stream()
                .filter(pm -> formatBrand(pm.getType()).equalsIgnoreCase(formatBrand(brand)) && pm.getEnabled())
                .findAny()
                .orElse(null);
        return cardBrand != null;
    }

    public static void setCardBrandImage(ImageView iconImageView, String cardBrand, Context context) {
        try {
            // Enum.valueOf is case-sensitive and needs the exact constant name, so "visa" resolves
            // but "Visa" throws IllegalArgumentException and lands in the catch below.
            CreditCard.BrandTypes brandTypes = CreditCard.BrandTypes.valueOf(cardBrand);
            switch (brandTypes) {
                case american_express:
                    iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_american_express));
                    break;
                case none:
                    // The none brand clears the icon with a transparent colour instead of a
                    // drawable.
                    iconImageView.setImageResource(android.R.color.transparent);
                    break;
                case discover:
                    iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_discover));
                    break;
                case visa:
                    iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_visa));
                    break;
                case master:
                    iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_master_card));
                    break;
                case diners_club:
                    iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_diners));
                    break;
                case jcb:
                    iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_jcb));
                    break;
                case maestro:
                    iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_credit_card_maestro));
                    break;
                case dankort:
                    iconImageView.setImageDrawable(Utils.getDrawable(context, R.drawable.ic_dankort));
                    break;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // An unrecognised brand name leaves an empty, transparent icon rather than a stale one
            // from an earlier bind.
            iconImageView.setImageResource(android.R.color.transparent);
        }
    }
}
