package ag.app.android.Utils;

import ag.app.android.Model.Payment.AcceptedPaymentMethod;

import java.util.function.Predicate;

/**
 * Filter for isSupported. It holds the brand being checked and accepts only enabled methods whose
 * type normalises to that brand's code.
 */
public final class AcceptedBrandPredicate implements Predicate {
    public final String brand;

    public AcceptedBrandPredicate(String brand) {
        this.brand = brand;
    }

    public final boolean test(Object obj) {
        String brand = this.brand;
        AcceptedPaymentMethod acceptedPaymentMethod = (AcceptedPaymentMethod) obj;
        return CreditCardUtils.formatBrand(acceptedPaymentMethod.getType()).equalsIgnoreCase(CreditCardUtils.formatBrand(brand)) && acceptedPaymentMethod.getEnabled();
    }
}
