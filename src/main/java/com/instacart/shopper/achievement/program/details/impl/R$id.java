package com.instacart.shopper.achievement.program.details.impl;

/**
 * View IDs. The nav and list entries match the fields of ActivityAchievementProgramDetailsBinding.
 */
public final class R$id {
	
	
	private R$id() {}
	public static int achievement_program_details_nav = 0x7f0a005c;
	public static int achievement_program_details_list = 0x7f0a005b;
	public static int grid_cell_icon = 0x7f0a04f8;
	public static int grid_cell_invisible_view = 0x7f0a04f9;
	public static int grid_cell_text = 0x7f0a04fa;
}
