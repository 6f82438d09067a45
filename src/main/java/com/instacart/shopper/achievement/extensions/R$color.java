package com.instacart.shopper.achievement.extensions;

/**
 * Color resource IDs. The fields are not final, so they are not compile-time constants and cannot
 * be switch case labels.
 */
public final class R$color {


	private R$color() {
	}
	public static int ic_achievement_information_row_bg_color_tier_2 = 2131100017;
	public static int achievement_primary_color = 2131099675;
}
