// Stand-in for Adyen's drop-in configuration (drop-in 4.8.0 can't be had here: its dependency play-services-wallet isn't served): what the drop-in is set up with.
package com.adyen.checkout.dropin;

import android.content.Context;
import android.os.Bundle;

import com.adyen.checkout.card.CardConfiguration;
import com.adyen.checkout.components.model.payments.Amount;
import com.adyen.checkout.core.api.Environment;

public final class DropInConfiguration {
    public final Class<?> serviceClass;
    public final String clientKey;
    public final Bundle additionalDataForDropInService;
    public final CardConfiguration cardConfiguration;
    public final Amount amount;
    public final Environment environment;

    private DropInConfiguration(Builder builder) {
        serviceClass = builder.serviceClass;
        clientKey = builder.clientKey;
        additionalDataForDropInService = builder.additionalData;
        cardConfiguration = builder.cardConfiguration;
        amount = builder.amount;
        environment = builder.environment;
    }

    public static final class Builder {
        private final Class<?> serviceClass;
        private final String clientKey;
        private Bundle additionalData;
        private CardConfiguration cardConfiguration;
        private Amount amount;
        private Environment environment;

        public Builder(Context context, Class<?> serviceClass, String clientKey) {
            this.serviceClass = serviceClass;
            this.clientKey = clientKey;
        }

        public Builder setAdditionalDataForDropInService(Bundle data) {
            additionalData = data;
            return this;
        }

        public Builder addCardConfiguration(CardConfiguration configuration) {
            cardConfiguration = configuration;
            return this;
        }

        public Builder setAmount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public Builder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public DropInConfiguration build() {
            return new DropInConfiguration(this);
        }
    }
}
