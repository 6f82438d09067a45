/*
 * Reads and writes UpdateOperation.MarkFound as a JSON object whose single required key,
 * pickingSummary, is handed to the PickingSummaryData adapter from the supplied Moshi. fromJson
 * skips unknown keys and records an error when pickingSummary is null or absent. It throws one
 * JsonDataException if any error was recorded. toJson always writes the key and rejects a null
 * MarkFound.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateOperation_MarkFoundJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateOperation.MarkFound>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pickingSummary")

  private val pickingSummaryDataAdapter: JsonAdapter<PickingSummaryData> =
      moshi.adapter(PickingSummaryData::class.java, emptySet(), "pickingSummary")

  override fun fromJson(reader: JsonReader): UpdateOperation.MarkFound {
    var pickingSummary: PickingSummaryData? = null
    var errors: Set<String> = emptySet()
    reader.beginObject()
    // Set when the key arrives as null, so the check after endObject does not also report it as
    // missing.
    var pickingSummaryWasNull: Boolean = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val pickingSummaryValue = pickingSummaryDataAdapter.fromJson(reader)
          if (pickingSummaryValue == null) {
            errors = addUnexpectedNull("pickingSummary",
                    "pickingSummary", reader, errors)
            pickingSummaryWasNull = true
          } else {
            pickingSummary = pickingSummaryValue
          }
        }
      }
    }

    reader.endObject()
    // Example: {"other":1} leaves pickingSummary null with the flag false, so a missing-property
    // error is added and the call throws.
    if (pickingSummary == null && !pickingSummaryWasNull) {
      errors = addMissingProperty("pickingSummary",
              "pickingSummary", reader, errors)
    }

    // The error set is empty only when pickingSummary was assigned, so the !! below cannot fail.
    return if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    } else UpdateOperation.MarkFound(pickingSummary!!)
  }

  override fun toJson(writer: JsonWriter, value: UpdateOperation.MarkFound?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("pickingSummary")
      pickingSummaryDataAdapter.toJson(writer, value.pickingSummary)
      writer.endObject()
    }
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UpdateOperation.MarkFound)"
  }
}
