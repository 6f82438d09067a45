package com.instacart.shopper.picking.replacement.list.impl;

/**
 * Drawable resource ids for the replacement list; ints, not images.
 */
public final class R$drawable {
    public static int ic_brand = 2131231906;
    public static int ic_money = 2131231993;
    public static int ic_weight = 2131232076;
    public static int orientation_select_replacement = 2131232440;

    private R$drawable() {
    }
}
