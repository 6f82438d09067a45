/*
 * Holds the achievement landing screen data. The tier and the help screen name are always present,
 * and every other section is nullable and may be absent.
 */
package com.instacart.shopper.achievement.api.data

data class AchievementLandingScreenResponse(
    val tier: Tier,
    val navigationHeader: NavigationHeader?,
    val achievementProgramStatus: AchievementProgramStatus?,
    val unlockedRewards: UnlockedRewards?,
    val lockedRewards: LockedRewards?,
    val orientation: Orientation?,
    val howItWorks: HowItWorks?,
    val infoComponent: InfoComponent?,
    val helpScreenName: String
) {

    /**
     * Groups the orientation pages under a key. The pages list is a mutable ArrayList, kept in
     * display order as given.
     */
    data class Orientation(
        val key: String,
        val pages: ArrayList<OrientationPage>
    ) {
        data class OrientationPage(
            val id: String,
            val imageUrl: String,
            val title: String,
            val description: String,
            val primaryCtaText: String
        )
    }


    /**
     * An info block whose body is HTML text rather than plain text, paired with a local
     * AchievementIcon.
     */
    data class InfoComponent(
        val header: String,
        val contentHtml: String,
        val imageIcon: AchievementIcon
    )
}
