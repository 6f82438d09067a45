/*
 * Holds one active order as read by Moshi, mapping each snake_case JSON key to a property; the
 * nullable properties accept a JSON null, while the others must be present and non-null.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveOrder(
    @Json(name = "card_type")
    val cardType: ActiveOrderCardType,
    @Json(name = "title")
    val title: String,
    @Json(name = "description_1")
    val description1: String,
    @Json(name = "description_2")
    val description2: String?,
    @Json(name = "progress_bar")
    val progressBar: DashboardProgressBar?,
    @Json(name = "issue")
    val issue: String?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "labels")
    val labels: List<String>,
    @Json(name = "detail_view_type")
    val detailViewType: DetailViewType
)
