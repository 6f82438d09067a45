package com.instacart.shopper.delivery.agecheck.impl;

public final class R {
    private R() {
    }

    /**
     * Holds this module's array resource ID. The private constructor keeps the class from being
     * instantiated.
     */
    public static final class array {
        public static int age_check_rx_verification_relationship_array = 2130903040;

        private array() {
        }
    }

    /**
     * Android string resource IDs for this module. They are read as plain ints and resolved at runtime
     * through the app's resources.
     */
    public static final class string {
        /**
         * These fields are static but not final, so they are not constant expressions and cannot be used
         * as switch case labels.
         */
        public static int age_check_close_btn = 2131951766;

        public static int age_check_consultation_description = 2131951767;

        public static int age_check_consultation_input_hint = 2131951768;

        public static int age_check_consultation_primary = 2131951769;

        public static int age_check_consultation_title = 2131951770;

        public static int age_check_photo_description = 2131951771;

        public static int age_check_photo_primary = 2131951772;

        public static int age_check_photo_secondary = 2131951773;

        public static int age_check_photo_title = 2131951774;

        public static int age_check_relation_description = 2131951775;

        public static int age_check_relation_input_hint = 2131951776;

        public static int age_check_relation_primary = 2131951777;

        public static int age_check_relation_title = 2131951778;

        public static int age_check_rx_verification_consultation_radio_one_format = 2131951779;

        public static int age_check_rx_verification_consultation_radio_two = 2131951780;

        public static int age_check_rx_verification_consultation_title = 2131951781;

        public static int age_check_rx_verification_error = 2131951782;

        public static int age_check_rx_verification_error_btn = 2131951783;

        public static int age_check_rx_verification_relationship_title = 2131951784;

        public static int age_check_scan_description = 2131951785;

        public static int age_check_scan_primary = 2131951786;

        public static int age_check_scan_secondary = 2131951787;

        public static int age_check_scan_title = 2131951788;

        public static int age_check_title = 2131951789;

        public static int age_check_verbal_description = 2131951790;

        public static int age_check_verbal_primary = 2131951791;

        public static int age_check_verbal_secondary = 2131951792;

        public static int age_check_verbal_title = 2131951793;

        public static int consultation_agree_canadian_costco = 2131952288;

        public static int consultation_disagree_canadian_costco = 2131952289;

        /**
         * These four labels have the same values as the fields of the same names in the alcohol refund
         * R$string, so both modules resolve one shared string.
         */
        public static int refund_item_label_alcohol = 2131955214;

        public static int refund_item_label_restricted_otc = 2131955216;

        public static int refund_item_label_rx = 2131955217;

        public static int refund_item_label_tobacco = 2131955218;

        public static int verify_id_report_issue = 2131956705;

        public static int zero_tolerance_policy = 2131956799;

        public static int zero_tolerance_policy_details = 2131956800;

        private string() {
        }
    }
}
