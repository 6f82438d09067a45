package com.instacart.shopper.achievement.landing.screen.impl;

public final class R {
    private R() {
    }

    /**
     * Dimension resource IDs, not pixel values. Resolve them through Resources before using them as
     * sizes.
     */
    public static final class dimen {
        	private dimen() {
        	}
        	public static int achievement_program_card_view_elevation = 2131165266;
        	public static int achievement_program_info_component_image_size = 2131165267;
        	public static int achievement_program_progress_bar_corner_radius = 2131165268;
        	public static int achievement_program_status_card_background_height = 2131165269;
    }

    /**
     * Drawable IDs for the landing screen. Most reward icons come in pairs, an active one and one with
     * the _inactive suffix.
     */
    public static final class drawable {
        	private drawable() {
        	}
        	public static int badge_counter_background = 2131230914;

        	public static int rounded_corners_progress_bar = 2131232489;

        	public static int ic_oil_change_inactive = 2131232005;

        	public static int ic_cash_back = 2131231920;

        	public static int ic_early_batch_access_inactive = 2131231952;

        	public static int ic_profile_inactive = 2131232030;

        	public static int ic_early_batch_access = 2131231951;

        	public static int ic_partner_perks = 2131232017;

        	public static int ic_backup_care_inactive = 2131231902;

        	public static int ic_oil_change = 2131232004;

        	public static int ic_cash_back_inactive = 2131231921;

        	public static int ic_backup_care = 2131231901;

        	public static int ic_profile = 2131232029;

        	public static int ic_partner_perks_inactive = 2131232018;

        	/**
        	 * Header art comes as a default plus one version for each tier from 1 to 3.
        	 */
        	public static int ic_achievement_landing_screen_header_default = 2131231892;

        	public static int ic_achievement_landing_screen_header_tier_1 = 2131231893;

        	public static int ic_achievement_landing_screen_header_tier_2 = 2131231894;

        	public static int ic_achievement_landing_screen_header_tier_3 = 2131231895;

        	public static int ic_placeholder_reward = 2131232026;

        	public static int ic_top_shopper_badge = 2131232068;

        	public static int ic_help = 2131231968;

        	public static int ic_top_shopper_badge_inactive = 2131232069;
    }

    /**
     * View IDs for the landing screen layouts. top_nav, loading and achievement_content match the
     * fields of ActivityAchievementLandingScreenBinding, and the eligibility_row and instruction_line
     * IDs form one group per row layout.
     */
    public static final class id {
        	private id() {
        	}
        	public static int eligibility_row_trailing = 2131362850;

        	public static int achievement_instruction_line_content = 2131361880;

        	public static int achievement_program_progress_bar = 2131361885;

        	public static int achievement_instruction_line_title = 2131361882;

        	public static int eligibility_row_icon = 2131362848;

        	public static int top_nav = 2131365126;

        	public static int loading = 2131363946;

        	public static int achievement_progress_bar_end_point = 2131361897;

        	public static int eligibility_row_leading = 2131362849;

        	public static int locked_rewards_barrier = 2131363970;

        	public static int achievement_content = 2131361879;

        	public static int achievement_program_status = 2131361886;

        	public static int achievement_program_status_description = 2131361889;

        	public static int achievement_progress_bar_starting_point = 2131361898;

        	public static int achievement_program_status_eligibility_requirement = 2131361891;

        	public static int achievement_program_status_progress_bar_barrier = 2131361893;

        	public static int achievement_program_status_qualifying_period_heading = 2131361896;

        	public static int achievement_program_status_points_earned = 2131361892;

        	public static int achievement_instruction_line_counter = 2131361881;

        	public static int achievement_program_status_divider = 2131361890;

        	public static int achievement_program_status_qualifying_period = 2131361894;

        	public static int achievement_program_status_button = 2131361887;

        	public static int achievement_program_status_card_background = 2131361888;

        	public static int achievement_program_status_qualifying_period_barrier = 2131361895;
    }

    /**
     * Layout resource IDs. The activity layout supplies the views held by
     * ActivityAchievementLandingScreenBinding.
     */
    public static final class layout {
        	private layout() {
        	}
        	public static int epoxy_achievement_instruction_line = 2131558784;

        	public static int achievement_eligibility_row = 2131558428;

        	public static int activity_achievement_landing_screen = 2131558430;

        	public static int epoxy_achievement_program_status_card = 2131558785;
    }
}
