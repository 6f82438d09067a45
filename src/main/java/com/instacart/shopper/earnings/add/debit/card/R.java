package com.instacart.shopper.earnings.add.debit.card;

public final class R {
    private R() {
    }

    /**
     * String ids for the add debit card flow. They are not final, so they are not compile-time
     * constants.
     */
    public static final class string {
        public static int is_add_payment_card_cvv = 2131953309;

        public static int is_add_payment_card_expiration = 2131953310;

        public static int is_add_payment_card_note = 2131953311;

        public static int is_add_payment_card_number = 2131953312;

        public static int is_add_personal_debit_card = 2131953313;

        private string() {
        }
    }
}
