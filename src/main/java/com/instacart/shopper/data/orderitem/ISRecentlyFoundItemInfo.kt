/*
 * Holds an optional prompt flag, title and description. Each is null by default, so an empty JSON
 * object decodes to all nulls.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISRecentlyFoundItemInfo(
    @Json(name = "show_recently_found_prompt")
    var showPrompt: Boolean? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "description")
    var description: String? = null
) : Serializable
