/*
 * Holds a nullable summary row, read from and written to the JSON key summary.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SickDaysData(@Json(name = "summary") val summary: RowWithInfo?)
