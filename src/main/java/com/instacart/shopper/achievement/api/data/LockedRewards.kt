/*
 * Header text above a mutable list of locked tier sections.
 */
package com.instacart.shopper.achievement.api.data

data class LockedRewards(
    val header: String,
    val tierSections: ArrayList<TierSection>,
)
