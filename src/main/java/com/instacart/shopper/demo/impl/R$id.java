package com.instacart.shopper.demo.impl;

/**
 * View ids for the demo orders screen. They are not final, so they cannot be used as constants.
 */
public final class R$id {
    public static int demo_orders_recycler_view = 2131362676;
    public static int refresh_layout = 2131364469;
    public static int top_nav_bar = 2131365127;

    private R$id() {
    }
}
