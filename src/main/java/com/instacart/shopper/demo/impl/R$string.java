package com.instacart.shopper.demo.impl;

/**
 * String resource id. It is not final, so it is not a compile-time constant.
 */
public final class R$string {
    public static int activity_demo = 2131951669;

    private R$string() {
    }
}
