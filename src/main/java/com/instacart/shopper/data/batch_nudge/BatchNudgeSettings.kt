/*
 * Holds nudge state; omitting id assigns a random UUID, so default-built instances differ in id
 * and equality.
 */
package com.instacart.shopper.data.batch_nudge

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class BatchNudgeSettings(
    val type: BatchNudgeType? = null,
    val alertShown: Boolean = false,
    val deliveryId: Long? = null,
    val sheetTitle: String? = null,
    val sheetMessage: String? = null,
    val id: String = UUID.randomUUID().toString()
)
