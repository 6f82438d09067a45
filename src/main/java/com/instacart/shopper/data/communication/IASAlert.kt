/*
 * Holds one alert's id, type, link, banner and message text, with an optional chat topic,
 * dismissal time and sound.
 */
package com.instacart.shopper.data.communication

import java.util.Date

data class IASAlert(
    val id: Long,
    val type: String,
    val url: String,
    val bannerTimestamp: Date,
    val bannerTitle: String,
    val header: String,
    val message: String,
    val chatTopicType: String?,
    val chatTopicId: Long?,
    val dismissedAt: Date?,
    val alertSound: String?,
)
