package com.instacart.shopper.picking.digital.scales.shopping.list.orientation.impl;

public final class R {
    private R() {
    }

    /**
     * Resource IDs can change between builds, so never persist these numbers.
     */
    public static final class drawable {
        public static int digital_scales_education_header_image = 2131231454;

        public static int digital_scales_education_icon_confirmation = 2131231456;

        public static int education_header_image = 2131231755;

        private drawable() {
        }
    }

    /**
     * String resource IDs; resolve them via getString. IDs can change between builds, so never store
     * them.
     */
    public static final class string {
        public static int education_associate_review_row_title = 2131952582;

        public static int education_cashier_lane_message = 2131952583;

        public static int education_cashier_lane_title = 2131952584;

        public static int education_digital_scale_message = 2131952585;

        public static int education_digital_scale_title = 2131952586;

        public static int education_screen_title = 2131952587;

        /**
         * This ID is separate from education_screen_title, and each resolves to its own string.
         */
        public static int education_screen_title_v2 = 2131952588;

        public static int education_store_associate_message = 2131952593;

        public static int education_store_associate_title = 2131952594;

        public static int education_with_digital_scales_row_title = 2131952595;

        public static int education_without_digital_scales_row_title = 2131952596;

        private string() {
        }
    }
}
