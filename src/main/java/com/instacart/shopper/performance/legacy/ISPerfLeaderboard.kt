/*
 * Describes a leaderboard with the shown rows, a total count, a title and two index fields, each
 * falling back to its default when absent from JSON.
 */
package com.instacart.shopper.performance.legacy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Json object for leaderboard data.
 */
@JsonClass(generateAdapter = true)
data class ISPerfLeaderboard(
    @Json(name = "driver_index")
    val driverIndex: Int = 0,
    @Json(name = "drivers_shown")
    val drivers: List<ISDriverShown> = listOf(),
    @Json(name = "drivers_count")
    val driversCount: Int = 0,
    @Json(name = "title")
    val leaderBoardTitle: String? = null,
    @Json(name = "truncate_index")
    val truncateIndex: Int = 0
) : Serializable {
    companion object {
        /**
         * Fixes the version number Java serialization checks when reading stored instances.
         */
        private const val serialVersionUID: Long = -9164322414498496625L
    }
}
