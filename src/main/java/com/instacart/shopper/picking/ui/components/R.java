package com.instacart.shopper.picking.ui.components;

public final class R {
    private R() {
    }

    /**
     * String resource ID. Resolve it with getString before display.
     */
    public static final class string {
        private string() {
        }

        public static int rating_protection_backed_by_title = 2131955179;
    }
}
