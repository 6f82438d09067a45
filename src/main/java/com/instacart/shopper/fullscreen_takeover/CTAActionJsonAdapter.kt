/*
 * Converts CTAAction to and from a JSON object with the keys event_id, title and url. Reading
 * walks the object once, sending each known key to one shared nullable-string adapter and skipping
 * unknown keys, then builds the object from whatever was found. Writing emits all three keys in a
 * fixed order. Both directions use the options list and the string adapter that the constructor
 * builds once.
 */
package com.instacart.shopper.fullscreen_takeover

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class CTAActionJsonAdapter(moshi: Moshi) : JsonAdapter<CTAAction>() {

  /**
   * Position in this list is the index that selectName returns: 0 for event_id, 1 for title and 2
   * for url, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_id", "title", "url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "eventId")

  override fun fromJson(reader: JsonReader): CTAAction {
    val errors = emptySet<String>()
    var eventId: String? = null
    var title: String? = null
    var url: String? = null

    reader.beginObject()
    // Each bit is cleared once the matching property has been read.
    var mask = -1
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, so unknown keys and their values are
      // skipped rather than causing a failure.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          eventId = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys appeared; a key that never
    // appears leaves its property null.
    return if (mask == -8) {
      CTAAction(
          eventId = eventId,
          title = title,
          url = url
      )
    } else {
      CTAAction(
          eventId = eventId,
          title = title,
          url = url
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CTAAction?) {
    if (value == null) {
      // A null value is rejected here, so callers that need to write null must wrap this adapter
      // with nullSafe.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_id")
    nullableStringAdapter.toJson(writer, value.eventId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("CTAAction").append(')') }
}
