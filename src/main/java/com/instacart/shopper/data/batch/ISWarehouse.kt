/*
 * Holds a warehouse as read from JSON by its generated Moshi adapter, and can be stored through
 * Java serialization. logoImageUrl picks which image to show. The companion holds fixed warehouse
 * ids and one id group for callers to compare against id.
 */
package com.instacart.shopper.data.batch

import com.instacart.shopper.ext.isNotEmptyNorNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ISWarehouse constructor(
  @Json(name="id")val id: Long = 0,
  @Json(name="name")val name: String? = null,
  @Json(name="mobile_background_image_url")val imageUrl: String? = null,
  @Json(name="logo_url")val logoUrl: String? = null,
  @Json(name="background_color")val backgroundColor: String? = null
)  : Serializable {
  /**
   * Prefers logoUrl, falls back to imageUrl when logoUrl is null or fails isNotEmptyNorNull, and
   * returns an empty string when neither qualifies, so the result is never null.
   */
  val logoImageUrl get() = logoUrl?.takeIf { it.isNotEmptyNorNull() }
      ?: imageUrl?.takeIf { it.isNotEmptyNorNull() }.orEmpty()


  companion object {
    // Java serialization compares this value with the one recorded in the stream, so changing it
    // makes previously serialized instances fail to load.
    private const val serialVersionUID: Long = 202349620628595818
    const val WAREHOUSE_ID_KROGER = 58L
    const val WAREHOUSE_ID_SCHUNCKS = 216L
    const val WAREHOUSE_ID_WEGMANS = 231L
    const val WAREHOUSE_ID_PRICE_CHOPPER_NY = 282L
    const val WAREHOUSE_ID_SEPHORA = 1493L
    const val WAREHOUSE_ID_SEPHORA_CANADA = 1555L
    const val WAREHOUSE_ID_MARKET_BISTRO = 418L
    const val WAREHOUSE_ID_WALMART_US = 1487L
    const val WAREHOUSE_ID_WALMART_CANADA = 462L
    const val WAREHOUSE_ID_MARKET_32 = 316L
    const val WAREHOUSE_ID_FAIRWAY = 53L

    private const val WAREHOUSE_ID_GIANT_EAGLE_MARKET_DISTRICT = 2827L
    private const val WAREHOUSE_ID_GIANT_EAGLE_FAST = 3365L
    private const val WAREHOUSE_ID_GIANT_EAGLE = 2826L
    // @JvmField exposes the set to Java as a static field; its three member ids stay private, so
    // callers test membership in the set instead of comparing single ids.
    @JvmField
    val WAREHOUSE_IDS_GE_GROUP = setOf(WAREHOUSE_ID_GIANT_EAGLE, WAREHOUSE_ID_GIANT_EAGLE_MARKET_DISTRICT, WAREHOUSE_ID_GIANT_EAGLE_FAST)

    const val WAREHOUSE_ID_CENTRAL_MARKET = 49L
    const val WAREHOUSE_ID_SPROUTS = 279L

    const val WAREHOUSE_ID_PUBLIX = 57L
    const val WAREHOUSE_ID_LOWES_HOME = 1756L
    const val WAREHOUSE_ID_HOME_DEPOT = 2956L
    const val WAREHOUSE_ID_BESTBUY = 1366L
    const val WAREHOUSE_ID_SAFEWAY = 1L
    const val WAREHOUSE_ID_ALDI = 12L
    const val WAREHOUSE_ID_HEB = 45L
    const val WAREHOUSE_ID_SAMS_CLUB = 352L
    const val WAREHOUSE_ID_BJS = 26L
    const val WAREHOUSE_ID_COSTCO = 5L
  }
}
