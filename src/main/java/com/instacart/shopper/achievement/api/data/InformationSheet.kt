/*
 * Sheet text where the learn-more text and the link can each be null.
 */
package com.instacart.shopper.achievement.api.data

data class InformationSheet(
    val title: String,
    val description: String,
    val closeButtonText: String,
    val learnMoreText: String?,
    val learnMoreLink: String?,
)
