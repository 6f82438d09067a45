package com.instacart.shopper.bug.report

import com.squareup.moshi.JsonClass

/**
 * What a disk log bundle holds: its name, size, app version, source, the first and last log dates
 * and the batch and order delivery ids found in it. ExtractedDataJsonAdapter reads and writes it.
 */
@JsonClass(generateAdapter = true)
data class ExtractedData(
    val logName: String,
    val sizeBytes: Long,
    val appVersion: String,
    val source: String,
    val startDate: String,
    val endDate: String,
    val batchIds: List<Long?>,
    val orderDeliveryIDs: List<Long?>,
    val platform: String,
)
