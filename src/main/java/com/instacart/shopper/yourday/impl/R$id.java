package com.instacart.shopper.yourday.impl;

/**
 * View ids for this module. The class only holds these fields.
 */
public final class R$id {
    public static int tm_toolbar = 2131365101;
    public static int yourday_bottom_buttons = 2131365404;
    public static int yourday_recycler_view = 2131365405;
    public static int yourday_topbar_layout = 2131365406;

    private R$id() {
    }
}
