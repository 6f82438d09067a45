/*
 * Reads and writes RouteDataResponse as a JSON object whose only known key is routes, and skips
 * any other keys. The routes value may be null or a list, and it is passed through as read. A bit
 * mask records whether the key appeared, so an absent key falls back to the default of null.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.route

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RouteDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RouteDataResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("routes")

  private val nullableListOfNullableEAdapter = moshi.adapter<List<Route?>?>(
      Types.newParameterizedType(List::class.java, Route::class.java),
      emptySet(),
      "routes"
  )

  override fun fromJson(reader: JsonReader): RouteDataResponse {
    var _routes: List<Route?>? = null
    // Bit 0 is cleared when routes is read; -1 at the end means the key never appeared.
    var _mask0 = -1
    val errors: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If routes appears twice, the later value replaces the earlier one.
          _routes = nullableListOfNullableEAdapter.fromJson(reader)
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
    // Example: {"routes":null} clears bit 0 and builds with an explicit null, which gives the same
    // result as the empty object {}.
    return if (_mask0 == 0xfffffffe.toInt()) {
      RouteDataResponse(
          routes = _routes as List<Route>?
      )
    } else {
      RouteDataResponse()
    }
  }

  override fun toJson(writer: JsonWriter, value_: RouteDataResponse?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("routes")
    nullableListOfNullableEAdapter.toJson(writer, value_.routes)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RouteDataResponse)"
}
