/*
 * Holds one shopper's ranking row, read from JSON and passed between screens as a Parcelable;
 * every field has a default, so missing keys leave zero or an empty string.
 */
package com.instacart.shopper.partner_pick.metrics.store

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PartnerPickMetricsShopperOverview(
    @Json(name = "associate_id")
    val associateId: Long = 0,
    @Json(name = "shopper_name")
    val shopperName: String = "",
    @Json(name = "shopper_rank")
    val shopperRank: Int = 0,
    @Json(name = "seconds_per_item")
    val secondsPerItem: String = "",
) : Parcelable
