/*
 * Pairs a list of MessageSummary values with three counters; only the list has a default, so its
 * key alone may be absent when read.
 */
package com.instacart.telvaren.inbox.service.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Messages(
  @Json(name = "messages")
  val messages: List<MessageSummary> = emptyList(),
  @Json(name = "current_page")
  val currentPage: Int,
  @Json(name = "total_pages")
  val totalPages: Int,
  @Json(name = "total_count")
  val totalCount: Long
)
