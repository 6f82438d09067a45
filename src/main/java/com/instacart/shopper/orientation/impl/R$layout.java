package com.instacart.shopper.orientation.impl;

/**
 * Holds one layout ID; it is non-final, so it can be reassigned at runtime.
 */
public final class R$layout {
    public static int activity_orientation = 2131558514;

    private R$layout() {
    }
}
