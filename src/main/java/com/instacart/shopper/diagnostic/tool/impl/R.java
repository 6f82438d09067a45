package com.instacart.shopper.diagnostic.tool.impl;

public final class R {
    private R() {
    }

    /**
     * String resource ids for the diagnostic tool. The fields are static but not final, so they cannot
     * serve as switch case labels.
     */
    public static final class string {
        public static int always_current = 2131951804;

        /**
         * Same value as the field of the same name in diagnostic.tool.api.impl.R$string, so both refer
         * to one string.
         */
        public static int data_unavailable_description = 2131952407;

        public static int data_unavailable_title = 2131952408;

        public static int dt_device_tab_label = 2131952564;

        public static int dt_device_tab_label_with_warnings_count = 2131952565;

        public static int dt_eligibility_tab_label = 2131952566;

        public static int dt_location_tab_label = 2131952567;

        public static int exit_button = 2131952686;

        public static int failed_to_load = 2131952720;

        public static int gps_signal_strong = 2131952895;

        public static int gps_signal_weak = 2131952896;

        public static int internet_connected = 2131953274;

        public static int internet_offline = 2131953275;

        public static int please_move = 2131955098;

        public static int retry = 2131955310;

        public static int store_restrictions_body = 2131955805;

        public static int store_restrictions_title = 2131955806;

        public static int unable_to_get_batches = 2131956658;

        public static int updated = 2131956685;

        public static int what_affect_access = 2131956757;

        private string() {
        }
    }
}
