/*
 * Models one performance-metrics card that Moshi maps from snake_case JSON keys and that can also
 * go through Java serialization. The two list properties default to empty lists and the rest to
 * null. After construction, the action name and routing URL are either both non-blank or both
 * null, because the init block clears them as a pair.
 */
package com.instacart.shopper.performance.legacy

import com.instacart.shopper.performance.model.ISReliabilityInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISPerfMetricsCard(

    @Json(name = "action")
    var actionName: String? = null,

    @Json(name = "size")
    var cardSize: String? = null,

    @Json(name = "type")
    var cardType: CardType? = null,

    @Json(name = "detail_text")
    var detailText: String? = null,

    @Json(name = "image_type")
    var imageType: String? = null,

    @Json(name = "image_url")
    var imageUrl: String? = null,

    @Json(name = "rows")
    var lineItems: List<ISPerfLineItem>? = emptyList(),

    @Json(name = "url")
    var routingUrl: String? = null,

    @Json(name = "subtitle")
    var subtitle: String? = null,

    @Json(name = "title")
    var title: String? = null,

    @Json(name = "leaderboard")
    var leaderboard: ISPerfLeaderboard? = null,

    @Json(name = "order_issues")
    var orderIssues: List<ISPerfOrderIssue>? = emptyList(),

    @Json(name = "reliability_info")
    var reliabilityInfo: ISReliabilityInfo? = null
) : Serializable {

  init {
    // A null or blank value in either field, or a URL containing "help" anywhere (case-sensitive),
    // clears both fields. The !! is reached only after isNullOrBlank has ruled out null.
    if (actionName.isNullOrBlank() ||
        routingUrl.isNullOrBlank() ||
        routingUrl!!.contains("help")) {
      actionName = null
      routingUrl = null
    }
  }

  companion object {
    private const val serialVersionUID = -6260422419642819852L
  }

  enum class CardType {
    @Json(name = "action_only")
    ACTION_ONLY,

    @Json(name = "breakdown")
    BREAKDOWN,

    @Json(name = "default")
    DEFAULT,

    @Json(name = "leaderboard")
    LEADERBOARD,

    @Json(name = "order_issues")
    ORDER_ISSUES,

    @Json(name = "separator")
    SEPARATOR,

    @Json(name = "streak")
    STREAK,

    @Json(name = "aside")
    ASIDE,

    @Json(name = "reliability")
    RELIABILITY,
  }
}
