package com.instacart.shopper.achievement.extensions;

public final class R {
    private R() {
    }

    /**
     * Color resource IDs. The fields are not final, so they are not compile-time constants and cannot
     * be switch case labels.
     */
    public static final class color {
        	private color() {
        	}
        	public static int ic_achievement_information_row_bg_color_tier_2 = 2131100017;
        	public static int achievement_primary_color = 2131099675;
    }

    /**
     * Drawable resource IDs for cart icons, tier ellipses and badges. Each field is a mutable static
     * int, so treat it as read-only.
     */
    public static final class drawable {
        	private drawable() {
        	}
        	public static int ic_sap_icons_gold_cart = 2131232044;

        	public static int ic_sap_icons_platinum_cart = 2131232047;

        	public static int ic_sap_icons_diamond_cart = 2131232043;

        	public static int ic_sap_icons_green_checkmark = 2131232045;

        	public static int ic_sap_icons_tier_3_ellipse = 2131232049;

        	public static int ic_sap_icons_tier_2_ellipse = 2131232048;

        	/**
        	 * Unlike tiers 2 and 3, this name has no icons segment, so refer to it by this exact name.
        	 */
        	public static int ic_sap_tier_1_ellipse = 2131232050;

        	public static int ic_sap_alert_triangle = 2131232041;

        	public static int ic_sap_icons_in_store_prices = 2131232046;

        	public static int ic_achievement_badge_tier_1 = 2131231889;

        	public static int ic_achievement_badge_tier_2 = 2131231890;

        	public static int ic_achievement_badge_tier_3 = 2131231891;

        	public static int ic_sap_earn_points = 2131232042;
    }
}
