package com.instacart.shopper.delivery.scan.item.missing.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static int sdsim_continue_delivering = 0x7f130f82;

        public static int sdsim_description = 0x7f130f83;

        /**
         * The two title variants are separate resources, so callers choose one by field.
         */
        public static int sdsim_title_barcode_not_working = 0x7f130f84;

        public static int sdsim_title_item_missing = 0x7f130f85;

        private string() {
        }
    }
}
