/*
 * Reads and writes ContentData as a JSON object. fromJson walks the keys once, maps each key to an
 * options index and decodes it with the string or nullable string adapter. It gathers null errors
 * for the three non-null fields and clears one mask bit per key seen. It throws if any error was
 * gathered, and otherwise builds the model. toJson emits all eight properties under their JSON
 * names in declaration order.
 */
package com.instacart.shopper.training

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ContentData>() {
  /**
   * A name's position in this list equals its case number in fromJson, so the two must change
   * together.
   */
  val options: JsonReader.Options = JsonReader.Options.of("header_title", "title", "image_url", "body",
      "primary_action_link", "primary_action_text", "secondary_action_link",
      "secondary_action_text")

  /**
   * Used for headerTitle, title and body, whose JSON null is reported as an error.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "headerTitle")

  /**
   * Used for the five nullable properties, where null is a valid value.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "imageUrl")

  override fun toString(): String = "GeneratedJsonAdapter(ContentData)"

  override fun fromJson(reader: JsonReader): ContentData? {
    // Each entry is one unexpected-null message. Collecting them lets a single exception name
    // every offending field.
    var missingProperties: Set<String> = emptySet()
    reader.beginObject()
    var headerTitle: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var body: String? = null
    var primaryActionLink: String? = null
    var primaryActionText: String? = null
    var secondaryActionLink: String? = null
    var secondaryActionText: String? = null
    // Eight properties use all eight bits, so an object with every key present ends at 0. Unlike
    // in ChecklistItem, there is no spare high bit.
    var mask = 0b11111111
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is still pending after selectName, so it is skipped before the
          // value.
          reader.skipValue()
        }
        0 -> {
          val tmpHeaderTitle = stringAdapter.fromJson(reader)
          if (tmpHeaderTitle == null) {
            // The bit below is still cleared on null; the throw after endObject stops the model
            // from being built.
            missingProperties = missingProperties +
                Util.unexpectedNull("headerTitle", "header_title", reader).message.orEmpty()
          } else {
            headerTitle = tmpHeaderTitle
          }
          mask = mask and 0b11111110
        }
        1 -> {
          val tmpTitle = stringAdapter.fromJson(reader)
          if (tmpTitle == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("title", "title", reader).message.orEmpty()
          } else {
            title = tmpTitle
          }
          mask = mask and 0b11111101
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b11111011
        }
        3 -> {
          val tmpBody = stringAdapter.fromJson(reader)
          if (tmpBody == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("body", "body", reader).message.orEmpty()
          } else {
            body = tmpBody
          }
          mask = mask and 0b11110111
        }
        4 -> {
          primaryActionLink = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b11101111
        }
        5 -> {
          primaryActionText = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b11011111
        }
        6 -> {
          secondaryActionLink = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b10111111
        }
        7 -> {
          secondaryActionText = nullableStringAdapter.fromJson(reader)
          // Clears the top bit, the last of the eight.
          mask = mask and 0b01111111
        }
      }
    }
    reader.endObject()
    if (missingProperties.size != 0) {
      val messages = missingProperties.joinToString("\n")
      throw JsonDataException(messages)
    }
    // Example: if only header_title, title and body are present, bits 0, 1 and 3 are cleared,
    // leaving 0b11110100, so the fallback branch runs.
    return if (mask == 0b00000000.toInt()) {
      ContentData(
          headerTitle = headerTitle!!,
          title = title!!,
          imageUrl = imageUrl,
          body = body!!,
          primaryActionLink = primaryActionLink,
          primaryActionText = primaryActionText,
          secondaryActionLink = secondaryActionLink,
          secondaryActionText = secondaryActionText
      )
    } else {
      // Absent required strings become empty, matching the constructor defaults; absent nullable
      // ones stay null.
      ContentData(
          headerTitle = headerTitle ?: "",
          title = title ?: "",
          imageUrl = imageUrl,
          body = body ?: "",
          primaryActionLink = primaryActionLink,
          primaryActionText = primaryActionText,
          secondaryActionLink = secondaryActionLink,
          secondaryActionText = secondaryActionText
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContentData?) {
    if (value_ == null) {
      // Callers that need to write null must wrap this adapter with nullSafe.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header_title")
    stringAdapter.toJson(writer, value_.headerTitle)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("primary_action_link")
    nullableStringAdapter.toJson(writer, value_.primaryActionLink)
    writer.name("primary_action_text")
    nullableStringAdapter.toJson(writer, value_.primaryActionText)
    writer.name("secondary_action_link")
    nullableStringAdapter.toJson(writer, value_.secondaryActionLink)
    writer.name("secondary_action_text")
    nullableStringAdapter.toJson(writer, value_.secondaryActionText)
    writer.endObject()
  }
}
