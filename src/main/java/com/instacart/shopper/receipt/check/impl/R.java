package com.instacart.shopper.receipt.check.impl;

public final class R {
    private R() {
    }

    /**
     * Fields are non-final, so they cannot be switch case labels.
     */
    public static final class drawable {
        public static int is_give_receipt_to_customer = 2131232145;

        public static int is_keep_receipts = 2131232162;

        public static int orientation_receipt_photo1 = 2131232436;

        public static int orientation_receipt_photo2 = 2131232437;

        private drawable() {
        }
    }

    /**
     * The photo1 and photo2 title and description ids come in pairs, one pair per orientation drawable
     * in this package's R$drawable. Keep the pairs together when adding another photo. Fields are
     * non-final, so they cannot be switch case labels.
     */
    public static final class string {
        public static int batch_details = 2131951984;

        public static int dashboard = 2131952406;

        public static int format_order = 2131952849;

        public static int instructions_receipt_check_bags = 2131953269;

        public static int instructions_receipt_check_photos = 2131953270;

        public static int instructions_receipt_check_scan = 2131953271;

        public static int no_receipt = 2131954796;

        public static int orientation_receipt_photo1_description = 2131954908;

        public static int orientation_receipt_photo1_title = 2131954909;

        public static int orientation_receipt_photo2_description = 2131954910;

        public static int orientation_receipt_photo2_title = 2131954911;

        public static int receipt_check_add_receipt_photo = 2131955183;

        public static int receipt_check_bag_number_invalid_input = 2131955184;

        public static int receipt_check_barcode_scanned = 2131955185;

        public static int receipt_check_camera_instructions = 2131955186;

        public static int receipt_check_give_receipt_to_customer_subtitle = 2131955187;

        public static int receipt_check_give_receipt_to_customer_title = 2131955188;

        public static int receipt_check_give_receipt_to_customer_toggle = 2131955189;

        public static int receipt_check_intro_action = 2131955190;

        public static int receipt_check_keep_receipts_section_subtitle = 2131955191;

        public static int receipt_check_keep_receipts_section_title = 2131955192;

        public static int receipt_check_keep_receipts_toggle = 2131955193;

        public static int secondary_btn_receipt_check_photos = 2131955601;

        public static int secondary_btn_receipt_check_photos_multi = 2131955602;

        public static int secondary_btn_receipt_check_scan = 2131955603;

        public static int title_receipt_check_bags = 2131956571;

        public static int title_receipt_check_intro = 2131956572;

        public static int title_receipt_check_photos = 2131956573;

        public static int title_receipt_check_photos_review = 2131956574;

        public static int title_receipt_check_scan = 2131956575;

        private string() {
        }
    }
}
