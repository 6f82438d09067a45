/*
 * Serializable, mutable model that pairs a list of variant ids with an optional download URL; both
 * have defaults, so either JSON key may be absent.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISReleaseVariant(
    @Json(name = "variant_ids")
    var variantIds: List<String> = listOf(),
    @Json(name = "download_url")
    var downloadUrl: String? = null
) : Serializable
