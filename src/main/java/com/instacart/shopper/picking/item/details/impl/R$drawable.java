package com.instacart.shopper.picking.item.details.impl;

/**
 * Drawable resource ID for this module. The field is not final, so it cannot be used as a switch
 * case label or an annotation value.
 */
public final class R$drawable {
    public static int boh_prompt_illustration = 2131230941;

    /**
     * Private so the class is never instantiated. It only holds static IDs.
     */
    private R$drawable() {
    }
}
