/*
 * Reads and writes DrivingRoute as a JSON object with one known key, path, and skips any other
 * keys. fromJson records in a bit mask whether path was seen, and collects an error if its value
 * was null. After the object is closed, it throws if there was an error; otherwise it builds the
 * route with the path that was read, or with the default empty list when path was absent.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.route

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrivingRouteJsonAdapter(moshi: Moshi) : JsonAdapter<DrivingRoute>() {

  private val options: JsonReader.Options = JsonReader.Options.of("path")

  private val listOfNullableEAdapter = moshi.adapter<List<List<Double?>?>>(
      Types.newParameterizedType(List::class.java,
        Types.newParameterizedType(List::class.java, Double::class.javaObjectType)),
      emptySet(),
      "path"
  )

  override fun fromJson(reader: JsonReader): DrivingRoute {
    var _path: List<List<Double?>?>? = null
    // Starts with all bits set; clearing bit 0 marks path as read, so -1 means absent and
    // 0xfffffffe means present.
    var _mask0 = -1
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _path = listOfNullableEAdapter.fromJson(reader)
          if (_path == null) {
            // Collected and reported together once the whole object has been read.
            errors = errors + Util.unexpectedNull("path", "path", reader).message
          }
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Example: {"other":1} leaves the mask at -1 and gives an empty path, while
    // {"path":[[1.0,2.0]]} clears bit 0 and passes that list through.
    return if (_mask0 == 0xfffffffe.toInt()) {
      DrivingRoute(
          path = _path as List<List<Double>>
      )
    } else {
      DrivingRoute()
    }
  }

  override fun toJson(writer: JsonWriter, value_: DrivingRoute?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path")
    listOfNullableEAdapter.toJson(writer, value_.path)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DrivingRoute)"
}
