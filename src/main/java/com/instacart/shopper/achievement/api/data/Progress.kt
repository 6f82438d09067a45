/*
 * Start and end labels with an integer percentage; nothing here limits its range.
 */
package com.instacart.shopper.achievement.api.data

data class Progress(
    val startText: String,
    val endText: String,
    val progressPercentage: Int,
)
