/*
 * Request body holding one article vote, serialized by Moshi under the JSON key "vote".
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISHelpCenterArticleUpdate(
    @Json(name = "vote") val vote: ISHelpArticleVote
)
