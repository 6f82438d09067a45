package com.instacart.shopper.achievement.rewards.detail.screen.impl;

/**
 * Single drawable ID for the rewards detail image. It is not final, so it is not a constant.
 */
public final class R$drawable {
	
	private R$drawable() {}
	
	public static int achievement_rewards_detail_image = 0x7f0800b3;
}
