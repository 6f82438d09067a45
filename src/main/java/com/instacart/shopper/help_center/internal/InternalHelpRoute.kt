/*
 * Describes help center navigation targets as routes under the "help" path. Each subclass derives
 * its sub-path from its own data and always passes the screen name and grouping as query
 * parameters.
 */
package com.instacart.shopper.help_center.internal

import com.instacart.shopper.help_center.article.ISHelpArticleSource
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.shopper.help_center.ISHelpCenterData

/**
 * Null parameter values become empty strings, and all other values are converted with toString.
 */
internal abstract class InternalHelpRoute(
  name: String,
  params: List<Pair<String, Any?>>,
) : Route(path = "help", subPath = name, queryParams = params.map { (key, value) -> key to (value?.toString() ?: "") }) {

  data class Link(
    val data: ISHelpCenterData,
    val url: String,
    val source: ISHelpArticleSource,
  ) : InternalHelpRoute(
    // Path is what follows "help/" in a "<scheme>://help/..." deeplink
    name = url.split("://")
      .takeIf { it.size == 2 && it[1].startsWith("help/") }
      ?.get(1)
      ?.substring(5)
      ?: throw IllegalArgumentException("Unable to create Route; invalid deeplink format: $url"),
    params = listOf(
      "screen" to data.screenName,
      "grouping" to data.grouping,
      "source" to source.value
    )
  )

  data class Category(
    val data: ISHelpCenterData,
    val categorySlug: String,
  ) : InternalHelpRoute(
    name = "category/$categorySlug",
    params = listOf(
      "screen" to data.screenName,
      "grouping" to data.grouping,
    )
  )

  data class Search(
    val data: ISHelpCenterData,
    val terms: List<String>,
  ) : InternalHelpRoute(
    name = "search",
    params = listOf(
      "screen" to data.screenName,
      "grouping" to data.grouping,
      "terms" to terms.joinToString(",")
    )
  )
}
