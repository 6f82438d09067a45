package com.instacart.shopper.shop.only.batch.orientation.impl;

/**
 * Drawable resource IDs. The fields are static but not final, so they are not compile-time
 * constants and cannot be used as switch case labels.
 */
public final class R$drawable {
    public static int caper_cart = 2131230981;
    public static int cooler_bag = 2131231062;
    public static int multi_batch = 2131232371;

    private R$drawable() {
    }
}
