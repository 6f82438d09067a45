/*
 * Links display text and a tier to an information sheet.
 */
package com.instacart.shopper.achievement.api.data

data class InformationRow(
    val text: String,
    val tier: Tier,
    val informationSheet: InformationSheet
)
