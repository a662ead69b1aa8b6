// Stand-in for Adyen's drop-in service result (drop-in 4.8.0 can't be had here): how a payment call of the drop-in service ended.
package com.adyen.checkout.dropin.service;

public abstract class DropInServiceResult {
    public static final class Finished extends DropInServiceResult {
        public final String result;

        public Finished(String result) {
            this.result = result;
        }
    }

    public static final class Error extends DropInServiceResult {
    }

    public static final class Action extends DropInServiceResult {
        public final com.adyen.checkout.components.model.payments.response.Action action;

        public Action(com.adyen.checkout.components.model.payments.response.Action action) {
            this.action = action;
        }
    }
}
