/*
 * Maps AvailabilityViewTemplate to and from a JSON object with the keys message and editable, both
 * required. Reading scans keys in any order and stores decoded values in nullable locals. It
 * collects every problem instead of stopping at the first one: a null value sets its flag, and
 * after the closing brace each property neither set nor flagged is reported missing. Any collected
 * error aborts the read with one JsonDataException listing them all; otherwise the object is
 * built. Writing emits message, then editable.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailabilityViewTemplateJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailabilityViewTemplate>() {
  /**
   * Positions here are the branch numbers in fromJson: 0 is message and 1 is editable.
   */
  val options: JsonReader.Options = JsonReader.Options.of("message", "editable")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "editable")

  override fun toString(): String = "GeneratedJsonAdapter(AvailabilityViewTemplate)"

  override fun fromJson(reader: JsonReader): AvailabilityViewTemplate {
    var errors = setOf<String>()
    var message: String? = null
    var editable: Boolean? = null
    // Set when an explicit null was read, so the property is not reported as missing too.
    var messageWasNull = false
    var editableWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null result is logged as an error and parsing continues; messageWasNull then keeps
          // the missing check below from reporting message a second time.
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("message", "message", reader).message.orEmpty()
            messageWasNull = true
          } else {
            message = result
          }
        }
        1 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("editable", "editable", reader).message.orEmpty()
            editableWasNull = true
          } else {
            editable = result
          }
        }
      }
    }
    reader.endObject()
    // Example: {"editable": true} sets only editable, so this check adds one missing-property
    // error for message and fromJson throws.
    if (!messageWasNull && message == null) {
      errors = errors + Util.missingProperty("message", "message", reader).message.orEmpty()
    }
    if (!editableWasNull && editable == null) {
      errors = errors + Util.missingProperty("editable", "editable", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! assertions cannot fail, because a null local would already have produced an error and
    // a throw.
    return AvailabilityViewTemplate(
        message = message!!,
        editable = editable!!)
  }

  /**
   * A null top-level value is rejected; wrap the adapter with nullSafe() to write one.
   */
  override fun toJson(writer: JsonWriter, value: AvailabilityViewTemplate?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("editable")
    booleanAdapter.toJson(writer, value.editable)
    writer.endObject()
  }
}
