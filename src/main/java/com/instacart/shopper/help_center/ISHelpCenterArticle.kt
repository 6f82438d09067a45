/*
 * Models one help center article decoded from JSON: text, optional image, sections, message and
 * support data, vote counts, the current vote and a support icon. ISHelpCenterArticleJsonAdapter
 * maps each property to the snake_case key in its annotation.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISHelpCenterArticle(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "sections") val sections: List<ISHelpCenterArticleSection>,
    @Json(name = "message") val message: HelpCenterMessage?,
    @Json(name = "up_votes") val upVotes: Int,
    @Json(name = "down_votes") val downVotes: Int,
    @Json(name = "current_vote") val currentVote: ISHelpArticleVote,
    @Json(name = "ujet_dap") val ujetDap: String?,
    @Json(name = "support_icon") val supportIcon: ISHelpSupportIcon,
    @Json(name = "support") val support: HelpCenterSupport?
)
