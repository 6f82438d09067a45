package com.instacart.shopper.yourday.impl;

/**
 * String resource ids for this module. The class only holds these fields.
 */
public final class R$string {
    public static int yourday_back_dashboard = 2131956797;
    public static int yourday_back_shoptab = 2131956798;

    private R$string() {
    }
}
