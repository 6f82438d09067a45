package com.instacart.shopper.ids.epoxy;

/**
 * Holds one drawable id; the private constructor blocks instances.
 */
public final class R$drawable {
    public static int bag_label_bg = 2131230919;

    private R$drawable() {
    }
}
