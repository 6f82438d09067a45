/*
 * Title and subtitle strings for a navigation header; neither can be null.
 */
package com.instacart.shopper.achievement.api.data

data class NavigationHeader(
    val title: String,
    val subtitle: String,
)
