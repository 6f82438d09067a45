package com.instacart.shopper.checkout.intro.impl;

public final class R {
    private R() {
    }

    /**
     * Icons for orientation and instructions. Ids run consecutively in name order within each prefix:
     * 2131231929 to 2131231932, then 2131231971 to 2131231975.
     */
    public static final class drawable {
        public static int ic_checkout_orientation_intro = 2131231929;

        public static int ic_checkout_orientation_no_self_checkout = 2131231930;

        public static int ic_checkout_orientation_payment_method = 2131231931;

        public static int ic_checkout_orientation_scan_codes = 2131231932;

        public static int ic_instructions_membership_code = 2131231971;

        public static int ic_instructions_no_card = 2131231972;

        public static int ic_instructions_no_self_checkout = 2131231973;

        public static int ic_instructions_pay = 2131231974;

        public static int ic_instructions_self_checkout = 2131231975;

        private drawable() {
        }
    }

    /**
     * Intro string ids. They are not final, so they cannot be switch case labels.
     */
    public static final class string {
        public static int checkout_batch_instructions_base = 2131952168;

        public static int checkout_batch_instructions_detail = 2131952169;

        /**
         * Shares the name and the id 2131952171 with checkout.impl.R$string. Both fields must stay equal
         * to mean the same string.
         */
        public static int checkout_button_text_next = 2131952171;

        public static int checkout_intro_card_action = 2131952173;

        public static int checkout_intro_title = 2131952174;

        public static int error_start_checkout = 2131952669;

        public static int error_start_checkout_description = 2131952670;

        /**
         * The leading and trailing parts have adjacent ids, 2131953245 and 2131953246. Use them as a
         * pair.
         */
        public static int instruction_avoid_self_checkout_title_leading = 2131953245;

        public static int instruction_avoid_self_checkout_title_trailing = 2131953246;

        public static int instruction_barcodecompliance_title_after_1st_item = 2131953247;

        public static int instruction_barcodecompliance_title_anytime = 2131953248;

        public static int instruction_barcodecompliance_title_before = 2131953249;

        public static int instruction_barcodecompliance_title_leading = 2131953250;

        public static int instruction_instacart_shopper_title = 2131953251;

        public static int instruction_no_card_title = 2131953252;

        public static int instruction_payment_subtitle_credit = 2131953253;

        public static int instruction_payment_subtitle_debit = 2131953254;

        public static int instruction_payment_subtitle_mixed = 2131953255;

        public static int instruction_payment_title = 2131953256;

        public static int instruction_payment_title_credit = 2131953257;

        public static int instruction_payment_title_debit = 2131953258;

        public static int instruction_payment_title_mixed = 2131953259;

        /**
         * Each _pinsExperiment id follows its plain form, except code, which has no plain form shown.
         * For example, type_credit is 2131953261 and type_credit_pinsExperiment is 2131953262.
         */
        public static int instruction_payment_type_code_pinsExperiment = 2131953260;

        public static int instruction_payment_type_credit = 2131953261;

        public static int instruction_payment_type_credit_pinsExperiment = 2131953262;

        public static int instruction_payment_type_debit = 2131953263;

        public static int instruction_payment_type_debit_pinsExperiment = 2131953264;

        public static int instruction_payment_type_mixed = 2131953265;

        public static int instruction_payment_type_none = 2131953266;

        public static int instruction_scan_code_title = 2131953267;

        public static int instruction_title = 2131953268;

        public static int is_orientation_checkout_publix_scan_qr_subtitle = 2131953765;

        public static int is_orientation_checkout_publix_scan_qr_title = 2131953766;

        /**
         * Each barcode compliance step has a subtitle id followed by a title id. Step 1 uses 2131954862
         * and 2131954863, and step 4 ends at 2131954869.
         */
        public static int orientation_checkout_barcode_compliance_step1_subtitle = 2131954862;

        public static int orientation_checkout_barcode_compliance_step1_title = 2131954863;

        public static int orientation_checkout_barcode_compliance_step2_subtitle = 2131954864;

        public static int orientation_checkout_barcode_compliance_step2_title = 2131954865;

        public static int orientation_checkout_barcode_compliance_step3_subtitle = 2131954866;

        public static int orientation_checkout_barcode_compliance_step3_title = 2131954867;

        public static int orientation_checkout_barcode_compliance_step4_subtitle = 2131954868;

        public static int orientation_checkout_barcode_compliance_step4_title = 2131954869;

        private string() {
        }
    }
}
