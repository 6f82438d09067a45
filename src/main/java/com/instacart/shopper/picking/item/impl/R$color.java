package com.instacart.shopper.picking.item.impl;

/**
 * Colour resource ID. Resolve it through Resources or ContextCompat to get an actual colour value.
 */
public final class R$color {
    public static int deactivated_step_circle_color = 2131099773;

    private R$color() {
    }
}
