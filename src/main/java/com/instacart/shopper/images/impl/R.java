package com.instacart.shopper.images.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static int receipt_num = 2131955194;

        public static int report = 2131955270;

        public static int report_confirmation = 2131955271;

        public static int report_inappropriate = 2131955272;

        public static int report_not_helpful = 2131955290;

        /**
         * Private constructor; the class exists only to hold string resource ids.
         */
        private string() {}
    }
}
