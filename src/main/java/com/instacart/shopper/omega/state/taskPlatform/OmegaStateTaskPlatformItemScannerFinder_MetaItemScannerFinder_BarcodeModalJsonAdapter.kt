/*
 * Converts the barcode modal between JSON and its class: title is a required string, and subtitle
 * plus two button titles are optional. fromJson reads the object once, turns a null or absent
 * title into messages, and throws them together after closing the object. Unknown keys are
 * skipped. toJson writes all four keys in the order of options.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmegaStateTaskPlatformItemScannerFinder_MetaItemScannerFinder_BarcodeModalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.BarcodeModal>() {
  /**
   * Indices 0 to 3 here must match the when branches in fromJson.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "primary_button_title", "secondary_button_title")

  /**
   * Used only for the required title. Subtitle and the button titles go through
   * nullableStringAdapter.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @JvmField
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  override
      fun fromJson(reader: JsonReader): OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.BarcodeModal
      {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var title: String? = null
    var subtitle: String? = null
    var primaryButtonTitle: String? = null
    var secondaryButtonTitle: String? = null
    // Set when title arrives as an explicit null, so the check after the loop does not report it
    // as missing as well.
    var titleSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            titleSetToNull = true
          } else {
            title = result
          }
        }
        // The optional fields accept null or absence; a repeated key keeps its last value.
        1 -> subtitle = nullableStringAdapter.fromJson(reader)
        2 -> primaryButtonTitle = nullableStringAdapter.fromJson(reader)
        3 -> secondaryButtonTitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"subtitle":"x"} passes the loop but adds one missing-title message here, and the
    // throw below then fires.
    if (title == null && !titleSetToNull) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // title!! is reached only with no errors, and that implies a non-null title was read.
    return OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.BarcodeModal(
        title!!, subtitle, primaryButtonTitle,
        secondaryButtonTitle)
  }

  override
      fun toJson(writer: JsonWriter, value: OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.BarcodeModal?)
      {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("primary_button_title")
    nullableStringAdapter.toJson(writer, value.primaryButtonTitle)
    writer.name("secondary_button_title")
    nullableStringAdapter.toJson(writer, value.secondaryButtonTitle)
    writer.endObject()
  }

  /**
   * 83 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(83) { 
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.BarcodeModal").append(')')
      }
}
