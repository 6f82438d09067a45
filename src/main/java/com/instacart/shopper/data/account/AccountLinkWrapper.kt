package com.instacart.shopper.data.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The links of the account screen, grouped in sections.
 */
@JsonClass(generateAdapter = true)
data class AccountLinkWrapper(
  @Json(name = "sections") val sections: List<AccountLinkSection> = emptyList()
)

/**
 * One group of account links, shown under its title when it has one.
 */
@JsonClass(generateAdapter = true)
data class AccountLinkSection(
  @Json(name = "section_title") val sectionTitle: String? = null,
  @Json(name = "section_items") val sectionItems: List<AccountLinkItem> = emptyList()
)

/**
 * One account link: the text shown and the address it opens.
 */
@JsonClass(generateAdapter = true)
data class AccountLinkItem(
  @Json(name = "title") val title: String? = null,
  @Json(name = "url") val url: String
)
