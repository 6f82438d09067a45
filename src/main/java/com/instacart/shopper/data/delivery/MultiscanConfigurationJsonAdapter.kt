/*
 * Decodes and encodes MultiscanConfiguration by hand over Moshi's streaming reader and writer,
 * with one shared Boolean adapter for all five fields. fromJson matches each key to its index in
 * the options table and clears a bit in a mask for each key it sees. It gathers all null-value
 * errors before failing, then builds the object, using the data class defaults for keys that never
 * appeared. toJson writes every field, always under the same keys.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiscanConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MultiscanConfiguration>() {

  /**
   * The position of each name here is the case number that selectName returns in fromJson, so the
   * two lists must stay in the same order.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
      "normal_item_gs1databarexpanded_unique",
      "normal_item",
      "weighted",
      "weighted_gs1_requires_variable_scan",
      "skip_price_input"
  )

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.java,
      emptySet(), "normalItemGs1DatabarUnique"
  )

  override fun fromJson(reader: JsonReader): MultiscanConfiguration? {
    // These starting values are used only when the matching key is present. Keys that never appear
    // get their defaults from the mask check at the end.
    var normalItemGS1 = false
    var normalItem = false
    var weighted = false
    var weightedGS1RequiresVariableScan = false
    var skipPriceInput = false

    reader.beginObject()
    // Starts with every bit set. Bits 0 through 4 are cleared when keys 0 through 4 are seen, even
    // when the value is null.
    var mask0 = -1

    // Null values are collected and reported together after the whole object has been read
    var missing: Set<String> = emptySet()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            missing = missing + Util.unexpectedNull("normalItemGs1DatabarUnique", "normal_item_gs1databarexpanded_unique", reader).message.orEmpty()
          } else {
            normalItemGS1 = value
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            missing = missing + Util.unexpectedNull("normalItem", "normal_item", reader).message.orEmpty()
          } else {
            normalItem = value
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            missing = missing + Util.unexpectedNull("weighted", "weighted", reader).message.orEmpty()
          } else {
            weighted = value
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            missing = missing + Util.unexpectedNull("weightedGS1RequiresVariableScan", "weighted_gs1_requires_variable_scan", reader).message.orEmpty()
          } else {
            weightedGS1RequiresVariableScan = value
          }
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            missing = missing + Util.unexpectedNull("skipPriceInput", "skip_price_input", reader).message.orEmpty()
          } else {
            skipPriceInput = value
          }
          mask0 = mask0 and 0x10.inv()
        }

        -1 -> {
          // For a name that is not in options, selectName returns -1 without consuming it, so both
          // the name and its value are skipped and unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // All null-valued keys found in the object are reported in one exception, with their messages
    // joined by newlines.
    if (missing.isNotEmpty()) {
      throw JsonDataException(missing.joinToString("\n"))
    }

    // -32 is -1 with the low five bits cleared, which means all five keys were present, so the
    // parsed values are used as they are.
    return if (mask0 == -32) {
      MultiscanConfiguration(normalItemGS1, normalItem, weighted, weightedGS1RequiresVariableScan, skipPriceInput)
    } else {
      // For each key that is missing, the literal default is used. For example, a body with only
      // "weighted": true leaves mask0 at -5, so weighted is true, weightedGS1RequiresVariableScan
      // falls back to true and the other flags to false.
      MultiscanConfiguration(
          normalItemGs1DatabarUnique = if (mask0 and 0x1 != 0) false else normalItemGS1,
          normalItem = if (mask0 and 0x2 != 0) false else normalItem,
          weighted = if (mask0 and 0x4 != 0) false else weighted,
          weightedGS1RequiresVariableScan = if (mask0 and 0x8 != 0) true else weightedGS1RequiresVariableScan,
          skipPriceInput = if (mask0 and 0x10 != 0) false else skipPriceInput
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MultiscanConfiguration?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("normal_item_gs1databarexpanded_unique")
    booleanAdapter.toJson(writer, value.normalItemGs1DatabarUnique)
    writer.name("normal_item")
    booleanAdapter.toJson(writer, value.normalItem)
    writer.name("weighted")
    booleanAdapter.toJson(writer, value.weighted)
    writer.name("weighted_gs1_requires_variable_scan")
    booleanAdapter.toJson(writer, value.weightedGS1RequiresVariableScan)
    writer.name("skip_price_input")
    booleanAdapter.toJson(writer, value.skipPriceInput)
    writer.endObject()
  }

  override fun toString() = "GeneratedJsonAdapter(MultiscanConfiguration)"
}
