package com.instacart.shopper.ids.shopper;

/**
 * Drawable ids for item location, eyebrow, illustrations, icons and the welcome page dots. The
 * private constructor blocks instances.
 */
public final class R$drawable {
    public static int background_item_location_color = 2131230912;
    public static int border_gray_full_bg_transparent = 2131230947;
    public static int eyebrow_background = 2131231764;
    public static int ic_card = 2131231916;
    public static int ic_check_circle_bg_green = 2131231925;
    public static int rating_protection_illustration = 2131232470;
    public static int refer_a_friend_hero_illustration = 2131232473;
    public static int sequential_batch_illustration = 2131232676;
    public static int sheet_pull_indicator = 2131232681;
    public static int si_life_style = 2131232699;
    public static int si_physical_card = 2131232700;
    public static int si_shop = 2131232701;
    public static int welcome_bg_dot = 2131233010;
    public static int welcome_bg_dotactive = 2131233011;

    private R$drawable() {
    }
}
