package com.instacart.shopper.yourday.impl;

/**
 * Layout resource ids for this module. The class only holds these fields.
 */
public final class R$layout {
    public static int activity_your_day = 2131558567;
    public static int epoxy_yourday_header_image = 2131558813;

    private R$layout() {
    }
}
