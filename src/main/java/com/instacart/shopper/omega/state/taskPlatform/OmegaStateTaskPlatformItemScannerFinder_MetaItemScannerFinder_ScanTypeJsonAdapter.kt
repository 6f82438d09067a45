/*
 * Converts a ScanType, an object with two required keys, "type" and "value", each decoded by the
 * adapter Moshi supplies for its type. fromJson collects unexpected-null and missing-property
 * messages across the whole object and throws them together. Unknown keys are skipped. toJson
 * writes both keys in a fixed order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmegaStateTaskPlatformItemScannerFinder_MetaItemScannerFinder_ScanTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType>() {
  /**
   * Index 0 is "type" and 1 is "value"; the when branches depend on this order.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  @JvmField
  val typeAdapter:
      JsonAdapter<OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType.Type> =
      moshi.adapter(OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType.Type::class.java,
      emptySet(), "type")

  /**
   * Error messages refer to this property as "value_", while the JSON key is "value".
   */
  @JvmField
  val barcodesAdapter:
      JsonAdapter<OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType.Barcodes> =
      moshi.adapter(OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType.Barcodes::class.java,
      emptySet(), "value")

  override
      fun fromJson(reader: JsonReader): OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType
      {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var type: OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType.Type? = null
    var value_: OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType.Barcodes? =
        null
    // Each flag marks a key seen with an explicit null, so that key is reported as an unexpected
    // null rather than also as missing.
    var typeSetToNull = false
    var valueSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means a name outside options, and that name and its value are skipped.
      when (reader.selectName(options)) {
        0 -> {
          val result = typeAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("type", "type", reader).message
            typeSetToNull = true
          } else {
            type = result
          }
        }
        1 -> {
          val result = barcodesAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("value_", "value", reader).message
            valueSetToNull = true
          } else {
            value_ = result
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an empty object {} adds two messages, for type and value_, joined by a newline in
    // the thrown exception.
    if (!typeSetToNull && type == null) {
      errors = errors + Util.missingProperty("type", "type", reader).message
    }
    if (value_ == null && !valueSetToNull) {
      errors = errors + Util.missingProperty("value_", "value", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both !! operators run only after the error check has passed, and that guarantees both locals
    // are set.
    return OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType(
        type!!,
        value_!!)
  }

  override
      fun toJson(writer: JsonWriter, value: OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType?)
      {
    // A null ScanType cannot be written by this adapter directly.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("value")
    // value.value is the "value" property of the ScanType being written, not the parameter itself.
    barcodesAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(75) { 
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType").append(')') }
}
