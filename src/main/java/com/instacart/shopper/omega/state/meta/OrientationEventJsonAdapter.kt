/*
 * Converts OrientationEvent to and from a JSON object with the keys "event" and "orientation_ids",
 * using Moshi's streaming reader and writer. fromJson reads the object in one pass and keeps event
 * as given, even when it is null, but requires orientation_ids. A null or missing orientation_ids
 * is added to an error set, and the set is thrown as one JsonDataException after the object is
 * closed. toJson writes both keys in a fixed order.
 */
package com.instacart.shopper.omega.state.meta

import com.instacart.shopper.data.util.missingProperty as missingValueError
import com.instacart.shopper.data.util.unexpectedNull as nullValueError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrientationEventJsonAdapter (
  moshi: Moshi
) : JsonAdapter<OrientationEvent>() {
  /**
   * selectName returns 0 for "event" and 1 for "orientation_ids" by their position here, so
   * reordering these strings changes which branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "orientation_ids")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "event")

  private val listOfNullableEAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "orientationIds")

  override fun fromJson(reader: JsonReader): OrientationEvent {
    var event: String? = null
    reader.beginObject()
    var orientationIds: List<String>? = null
    // Marks an explicit JSON null, which is already reported as an error, so the check after
    // endObject does not also report it as missing.
    var orientationIds_null = false
    var errors: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          event = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          val orientationIdsResult = listOfNullableEAdapter.fromJson(reader)
          when (orientationIdsResult) {
            null -> {
              errors = nullValueError("orientationIds", "orientation_ids", reader, errors)
              orientationIds_null = true
            }
            else -> orientationIds = orientationIdsResult
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping both the name and its value lets keys outside options, even nested objects,
          // pass without failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit null is already reported above, so only a truly absent value counts as missing.
    if (orientationIds == null && !orientationIds_null) {
      errors = missingValueError("orientationIds", "orientation_ids", reader, errors)
    }
    // For example {"event":"x"} adds one missing-value error and throws, while
    // {"orientation_ids":[]} returns an event of null and an empty list.
    return if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    } else {
      OrientationEvent(
          event = event,
          orientationIds = orientationIds!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OrientationEvent?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    nullableStringAdapter.toJson(writer, value.event)
    writer.name("orientation_ids")
    listOfNullableEAdapter.toJson(writer, value.orientationIds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrientationEvent)"
}
