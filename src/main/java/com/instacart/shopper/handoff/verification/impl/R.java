package com.instacart.shopper.handoff.verification.impl;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static int handoff_verification_rx_verification_relationship_array = 0x7f030006;
    }

    public static final class string {
        private string() {
        }

        public static int consultation_agree_canadian_costco = 0x7f1302a0;

        public static int consultation_disagree_canadian_costco = 0x7f1302a1;

        public static int handoff_verification_close_btn = 0x7f130515;

        public static int handoff_verification_consultation_description = 0x7f130516;

        public static int handoff_verification_consultation_primary = 0x7f130517;

        public static int handoff_verification_consultation_title = 0x7f130518;

        public static int handoff_verification_input_hint = 0x7f130519;

        public static int handoff_verification_photo_description = 0x7f13051a;

        public static int handoff_verification_photo_primary = 0x7f13051b;

        public static int handoff_verification_photo_secondary = 0x7f13051c;

        public static int handoff_verification_photo_title = 0x7f13051d;

        public static int handoff_verification_relation_description = 0x7f13051e;

        public static int handoff_verification_relation_input_hint = 0x7f13051f;

        public static int handoff_verification_relation_primary = 0x7f130520;

        public static int handoff_verification_relation_title = 0x7f130521;

        public static int handoff_verification_rx_verification_consultation_radio_one_format = 0x7f130522;

        public static int handoff_verification_rx_verification_consultation_radio_two = 0x7f130523;

        public static int handoff_verification_rx_verification_consultation_title = 0x7f130524;

        public static int handoff_verification_rx_verification_error = 0x7f130525;

        public static int handoff_verification_rx_verification_error_btn = 0x7f130526;

        public static int handoff_verification_rx_verification_relationship_title = 0x7f130527;

        public static int handoff_verification_scan_description = 0x7f130528;

        public static int handoff_verification_scan_primary = 0x7f130529;

        public static int handoff_verification_scan_secondary = 0x7f13052a;

        public static int handoff_verification_scan_title = 0x7f13052b;

        public static int handoff_verification_title = 0x7f13052c;

        public static int handoff_verification_verbal_description = 0x7f13052d;

        public static int handoff_verification_verbal_primary = 0x7f13052e;

        public static int handoff_verification_verbal_secondary = 0x7f13052f;

        public static int handoff_verification_verbal_title = 0x7f130530;

        public static int handoff_verification_verify_id_report_issue = 0x7f130531;

        public static int handoff_verification_zero_tolerance_policy = 0x7f130532;

        public static int handoff_verification_zero_tolerance_policy_details = 0x7f130533;
    }
}
