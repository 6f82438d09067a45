/*
 * Reads and writes ReceiptScan as a JSON object with the keys image_path, classifier_output and
 * illegible, handing each value to a Moshi adapter obtained at construction. fromJson matches
 * names by index against a prebuilt option list and skips unknown keys. It collects every null or
 * missing-field error before throwing a single JsonDataException. localImage is never read or
 * written.
 */
package com.instacart.shopper.delivery.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReceiptScanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReceiptScan>() {
  /**
   * The order here fixes the branch numbers in fromJson: 0 is image_path, 1 is classifier_output,
   * 2 is illegible.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_path",
      "classifier_output",
      "illegible")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imagePath")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "classifierOutput")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "illegible")

  override fun fromJson(reader: JsonReader): ReceiptScan {
    // Errors are collected and reported together after the whole object is read
    var errors: Set<String?> = emptySet()
    var imagePath: String? = null
    var classifierOutput: String? = null
    var illegible = false
    // Separates an explicit JSON null, which is already reported, from an absent key, so the field
    // is not reported twice.
    var imagePathWasNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("imagePath", "image_path", reader).message
            imagePathWasNull = true
          } else {
            imagePath = value
          }
        }
        1 -> classifierOutput = nullableStringAdapter.fromJson(reader)
        // A null illegible is an error, while an absent one leaves the default false.
        2 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("illegible", "illegible", reader).message
          } else {
            illegible = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader positioned on the next entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For {"illegible": true} this adds a missing-property error; for {"image_path": null} the
    // error was already added in the loop and is not added again.
    if (!imagePathWasNull && imagePath == null) {
      errors = errors + Util.missingProperty("imagePath", "image_path", reader).message
    }
    if (errors.isNotEmpty()) {
      // Messages are joined by newlines; because errors is a Set, identical messages appear once.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // imagePath is non-null here, since any null or absent value would have thrown above.
    return ReceiptScan(
        imagePath = imagePath as String,
        classifierOutput = classifierOutput,
        illegible = illegible
    )
  }

  override fun toJson(writer: JsonWriter, value: ReceiptScan?) {
    // Null values are rejected; writing a nullable ReceiptScan needs the nullSafe wrapper that the
    // message names.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_path")
    stringAdapter.toJson(writer, value.imagePath)
    writer.name("classifier_output")
    nullableStringAdapter.toJson(writer, value.classifierOutput)
    writer.name("illegible")
    booleanAdapter.toJson(writer, value.illegible)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReceiptScan)"
}
