package com.instacart.shopper.picking.product.verification.intro.impl;

/**
 * String resource ids for the verification intro; ints used in resource lookups.
 */
public final class R$string {
    public static int pvi_verify_intro_bottom_btn = 2131955148;
    public static int pvi_verify_intro_description = 2131955149;
    public static int pvi_verify_intro_title = 2131955150;

    private R$string() {
    }
}
