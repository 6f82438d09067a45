package com.instacart.shopper.ids.shopper;

/**
 * Attribute ids; R$styleable arrays list these same values.
 */
public final class R$attr {
    public static int contentScrollingEnabled = 2130968979;
    public static int emptyColor = 2130969124;
    public static int fullColor = 2130969267;
    public static int level = 2130969548;

    private R$attr() {
    }
}
