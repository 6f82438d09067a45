/*
 * Describes a replacement batch offer as read from JSON: the offered batch paired with the id of
 * the batch it replaces, add-on delivery ids, an optional expiry, an accept window in seconds, the
 * order deliveries and optional earnings. Each property is bound to a snake_case JSON key by its
 * @Json name, and the generated adapter turns objects with those keys into instances.
 */
package com.instacart.shopper.data.batch.assignment

import com.instacart.shopper.data.batch.ISBatchEarnings
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWarehouse
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * generateAdapter = true pairs this class with ReplacementBatchJsonAdapter, which fills absent
 * keys other than batch with fixed values, such as 60 for seconds_to_accept.
 */
@JsonClass(generateAdapter = true)
data class ReplacementBatch(
    @Json(name = "batch") val offer: Offer,
    @Json(name = "replaced_batch_id") val replacedBatchId: Long,
    @Json(name = "add_on_delivery_ids") val addOnDeliveryIds: List<Long>,
    @Json(name = "expires_at") val expiresAt: Date?,
    @Json(name = "seconds_to_accept") val secondsToAccept: Int,
    @Json(name = "order_deliveries") val allOrderDeliveries: List<ISOrderDelivery>,
    @Json(name = "earnings") val earnings: ISBatchEarnings?,
) {

    /**
     * The batch part of the payload, read from the nested batch object; its id key becomes
     * batchId.
     */
    @JsonClass(generateAdapter = true)
    data class Offer(
        @Json(name = "batch_type") val batchType: ISBatchType,
        @Json(name = "driver_id") val driverId: Long?,
        @Json(name = "suggested_warehouse_locations") val suggestedWarehouseLocations: List<ISWarehouseLocation>?,
        @Json(name = "warehouses") val warehouses: List<ISWarehouse>?,
        @Json(name = "uuid") val uuid: String,
        @Json(name = "id") val batchId: Long,
        @Json(name = "zone_id") val zoneId: Long,
        @Json(name = "batch_tags") val tags: List<BatchTag>?,
        @Json(name = "description") val description: BatchDescription?,
        @Json(name = "toll") val toll: ISToll?,
        @Json(name = "batch_cta_disabled") val batchCtaDisabled: Boolean,
        @Json(name = "batch_cta_text") val batchCtaText: String?,
        @Json(name = "batch_acceptance_eyebrow") val batchAcceptanceEyebrow: BatchAcceptanceEyebrow?,
        @Json(name = "batch_item_count") val batchItemCount: Int?,
        @Json(name = "should_fetch_batch_info") val shouldFetchBatchInfo: Boolean?,
        @Json(name = "is_lockable") val isLockable: Boolean?
    )
}
