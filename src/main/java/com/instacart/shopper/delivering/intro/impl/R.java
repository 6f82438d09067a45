package com.instacart.shopper.delivering.intro.impl;

public final class R {
    private R() {
    }

    /**
     * Ids keep name order but sit far apart, e.g. dashboard 0x7f130316 then delivery_intro_action
     * 0x7f130336.
     */
    public static final class string {
        public static int batch_details = 0x7f130170;

        public static int dashboard = 0x7f130316;

        public static int delivery_intro_action = 0x7f130336;

        public static int delivery_intro_filter_all_count = 0x7f130337;

        public static int delivery_intro_title = 0x7f130338;

        public static int group_order_banner_text = 0x7f130501;

        public static int retry_cta = 0x7f130e6f;

        private string() {
        }
    }
}
