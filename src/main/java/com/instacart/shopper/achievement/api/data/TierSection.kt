/*
 * Titled tier section with an optional information row and a non-null rewards list.
 */
package com.instacart.shopper.achievement.api.data

data class TierSection(
    val title: String,
    val informationRow: InformationRow?,
    val rewards: ArrayList<Reward>,
)
