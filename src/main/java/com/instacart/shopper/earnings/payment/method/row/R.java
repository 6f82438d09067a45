package com.instacart.shopper.earnings.payment.method.row;

public final class R {
    private R() {
    }

    /**
     * String ids for the debit card add and sign-up labels; never instantiated.
     */
    public static final class string {
        private string() {
        }

        public static int ic_payment_method_ic_debit_card_add = 2131953088;

        public static int ic_payment_method_ic_debit_card_sign_up = 2131953089;
    }
}
