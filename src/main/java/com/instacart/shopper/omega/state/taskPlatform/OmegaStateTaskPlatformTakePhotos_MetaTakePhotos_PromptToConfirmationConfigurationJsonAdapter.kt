/*
 * Converts the photo-prompt confirmation settings between a JSON object with snake_case keys and a
 * PromptToConfirmationConfiguration value. Reading walks the object once and routes each key, by
 * its index in options, to a delegate adapter. Every null or absent required field is collected as
 * a message in one set, so a single JsonDataException lists all the problems at once. The nested
 * title object is handed to Moshi's adapter for Title, both button texts share one non-null string
 * adapter, and writing emits all five keys in a fixed order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmegaStateTaskPlatformTakePhotos_MetaTakePhotos_PromptToConfirmationConfigurationJsonAdapter(moshi: Moshi) :
        JsonAdapter<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.PromptToConfirmationConfiguration>() {
  /**
   * The order of keys here fixes the indices that selectName returns, so the when branches in
   * fromJson must stay in the same order as this list.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("desired_photos_quantity",
      "title", "subtitle", "secondary_button_text", "primary_button_text")

  @JvmField
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "desiredPhotosQuantity")

  @JvmField
  val titleAdapter: JsonAdapter<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Title> =
      moshi.adapter(OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Title::class.java, emptySet(),
      "title")

  @JvmField
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "secondaryButtonText")

  override fun fromJson(reader: JsonReader):
      OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.PromptToConfirmationConfiguration {
    // Error messages pile up here instead of throwing at the first bad field; because this is a
    // set, an identical message added twice is kept once.
    var mutableOptionalMutableSet: Set<String?> = emptySet()
    reader.beginObject()
    var desiredPhotosQuantity: Int? = null
    var title: OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Title? = null
    var subtitle: String? = null
    var secondaryButtonText: String? = null
    var primaryButtonText: String? = null
    // These flags mark a field already reported as null, so the missing-field checks after the
    // loop skip it.
    var desiredPhotosQuantityIsDefined: Boolean = false
    var titleIsDefined: Boolean = false
    var secondaryButtonTextIsDefined: Boolean = false
    var primaryButtonTextIsDefined: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val fromJson = intAdapter.fromJson(reader)
          // A JSON null for a required field records an error and skips the assignment; if the key
          // appears again later it can still fill the value, but the recorded error makes the read
          // fail anyway.
          if (fromJson == null) {
            mutableOptionalMutableSet = mutableOptionalMutableSet + Util.unexpectedNull(
                "desiredPhotosQuantity", "desired_photos_quantity", reader).message
            desiredPhotosQuantityIsDefined = true
            continue
          }
          desiredPhotosQuantity = fromJson
        }
        1 -> {
          val fromJson = titleAdapter.fromJson(reader)
          if (fromJson == null) {
            mutableOptionalMutableSet = mutableOptionalMutableSet + Util.unexpectedNull("title",
                "title", reader).message
            titleIsDefined = true
            continue
          }
          title = fromJson
        }
        // Subtitle is optional: an absent key and a JSON null both leave it null, and neither
        // records an error.
        2 -> subtitle = nullableStringAdapter.fromJson(reader)
        3 -> {
          val fromJson = stringAdapter.fromJson(reader)
          if (fromJson == null) {
            mutableOptionalMutableSet = mutableOptionalMutableSet + Util.unexpectedNull(
                "secondaryButtonText", "secondary_button_text", reader).message
            secondaryButtonTextIsDefined = true
            continue
          }
          secondaryButtonText = fromJson
        }
        4 -> {
          val fromJson = stringAdapter.fromJson(reader)
          if (fromJson == null) {
            mutableOptionalMutableSet = mutableOptionalMutableSet + Util.unexpectedNull(
                "primaryButtonText", "primary_button_text", reader).message
            primaryButtonTextIsDefined = true
            continue
          }
          primaryButtonText = fromJson
        }
        -1 -> {
          // Keys not in options give -1; the name and its whole value, including any nested
          // object, are skipped, so unknown fields are tolerated.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties already reported as unexpected null are not reported again as missing.
    if (!desiredPhotosQuantityIsDefined && desiredPhotosQuantity === null) {
      mutableOptionalMutableSet = mutableOptionalMutableSet + Util.missingProperty(
          "desiredPhotosQuantity", "desired_photos_quantity", reader).message
    }
    if (!titleIsDefined && title === null) {
      mutableOptionalMutableSet = mutableOptionalMutableSet + Util.missingProperty("title", "title",
          reader).message
    }
    if (!secondaryButtonTextIsDefined && secondaryButtonText === null) {
      mutableOptionalMutableSet = mutableOptionalMutableSet + Util.missingProperty(
          "secondaryButtonText", "secondary_button_text", reader).message
    }
    if (!primaryButtonTextIsDefined && primaryButtonText === null) {
      mutableOptionalMutableSet = mutableOptionalMutableSet + Util.missingProperty(
          "primaryButtonText", "primary_button_text", reader).message
    }
    // Example: {"title": null, "primary_button_text": "Ok"} yields an unexpected-null message for
    // title plus missing messages for desired_photos_quantity and secondary_button_text, joined by
    // newlines into one exception.
    if (mutableOptionalMutableSet.size != 0) {
      throw JsonDataException(mutableOptionalMutableSet.joinToString("\n"))
    }
    // The !! assertions cannot fail here, since any required field that is still null added a
    // message and threw above.
    return OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.PromptToConfirmationConfiguration(
        desiredPhotosQuantity = desiredPhotosQuantity!!,
        title = title!!,
        subtitle = subtitle,
        secondaryButtonText = secondaryButtonText!!,
        primaryButtonText = primaryButtonText!!)
  }

  override fun toJson(writer: JsonWriter,
      value: OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.PromptToConfirmationConfiguration?) {
    // Null values are refused; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("desired_photos_quantity")
    intAdapter.toJson(writer, value.desiredPhotosQuantity)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    // Subtitle is written even when null; the writer's serializeNulls setting decides whether a
    // JSON null appears or the key is dropped.
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("secondary_button_text")
    stringAdapter.toJson(writer, value.secondaryButtonText)
    writer.name("primary_button_text")
    stringAdapter.toJson(writer, value.primaryButtonText)
    writer.endObject()
  }

  /**
   * Returns a label naming the target type for debugging output; 83 is only the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(83) {
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.PromptToConfirmationConfiguration").append(')') 
}}
