package com.instacart.shopper.picking.multi.scan.impl;

public final class R {
    private R() {
    }

    /**
     * String ids for the multi-scan package weight screens. They cover adding, removing and resetting
     * packages and the high and low weight warnings. Resolve them with getString on a Context or
     * Resources.
     */
    public static final class string {
        public static int add_another_package = 2131951733;

        public static int back_confirmation_title = 2131951897;

        public static int confirm = 2131952257;

        public static int confirm_package_weight = 2131952268;

        public static int customer_request = 2131952403;

        public static int enter_package_weight = 2131952637;

        public static int leave_page = 2131954304;

        public static int multi_scan_packages_subtitle = 2131954758;

        public static int package_num = 2131954946;

        public static int package_weight = 2131954948;

        public static int package_weight_description = 2131954949;

        public static int proceed_with = 2131955134;

        public static int remove = 2131955246;

        public static int remove_confirmation_description = 2131955247;

        public static int remove_confirmation_title = 2131955248;

        public static int remove_package = 2131955251;

        public static int reset_confirmation_description = 2131955307;

        public static int review_packages_before_proceeding = 2131955374;

        public static int weight_high = 2131956754;

        public static int weight_low = 2131956755;

        private string() {
        }
    }
}
