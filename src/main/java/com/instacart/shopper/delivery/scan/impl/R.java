package com.instacart.shopper.delivery.scan.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ids only. The private constructor blocks instantiation.
     */
    public static final class drawable {
        public static int flash_off = 0x7f080415;

        public static int flash_on = 0x7f080416;

        public static int sheet_help_bag_scan = 0x7f0807a7;

        public static int sheet_help_item_scan = 0x7f0807a8;

        private drawable() {
        }
    }

    /**
     * Plural resources are read with a count, so the wording can change with the quantity.
     */
    public static final class plurals {
        public static int ds_sheet_bags_title = 0x7f11000f;

        public static int ds_sheet_item_title = 0x7f110010;

        public static int ds_sheet_labels_title = 0x7f110011;

        private plurals() {
        }
    }

    public static final class string {
        /**
         * Bag reasons 1 to 4 are four resources at consecutive ids, 0x7f13038b to 0x7f13038e.
         */
        public static int ds_cant_bag_scan_reason1 = 0x7f13038b;

        public static int ds_cant_bag_scan_reason2 = 0x7f13038c;

        public static int ds_cant_bag_scan_reason3 = 0x7f13038d;

        public static int ds_cant_bag_scan_reason4 = 0x7f13038e;

        public static int ds_cant_item_scan_barcode_not_working = 0x7f13038f;

        public static int ds_cant_item_scan_item_missing = 0x7f130390;

        public static int ds_cant_item_scan_reason1 = 0x7f130391;

        public static int ds_cant_item_scan_reason2 = 0x7f130392;

        public static int ds_cant_scan_barcode = 0x7f130393;

        public static int ds_cant_scan_close = 0x7f130394;

        public static int ds_cant_scan_description = 0x7f130395;

        public static int ds_help_bag_scan_description = 0x7f130398;

        public static int ds_help_bag_scan_title = 0x7f130399;

        public static int ds_help_item_scan_description = 0x7f13039a;

        public static int ds_help_item_scan_title = 0x7f13039b;

        public static int ds_item_scan_correct = 0x7f13039f;

        public static int ds_item_scan_duplicate = 0x7f1303a0;

        public static int ds_item_scan_specified_item_error = 0x7f1303a1;

        public static int ds_item_scan_unknown = 0x7f1303a2;

        /**
         * This is a plain string, separate from the ds_sheet_item_title plural in R$plurals.
         */
        public static int ds_sheet_item_title_v3 = 0x7f1303a7;

        /**
         * Fields with the sds_ prefix fall in a separate id range starting at 0x7f130f78.
         */
        public static int sds_scan_bags_correct = 0x7f130f78;

        public static int sds_scan_bags_is_bad_index = 0x7f130f79;

        public static int sds_scan_bags_is_bag_already_scanned = 0x7f130f7a;

        public static int sds_scan_bags_progress_text = 0x7f130f7b;

        public static int sds_scan_bags_wrong_order = 0x7f130f7c;

        public static int sds_scan_labels_progress_text = 0x7f130f7d;

        public static int sds_wrong_item_description = 0x7f130f7e;

        /**
         * This is a distinct resource from sds_wrong_item_description, one id later.
         */
        public static int sds_wrong_item_description_no_customer_name = 0x7f130f7f;

        public static int sds_wrong_item_review_order = 0x7f130f80;

        public static int sds_wrong_item_title = 0x7f130f81;

        private string() {
        }
    }
}
