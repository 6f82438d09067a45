package com.instacart.shopper.achievement.program.details.impl;

/**
 * Layout IDs for the details screen and for each grid cell in it.
 */
public final class R$layout {
	
	
	private R$layout() {}
	public static int activity_achievement_program_details = 0x7f0d001f;
	public static int achievement_program_details_grid_cell = 0x7f0d001d;
}
