/*
 * Converts ValidationMessage to and from JSON with Moshi, mapping snake_case keys to constructor
 * parameters. Reading walks the object once and hands each known key to a delegate adapter for its
 * type. Null and missing-field problems are collected in a set, and then either thrown together or
 * the object is built. A bitmask records whether status and replacement_flow appeared, so an
 * absent one falls back to a fixed enum value. Writing always emits all four keys in a fixed
 * order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier",
    "REDUNDANT_PROJECTION", "RedundantExplicitType")
class ValidationMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ValidationMessage>() {
  /**
   * The key order here fixes the index selectName returns (0 item_id, 1 message, 2 status, 3
   * replacement_flow), and the when branches below depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_id", "message", "status",
      "replacement_flow")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "itemId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val replacementValidationStatusAdapter: JsonAdapter<ReplacementValidationStatus> =
      moshi.adapter(ReplacementValidationStatus::class.java, emptySet(), "status")

  private val replacementFlowTypeAdapter: JsonAdapter<ReplacementFlowType> =
      moshi.adapter(ReplacementFlowType::class.java, emptySet(), "replacementFlow")

  override fun toString(): String = "GeneratedJsonAdapter(ValidationMessage)"

  override fun fromJson(reader: JsonReader): ValidationMessage? {
    // Problems are collected and reported together after the whole object is read
    var errors: Set<String?> = emptySet()
    // The SetToNull flags tell an explicit JSON null, which is already reported, apart from a
    // missing key, so the check after the loop adds no second missing-property message for the
    // same field.
    var itemId: Long? = null
    var itemIdSetToNull = false
    var message: String? = null
    var messageSetToNull = false
    var status: ReplacementValidationStatus? = null
    var replacementFlow: ReplacementFlowType? = null
    // All bits start set; bit 0x4 is cleared once status is read and bit 0x8 once replacement_flow
    // is read, whatever value each had.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
        0 -> {
          // If item_id appears twice, the last non-null value is kept, but an error from an
          // earlier null stays in the set and still fails the read.
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("itemId", "item_id", reader).message
            itemIdSetToNull = true
          } else {
            itemId = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("message", "message", reader).message
            messageSetToNull = true
          } else {
            message = value
          }
        }
        2 -> {
          val value = replacementValidationStatusAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("status", "status", reader).message
          } else {
            status = value
          }
          // The bit is cleared even for a null value, because that case is already recorded as an
          // error and will throw.
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          val value = replacementFlowTypeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("replacementFlow", "replacement_flow", reader).message
          } else {
            replacementFlow = value
          }
          mask0 = mask0 and (0x8.inv())
        }
      }
    }
    reader.endObject()
    // Only itemId and message are checked here; a missing status or replacement_flow is not an
    // error and gets a default below.
    if (!itemIdSetToNull && itemId == null) {
      errors = errors + Util.missingProperty("itemId", "item_id", reader).message
    }
    if (!messageSetToNull && message == null) {
      errors = errors + Util.missingProperty("message", "message", reader).message
    }
    if (errors.isNotEmpty()) {
      // The messages are joined with newlines, so one exception reports, for example, both a null
      // item_id and a missing message.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // With both optional keys read, -1 loses bits 0x4 and 0x8 and becomes 0xfffffff3; the !!
    // cannot fail, because any null would already have thrown above.
    return if (mask0 == 0xfffffff3.toInt()) {
      // All parameters present
      ValidationMessage(
          itemId = itemId!!,
          message = message!!,
          status = status!!,
          replacementFlow = replacementFlow!!
      )
    } else {
      // Example: JSON with only item_id and message leaves both bits set, so status becomes
      // BLOCKING and replacementFlow becomes INVALID_REPLACEMENT_FLOW_DEFAULT.
      ValidationMessage(
          itemId = itemId!!,
          message = message!!,
          status = if ((mask0 and 0x4) != 0) ReplacementValidationStatus.BLOCKING else status!!,
          replacementFlow = if ((mask0 and 0x8) != 0) ReplacementFlowType.INVALID_REPLACEMENT_FLOW_DEFAULT else replacementFlow!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ValidationMessage?) {
    if (value == null) {
      // A null value is rejected instead of being written as JSON null; wrapping the adapter with
      // nullSafe() handles that case.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the reader options, and every property is always
    // written, status and replacement_flow included.
    writer.name("item_id")
    longAdapter.toJson(writer, value.itemId)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("status")
    replacementValidationStatusAdapter.toJson(writer, value.status)
    writer.name("replacement_flow")
    replacementFlowTypeAdapter.toJson(writer, value.replacementFlow)
    writer.endObject()
  }

}
