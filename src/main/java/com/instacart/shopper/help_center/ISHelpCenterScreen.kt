/*
 * Help center screen payload read through Moshi; every property has a default, so the adapter can
 * substitute a default for any key absent from the JSON.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISHelpCenterScreen(
    @Json(name = "content")
    val content: HelpCenterContent = HelpCenterContent(),

    @Json(name = "message")
    val message: HelpCenterMessage? = null,

    @Json(name = "categories")
    val categories: List<ISHelpCenterCategory> = emptyList(),

    @Json(name = "popular_search_terms")
    val popularSearchTerms: List<String> = emptyList(),

    @Json(name = "support")
    val support: HelpCenterSupport? = null,

    @Json(name = "show_support_icon")
    val showSupportIcon: Boolean = false
)
