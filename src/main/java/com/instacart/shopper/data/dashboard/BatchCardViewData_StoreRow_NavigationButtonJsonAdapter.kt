/*
 * Turns the JSON object behind BatchCardViewData.StoreRow.NavigationButton, with its keys
 * button_text and address, into the value class and writes it back. Both properties are required
 * Strings read through one shared adapter. Null or absent values become messages in a set, and
 * they are thrown together as one JsonDataException after the object is closed.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Moshi adapter for [BatchCardViewData.StoreRow.NavigationButton] that reports every null or
 * absent required property at once.
 */
public class BatchCardViewData_StoreRow_NavigationButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BatchCardViewData.StoreRow.NavigationButton>() {
  /**
   * Index 0 is button_text and index 1 is address, which matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("button_text", "address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "buttonText")

  public override fun fromJson(reader: JsonReader):
      BatchCardViewData.StoreRow.NavigationButton {
    var buttonText: String? = null
    var address: String? = null
    var missingProperty: Set<String> = emptySet()

    // A flag is cleared when its key was present with a null value, which keeps the missing check
    // from adding a second message for it.
    var shouldInitButtonText = true
    var shouldInitAddress = true
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // With a repeated button_text key the last non-null value wins. An earlier null still
             // leaves its message in the set.
             val _tmp = stringAdapter.fromJson(reader)
             if (_tmp == null) {
                 missingProperty = missingProperty + Util.unexpectedNull("buttonText",
                         "button_text", reader).message!!
                 shouldInitButtonText = false
             } else {
                 buttonText = _tmp
             }
        }

        1 -> {
             val _tmp = stringAdapter.fromJson(reader)
             if (_tmp == null) {
                 missingProperty = missingProperty + Util.unexpectedNull("address", "address",
                         reader).message!!
                 shouldInitAddress = false
             } else {
                 address = _tmp
             }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before absent properties are checked.
    reader.endObject()
    // Required properties that never appeared and were not already reported as null.
    if (shouldInitButtonText && buttonText == null) {
      missingProperty = missingProperty + Util.missingProperty("buttonText", "button_text",
          reader).message!!}
    if (shouldInitAddress && address == null) {
      missingProperty = missingProperty + Util.missingProperty("address", "address",
          reader).message!!}
    // An empty set means both locals were assigned, so the !! assertions cannot throw.
    return if (missingProperty.size == 0) {
      BatchCardViewData.StoreRow.NavigationButton(
          buttonText = buttonText!!,
          address = address!!
      )
    } else {
      // Example: {} gives two lines, one missing-property message for buttonText and one for
      // address, joined by a newline.
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
  }

  public override fun toJson(writer: JsonWriter,
      value: BatchCardViewData.StoreRow.NavigationButton?): Unit {
    // A null value throws; nullSafe() is needed to write one.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("button_text")
    stringAdapter.toJson(writer, value.buttonText)

    writer.name("address")
    stringAdapter.toJson(writer, value.address)

    writer.endObject()
  }

  /**
   * The capacity argument only sizes the initial buffer.
   */
  public override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("BatchCardViewData.StoreRow.NavigationButton")
          .append(')')
    }
}
