package com.instacart.shopper.achievement.landing.screen.impl;

/**
 * Layout resource IDs. The activity layout supplies the views held by
 * ActivityAchievementLandingScreenBinding.
 */
public final class R$layout {
	private R$layout() {
	}
	public static int epoxy_achievement_instruction_line = 2131558784;

	public static int achievement_eligibility_row = 2131558428;

	public static int activity_achievement_landing_screen = 2131558430;

	public static int epoxy_achievement_program_status_card = 2131558785;

}
