/*
 * Holds one notification setting mapped from snake_case JSON: a required id, a description and a
 * status that may be null.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISNotificationSetting(
    @Json(name = "notification_setting_id") val notificationSettingId: Long,
    @Json(name = "description") val description: String,
    @Json(name = "status") val status: Boolean?
)
