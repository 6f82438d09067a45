package com.instacart.shopper.picking.select.replacement.options.impl;

public final class R {
    private R() {
    }

    /**
     * String resource IDs for this package. The fields are static but not final, so they are not
     * compile-time constants and cannot be switch case labels.
     */
    public static final class string {
        private string() {
        }

        public static int camera_permission_declined = 2131952095;

        public static int delete_replacement_option_error_message = 2131952432;

        public static int delete_replacement_option_error_title = 2131952433;

        public static int item_added_scanner_status = 2131954210;

        public static int loading_scanner_status = 2131954340;

        public static int remove_content_description = 2131955249;

        public static int scan_required_toast_message = 2131955569;

        public static int scan_slot_placeholder_content_description = 2131955570;

        public static int scanned_original_item_in_partial_replacement_description = 2131955571;

        public static int scanned_original_item_in_partial_replacement_title = 2131955572;

        public static int search_for_item_pill_label = 2131955596;

        public static int selected_replacement_option_error_message = 2131955614;

        public static int selected_replacement_option_error_title = 2131955615;
    }
}
