/*
 * Holds a call-to-action's optional event id, title and URL, and is Parcelable so it can be passed
 * in Android bundles and intents.
 */
package com.instacart.shopper.fullscreen_takeover

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CTAAction(
    @Json(name = "event_id") val eventId: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "url") val url: String? = null
) : Parcelable
