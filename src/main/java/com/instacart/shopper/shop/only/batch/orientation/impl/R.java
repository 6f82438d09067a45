package com.instacart.shopper.shop.only.batch.orientation.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs. The fields are static but not final, so they are not compile-time
     * constants and cannot be used as switch case labels.
     */
    public static final class drawable {
        public static int caper_cart = 2131230981;
        public static int cooler_bag = 2131231062;
        public static int multi_batch = 2131232371;

        private drawable() {
        }

        public static int ic_Shopper_OrientationKeyPoint_Discounts = 0x7f080a49;
        public static int ic_Shopper_OrientationKeyPoint_Estimation = 0x7f080a4a;
        public static int ic_Shopper_OrientationKeyPoint_Extras = 0x7f080a47;
        public static int ic_Shopper_OrientationKeyPoint_Router = 0x7f080a48;
    }

    /**
     * String resource IDs for the orientation screen; each is resolved through Resources.getString at
     * runtime.
     */
    public static final class string {
        public static int shop_only_batch_orientation_cta = 2131955675;
        /**
         * Key points come as title and subtitle pairs numbered 1 through 3, each entry a separate
         * resource.
         */
        public static int shop_only_batch_orientation_key_points_line_1_subtitle = 2131955676;
        public static int shop_only_batch_orientation_key_points_line_1_title = 2131955677;
        public static int shop_only_batch_orientation_key_points_line_2_subtitle = 2131955678;
        public static int shop_only_batch_orientation_key_points_line_2_title = 2131955679;
        public static int shop_only_batch_orientation_key_points_line_3_subtitle = 2131955680;
        public static int shop_only_batch_orientation_key_points_line_3_title = 2131955681;
        public static int shop_only_batch_orientation_key_points_title = 2131955682;
        public static int shop_only_batch_orientation_title = 2131955683;

        private string() {
        }

        public static int shop_only_batch_orientation_four_subtitle = 0x7f1314af;
        public static int shop_only_batch_orientation_four_title = 0x7f1314ae;
        public static int shop_only_batch_orientation_one_subtitle = 0x7f1314a9;
        public static int shop_only_batch_orientation_one_title = 0x7f1314a8;
        public static int shop_only_batch_orientation_three_subtitle = 0x7f1314ad;
        public static int shop_only_batch_orientation_three_title = 0x7f1314ac;
        public static int shop_only_batch_orientation_two_subtitle = 0x7f1314ab;
        public static int shop_only_batch_orientation_two_title = 0x7f1314aa;
    }
}
