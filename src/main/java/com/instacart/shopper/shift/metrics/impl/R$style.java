package com.instacart.shopper.shift.metrics.impl;

/**
 * Style ids for the transparent action bar, theme and toolbar.
 */
public final class R$style {
    public static int ISTextActionBar_Transparent = 2132017753;
    public static int ISTheme_TransparentActionBar = 2132017797;
    public static int ISToolbar_Transparent = 2132017802;
    private R$style() {
    }
}
