package com.instacart.shopper.demo.impl;

/**
 * Layout resource id. It is not final, so it is not a compile-time constant.
 */
public final class R$layout {
    public static int activity_demo_orders = 2131558460;

    private R$layout() {
    }
}
