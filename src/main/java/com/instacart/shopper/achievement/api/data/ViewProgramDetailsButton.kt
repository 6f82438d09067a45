/*
 * Label and deep link URL for a program-details button.
 */
package com.instacart.shopper.achievement.api.data

data class ViewProgramDetailsButton(
    val label: String,
    val deepLinkUrl: String,
)
