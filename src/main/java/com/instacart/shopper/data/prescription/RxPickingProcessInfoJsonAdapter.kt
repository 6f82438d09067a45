/*
 * Reads and writes RxPickingProcessInfo as a JSON object with "label" and "value", both handled by
 * one shared nullable String adapter. fromJson skips unknown names and never throws for a missing
 * field, and toJson writes both names on every call.
 */
package com.instacart.shopper.data.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "redundant"
)
public class RxPickingProcessInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RxPickingProcessInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  /**
   * One adapter serves both fields because both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  public override fun toString(): String = "GeneratedJsonAdapter(RxPickingProcessInfo)"

  public override fun fromJson(reader: JsonReader): RxPickingProcessInfo {
    var label: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> value_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No mask is needed here: an absent field and an explicit null both leave the local at null,
    // which matches the class's declared defaults.
    return RxPickingProcessInfo(
        label = label,
        value = value_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RxPickingProcessInfo?): Unit {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
