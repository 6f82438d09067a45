package com.instacart.shopper.shift.feedback.impl;

/**
 * Drawable resource ids; the private constructor keeps this holder uninstantiable.
 */
public final class R$drawable {
    public static int check = 2131230986;
    private R$drawable() {
    }
}
