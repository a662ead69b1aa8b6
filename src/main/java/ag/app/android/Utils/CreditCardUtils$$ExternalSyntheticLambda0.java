package ag.app.android.Utils;

import ag.app.android.Model.Payment.AcceptedPaymentMethod;

import java.util.function.Predicate;

/**
 * Filter for isSupported. It holds the brand being checked and accepts only enabled methods whose
 * type normalises to that brand's code.
 */
public final /* synthetic */ class CreditCardUtils$$ExternalSyntheticLambda0 implements Predicate {
    public final /* synthetic */ String f$0;

    public /* synthetic */ CreditCardUtils$$ExternalSyntheticLambda0(String str) {
        this.f$0 = str;
    }

    public final boolean test(Object obj) {
        String str = this.f$0;
        AcceptedPaymentMethod acceptedPaymentMethod = (AcceptedPaymentMethod) obj;
        return CreditCardUtils.formatBrand(acceptedPaymentMethod.getType()).equalsIgnoreCase(CreditCardUtils.formatBrand(str)) && acceptedPaymentMethod.getEnabled();
    }
}
