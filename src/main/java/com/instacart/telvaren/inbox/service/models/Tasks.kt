/*
 * Models a JSON object pairing a total_count number with its list of tasks.
 */
package com.instacart.telvaren.inbox.service.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tasks(
    @Json(name = "total_count")
    val totalCount: Int,
    @Json(name = "tasks")
    val tasks: List<Task>
)
