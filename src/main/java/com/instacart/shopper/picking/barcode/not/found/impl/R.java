package com.instacart.shopper.picking.barcode.not.found.impl;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * Not final, so the id is read at run time instead of being inlined as a constant.
         */
        public static int fm_item_must_be_scanned = 2131952800;

        private string() {
        }
    }
}
