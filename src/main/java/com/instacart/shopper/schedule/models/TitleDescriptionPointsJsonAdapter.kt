/*
 * Maps TitleDescriptionPoints to and from a JSON object with Moshi. The two string keys share one
 * nullable string adapter, and points uses a nullable integer adapter. Every key is optional, so
 * missing or null values stay null and no required-field error is raised. Output always lists
 * title, description and points in that order.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TitleDescriptionPointsJsonAdapter(moshi: Moshi) : JsonAdapter<TitleDescriptionPoints>() {
        /**
         * selectName returns 0, 1 or 2 from this table, matching the when branches in fromJson, so
         * any edit here must keep that order.
         */
        val options: JsonReader.Options = JsonReader.Options.of("title", "description", "points")

        val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

        /**
         * The boxed Integer type lets a JSON null in points come back as Kotlin null, where a
         * primitive int adapter would fail.
         */
        val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "points")

        override fun fromJson(reader: JsonReader): TitleDescriptionPoints {
                val errors: Set<Throwable> = emptySet()
                var title: String? = null
                var description: String? = null
                var points: Int? = null
                reader.beginObject()
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                0 -> title = nullableStringAdapter.fromJson(reader)
                                1 -> description = nullableStringAdapter.fromJson(reader)
                                // For input such as {"points": 7, "title": null}, points becomes 7
                                // while title and description stay null.
                                2 -> points = nullableIntAdapter.fromJson(reader)
                                -1 -> {
                                        // Skipping both the name and the value keeps the reader
                                        // aligned on the next key.
                                        reader.skipName()
                                        reader.skipValue()
                                }
                        }
                }
                reader.endObject()
                if (errors.isNotEmpty()) {
                        throw JsonDataException(errors.joinToString("\n"))
                }
                return TitleDescriptionPoints(title, description, points)
        }

        override fun toJson(writer: JsonWriter, value: TitleDescriptionPoints?) {
                if (value == null) {
                        throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                writer.name("title")
                nullableStringAdapter.toJson(writer, value.title)
                writer.name("description")
                nullableStringAdapter.toJson(writer, value.description)
                writer.name("points")
                nullableIntAdapter.toJson(writer, value.points)
                writer.endObject()
        }

        override fun toString(): String = "GeneratedJsonAdapter(TitleDescriptionPoints)"
}
