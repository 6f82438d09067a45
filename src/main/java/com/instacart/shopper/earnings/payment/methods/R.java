package com.instacart.shopper.earnings.payment.methods;

public final class R {
    private R() {
    }

    /**
     * Drawable ids for rounded backgrounds; the private constructor blocks instances.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int border_rounded_no_fill = 2131230952;

        public static int light_pink_rounded = 2131232221;
    }

    /**
     * String ids for card errors: credit, prepaid and generic cases are separate strings.
     */
    public static final class string {
        private string() {
        }

        public static int is_cashout_add_card_credit_error = 2131953418;

        public static int is_cashout_add_card_error = 2131953419;

        public static int is_cashout_add_card_prepaid_error = 2131953420;

        public static int is_debit_card_saved = 2131953516;

        public static int is_instant_cashout_title = 2131953619;
    }
}
