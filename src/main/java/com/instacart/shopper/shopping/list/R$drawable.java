package com.instacart.shopper.shopping.list;

/**
 * Icon resource IDs. They are not final, so they cannot appear as switch case labels or other
 * constant expressions.
 */
public final class R$drawable {
    public static int ic_all_done = 2131231897;
    public static int ic_all_refunded = 2131231898;
    public static int ic_done_for_customer = 2131231945;
    public static int ic_done_tab = 2131231946;
    public static int ic_in_review = 2131231969;

    private R$drawable() {
    }
}
