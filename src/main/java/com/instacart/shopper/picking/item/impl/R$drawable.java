package com.instacart.shopper.picking.item.impl;

/**
 * Drawable resource IDs. The fields are not final, so they cannot serve as switch case labels.
 */
public final class R$drawable {
    public static int bg_green_outline = 2131230927;
    public static int bg_grey_outline = 2131230929;
    public static int bg_grey_outline_selector = 2131230930;

    private R$drawable() {
    }
}
