/*
 * Holds one removed item: reason and title are required, quantity defaults to 0.0 and comment to
 * null.
 */
package com.instacart.shopper.data.wms.cycle_count

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemovedItem(
    val reason: RemovalReason,
    val title: String,
    val quantity: Double = 0.0,
    val comment: String? = null,
)
