package com.instacart.shopper.achievement.rewards.detail.screen.impl;

/**
 * Layout ID for the rewards detail activity screen.
 */
public final class R$layout {
	
	private R$layout() {}
	
	public static int activity_achievement_rewards_detail = 0x7f0d0020;
}
