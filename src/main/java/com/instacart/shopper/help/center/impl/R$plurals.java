package com.instacart.shopper.help.center.impl;

/**
 * Plural string IDs; resolve them with a quantity, not plain getString.
 */
public final class R$plurals {
    public static int is_others=2131820588;
    public static int is_you_and_others=2131820598;
    private R$plurals() {
    }
}
