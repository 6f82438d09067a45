package com.instacart.shopper.partner.pick.breaks.impl;

/**
 * Holds one drawable ID; the private constructor prevents instances.
 */
public final class R$drawable {
    public static int is_breaks_empty = 2131232121;

    private R$drawable() {
    }
}
