package com.instacart.shopper.help.center.impl;

/**
 * Menu resource ID holder; the private constructor prevents instances.
 */
public final class R$menu {
    public static int support_menu=2131689493;
    private R$menu() {
    }
}
