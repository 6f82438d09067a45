package com.instacart.shopper.returns.impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        /**
         * 2131231461 is 0x7F0802E5. Its type byte 0x08 differs from the 0x13 used by strings.
         */
        public static int discard = 2131231461;
        public static int returns = 2131232483;
        public static int support_while_you_shop = 2131232866;

        private drawable() {
        }
    }

    /**
     * Every ID here has the prefix 0x7F13, the same as the other string classes, so strings from all
     * these packages share one numbering.
     */
    public static final class string {
        public static int barcode_content_description = 2131951966;
        public static int complete_return = 2131952251;
        /**
         * delete_photo, 2131952431, directly follows delete_incident_report_title, 2131952430, in the
         * incident report class.
         */
        public static int delete_photo = 2131952431;
        public static int get_help_with_return = 2131952880;
        public static int get_signature = 2131952881;
        /**
         * 2131955323 is 0x7F130E7B: package byte 0x7F, type byte 0x13, entry 0x0E7B.
         */
        public static int returns_all_item_not_accepted_description = 2131955323;
        public static int returns_all_item_not_accepted_title = 2131955324;
        public static int returns_captured_images_edit = 2131955325;
        public static int returns_contact_support_button = 2131955326;
        public static int returns_contact_support_description = 2131955327;
        public static int returns_contact_support_title = 2131955328;
        public static int returns_discard_all_items = 2131955329;
        public static int returns_discard_all_items_warning = 2131955330;
        public static int returns_help_all_items_not_accepted = 2131955331;
        public static int returns_help_sheet_title = 2131955332;
        public static int returns_help_some_items_not_accepted = 2131955333;
        public static int returns_help_store_closed = 2131955334;
        public static int returns_help_store_outage = 2131955335;
        /**
         * The jump from 2131955335 to 2131955341 is filled by the five returns_initiation strings,
         * 2131955336 to 2131955340, in the initiation package's class.
         */
        public static int returns_instructions_customer_service_description = 2131955341;
        public static int returns_instructions_customer_service_title = 2131955342;
        public static int returns_instructions_dispose_description = 2131955343;
        public static int returns_instructions_dispose_title = 2131955344;
        public static int returns_instructions_item_photo_description = 2131955345;
        public static int returns_instructions_item_photo_title = 2131955346;
        public static int returns_instructions_receipt_photo_title = 2131955347;
        public static int returns_instructions_scan_order_code_description = 2131955348;
        public static int returns_instructions_scan_order_code_title = 2131955349;
        public static int returns_instructions_select_credit_description = 2131955350;
        public static int returns_instructions_select_credit_title = 2131955351;
        public static int returns_instructions_signature_description = 2131955352;
        public static int returns_instructions_signature_title = 2131955353;
        public static int returns_instructions_title = 2131955354;
        public static int returns_item_photo_capture_title = 2131955355;
        public static int returns_items_list_title = 2131955356;
        public static int returns_not_accepted_description = 2131955357;
        public static int returns_not_accepted_details = 2131955358;
        public static int returns_not_accepted_store_manager = 2131955359;
        public static int returns_not_accepted_submit = 2131955360;
        public static int returns_not_accepted_title = 2131955361;
        public static int returns_receipt_photo_capture_description = 2131955362;
        public static int returns_receipt_photo_capture_description_short = 2131955363;
        public static int returns_receipt_photo_capture_title = 2131955364;
        public static int returns_signature_clear = 2131955365;
        public static int returns_signature_instruction = 2131955366;
        public static int returns_signature_label = 2131955367;
        public static int returns_signature_name_label = 2131955368;
        public static int returns_signature_title = 2131955369;
        public static int returns_some_item_not_accepted_description = 2131955370;
        public static int returns_still_not_accepted_button = 2131955371;
        public static int returns_store_accepts_returns = 2131955372;
        public static int ri_view_receipt = 2131955375;
        public static int take_photo = 2131956249;
        public static int text_batchstate_completed = 2131956303;
        public static int view_empty = 2131956712;

        /**
         * A private constructor keeps this a holder of static IDs only.
         */
        private string() {
        }
    }
}
