package com.adyen.checkout.card;

/**
 * The lock framework's delegate for a device discovery; f$0 is the framework that started it.
 */
public class CardView$$ExternalSyntheticLambda16 {
    public final Object f$0;

    public CardView$$ExternalSyntheticLambda16(Object f$0) {
        this.f$0 = f$0;
    }
}
