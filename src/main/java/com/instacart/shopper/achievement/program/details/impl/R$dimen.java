package com.instacart.shopper.achievement.program.details.impl;

/**
 * Dimension IDs for the details screen, including loading placeholder widths. They are IDs, not
 * sizes.
 */
public final class R$dimen {
	
	
	private R$dimen() {}
	public static int shopper_achievement_program_detail_screen_image_height = 0x7f0705a7;
	public static int shopper_achievement_program_detail_screen_loading_short_width = 0x7f0705a9;
	public static int shopper_achievement_program_detail_screen_loading_long_width = 0x7f0705a8;
	public static int shopper_achievement_program_detail_screen_ids_icon_edge = 0x7f0705a6;
}
