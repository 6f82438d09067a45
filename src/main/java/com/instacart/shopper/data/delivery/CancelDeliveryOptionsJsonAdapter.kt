/*
 * Reads and writes a CancelDeliveryOptions as a JSON object whose only field is a required,
 * non-null "explanation" string. fromJson matches each name against the options table and sends
 * index 0 to the string adapter. Every problem found, whether a null value or a missing field, is
 * gathered into one set and thrown as a single JsonDataException once the object is closed. toJson
 * writes that same field and rejects a null value.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class CancelDeliveryOptionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CancelDeliveryOptions>() {
  /**
   * The position of each name here is the index that selectName returns, so the 0 branch in
   * fromJson must stay in step with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "explanation",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "explanation")

  override fun toString(): String = "GeneratedJsonAdapter(CancelDeliveryOptions)"

  override fun fromJson(reader: JsonReader): CancelDeliveryOptions {
    var explanation_: String? = null
    // Marks that the name was seen, even with a null value, so a null explanation reports only
    // unexpectedNull and not also missingProperty.
    var explanation_set: Boolean = false

    var _exceptions: Set<JsonDataException> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            _exceptions = _exceptions + unexpectedNull("explanation", "explanation", reader)
          } else {
            explanation_ = _value
          }
          explanation_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped so the reader stays at the next name and
          // unknown fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (explanation_ == null && !explanation_set) {
      _exceptions = _exceptions + missingProperty("explanation", "explanation", reader)
    }
    if (_exceptions.size != 0) {
        throw JsonDataException(_exceptions.joinToString("\n"))
    }
    // This is reached only when no error was recorded, which means explanation_ was given a
    // non-null value.
    return CancelDeliveryOptions(
        explanation = explanation_!!
    )
  }

  @Suppress("RedundantVisibilityModifier")
  public override fun toJson(writer: JsonWriter, value_: CancelDeliveryOptions?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("explanation")
    stringAdapter.toJson(writer, value_.explanation)
    writer.endObject()
  }
}
