package com.instacart.shopper.earnings.payment.methods.impl;

public final class R {
    private R() {
    }

    /**
     * String ids for the payment methods screen; the class is never instantiated.
     */
    public static final class string {
        private string() {
        }

        public static int is_cashout_payment_method = 2131953421;

        public static int is_payment_methods_screen_title = 2131953869;
    }
}
