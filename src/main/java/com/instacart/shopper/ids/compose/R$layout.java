package com.instacart.shopper.ids.compose;

/**
 * Holds one layout id with the same name as the view id in R$id; the values differ.
 */
public final class R$layout {
    public static int shopper_compose_view = 2131559227;

    private R$layout() {
    }
}
