package com.adyen.checkout.card;

/**
 * The booking fragment's listener for the "booking completed" dialog; f$0 is that fragment.
 */
public class CardView$$ExternalSyntheticLambda0 {
    public final Object f$0;

    public CardView$$ExternalSyntheticLambda0(Object f$0) {
        this.f$0 = f$0;
    }
}
