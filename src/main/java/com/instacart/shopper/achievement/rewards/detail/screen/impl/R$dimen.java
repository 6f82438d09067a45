package com.instacart.shopper.achievement.rewards.detail.screen.impl;

/**
 * Dimension IDs for the loading placeholders and the picture. They are IDs, not pixel sizes.
 */
public final class R$dimen {
	
	private R$dimen() {}
	
	public static int shopper_achievement_rewards_detail_screen_loading_description_width = 0x7f0705aa;
	public static int shopper_achievement_rewards_detail_screen_loading_title_width = 0x7f0705ab;
	public static int shopper_achievement_rewards_detail_screen_picture_height = 0x7f0705ac;
}
