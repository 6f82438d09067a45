package com.instacart.shopper.checkout.shop2bag.impl;

public final class R {
    private R() {
    }

    /**
     * These are dimension ids, not sizes; the pixel values come from the resources when looked up.
     */
    public static final class dimen {
        public static int shop_to_bag_barcode_height = 0x7f0705a4;

        public static int shop_to_bag_qrcode_size = 0x7f0705a5;

        private dimen() {
        }
    }

    /**
     * Non-final string ids, so callers read each value at run time rather than inlining it.
     */
    public static final class string {
        public static int barcode_scan_status_scanned = 0x7f130163;

        public static int barcode_scan_status_skipped = 0x7f130164;

        public static int quantity_to_entry = 0x7f130de8;

        public static int shop2bag_action_cant_scan_code = 0x7f130fca;

        public static int shop2bag_bypass_failure_action = 0x7f130fcb;

        public static int shop2bag_bypass_failure_description = 0x7f130fcc;

        public static int shop2bag_bypass_failure_title = 0x7f130fcd;

        public static int shop2bag_bypass_progress_first = 0x7f130fce;

        public static int shop2bag_bypass_progress_second = 0x7f130fcf;

        public static int shop2bag_secondary_cant_scan_code = 0x7f130fd2;

        public static int shop2bag_subtitle_cant_scan_code = 0x7f130fd3;

        public static int shop2bag_subtitle_item_manual = 0x7f130fd4;

        public static int shop2bag_title_cant_scan_code = 0x7f130fd5;

        public static int shop2bag_title_item_barcodes = 0x7f130fd6;

        public static int shop2bag_title_item_manual = 0x7f130fd7;

        public static int shop2bag_title_payment_code = 0x7f130fd8;

        public static int shop2bag_title_tracking_cards = 0x7f130fd9;

        /**
         * Like the other fields here, this one is not final, so it can still be changed at run time.
         */
        public static int show_code = 0x7f130ff1;

        private string() {
        }
    }
}
