/*
 * Converts RemovedItem to and from JSON with Moshi, using four child adapters built once in the
 * constructor. Reading collects null and missing errors for the required reason and title, and
 * throws them together after the object ends. Otherwise it builds the item, using a mask to
 * restore the quantity and comment defaults when those names were absent. Writing always emits all
 * four names in declaration order.
 */
package com.instacart.shopper.data.wms.cycle_count

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemovedItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemovedItem>() {
  /**
   * Index order of these names must match cases 0 to 3 in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("reason", "title", "quantity",
      "comment")

  val removalReasonAdapter: JsonAdapter<RemovalReason> =
      moshi.adapter(RemovalReason::class.java, emptySet(), "reason")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "quantity")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  override fun fromJson(reader: JsonReader): RemovedItem {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String> = emptySet()
    var reason: RemovalReason? = null
    // Set when the field was present but null, so it is not also reported as missing
    var reasonWasNull = false
    var title: String? = null
    var titleWasNull = false
    // Pre-set to the default, so an absent quantity already holds 0.0 before the mask check.
    var quantity = 0.0
    var comment: String? = null
    // Bit 0x4 is cleared when quantity is read and 0x8 when comment is read; a set bit marks an
    // absent field.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = removalReasonAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("reason", "reason", reader).message.orEmpty()
            reasonWasNull = true
          } else {
            reason = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
            titleWasNull = true
          } else {
            title = value
          }
        }
        2 -> {
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("quantity", "quantity", reader).message.orEmpty()
          } else {
            quantity = value
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // No null check: an explicit null comment is accepted and still clears its bit.
          comment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object lacking both reason and title yields two messages joined by a newline in
    // one JsonDataException.
    if (!reasonWasNull && reason == null) {
      errors = errors + Util.missingProperty("reason", "reason", reader).message.orEmpty()
    }
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both defaulted names present gives -1 with 0x4 and 0x8 cleared, i.e. 0xfffffff3. Example:
    // reason, title and comment only leave 0xfffffff7, so the else branch sets quantity to 0.0 and
    // keeps the comment.
    if (mask0 == 0xfffffff3.toInt()) {
      // All fields with defaults are set, invoke the constructor directly
      return RemovedItem(
          reason = reason!!,
          title = title!!,
          quantity = quantity,
          comment = comment
      )
    } else {
      // Fill in the defaults for the fields that were absent
      return RemovedItem(
          reason = reason!!,
          title = title!!,
          quantity = if ((mask0 and 0x4) != 0) 0.0 else quantity,
          comment = if ((mask0 and 0x8) != 0) null else comment
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RemovedItem?) {
    if (value == null) {
      // Null input throws instead of writing JSON null; wrap the adapter with nullSafe() to allow
      // it.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    removalReasonAdapter.toJson(writer, value.reason)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value.quantity)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RemovedItem)"
}
