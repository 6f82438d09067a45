package com.instacart.shopper.picking.validations;

public final class R {
    private R() {
    }

    /**
     * Message string IDs for the price, quantity, weight and amount checks. They are non-final, so not
     * usable as switch labels.
     */
    public static final class string {
        public static int amount_over = 2131951805;

        public static int amount_remaining = 2131951806;

        public static int max_price_message = 2131954523;

        public static int min_price_message = 2131954675;

        public static int min_quantity_message = 2131954676;

        public static int min_weight_message = 2131954677;

        public static int more_than_amount_ordered = 2131954684;

        private string() {
        }
    }
}
