/*
 * Serializable release record decoded from JSON. Every property except releaseAt has a default, so
 * release_at is the only key a JSON object must supply.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISCurrentRelease(

        @Json(name = "appId")
        val appId: Int = 0,

        @Json(name = "app_version")
        val appVersion: String? = null,

        @Json(name = "changelog")
        val changelog: String? = null,

        @Json(name = "release_at")
        val releaseAt: Date,

        @Json(name = "download_url")
        val downloadUrl: String? = null,

        @Json(name = "release_variants")
        val releaseVariants: List<ISReleaseVariant> = listOf()
) : Serializable
