package com.instacart.shopper.achievement.rewards.detail.screen.impl;

public final class R {
    private R() {
    }

    /**
     * Dimension IDs for the loading placeholders and the picture. They are IDs, not pixel sizes.
     */
    public static final class dimen {

        	private dimen() {}

        	public static int shopper_achievement_rewards_detail_screen_loading_description_width = 0x7f0705aa;
        	public static int shopper_achievement_rewards_detail_screen_loading_title_width = 0x7f0705ab;
        	public static int shopper_achievement_rewards_detail_screen_picture_height = 0x7f0705ac;
    }

    /**
     * Single drawable ID for the rewards detail image. It is not final, so it is not a constant.
     */
    public static final class drawable {

        	private drawable() {}

        	public static int achievement_rewards_detail_image = 0x7f0800b3;
    }

    /**
     * View IDs for the rewards detail list, nav, redeem_cta and root.
     */
    public static final class id {

        	private id() {}

        	public static int achievement_rewards_detail_list = 0x7f0a006b;
        	public static int achievement_rewards_detail_nav = 0x7f0a006c;
        	public static int achievement_rewards_detail_redeem_cta = 0x7f0a006d;
        	public static int achievement_rewards_detail_root = 0x7f0a006e;
    }

    /**
     * Layout ID for the rewards detail activity screen.
     */
    public static final class layout {

        	private layout() {}

        	public static int activity_achievement_rewards_detail = 0x7f0d0020;
    }
}
