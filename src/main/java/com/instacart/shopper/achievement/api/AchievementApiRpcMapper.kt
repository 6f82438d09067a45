/*
 * Converts achievement-program protobuf types into the app's local data types. Tiers map one to
 * one, and any other proto tier is logged and becomes TIER_UNKNOWN. Tables are copied row by row
 * and column by column into new ArrayLists. Each column icon goes through toLocalIcon along the
 * way.
 */
package com.instacart.shopper.achievement.api

import com.instacart.shopper.achievement.api.data.AchievementIcon
import com.instacart.shopper.achievement.api.data.AchievementProgramDetailsScreenResponse.TableSection
import com.instacart.shopper.achievement.api.data.AchievementProgramDetailsScreenResponse.TableSection.Table
import com.instacart.shopper.achievement.api.data.AchievementProgramDetailsScreenResponse.TableSection.Table.Row
import com.instacart.shopper.achievement.api.data.AchievementProgramDetailsScreenResponse.TableSection.Table.Row.Column
import com.instacart.shopper.achievement.api.data.Tier
import com.instacart.shopper.log.Codeowner_sharedshopper_achievement_apiimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse
import instacart.fulfillment.public_apis.achievement_program.v1.Icons
import instacart.fulfillment.public_apis.achievement_program.v1.Tier as ProtoTier

/**
 * Only TIER_0 through TIER_3 have local twins, and every other proto value goes to the else
 * branch.
 */
fun ProtoTier.mapRpc(): Tier = when (this) {
    ProtoTier.TIER_0 -> Tier.TIER_0
    ProtoTier.TIER_1 -> Tier.TIER_1
    ProtoTier.TIER_2 -> Tier.TIER_2
    ProtoTier.TIER_3 -> Tier.TIER_3
    else -> {
        // Log through the code owner's team logger when one is registered
        val team: Team? = Codeowner_sharedshopper_achievement_apiimpl.CODEOWNER
        // If CODEOWNER is non-null, teamTimberLoggers must have an entry for it, or the !! throws
        // a NullPointerException instead of logging.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e("Unknown Tier", LogValue("achievement_program.api", "ProtoTier.mapRpc()"))
        // The caller gets TIER_UNKNOWN rather than an exception, so the screen can still be built.
        Tier.TIER_UNKNOWN
    }
}

fun GetProgramDetailsScreenResponse.Table?.mapTable(): TableSection.Table? {
    // A null receiver gives back null through the safe call, so callers can pass an absent table
    // straight through.
    return this?.let { table ->
        val rows = table.rows.mapTo(ArrayList()) {
            Row(
                label = it.label,
                columns = it.columns.mapTo(ArrayList()) { column ->
                    Column(
                        text = column.text,
                        icon = column.icon.toLocalIcon()
                    )
                }
            )

        }
        Table(rows)
    }
}

/**
 * Each proto icon maps to the local constant with the same name.
 */
fun Icons.toLocalIcon(): AchievementIcon {
    return when (this) {
        Icons.ICONS_EARN_POINTS -> AchievementIcon.ICONS_EARN_POINTS
        Icons.ICONS_ALERT_TRIANGLE -> AchievementIcon.ICONS_ALERT_TRIANGLE
        Icons.ICONS_TIER_1_ELLIPSE -> AchievementIcon.ICONS_TIER_1_ELLIPSE
        Icons.ICONS_TIER_2_ELLIPSE -> AchievementIcon.ICONS_TIER_2_ELLIPSE
        Icons.ICONS_TIER_3_ELLIPSE -> AchievementIcon.ICONS_TIER_3_ELLIPSE
        Icons.ICONS_GOLD_CART -> AchievementIcon.ICONS_GOLD_CART
        Icons.ICONS_PLATINUM_CART -> AchievementIcon.ICONS_PLATINUM_CART
        Icons.ICONS_DIAMOND_CART -> AchievementIcon.ICONS_DIAMOND_CART
        Icons.ICONS_GREEN_CHECK_MARK -> AchievementIcon.ICONS_GREEN_CHECK_MARK
        Icons.ICONS_PARTNER_OFFERS -> AchievementIcon.ICONS_PARTNER_OFFERS
        // Both UNKNOWN and NONE collapse to ICONS_NONE, whose resource id is 0. The when has no
        // else branch, so every Icons constant must be listed, and a new proto constant needs its
        // own branch here.
        Icons.ICONS_UNKNOWN, Icons.ICONS_NONE -> AchievementIcon.ICONS_NONE
    }
}
