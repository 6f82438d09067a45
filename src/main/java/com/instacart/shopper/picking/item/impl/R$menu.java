package com.instacart.shopper.picking.item.impl;

/**
 * Menu resource ID, for inflating through MenuInflater. The value is not a constant expression.
 */
public final class R$menu {
    public static int is_chat = 2131689479;

    private R$menu() {
    }
}
