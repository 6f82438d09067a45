/*
 * Describes the JSON blocklist for virtual batches: an order_deliveries array of operations, each
 * with a delivery id, an operation type and an optional assignment time. The list defaults to
 * empty.
 */
package com.instacart.shopper.virtual.batches.repo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
internal data class VirtualBatchBlocklist(@Json(name = "order_deliveries") val operations: List<Operation> = emptyList()) {
    @JsonClass(generateAdapter = true)
    data class Operation(
        @Json(name = "delivery_id") val deliveryId: Long,
        @Json(name = "operation_type") val operationType: String,
        @Json(name = "assigned_at") val assignedAt: Date?
    )
}
