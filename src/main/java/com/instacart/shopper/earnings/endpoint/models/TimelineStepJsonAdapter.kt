/*
 * Converts TimelineStep to and from JSON with Moshi. fromJson walks the object once and matches
 * each key to its index in the options table. It keeps the required and optional strings in
 * locals, then collects every null or missing required field into one error set and throws it as a
 * single JsonDataException before building the step. toJson writes all seven fields in a fixed
 * order, using the non-null adapter for the three required ones and the nullable adapter for the
 * rest.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineStepJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TimelineStep>() {
    /**
     * The order of names here fixes the indices that selectName returns, so it must match the when
     * branches in fromJson: header is 0 and line_color is 6.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("header", "title", "type", "subtitle1", "subtitle2",
                    "icon_color", "line_color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "header")

    /**
     * Typed String? so that null values read for the optional subtitles and colors are stored
     * rather than treated as errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "subtitle1")

    override fun toString(): String = "GeneratedJsonAdapter(TimelineStep)"

    override fun fromJson(reader: JsonReader): TimelineStep {
        var header: String? = null
        var title: String? = null
        var type: String? = null
        var subtitle1: String? = null
        var subtitle2: String? = null
        var iconColor: String? = null
        var lineColor: String? = null

        var headerSet = false
        var titleSet = false
        var typeSet = false

        // Errors are gathered rather than thrown at once, so a payload with, say, a null title and
        // a missing type reports both in one exception.
        var _errorAccumulator = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
                0 -> {
                    val header_ = stringAdapter.fromJson(reader)

                    if(header_ == null) {
                        _errorAccumulator = unexpectedNull("header", "header", reader,
                                _errorAccumulator)
                        // Marking the field as seen stops the later missing-property check from
                        // adding a second error for the same null header.
                        headerSet = true
                    }
                    else header = header_
                }
                1 -> {
                    val title_ = stringAdapter.fromJson(reader)

                    if(title_ == null) {
                        _errorAccumulator = unexpectedNull("title", "title", reader,
                                _errorAccumulator)
                        titleSet = true
                    }
                    else title = title_
                }
                2 -> {
                    val type_ = stringAdapter.fromJson(reader)

                    if(type_ == null) {
                        _errorAccumulator = unexpectedNull("type", "type", reader,
                                _errorAccumulator)
                        typeSet = true
                    }
                    else type = type_
                }
                3 -> subtitle1 = nullableStringAdapter.fromJson(reader)
                4 -> subtitle2 = nullableStringAdapter.fromJson(reader)
                5 -> iconColor = nullableStringAdapter.fromJson(reader)
                6 -> lineColor = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // A field counts as missing only if its key never appeared; a key given as null was
        // already reported above and set its flag.
        if(!headerSet && header == null)
            _errorAccumulator = missingProperty("header", "header", reader, _errorAccumulator)

        if(!titleSet && title == null)
            _errorAccumulator = missingProperty("title", "title", reader, _errorAccumulator)

        if(!typeSet && type == null)
            _errorAccumulator = missingProperty("type", "type", reader, _errorAccumulator)

        // Messages are joined one per line, and reaching the constructor therefore means the three
        // required locals are non-null.
        if(_errorAccumulator.isNotEmpty()) throw JsonDataException(_errorAccumulator.joinToString("\n"))

        return TimelineStep(header!!, title!!, type!!, subtitle1, subtitle2, iconColor,
                lineColor)
    }

    override fun toJson(writer: JsonWriter, value_: TimelineStep?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value_.header)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("subtitle1")
        nullableStringAdapter.toJson(writer, value_.subtitle1)
        writer.name("subtitle2")
        nullableStringAdapter.toJson(writer, value_.subtitle2)
        writer.name("icon_color")
        nullableStringAdapter.toJson(writer, value_.iconColor)
        writer.name("line_color")
        nullableStringAdapter.toJson(writer, value_.lineColor)
        writer.endObject()
    }
}
