/*
 * Converts a Route to and from a JSON object with optional "route" and "style" keys, handing each
 * value to a nullable Moshi adapter created in the constructor. fromJson accepts the keys in any
 * order, leaves absent keys null and skips unknown keys. toJson writes both names and throws on a
 * null Route.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.route

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RouteJsonAdapter(moshi: Moshi) : JsonAdapter<Route>() {
  /**
   * selectName returns the index in this list, so 0 means route and 1 means style; reordering it
   * breaks the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("route", "style")

  private val nullableDrivingRouteAdapter: JsonAdapter<DrivingRoute?> = moshi.adapter(DrivingRoute::class.java,
      emptySet(), "route")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "style")

  public override fun fromJson(reader: JsonReader): Route {
    var route: DrivingRoute? = null
    var style: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> route = nullableDrivingRouteAdapter.fromJson(reader)
        1 -> style = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key seen twice keeps its last value, because each match overwrites the local.
    return Route(
        route = route,
        style = style
    )
  }

  public override fun toJson(writer: JsonWriter, value: Route?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("route")
    nullableDrivingRouteAdapter.toJson(writer, value.route)
    writer.name("style")
    nullableStringAdapter.toJson(writer, value.style)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Route").append(')') }
}
