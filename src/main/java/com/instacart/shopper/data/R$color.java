package com.instacart.shopper.data;

/**
 * Color resource IDs. The fields are not final, so each use reads the field at runtime instead of
 * a compile-time copy.
 */
public final class R$color {
    public static int mint_40 = 2131100745;

    private R$color() {
    }
}
