package com.instacart.shopper.ids.shopper;

/**
 * String ids for item, PLU, sold-out and rating-protection text.
 */
public final class R$string {
    public static int cd_order_items = 2131952138;
    public static int ids_shopper_plu = 2131953102;
    public static int original_item_text = 2131954941;
    public static int rating_protection_description = 2131955180;
    public static int rating_protection_title = 2131955182;
    public static int sold_out_tag = 2131955767;

    private R$string() {
    }
}
