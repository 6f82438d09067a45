package com.instacart.shopper.earnings.add.debit.card.impl;

public final class R {
    private R() {
    }

    /**
     * View ids for the add payment card layout. ActivityAddPaymentCardBinding holds a view for every
     * one of these except guideline.
     */
    public static final class id {
        public static int card_cvv = 2131362271;

        public static int card_error = 2131362272;

        public static int card_expiration = 2131362273;

        public static int card_number = 2131362278;

        public static int container = 2131362576;

        public static int guideline = 2131363083;

        public static int header = 2131363091;

        public static int loading_container = 2131363948;

        public static int save_button = 2131364586;

        private id() {
        }
    }

    /**
     * Layout resource id. It is not final, so it is not a compile-time constant.
     */
    public static final class layout {
        public static int activity_add_payment_card = 2131558434;

        private layout() {
        }
    }

    /**
     * String resource id. It is not final, so it is not a compile-time constant.
     */
    public static final class string {
        public static int is_save_card = 2131953983;

        private string() {
        }
    }
}
