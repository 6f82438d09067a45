package com.instacart.shopper.picking.product.verification.intro.impl;

public final class R {
    private R() {
    }

    /**
     * String resource ids for the verification intro; ints used in resource lookups.
     */
    public static final class string {
        public static int pvi_verify_intro_bottom_btn = 2131955148;
        public static int pvi_verify_intro_description = 2131955149;
        public static int pvi_verify_intro_title = 2131955150;

        private string() {
        }
    }
}
