/*
 * Reward data: an image icon string, a title, content and a deep link.
 */
package com.instacart.shopper.achievement.api.data

data class Reward(
    val imageIcon: String,
    val title: String,
    val content: String,
    val deepLinkUrl: String,
)
