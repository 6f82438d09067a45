package com.instacart.shopper.ids.compose;

/**
 * Holds one view id for the compose view; the private constructor blocks instances.
 */
public final class R$id {
    public static int shopper_compose_view = 2131364799;

    private R$id() {
    }
}
