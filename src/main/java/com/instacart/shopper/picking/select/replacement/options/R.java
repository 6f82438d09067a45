package com.instacart.shopper.picking.select.replacement.options;

public final class R {
    private R() {
    }

    /**
     * These are Android string resource IDs, not text. Resolve them through Context.getString.
     */
    public static final class string {
        private string() {
        }

        public static int barcode_not_found = 2131951969;

        public static int barcode_not_found_description = 2131951970;
    }
}
