/*
 * Reads and writes IdVerificationConfiguration as a JSON object with the single key
 * prefer_scan_type, handing the value to Moshi's adapter for IdScanMode. fromJson skips unknown
 * keys and records a null value as an error. It then uses a bit mask to choose between the
 * explicit constructor call and the default one. toJson always writes the key.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdVerificationConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IdVerificationConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prefer_scan_type")

  private val idScanModeAdapter: JsonAdapter<IdScanMode> =
      moshi.adapter(IdScanMode::class.java, emptySet(), "preferScanType")

  override fun fromJson(reader: JsonReader): IdVerificationConfiguration {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    var idScanMode: IdScanMode? = null
    // Bit 0 stands for preferScanType: -1 keeps every bit set, meaning the default applies, and
    // clearing bit 0 marks the key as seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Both the unknown name and its whole value, nested or not, must be consumed so the
          // reader stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = idScanModeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("preferScanType", "prefer_scan_type", reader).message.orEmpty()
          } else {
            idScanMode = value
          }
          // The field was present, so its default is not used.
          mask0 = 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching here with bit 0 cleared means the key held a non-null value, because a null value
    // would have thrown above, so the !! holds. For example, {} or {"other":1} builds the default
    // BARCODE, while {"prefer_scan_type":"front"} builds FRONT.
    return if (mask0 == 0xfffffffe.toInt()) {
       IdVerificationConfiguration(
        preferScanType = idScanMode!!
      )
    } else {
      IdVerificationConfiguration()
    }
  }

  override fun toJson(writer: JsonWriter, value: IdVerificationConfiguration?) {
    // A null top-level value is refused here rather than written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prefer_scan_type")
    idScanModeAdapter.toJson(writer, value.preferScanType)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IdVerificationConfiguration)"
}
