package com.instacart.shopper.license.capture.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static int duplicate_scan_error_message = 2131952568;

        public static int failed_scan_error_message = 2131952719;

        public static int id_scan_error_title = 2131953094;

        public static int id_scan_underage_error_action_button = 2131953095;

        public static int id_scan_underage_error_message = 2131953096;

        public static int id_scan_underage_error_message2 = 2131953097;

        public static int id_scan_underage_error_title = 2131953098;

        public static int is_ageCheck_dialogRefund_subtitle = 2131953315;

        public static int is_ageCheck_dialogRefund_title = 2131953316;

        public static int is_ageCheck_issueWithScan = 2131953317;

        public static int is_confirm = 2131953472;

        public static int is_i_agree = 2131953606;

        public static int is_id = 2131953607;

        public static int is_licenseScan_helperBack = 2131953653;

        public static int is_licenseScan_helperFront = 2131953654;

        public static int is_licenseScan_helperPassport = 2131953655;

        public static int is_licenseScan_titleBack = 2131953656;

        public static int is_licenseScan_titleFront = 2131953657;

        public static int is_licenseScan_titlePassport = 2131953658;

        public static int is_licenseScan_tooltip = 2131953659;

        public static int is_start_return = 2131954110;

        public static int lc_id_back = 2131954293;

        public static int lc_id_front = 2131954294;

        public static int lc_passport = 2131954295;

        public static int manual_scan_certified_subtitle = 2131954455;

        public static int manual_scan_certified_title = 2131954456;

        public static int manual_scan_warning_subtitle = 2131954457;

        public static int manual_scan_warning_title = 2131954458;

        public static int self_scan_error_message = 2131955616;

        private string() {
        }
    }
}
