/*
 * Reads and writes TitleDescription as a JSON object through Moshi, handing both keys to one
 * shared nullable string adapter. Both fields are optional: an absent key and an explicit JSON
 * null both leave the property null, and unknown keys are skipped.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TitleDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<TitleDescription>() {
        /**
         * The position in this table is the index selectName returns, so keep it in step with the
         * when branches below.
         */
        val options: JsonReader.Options = JsonReader.Options.of("title", "description")

        val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

        override fun fromJson(reader: JsonReader): TitleDescription {
                val errors: Set<Throwable> = emptySet()
                var title: String? = null
                var description: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                        when (reader.selectName(options)) {
                                // A repeated key overwrites the earlier value, so the last
                                // occurrence wins.
                                0 -> title = nullableStringAdapter.fromJson(reader)
                                1 -> description = nullableStringAdapter.fromJson(reader)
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
                return TitleDescription(title, description)
        }

        /**
         * A null TitleDescription throws instead of being written as JSON null.
         */
        override fun toJson(writer: JsonWriter, value: TitleDescription?) {
                if (value == null) {
                        throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
                }
                writer.beginObject()
                // Both names are always written. Whether a null value appears in the output
                // depends on the writer's serializeNulls setting.
                writer.name("title")
                nullableStringAdapter.toJson(writer, value.title)
                writer.name("description")
                nullableStringAdapter.toJson(writer, value.description)
                writer.endObject()
        }

        override fun toString(): String = "GeneratedJsonAdapter(TitleDescription)"
}
