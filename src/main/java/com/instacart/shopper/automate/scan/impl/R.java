package com.instacart.shopper.automate.scan.impl;

public final class R {
    private R() {
    }

    /**
     * Static but not final, so these are not compile-time constants and cannot serve as switch case
     * labels.
     */
    public static final class drawable {
        public static int ic_scan_item = 0x7f080533;

        /**
         * A private constructor keeps this class a holder of static values only.
         */
        private drawable() {
        }
    }

    /**
     * Static but not final: readers get the value at run time, and none of these can be a switch case
     * label.
     */
    public static final class id {
        public static int content_img = 0x7f0a0318;

        public static int content_nav = 0x7f0a0319;

        public static int content_sub_title = 0x7f0a031a;

        public static int enter_manually = 0x7f0a0433;

        public static int loading = 0x7f0a086a;

        public static int location_icon = 0x7f0a087a;

        public static int location_left = 0x7f0a087d;

        public static int location_name = 0x7f0a087e;

        public static int manual_entry_footer = 0x7f0a088f;

        public static int manual_entry_input = 0x7f0a0890;

        public static int manual_entry_nav = 0x7f0a0891;

        public static int manual_entry_sub_title = 0x7f0a0892;

        public static int scan_location_list = 0x7f0a0b17;

        public static int scan_location_nav = 0x7f0a0b18;

        public static int skip_verification = 0x7f0a0bd3;

        public static int stow_type_header = 0x7f0a0c2c;

        /**
         * A private constructor means this class is never instantiated.
         */
        private id() {
        }
    }

    /**
     * Static, non-final layout IDs, read at run time rather than inlined as constants.
     */
    public static final class layout {
        public static int activity_automate_scan_item = 0x7f0d0025;

        public static int activity_automate_scan_location = 0x7f0d0026;

        public static int activity_manual_barcode_entry = 0x7f0d0065;

        public static int automate_location_item = 0x7f0d00b0;

        public static int fragment_loading = 0x7f0d01ab;

        /**
         * A private constructor means this class is never instantiated.
         */
        private layout() {
        }
    }

    /**
     * Static but not final, so these string IDs cannot be used as switch case labels.
     */
    public static final class string {
        public static int enter_barcode_manually = 0x7f1303f2;

        public static int item_location_verification_cant_scan_item = 0x7f130a38;

        public static int item_location_verification_enter_barcode_manually = 0x7f130a3a;

        /**
         * The invalid-location and location-fail strings are separate title and message pairs.
         */
        public static int item_location_verification_invalid_location_message = 0x7f130a3b;

        public static int item_location_verification_invalid_location_title = 0x7f130a3c;

        public static int item_location_verification_item_fail_message = 0x7f130a3d;

        public static int item_location_verification_item_fail_title = 0x7f130a3e;

        public static int item_location_verification_location_fail_message = 0x7f130a3f;

        public static int item_location_verification_location_fail_title = 0x7f130a40;

        public static int item_location_verification_scan_item = 0x7f130a41;

        public static int item_location_verification_scan_location = 0x7f130a43;

        public static int locate_scan_again = 0x7f130aaf;

        public static int locate_scan_error_message = 0x7f130ab0;

        public static int locate_scan_error_title = 0x7f130ab1;

        /**
         * Each manual entry mode (any, item, location) has its own title, sub title and input hint.
         */
        public static int manual_entry_any_input_hint = 0x7f130b0b;

        public static int manual_entry_any_sub_title = 0x7f130b0c;

        public static int manual_entry_any_title = 0x7f130b0d;

        public static int manual_entry_item_input_hint = 0x7f130b0e;

        public static int manual_entry_item_sub_title = 0x7f130b0f;

        public static int manual_entry_item_title = 0x7f130b10;

        public static int manual_entry_location_input_hint = 0x7f130b11;

        public static int manual_entry_location_sub_title = 0x7f130b12;

        public static int manual_entry_location_title = 0x7f130b13;

        public static int manual_entry_scan_again = 0x7f130b14;

        public static int manual_entry_skip_verification = 0x7f130b15;

        public static int manual_entry_submit = 0x7f130b16;

        /**
         * Scan error strings come as title and message pairs sharing a prefix, such as
         * scan_item_error_title and scan_item_error_message.
         */
        public static int scan_item_error_message = 0x7f130f56;

        public static int scan_item_error_title = 0x7f130f57;

        public static int scan_item_scan_again = 0x7f130f58;

        public static int scan_item_subtitle = 0x7f130f59;

        public static int scan_item_title = 0x7f130f5a;

        public static int scan_location_error_message = 0x7f130f60;

        public static int scan_location_error_title = 0x7f130f61;

        public static int scan_location_items_on_shelf = 0x7f130f62;

        public static int scan_location_scan_again = 0x7f130f63;

        public static int scan_location_success = 0x7f130f64;

        public static int scan_location_title = 0x7f130f65;

        public static int try_again = 0x7f1313ab;

        /**
         * A private constructor means this class is never instantiated.
         */
        private string() {
        }
    }

    /**
     * Static but not final, so this style ID is read at run time rather than inlined.
     */
    public static final class style {
        public static int LoadingDialog = 0x7f1402c9;

        private style() {
        }
    }
}
