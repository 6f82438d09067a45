/*
 * Models the takeover check reply, where an absent required key reads as false and absent contents
 * as null.
 */
package com.instacart.shopper.fullscreen_takeover

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullscreenTakeoverResponse(

    @Json(name = "required")
    val required: Boolean = false,

    @Json(name = "takeover_contents")
    val takeoverContents: TakeoverContents? = null
)
