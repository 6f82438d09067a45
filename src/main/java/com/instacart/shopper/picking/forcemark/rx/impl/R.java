package com.instacart.shopper.picking.forcemark.rx.impl;

public final class R {
    private R() {
    }

    /**
     * String resource IDs; resolve them via getString before showing them.
     */
    public static final class string {
        public static int text_cant_scan_barcode = 2131956323;

        public static int text_invalid_barcode = 2131956381;

        public static int text_rx_forcemark_title_v2 = 2131956462;

        private string() {
        }
    }
}
