/*
 * Request body for a crash report, which Moshi serializes with the snake_case keys device_token
 * and crashed_at.
 */
package com.instacart.telvaren.v2.internal.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISReportDeviceCrashPayload(@Json(name = "device_token") val deviceToken: String,
                                      @Json(name = "crashed_at") val crashedAt: Date)
