/*
 * Converts between JSON objects and HydraValidationRule, with all five properties required and
 * non-null. Reading walks the object's names once, matches each against a fixed option list by
 * position and hands the value to a per-type Moshi adapter obtained at construction. Problems are
 * collected rather than thrown at once, then raised together in one JsonDataException after the
 * object closes. Writing emits the five names in a fixed order through the same adapters. A rule
 * is built only when every property was present and non-null.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HydraValidationRuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HydraValidationRule>() {
  /**
   * selectName returns the index of a name in this list, so this order must match the 0 to 4
   * branches in fromJson; reordering it would route values to the wrong adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("validationType", "thresholdType",
      "threshold", "isError", "validationMessage")

  private val validationTypeAdapter: JsonAdapter<HydraValidationRule.ValidationType> =
      moshi.adapter(HydraValidationRule.ValidationType::class.java, emptySet(), "validationType")

  private val thresholdTypeAdapter: JsonAdapter<HydraValidationRule.ThresholdType> =
      moshi.adapter(HydraValidationRule.ThresholdType::class.java, emptySet(), "thresholdType")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "threshold")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isError")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "validationMessage")

  override fun fromJson(reader: JsonReader): HydraValidationRule {
    // Errors accumulate so that one exception reports every problem. For example, an object with
    // only validationType set and threshold as null yields four lines: one unexpected null and
    // three missing properties.
    var errors: Set<String?> = emptySet()
    var validationType: HydraValidationRule.ValidationType? = null
    var thresholdType: HydraValidationRule.ThresholdType? = null
    var threshold: Double? = null
    var isError: Boolean? = null
    var validationMessage: String? = null
    // Each flag records that an explicit null was already reported for the property.
    var validationType_set = false
    var thresholdType_set = false
    var threshold_set = false
    var isError_set = false
    var validationMessage_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name not in options gives -1.
      when (reader.selectName(options)) {
        0 -> {
          val value = validationTypeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("validationType", "validationType", reader).message
            validationType_set = true
          } else {
            validationType = value
          }
        }
        1 -> {
          val value = thresholdTypeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("thresholdType", "thresholdType", reader).message
            thresholdType_set = true
          } else {
            thresholdType = value
          }
        }
        2 -> {
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("threshold", "threshold", reader).message
            threshold_set = true
          } else {
            threshold = value
          }
        }
        3 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("isError", "isError", reader).message
            isError_set = true
          } else {
            isError = value
          }
        }
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("validationMessage", "validationMessage", reader).message
            validationMessage_set = true
          } else {
            validationMessage = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are consumed together with their values, however deeply nested, so extra
          // fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject. The _set check keeps a property already reported as an
    // explicit null from also being reported as missing.
    if (!validationType_set && validationType == null) {
      errors = errors + Util.missingProperty("validationType", "validationType", reader).message
    }
    if (!thresholdType_set && thresholdType == null) {
      errors = errors + Util.missingProperty("thresholdType", "thresholdType", reader).message
    }
    if (!threshold_set && threshold == null) {
      errors = errors + Util.missingProperty("threshold", "threshold", reader).message
    }
    if (!isError_set && isError == null) {
      errors = errors + Util.missingProperty("isError", "isError", reader).message
    }
    if (!validationMessage_set && validationMessage == null) {
      errors = errors + Util.missingProperty("validationMessage", "validationMessage", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this point means no error was recorded, so each local holds a non-null value and
    // the assertions hold. A repeated key keeps its last non-null value, but an earlier null for
    // that key still leaves an error and forces the throw above.
    return HydraValidationRule(
        validationType = validationType!!,
        thresholdType = thresholdType!!,
        threshold = threshold!!,
        isError = isError!!,
        validationMessage = validationMessage!!
    )
  }

  /**
   * Writing a null rule throws, so callers that need null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: HydraValidationRule?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validationType")
    validationTypeAdapter.toJson(writer, value.validationType)
    writer.name("thresholdType")
    thresholdTypeAdapter.toJson(writer, value.thresholdType)
    writer.name("threshold")
    doubleAdapter.toJson(writer, value.threshold)
    writer.name("isError")
    booleanAdapter.toJson(writer, value.isError)
    writer.name("validationMessage")
    stringAdapter.toJson(writer, value.validationMessage)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HydraValidationRule)"
}
