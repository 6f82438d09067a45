/*
 * Converts DebitCardFormData to and from a JSON object with a single optional header key. fromJson
 * reads the header when present, skips any other key, and builds the object. A bit mask records
 * whether header was seen. toJson always writes the header name with its value.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DebitCardFormDataJsonAdapter(moshi: Moshi) : JsonAdapter<DebitCardFormData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("header")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "header")

  override fun fromJson(reader: JsonReader): DebitCardFormData {
    val missing: Set<String> = emptySet()
    var header: String? = null
    // A cleared bit marks a read property that has a default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          header = nullableStringAdapter.fromJson(reader)
          // A JSON null is accepted here and still counts as present.
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (missing.isNotEmpty()) {
      throw JsonDataException(missing.joinToString("\n"))
    }
    // Minus two is -1 with bit 0 cleared, so header appeared and is passed as read, possibly null.
    return if (mask0 == -2) {
        DebitCardFormData(
          header = header
        )
    } else {
        // Header was absent, bit 0 is still set, and takeIf passes null.
        DebitCardFormData(
            header = header.takeIf { ((mask0 and 1) == 0) }
        )
    }
  }

  /**
   * A null value throws; use nullSafe() for nullable values.
   */
  override fun toJson(writer: JsonWriter, value: DebitCardFormData?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    nullableStringAdapter.toJson(writer, value.header)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DebitCardFormData").append(')') }
}
