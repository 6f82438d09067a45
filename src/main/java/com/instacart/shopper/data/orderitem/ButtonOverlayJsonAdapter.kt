/*
 * Reads and writes ButtonOverlay as a JSON object with the keys text and analytics_event_name.
 * fromJson accepts keys in any order and skips unknown ones, and it leaves text null when that key
 * is absent or null. analytics_event_name is required: a null or missing value goes into an error
 * set, which is thrown as one JsonDataException after the object is consumed. toJson writes both
 * keys.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class ButtonOverlayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ButtonOverlay>() {

  /**
   * Index 0 is text and index 1 is analytics_event_name. These snake_case JSON keys differ from
   * the Kotlin property names.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
            "text",
            "analytics_event_name"
    )
  val nullableIDSTextEntityAdapter: JsonAdapter<IDSTextEntity?> =
         moshi.adapter(IDSTextEntity::class.java, emptySet(), "text")
  val stringAdapter: JsonAdapter<String> =
         moshi.adapter(String::class.java, emptySet(), "analyticsEventName")

  override fun toString(): String = "GeneratedJsonAdapter(ButtonOverlay)"

  override fun fromJson(reader: JsonReader): ButtonOverlay {
    var errors: Set<String?> = emptySet()
    var text: IDSTextEntity? = null
    var analyticsEventName: String? = null
    var analyticsEventNameNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null here raises no error, because text is optional, and a repeated key overwrites
          // the earlier value.
          text = nullableIDSTextEntityAdapter.fromJson(reader)
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // The message names both the property analyticsEventName and its JSON key
            // analytics_event_name.
            errors = errors + Util.unexpectedNull("analyticsEventName", "analytics_event_name", reader).message
            analyticsEventNameNull = true
          } else {
            analyticsEventName = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property that was never read is reported as missing, unless a null was already reported for it
    if (!analyticsEventNameNull && analyticsEventName == null) {
      errors = errors + Util.missingProperty("analyticsEventName", "analytics_event_name", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // analyticsEventName is non-null at this point, since every other case added an error and
    // threw above.
    return ButtonOverlay(
        text = text,
        analyticsEventName = analyticsEventName!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ButtonOverlay?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("text")
    // text is passed even when it is null, through the nullable adapter.
    nullableIDSTextEntityAdapter.toJson(writer, value.text)

    writer.name("analytics_event_name")
    stringAdapter.toJson(writer, value.analyticsEventName)

    writer.endObject()
  }
}
