/*
 * Holds the totals, refund item ids, header text and per-item refunds of a checkout action, read
 * from and written to JSON under snake_case names.
 */
package com.instacart.telvaren.v2.model

import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Note that total is read from current_total and limit from original_total.
 */
@JsonClass(generateAdapter = true)
data class ISCheckoutActionData(
    @ZeroIfNull
    @Json(name = "current_total")
    val total: Double,

    @ZeroIfNull
    @Json(name = "original_total")
    val limit: Double,

    @Json(name = "refund_shopper_order_item_ids")
    val refundOrderItemIds: List<Long>?,

    @Json(name = "header")
    val header: String?,

    @Json(name = "item_refunds")
    val refundPayload: List<CheckoutItemRefund>?
) : Serializable
