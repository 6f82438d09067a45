package com.instacart.shopper.yourday.impl;

/**
 * Drawable resource ids for this module. The private constructor blocks instantiation, so the
 * class is only a holder.
 */
public final class R$drawable {
    public static int ic_yourday_bag_filled = 2131232078;
    public static int ic_yourday_clock_filled = 2131232079;
    public static int ic_yourday_header_fss = 2131232080;
    public static int ic_yourday_header_iss = 2131232081;
    public static int ic_yourday_lightning_filled = 2131232082;
    public static int ic_yourday_orders_filled = 2131232083;
    public static int ic_yourday_tip_filled = 2131232084;

    private R$drawable() {
    }
}
