package com.instacart.shopper.scanbin.impl;

public final class R {
    private R() {
    }

    /**
     * String resource IDs for the scan-bin screens. The fields are non-final, so code reads each value
     * at run time. Renaming a string resource changes the field name and breaks every reference to it.
     */
    public static final class string {
        public static int scan_bin_add_to_open_bin_subtitle = 2131955510;

        public static int scan_bin_all_bins_assigned_message = 2131955511;

        public static int scan_bin_assign_subtitle = 2131955512;

        public static int scan_bin_assigned_bins_heading = 2131955513;

        public static int scan_bin_available_bins_heading = 2131955514;

        public static int scan_bin_confirmation_cancel = 2131955515;

        public static int scan_bin_confirmation_confirm = 2131955516;

        public static int scan_bin_confirmation_description = 2131955517;

        public static int scan_bin_confirmation_description_no_available_bins = 2131955518;

        public static int scan_bin_confirmation_title = 2131955519;

        public static int scan_bin_instructions_heading = 2131955520;

        public static int scan_bin_screen_title = 2131955521;

        public static int scan_bin_unable_to_scan = 2131955522;

        public static int scan_bin_wrong_bin_description_assigned = 2131955523;

        public static int scan_bin_wrong_bin_description_no_assigned = 2131955524;

        public static int scan_bin_wrong_bin_no_bins = 2131955525;

        public static int scan_bin_wrong_bin_scan_bin = 2131955526;

        public static int scan_bin_wrong_bin_subtitle_assigned = 2131955527;

        public static int scan_bin_wrong_bin_subtitle_no_assigned = 2131955528;

        public static int scan_bin_wrong_bin_title = 2131955529;

        /**
         * The private constructor keeps this static-ID holder from being instantiated.
         */
        private string() {
        }
    }
}
