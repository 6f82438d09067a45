package com.instacart.shopper.achievement.rewards.detail.screen.impl;

/**
 * View IDs for the rewards detail list, nav, redeem_cta and root.
 */
public final class R$id {
	
	private R$id() {}
	
	public static int achievement_rewards_detail_list = 0x7f0a006b;
	public static int achievement_rewards_detail_nav = 0x7f0a006c;
	public static int achievement_rewards_detail_redeem_cta = 0x7f0a006d;
	public static int achievement_rewards_detail_root = 0x7f0a006e;
}
