/*
 * Model for one store-status category, with a required title and count plus a nullable icon URL;
 * none of the fields has a default.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISStoreStatusCategory(

        @Json(name = "title")
        val title: String,

        @Json(name = "count")
        val count: Int,

        @Json(name = "icon_url")
        val iconUrl: String?
)
