/*
 * Parcelable, Moshi-serialized restriction record: an item type, a minimum age and the order item
 * ids it covers, all required.
 */
package com.instacart.shopper.omega.state.meta

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ItemRestrictionDetail(
        @Json(name = "restricted_item_type") val restrictedItemType: String,
        @Json(name = "minimum_age") val minimumAge: Int,
        @Json(name = "order_item_ids") val orderItemIds: List<Long>,
) : Parcelable
