package com.instacart.shopper.checkout.bypass.impl;

public final class R {
    private R() {
    }

    public static final class dimen {
        /**
         * This field is not final, so it is not a compile-time constant and cannot be a switch label.
         */
        public static int checkout_education_image_height = 0x7f070063;

        private dimen() {
        }
    }

    public static final class id {
        /**
         * Static but not final: these ids are read at runtime, not inlined as constants.
         */
        public static int recycler = 0x7f0a0a64;

        public static int top_nav_bar = 0x7f0a0d07;

        private id() {
        }
    }

    public static final class layout {
        /**
         * Not final, so switch labels cannot use it. The private constructor blocks instantiation.
         */
        public static int activity_bypass_checkout = 0x7f0d002c;

        private layout() {
        }
    }

    /**
     * The card description has two states, awaiting scan and scan complete, and each uses its own
     * string.
     */
    public static final class string {
        public static int bypass_checkout_scan_barcode_cannot_scan_code = 0x7f1301c5;

        public static int bypass_checkout_scan_barcode_card_content_description = 0x7f1301c6;

        public static int bypass_checkout_scan_barcode_card_description_awaiting_scan = 0x7f1301c7;

        public static int bypass_checkout_scan_barcode_card_description_scan_complete = 0x7f1301c8;

        public static int bypass_checkout_scan_barcode_title = 0x7f1301c9;

        private string() {
        }
    }
}
