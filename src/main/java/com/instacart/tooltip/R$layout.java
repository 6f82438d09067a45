package com.instacart.tooltip;

/**
 * Layout resource id for the tooltip text view.
 */
public final class R$layout {
    public static int tooltip_textview = 2131559303;

    private R$layout() {
    }
}
