/*
 * Reads and writes EligibilityData as a JSON object with one optional quebec key, passing the
 * value to a nullable String adapter obtained from Moshi. Reading ignores any other keys and never
 * requires quebec, so an empty object yields EligibilityData(quebec = null).
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EligibilityDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EligibilityData>() {

  val options: JsonReader.Options = JsonReader.Options.of(
      "quebec"
  )

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "quebec"
  )

  override fun fromJson(reader: JsonReader): EligibilityData {
    val errors = emptySet<String>()
    reader.beginObject()
      var quebec: String? = null

      while (reader.hasNext()) {
        // Index 0 is quebec; -1 is any other name, whose name and value are both skipped so
        // parsing continues at the next key.
        when (reader.selectName(options)) {
          0 -> quebec = nullableStringAdapter.fromJson(reader)
          -1 -> {
               reader.skipName()
               reader.skipValue()
          }
        }
      }
      reader.endObject()

      errors.apply {
        if (isNotEmpty()) throw JsonDataException(joinToString(separator = "\n"))
      }

      return EligibilityData(
        quebec = quebec
        )
    }

  override fun toJson(writer: JsonWriter, value: EligibilityData?) {
    // Null top-level values are refused here, and wrapping with nullSafe() is the way to allow
    // them.
    if (value == null) throw KotlinNullPointerException(
      "value was null! Wrap in .nullSafe() to write nullable values."
    )
    writer.beginObject()
    writer.name("quebec")
    nullableStringAdapter.toJson(writer, value.quebec)
    writer.endObject()
    }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("EligibilityData").append(")")
    }
}
