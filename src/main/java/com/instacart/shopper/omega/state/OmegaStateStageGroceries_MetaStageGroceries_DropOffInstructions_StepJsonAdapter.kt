/*
 * Converts a Step to and from a JSON object whose topic, message and image_url are all required
 * non-null strings, with one String adapter serving all three keys in both directions. fromJson
 * fills a local and a null flag for each key and skips unknown keys. It then adds a
 * missing-property error for each key that never appeared and throws once, with all errors joined
 * by newlines. On success the three strings go to the constructor in the order topic, message,
 * imageUrl.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateStageGroceries.MetaStageGroceries
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmegaStateStageGroceries_MetaStageGroceries_DropOffInstructions_StepJsonAdapter(moshi: Moshi) : JsonAdapter<MetaStageGroceries.DropOffInstructions.Step>() {
  /**
   * selectName returns 0 for topic, 1 for message and 2 for image_url, the case numbers used in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topic", "message", "image_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "topic")

  override fun fromJson(reader: JsonReader): MetaStageGroceries.DropOffInstructions.Step {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    var localTopic: String? = null
    var localTopicNull = false
    var localMessage: String? = null
    var localMessageNull = false
    var localImageUrl: String? = null
    var localImageUrlNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("topic", "topic", reader).message
            localTopicNull = true
          } else {
            localTopic = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("message", "message", reader).message
            localMessageNull = true
          } else {
            localMessage = result
          }
        }
        2 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            // Error messages carry both the Kotlin property name imageUrl and the JSON key
            // image_url.
            errors = errors + Util.unexpectedNull("imageUrl", "image_url", reader).message
            localImageUrlNull = true
          } else {
            localImageUrl = result
          }
        }
        -1 -> {
          // Keys outside the three options are consumed and ignored, so extra fields do not cause
          // an error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!localTopicNull && localTopic == null) {
      errors = errors + Util.missingProperty("topic", "topic", reader).message
    }
    if (!localMessageNull && localMessage == null) {
      errors = errors + Util.missingProperty("message", "message", reader).message
    }
    // Example: {"topic":"a","message":null} yields an unexpected-null error for message and a
    // missing-property error for image_url, both in one exception.
    if (!localImageUrlNull && localImageUrl == null) {
      errors = errors + Util.missingProperty("imageUrl", "image_url", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reached only when all three strings were read without error.
    return MetaStageGroceries.DropOffInstructions.Step(
      localTopic!!,
      localMessage!!,
      localImageUrl!!
    )
  }

  override fun toJson(writer: JsonWriter, value: MetaStageGroceries.DropOffInstructions.Step?) {
    // Writing null is refused here; a nullSafe() wrapper deals with null before this method runs.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topic")
    stringAdapter.toJson(writer, value.topic)

    writer.name("message")
    stringAdapter.toJson(writer, value.message)

    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateStageGroceries.MetaStageGroceries.DropOffInstructions.Step)"
}
