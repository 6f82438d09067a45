package com.instacart.shopper.achievement.program.details.impl;

public final class R {
    private R() {
    }

    /**
     * Dimension IDs for the details screen, including loading placeholder widths. They are IDs, not
     * sizes.
     */
    public static final class dimen {


        	private dimen() {}
        	public static int shopper_achievement_program_detail_screen_image_height = 0x7f0705a7;
        	public static int shopper_achievement_program_detail_screen_loading_short_width = 0x7f0705a9;
        	public static int shopper_achievement_program_detail_screen_loading_long_width = 0x7f0705a8;
        	public static int shopper_achievement_program_detail_screen_ids_icon_edge = 0x7f0705a6;
    }

    /**
     * View IDs. The nav and list entries match the fields of ActivityAchievementProgramDetailsBinding.
     */
    public static final class id {


        	private id() {}
        	public static int achievement_program_details_nav = 0x7f0a005c;
        	public static int achievement_program_details_list = 0x7f0a005b;
        	public static int grid_cell_icon = 0x7f0a04f8;
        	public static int grid_cell_invisible_view = 0x7f0a04f9;
        	public static int grid_cell_text = 0x7f0a04fa;
    }

    /**
     * Layout IDs for the details screen and for each grid cell in it.
     */
    public static final class layout {


        	private layout() {}
        	public static int activity_achievement_program_details = 0x7f0d001f;
        	public static int achievement_program_details_grid_cell = 0x7f0d001d;
    }
}
