/*
 * Holds one dashboard section read from JSON: a type string that defaults to empty, an optional
 * title, and its list of cards, which is empty by default.
 */
package com.instacart.shopper.data.dashboard

import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISDashboardSection(
    @Json(name = "type")
    val type: String = "",

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "cards")
    val cards: List<ISDashboardCard> = listOf()
) : Serializable
