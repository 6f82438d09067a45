/*
 * Converts a BagScanningError to and from a JSON object with Moshi. fromJson reads four string
 * fields by their snake_case keys through one shared String adapter. It records a message for each
 * key that is null or absent, and only after the whole object is consumed does it throw one
 * JsonDataException listing them all. toJson writes the same four keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateScanBagCollection.MetaScanBagCollection.BagScanningError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class OmegaStateScanBagCollection_MetaScanBagCollection_BagScanningErrorJsonAdapter(moshi: Moshi) : JsonAdapter<BagScanningError>() {
  /**
   * The position of each name here is the branch number selectName returns in fromJson, so
   * reordering this list without reordering the when branches would put values into the wrong
   * fields.
   */
  @JvmField val options: JsonReader.Options = JsonReader.Options.of("error_type", "button_text", "title", "content")
  /**
   * One String adapter is shared by all four fields for both reading and writing.
   */
  @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorType")
  override fun fromJson(reader: JsonReader): BagScanningError {
    var errorType: String? = null
    var buttonText: String? = null
    var title: String? = null
    var content: String? = null
    // A set flag means the key was present but held null, so the missing-property checks after the
    // loop do not add a second message for the same field.
    var errorType_set = false
    var buttonText_set = false
    var title_set = false
    var content_set = false
    // Errors are collected and reported together after the whole object has been read.
    var message: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> {
          errorType = stringAdapter.fromJson(reader)
          if (errorType == null) {
            // For example, {"error_type": null} adds an unexpected-null message here and marks
            // errorType as seen; reading continues so later problems are reported too.
            message = message + Util.unexpectedNull("errorType", "error_type", reader).message.orEmpty()
            errorType_set = true
          }
        }
        1 -> {
          buttonText = stringAdapter.fromJson(reader)
          if (buttonText == null) {
            message = message + Util.unexpectedNull("buttonText", "button_text",
                reader).message.orEmpty()
            buttonText_set = true
          }
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            message = message + Util.unexpectedNull("title", "title", reader).message.orEmpty()
            title_set = true
          }
        }
        3 -> {
          content = stringAdapter.fromJson(reader)
          if (content == null) {
            message = message + Util.unexpectedNull("content", "content", reader).message.orEmpty()
            content_set = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value of an unknown key, including nested objects or
          // arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This fires only when the key never appeared at all, because a present-but-null key already
    // set the flag.
    if (!errorType_set && errorType == null) {
      message = message + Util.missingProperty("errorType", "error_type", reader).message.orEmpty()
    }
    if (!buttonText_set && buttonText == null) {
      message = message + Util.missingProperty("buttonText", "button_text", reader).message.orEmpty()
    }
    if (!title_set && title == null) {
      message = message + Util.missingProperty("title", "title", reader).message.orEmpty()
    }
    if (!content_set && content == null) {
      message = message + Util.missingProperty("content", "content", reader).message.orEmpty()
    }
    // For example, an object with only title and content produces two missing-property messages,
    // joined by a newline into one exception.
    if (message.size != 0) {
      throw JsonDataException(message.joinToString("\n"))
    }
    // The !! assertions are reached only when no message was recorded, which means every field was
    // read as non-null.
    val result = BagScanningError(
        errorType = errorType!!,
        buttonText = buttonText!!,
        title = title!!,
        content = content!!
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: BagScanningError?) {
    if (value == null) {
      // A null value is rejected here; callers that need to write null must use the nullSafe
      // wrapper.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_type")
    stringAdapter.toJson(writer, value.errorType)
    writer.name("button_text")
    stringAdapter.toJson(writer, value.buttonText)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(").append("OmegaStateScanBagCollection.MetaScanBagCollection.BagScanningError").append(')')
    }
}
