package com.instacart.shopper.achievement.landing.screen.impl;

/**
 * Dimension resource IDs, not pixel values. Resolve them through Resources before using them as
 * sizes.
 */
public final class R$dimen {
	private R$dimen() {
	}
	public static int achievement_program_card_view_elevation = 2131165266;
	public static int achievement_program_info_component_image_size = 2131165267;
	public static int achievement_program_progress_bar_corner_radius = 2131165268;
	public static int achievement_program_status_card_background_height = 2131165269;
}
