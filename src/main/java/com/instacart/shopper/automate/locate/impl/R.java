package com.instacart.shopper.automate.locate.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ids for the locate screens.
     */
    public static final class drawable {
        public static int locate_scan = 0x7f0805e0;

        private drawable() {}
    }

    /**
     * Plural resource ids, meant for getQuantityString so the count chooses the wording.
     */
    public static final class plurals {
        public static int locate_locations_expirations = 0x7f110038;
        public static int locate_units = 0x7f110039;

        private plurals() {}
    }

    /**
     * String resource ids for the locate screens. Use the fields by name; the numbers themselves carry
     * no meaning to callers.
     */
    public static final class string {
        public static int locate_details_back = 0x7f130aa7;
        public static int locate_details_expirations = 0x7f130aa8;
        public static int locate_details_quantity = 0x7f130aa9;
        public static int locate_details_title = 0x7f130aaa;
        public static int locate_empty_location = 0x7f130aab;
        public static int locate_no_expiration_dates = 0x7f130aac;
        public static int locate_no_item_description = 0x7f130aad;
        public static int locate_no_item_title = 0x7f130aae;
        public static int locate_scan_info = 0x7f130ab2;
        public static int locate_scan_manual = 0x7f130ab3;
        public static int locate_scan_title = 0x7f130ab4;

        /**
         * Only static fields, so construction is blocked.
         */
        private string() {}
    }
}
