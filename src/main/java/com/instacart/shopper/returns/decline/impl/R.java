package com.instacart.shopper.returns.decline.impl;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * Because these fields are not final, other classes read the current value at run time instead
         * of holding an inlined copy.
         */
        public static int decline_reason_message = 2131952419;
        public static int decline_reason_title = 2131952420;
        public static int decline_return = 2131952421;
        public static int share_details = 2131955646;
        public static int unable_to_decline_message = 2131956656;
        public static int unable_to_decline_title = 2131956657;
        public static int under_review_message = 2131956665;
        public static int under_review_title = 2131956666;
        public static int with_restricted_items_message = 2131956781;

        private string() {
        }
    }
}
