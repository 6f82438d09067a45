package com.instacart.shopper.checkout.barcode.compliance.impl;

public final class R {
    private R() {
    }

    public static final class anim {
        /**
         * Fields are not final, so their values are read at run time rather than inlined at compile
         * time.
         */
        public static int fade_in_and_out = 2130772009;

        private anim() {
        }
    }

    public static final class drawable {
        /**
         * Fields are not final, so their values are read at run time rather than inlined at compile
         * time.
         */
        public static int ic_zoom_in = 2131232085;

        private drawable() {
        }
    }

    /**
     * View IDs for the barcode compliance screens; most share the tracking_card_tax_ prefix for the
     * tax tracking card's parts.
     */
    public static final class id {
        public static int divider = 2131362709;
        public static int recycler = 2131364452;
        public static int top_nav_bar = 2131365127;
        public static int tracking_card_tax_barcode_imageView = 2131365141;
        public static int tracking_card_tax_bottomRow = 2131365142;
        public static int tracking_card_tax_confirm_button = 2131365143;
        public static int tracking_card_tax_content_holder = 2131365144;
        public static int tracking_card_tax_display_value = 2131365145;
        public static int tracking_card_tax_logo_imageView = 2131365146;
        public static int tracking_card_tax_timestamp = 2131365147;
        public static int tracking_card_tax_timestamp_holder = 2131365148;
        public static int tracking_card_tax_zoom_imageView = 2131365149;

        /**
         * The private constructor keeps this holder of static IDs from being instantiated.
         */
        private id() {
        }
    }

    public static final class layout {
        /**
         * Layout IDs for the barcode compliance activity and the tax suppression step.
         */
        public static int activity_barcode_compliance = 2131558441;
        public static int step_tax_suppression = 2131559239;

        private layout() {
        }
    }

    public static final class string {
        public static int is_cant_scan_code = 2131953417;
        /**
         * Each scan_qr_code_sheet string has a _support counterpart, so a change to one text usually
         * needs a matching change to its pair.
         */
        public static int scan_qr_code_sheet_description = 2131955560;
        public static int scan_qr_code_sheet_description_support = 2131955561;
        public static int scan_qr_code_sheet_primary_button_text = 2131955562;
        public static int scan_qr_code_sheet_primary_button_text_support = 2131955563;
        public static int scan_qr_code_sheet_secondary_button_text = 2131955564;
        public static int scan_qr_code_sheet_secondary_button_text_support = 2131955565;
        public static int scan_qr_code_sheet_title = 2131955566;
        public static int scan_qr_code_sheet_title_support = 2131955567;
        public static int still_does_not_work = 2131955794;
        /**
         * Numbered detail and additional-detail strings, plus their expandable-row titles; code that
         * uses them should keep the numbered order.
         */
        public static int tax_suppression_compliance_additional_detail_1 = 2131956264;
        public static int tax_suppression_compliance_additional_detail_2 = 2131956265;
        public static int tax_suppression_compliance_additional_detail_expandable_row = 2131956266;
        public static int tax_suppression_compliance_detail_1 = 2131956267;
        public static int tax_suppression_compliance_detail_2 = 2131956268;
        public static int tax_suppression_compliance_detail_3 = 2131956269;
        public static int tax_suppression_compliance_detail_expandable_row = 2131956270;
        /**
         * The ge_ set mirrors the main detail strings and instruction, giving a separate wording for
         * the same step.
         */
        public static int tax_suppression_compliance_ge_detail_1 = 2131956271;
        public static int tax_suppression_compliance_ge_detail_2 = 2131956272;
        public static int tax_suppression_compliance_ge_detail_3 = 2131956273;
        public static int tax_suppression_compliance_ge_instruction = 2131956274;
        public static int tax_suppression_compliance_instruction = 2131956275;
        public static int tracking_card_compliance_title = 2131956629;

        /**
         * The private constructor keeps this holder of static IDs from being instantiated.
         */
        private string() {
        }
    }
}
