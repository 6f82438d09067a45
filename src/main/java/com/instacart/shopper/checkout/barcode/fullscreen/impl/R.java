package com.instacart.shopper.checkout.barcode.fullscreen.impl;

public final class R {
    private R() {
    }

    /**
     * These ids are static but not final, so they are not constant expressions and cannot be switch
     * case labels.
     */
    public static final class id {
        public static int done_button = 0x7f0a03b1;

        public static int fullscreen_barcode_iv = 0x7f0a04e2;

        public static int fullscreen_barcode_value_tv = 0x7f0a04e3;

        public static int fullscreen_barcode_warehouse_logo = 0x7f0a04e4;

        /**
         * The private constructor keeps this holder of static ids from being instantiated outside the
         * class.
         */
        private id() {
        }
    }

    public static final class layout {
        public static int activity_fullscreen_tracking_card = 0x7f0d004c;

        private layout() {
        }
    }
}
