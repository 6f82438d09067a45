package com.instacart.shopper.picking.item.impl;

/**
 * Style resource IDs, to pass where a style or text appearance resource ID is expected.
 */
public final class R$style {
    public static int ISTextAppearance = 2132017754;
    public static int ISTextAppearance_Body = 2132017755;

    private R$style() {
    }
}
