package com.instacart.shopper.picking.reportissue.impl;

/**
 * String resource id used by the report issue screen; holder only.
 */
public final class R$string {
    public static int is_other = 2131953817;

    private R$string() {
    }
}
