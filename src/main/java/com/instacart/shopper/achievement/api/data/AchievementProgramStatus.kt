/*
 * Holds a program's status: points text, earnings period, HTML content, eligibility requirements,
 * and an optional button, progress and announcement. Each requirement pairs leading and trailing
 * text with an icon.
 */
package com.instacart.shopper.achievement.api.data

data class AchievementProgramStatus(
    val pointsEarnedText: String,
    val earningsPeriodHeading: String,
    val earningPeriod: String,
    val viewProgramDetailsButton: ViewProgramDetailsButton?,
    val progress: Progress?,
    val contentHtml: String,
    val eligibilityRequirements: ArrayList<EligibilityRequirement>,
    val announcement: Announcement?
) {
    data class EligibilityRequirement(
        val leading: String,
        val trailing: String,
        val accessory: AchievementIcon
    )
}
