/*
 * Reads and writes the JSON form of PartnerPickMetricsStorePerformance, with one Moshi adapter per
 * property type, including parameterised List adapters for the two nested lists. fromJson treats
 * orders_count and time_range as required and reports each one as either null or missing.
 * information_text, store_metrics and shoppers_overview may be absent and then take the same
 * defaults the data class declares. Errors are gathered during the read and thrown together after
 * endObject, so one message lists every problem in the object.
 */
package com.instacart.shopper.partner_pick.metrics.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PartnerPickMetricsStorePerformanceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartnerPickMetricsStorePerformance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("information_text",
      "orders_count", "time_range", "store_metrics", "shoppers_overview")

  /**
   * This adapter accepts an explicit JSON null for information_text and stores it, unlike the
   * non-null adapters below.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "informationText")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "ordersCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeRange")

  private val storeMetricsAdapter: JsonAdapter<List<PartnerPickMetricsStoreMetric>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PartnerPickMetricsStoreMetric::class.java), emptySet(), "storeMetrics")

  private val shoppersOverviewAdapter:
      JsonAdapter<List<PartnerPickMetricsShopperOverview>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PartnerPickMetricsShopperOverview::class.java), emptySet(), "shoppersOverview")

  override fun fromJson(reader: JsonReader): PartnerPickMetricsStorePerformance {
    var informationText: String? = null
    var ordersCount: Int? = null
    var timeRange: String? = null
    var storeMetrics: List<PartnerPickMetricsStoreMetric>? = null
    var shoppersOverview: List<PartnerPickMetricsShopperOverview>? = null
    // Only the optional keys clear bits, 0x1, 0x8 and 0x10. Bits 0x2 and 0x4 stay set because the
    // required keys are checked by null tests instead.
    var mask0 = -1
    // Null values are collected and reported together once the whole object has been read
    var errors: Set<String?> = emptySet()
    // Set when an explicit null was already reported, so it is not reported again as missing
    var ordersCountReported = false
    var timeRangeReported = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          informationText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff.toInt() xor 0x1)
        }
        1 -> {
          // A null read is reported at once and leaves ordersCount null; the flag below keeps the
          // later absence check from reporting it a second time.
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("ordersCount", "orders_count", reader).message
            ordersCountReported = true
          } else {
            ordersCount = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("timeRange", "time_range", reader).message
            timeRangeReported = true
          } else {
            timeRange = value
          }
        }
        3 -> {
          val value = storeMetricsAdapter.fromJson(reader)
          // Unlike information_text, an explicit null list is an error, even though an absent key
          // is allowed and defaults to empty.
          if (value == null) {
            errors = errors + Util.unexpectedNull("storeMetrics", "store_metrics", reader).message
          } else {
            storeMetrics = value
          }
          mask0 = mask0 and (0xffffffff.toInt() xor 0x8)
        }
        4 -> {
          val value = shoppersOverviewAdapter.fromJson(reader)
          if (value == null) {
            errors = errors +
                Util.unexpectedNull("shoppersOverview", "shoppers_overview", reader).message
          } else {
            shoppersOverview = value
          }
          mask0 = mask0 and (0xffffffff.toInt() xor 0x10)
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after the whole object is read. A key that held null and
    // later repeats with a real value keeps its earlier error, so the parse still fails.
    if (!ordersCountReported && ordersCount == null) {
      errors = errors + Util.missingProperty("ordersCount", "orders_count", reader).message
    }
    if (!timeRangeReported && timeRange == null) {
      errors = errors + Util.missingProperty("timeRange", "time_range", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffffe6 is every bit set except 0x1, 0x8 and 0x10, meaning all three optional keys were
    // present. For example, JSON with orders_count and time_range but no store_metrics clears only
    // 0x1 and 0x10, giving 0xffffffee, so the else branch sees bit 0x8 set and supplies
    // emptyList().
    return if (mask0 == 0xffffffe6.toInt()) {
      PartnerPickMetricsStorePerformance(
          informationText = informationText,
          ordersCount = ordersCount!!,
          timeRange = timeRange!!,
          storeMetrics = storeMetrics!!,
          shoppersOverview = shoppersOverview!!
      )
    } else {
      // Fields that were not present in the JSON fall back to their defaults
      PartnerPickMetricsStorePerformance(
          informationText = if ((mask0 and 0x1) != 0) null else informationText,
          ordersCount = ordersCount!!,
          timeRange = timeRange!!,
          storeMetrics = if ((mask0 and 0x8) != 0) emptyList() else storeMetrics!!,
          shoppersOverview = if ((mask0 and 0x10) != 0) emptyList() else shoppersOverview!!
      )
    }
  }

  /**
   * Writes all five keys in the same order as options. A null value is rejected rather than
   * written.
   */
  override fun toJson(writer: JsonWriter, value: PartnerPickMetricsStorePerformance?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("information_text")
    nullableStringAdapter.toJson(writer, value.informationText)
    writer.name("orders_count")
    intAdapter.toJson(writer, value.ordersCount)
    writer.name("time_range")
    stringAdapter.toJson(writer, value.timeRange)
    writer.name("store_metrics")
    storeMetricsAdapter.toJson(writer, value.storeMetrics)
    writer.name("shoppers_overview")
    shoppersOverviewAdapter.toJson(writer, value.shoppersOverview)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PartnerPickMetricsStorePerformance)"
}
