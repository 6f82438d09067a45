package com.instacart.shopper.picking.shelf.visualization.impl;

public final class R {
    private R() {
    }

    /**
     * String resource IDs. They are not final, so they cannot be switch case labels.
     */
    public static final class string {
        private string() {
        }

        public static int sv_error_message = 2131956233;

        public static int sv_retry = 2131956234;
    }
}
