package com.instacart.shopper.achievement.landing.screen.impl;

/**
 * Drawable IDs for the landing screen. Most reward icons come in pairs, an active one and one with
 * the _inactive suffix.
 */
public final class R$drawable {
	private R$drawable() {
	}
	public static int badge_counter_background = 2131230914;

	public static int rounded_corners_progress_bar = 2131232489;

	public static int ic_oil_change_inactive = 2131232005;

	public static int ic_cash_back = 2131231920;

	public static int ic_early_batch_access_inactive = 2131231952;

	public static int ic_profile_inactive = 2131232030;

	public static int ic_early_batch_access = 2131231951;

	public static int ic_partner_perks = 2131232017;

	public static int ic_backup_care_inactive = 2131231902;

	public static int ic_oil_change = 2131232004;

	public static int ic_cash_back_inactive = 2131231921;

	public static int ic_backup_care = 2131231901;

	public static int ic_profile = 2131232029;

	public static int ic_partner_perks_inactive = 2131232018;

	/**
	 * Header art comes as a default plus one version for each tier from 1 to 3.
	 */
	public static int ic_achievement_landing_screen_header_default = 2131231892;

	public static int ic_achievement_landing_screen_header_tier_1 = 2131231893;

	public static int ic_achievement_landing_screen_header_tier_2 = 2131231894;

	public static int ic_achievement_landing_screen_header_tier_3 = 2131231895;

	public static int ic_placeholder_reward = 2131232026;

	public static int ic_top_shopper_badge = 2131232068;

	public static int ic_help = 2131231968;

	public static int ic_top_shopper_badge_inactive = 2131232069;

}
