/*
 * Parses and writes DrivingRoute with Moshi's streaming API. fromJson matches only "path", skips
 * other keys, and collects a null-path error that is thrown after the object closes. A bit mask
 * shows whether path appeared, choosing the parsed list or the constructor's empty default. toJson
 * always writes path, rejecting a null DrivingRoute.
 */
package com.instacart.telvaren.v2.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrivingRouteJsonAdapter(moshi: Moshi) : JsonAdapter<DrivingRoute>() {
    private val options: JsonReader.Options = JsonReader.Options.of("path")

    private val nullableListOfListOfDoubleAdapter: JsonAdapter<List<List<Double>>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType)), emptySet(), "path")

    override fun toString(): String = "GeneratedJsonAdapter(DrivingRoute)"

    override fun fromJson(reader: JsonReader): DrivingRoute {
        var errors: Set<String?> = emptySet()
        var path: List<List<Double>>? = null
        // Bit 0 is cleared once "path" has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = nullableListOfListOfDoubleAdapter.fromJson(reader)
                    // An explicit null is an error, not the empty default; e.g. {"path": null}
                    // throws.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("path", "path", reader).message
                    } else {
                        path = value
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped whole, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Example: {"path": [[1.0, 2.0]]} clears bit 0 so mask0 equals 0xfffffffe and that list is
        // used; {} leaves -1 and yields DrivingRoute() with an empty path.
        return if (mask0 == 0xfffffffe.toInt()) {
            DrivingRoute(
                path = path!!
            )
        } else {
            DrivingRoute()
        }
    }

    override fun toJson(writer: JsonWriter, value: DrivingRoute?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        nullableListOfListOfDoubleAdapter.toJson(writer, value.path)
        writer.endObject()
    }
}
