/*
 * Converts the weekly adjustment JSON object to and from EarningsWeeklyAdjustment, delegating each
 * value to a Moshi adapter for strings, for the details type or for a list of breakdown items.
 * fromJson reads names in any order and collects null or missing problems in errors, throwing them
 * together after the object ends. "adjustment" is the only key whose absence is an error. mask0
 * records which of the other five keys appeared and picks the constructor branch. toJson writes
 * all six keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EarningsWeeklyAdjustmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EarningsWeeklyAdjustment>() {
  /**
   * The indexes 0 to 5 returned by selectName follow this order and match the when branches. The
   * key "adjustment" feeds the property named details.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("period", "adjustment",
      "available_timeline", "breakdown_title", "breakdown", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "period")

  private val earningsAdjustmentDetailsAdapter: JsonAdapter<EarningsAdjustmentDetails> =
      moshi.adapter(EarningsAdjustmentDetails::class.java, emptySet(), "details")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "availableTimeline")

  /**
   * Built as a parameterized List<EarningsAdjustmentBreakdownItem> type, so Moshi returns a list
   * adapter that reads each element with the item type's adapter. A JSON null for the whole value
   * gives null.
   */
  private val nullableListOfNullableEAdapter:
      JsonAdapter<List<EarningsAdjustmentBreakdownItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EarningsAdjustmentBreakdownItem::class.java), emptySet(), "breakdown")

  override fun fromJson(reader: JsonReader): EarningsWeeklyAdjustment {
    // Problems are collected and reported together once the object is read.
    var errors: Set<String?> = emptySet()
    var period: String? = null
    var adjustment: EarningsAdjustmentDetails? = null
    var availableTimeline: String? = null
    var breakdownTitle: String? = null
    var breakdown: List<EarningsAdjustmentBreakdownItem>? = null
    var title: String? = null
    reader.beginObject()
    var mask0 = -1
    // Only "adjustment" has this flag. A null "period" adds an error but sets no flag, and a
    // missing "period" adds no error at all.
    var adjustmentNullReported = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _tmpPeriod = stringAdapter.fromJson(reader)
          if (_tmpPeriod == null) {
            errors += Util.unexpectedNull("period", "period", reader).message.orEmpty()
          } else {
            period = _tmpPeriod
          }
          // Bit 0 is cleared even when the value was null. That error then throws before
          // construction, so the "" default is used only when the "period" key is absent.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val _tmpAdjustment = earningsAdjustmentDetailsAdapter.fromJson(reader)
          if (_tmpAdjustment == null) {
            errors += Util.unexpectedNull("details", "adjustment", reader).message.orEmpty()
            adjustmentNullReported = true
          } else {
            adjustment = _tmpAdjustment
          }
        }
        2 -> {
          availableTimeline = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and 0b00000100.inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          breakdownTitle = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and 0b00001000.inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          breakdown = nullableListOfNullableEAdapter.fromJson(reader)
          // $mask = $mask and 0b00010000.inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          title = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and 0b00100000.inv()
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, because an absent "adjustment" key is only known once every name has
    // been read. A JSON null for it was already reported inside the loop.
    if (!adjustmentNullReported && adjustment == null) {
      errors += Util.missingProperty("details", "adjustment", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffffc2 is -1 with bits 0, 2, 3, 4 and 5 cleared, meaning all five tracked keys were
    // present. Bit 1 ("adjustment") is never cleared and is enforced by the error check instead.
    // For example, {"adjustment": {...}} alone leaves mask0 at -1, so the fallback branch gives
    // period = "" and null for the four optional fields.
    if (mask0 == 0xffffffc2.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return EarningsWeeklyAdjustment(
          period = period as String,
          details = adjustment as EarningsAdjustmentDetails,
          availableTimeline = availableTimeline,
          breakdownTitle = breakdownTitle,
          breakdown = breakdown,
          title = title
      )
    } else {
      // Parameters that were not read fall back to their defaults
      return EarningsWeeklyAdjustment(
          if ((mask0 and 0x1) != 0) "" else period as String,
          adjustment as EarningsAdjustmentDetails,
          if ((mask0 and 0x4) != 0) null else availableTimeline,
          if ((mask0 and 0x8) != 0) null else breakdownTitle,
          if ((mask0 and 0x10) != 0) null else breakdown,
          if ((mask0 and 0x20) != 0) null else title
      )
    }
  }

  /**
   * A null value is rejected rather than written. A non-null value always produces all six names,
   * with the nullable adapters handling the null fields.
   */
  override fun toJson(writer: JsonWriter, value: EarningsWeeklyAdjustment?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("period")
    stringAdapter.toJson(writer, value.period)
    writer.name("adjustment")
    earningsAdjustmentDetailsAdapter.toJson(writer, value.details)
    writer.name("available_timeline")
    nullableStringAdapter.toJson(writer, value.availableTimeline)
    writer.name("breakdown_title")
    nullableStringAdapter.toJson(writer, value.breakdownTitle)
    writer.name("breakdown")
    nullableListOfNullableEAdapter.toJson(writer, value.breakdown)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("EarningsWeeklyAdjustment").append(')') 
  }
}
