/*
 * Reads and writes the JSON form of PartnerPickMetricsStoreMetric, mapping five snake_case keys to
 * its properties through one string adapter and two enum-type adapters taken from the supplied
 * Moshi. fromJson walks the object once. It stores each known value, queues an error for each
 * explicit null, and clears one bit of mask0 for each key it sees. After the object closes it
 * throws all queued errors together, then builds the result directly or through the
 * default-argument constructor, depending on the mask.
 */
package com.instacart.shopper.partner_pick.metrics.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerPickMetricsStoreMetricJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartnerPickMetricsStoreMetric>() {
  /**
   * Key order here fixes the index that selectName returns, so the when branches 0 to 4 and the
   * mask bits 0x1 to 0x10 must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("metric_name", "previous_value",
      "current_value", "metric_arrow", "metric_trend")

  /**
   * Serves metric_name, previous_value and current_value alike, since all three are non-null
   * strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "metricName")

  private val partnerPickMetricArrowAdapter: JsonAdapter<PartnerPickMetricArrow> =
      moshi.adapter(PartnerPickMetricArrow::class.java, emptySet(), "metricArrow")

  private val partnerPickMetricTrendAdapter: JsonAdapter<PartnerPickMetricTrend> =
      moshi.adapter(PartnerPickMetricTrend::class.java, emptySet(), "metricTrend")

  override fun fromJson(reader: JsonReader): PartnerPickMetricsStoreMetric {
    var metricName: String? = null
    var previousValue: String? = null
    var currentValue: String? = null
    var metricArrow: PartnerPickMetricArrow? = null
    var metricTrend: PartnerPickMetricTrend? = null
    // Starts with every bit set, and branch n clears bit 1 shl n, so the low five bits still set
    // name the keys that were absent.
    var mask0 = -1
    // Null values are collected and reported together once the whole object has been read
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options come back as -1; skipping both name and value lets extra fields
          // pass without failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          metricName = stringAdapter.fromJson(reader)
          if (metricName == null) {
            errors = errors + Util.unexpectedNull("metricName", "metric_name", reader).message
          }
          // The bit is cleared even when the value was null, so a null counts as present, and the
          // queued error then stops the build.
          mask0 = mask0 and (0xffffffff.toInt() xor 0x1)
        }
        1 -> {
          previousValue = stringAdapter.fromJson(reader)
          if (previousValue == null) {
            errors = errors + Util.unexpectedNull("previousValue", "previous_value", reader).message
          }
          mask0 = mask0 and (0xffffffff.toInt() xor 0x2)
        }
        2 -> {
          currentValue = stringAdapter.fromJson(reader)
          if (currentValue == null) {
            errors = errors + Util.unexpectedNull("currentValue", "current_value", reader).message
          }
          mask0 = mask0 and (0xffffffff.toInt() xor 0x4)
        }
        3 -> {
          metricArrow = partnerPickMetricArrowAdapter.fromJson(reader)
          if (metricArrow == null) {
            errors = errors + Util.unexpectedNull("metricArrow", "metric_arrow", reader).message
          }
          mask0 = mask0 and (0xffffffff.toInt() xor 0x8)
        }
        4 -> {
          metricTrend = partnerPickMetricTrendAdapter.fromJson(reader)
          if (metricTrend == null) {
            errors = errors + Util.unexpectedNull("metricTrend", "metric_trend", reader).message
          }
          mask0 = mask0 and (0xffffffff.toInt() xor 0x10)
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffffe0 has exactly the low five bits clear, meaning all five keys appeared; any null
    // among them already threw above, so the !! calls cannot fail here.
    return if (mask0 == 0xffffffe0.toInt()) {
      PartnerPickMetricsStoreMetric(
          metricName = metricName!!,
          previousValue = previousValue!!,
          currentValue = currentValue!!,
          metricArrow = metricArrow!!,
          metricTrend = metricTrend!!
      )
    } else {
      // Otherwise Kotlin's default-argument constructor is called reflectively with mask0, where
      // each set bit marks a parameter to take from its declared default. For example, JSON
      // lacking only metric_trend leaves mask0 at 0xfffffff0, with bit 0x10 set for metricTrend.
      @Suppress("UNCHECKED_CAST")
      PartnerPickMetricsStoreMetric::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          PartnerPickMetricArrow::class.java,
          PartnerPickMetricTrend::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).newInstance(
          metricName,
          previousValue,
          currentValue,
          metricArrow,
          metricTrend,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PartnerPickMetricsStoreMetric?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, in the same order as options, under the same keys fromJson
    // expects.
    writer.beginObject()
    writer.name("metric_name")
    stringAdapter.toJson(writer, value.metricName)
    writer.name("previous_value")
    stringAdapter.toJson(writer, value.previousValue)
    writer.name("current_value")
    stringAdapter.toJson(writer, value.currentValue)
    writer.name("metric_arrow")
    partnerPickMetricArrowAdapter.toJson(writer, value.metricArrow)
    writer.name("metric_trend")
    partnerPickMetricTrendAdapter.toJson(writer, value.metricTrend)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PartnerPickMetricsStoreMetric)"
}
