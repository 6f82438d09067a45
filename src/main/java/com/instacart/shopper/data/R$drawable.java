package com.instacart.shopper.data;

/**
 * Drawable resource IDs. They are lookup keys for Resources, not pixel or color values. Being
 * non-final, they are read at runtime wherever used.
 */
public final class R$drawable {
    public static int animated_circle_loading_icon = 2131230905;
    public static int circle_loading_icon_1 = 2131230991;
    public static int circle_loading_icon_2 = 2131230992;
    public static int circle_loading_icon_3 = 2131230993;
    public static int ds_pick_to_light_disabled = 2131231663;
    public static int ds_pick_to_light_enabled = 2131231664;
    public static int ic_union = 2131232073;

    private R$drawable() {
    }
}
