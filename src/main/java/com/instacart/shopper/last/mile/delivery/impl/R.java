package com.instacart.shopper.last.mile.delivery.impl;

public final class R {
    private R() {
    }

    /**
     * Ids are mutable statics; code needing compile-time constants, such as switch case labels, cannot
     * use them.
     */
    public static final class id {
        public static int button_holder = 2131362193;

        public static int is_lmdIntro_button = 2131363594;

        public static int is_lmdIntro_rv = 2131363595;

        public static int is_lmdIntro_topNav = 2131363596;

        public static int lmd_call_store_button = 2131363941;

        public static int lmd_call_store_div = 2131363942;

        public static int lmd_call_store_rv = 2131363943;

        public static int lmd_call_store_section = 2131363944;

        private id() {}
    }

    public static final class layout {
        public static int activity_last_mile_intro = 2131558500;

        public static int call_store_model = 2131558594;

        /**
         * Private constructor; only the two layout ids live here.
         */
        private layout() {}
    }

    /**
     * String resource ids for this module, held as non-final statics so they are read at runtime.
     */
    public static final class string {
        public static int lmd_associate_has_arrived = 2131954317;

        public static int lmd_bag_code = 2131954318;

        public static int lmd_bulleted_2_arg = 2131954319;

        public static int lmd_call_info_sheet_close = 2131954320;

        public static int lmd_call_info_sheet_description = 2131954321;

        public static int lmd_call_info_sheet_title = 2131954322;

        public static int lmd_call_store = 2131954323;

        public static int lmd_call_store_in = 2131954324;

        public static int lmd_call_store_info = 2131954325;

        public static int lmd_car_color_hint = 2131954326;

        public static int lmd_car_make_and_model_hint = 2131954327;

        public static int lmd_couldnt_notify_store = 2131954328;

        public static int lmd_customer_order = 2131954329;

        public static int lmd_notify_store_call_subTitle = 2131954330;

        public static int lmd_notify_store_enterParking_subTitle = 2131954331;

        public static int lmd_notify_store_title = 2131954332;

        public static int lmd_order_details = 2131954333;

        public static int lmd_parking_spot_hint = 2131954334;

        public static int lmd_please_try_again = 2131954335;

        public static int lmd_store_notified = 2131954336;

        public static int lmd_wait_in_car_title = 2131954337;

        public static int lmd_wait_subTitle = 2131954338;

        /**
         * The private constructor prevents instances; every member is a static id.
         */
        private string() {}
    }
}
