package com.instacart.shopper.achievement.landing.screen.impl;

/**
 * View IDs for the landing screen layouts. top_nav, loading and achievement_content match the
 * fields of ActivityAchievementLandingScreenBinding, and the eligibility_row and instruction_line
 * IDs form one group per row layout.
 */
public final class R$id {
	private R$id() {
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
