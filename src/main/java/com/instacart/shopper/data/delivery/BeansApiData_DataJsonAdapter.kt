/*
 * Reads and writes BeansApiData.Data as a JSON object of six optional members: three nested
 * records, an integer floor and two strings. Each nested member goes to the Moshi adapter for its
 * own type, so parsing recurses into that object before this loop moves on. Missing keys stay
 * null, and unknown keys are skipped.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BeansApiData_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BeansApiData.Data>() {
  /**
   * The position in this list is the number selectName returns. The when in fromJson assumes
   * exactly this order, from 0 for "entranceData" to 5 for "unitData".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entranceData", "stopPointData", "floor", "text", "code", "unitData")

  private val nullableEntranceDataAdapter: JsonAdapter<BeansApiData.EntranceData?> =
      moshi.adapter(BeansApiData.EntranceData::class.java, emptySet(), "entranceData")

  private val nullableStopPointDataAdapter: JsonAdapter<BeansApiData.StopPointData?> =
      moshi.adapter(BeansApiData.StopPointData::class.java, emptySet(), "stopPointData")

  /**
   * Asks Moshi for the boxed Integer type, so floor can hold null as well as a number.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "floor")

  /**
   * Both text and code go through this one adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableUnitDataAdapter: JsonAdapter<BeansApiData.UnitData?> =
      moshi.adapter(BeansApiData.UnitData::class.java, emptySet(), "unitData")

  override fun toString(): String = "GeneratedJsonAdapter(BeansApiData.Data)"

  override fun fromJson(reader: JsonReader): BeansApiData.Data {
    val errors = emptySet<String>()
    var entranceData: BeansApiData.EntranceData? = null
    var stopPointData: BeansApiData.StopPointData? = null
    var floor: Int? = null
    var text: String? = null
    var code: String? = null
    var unitData: BeansApiData.UnitData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With {"floor":3,"unitData":{...}}, index 2 sets floor to 3. Index 5 passes the inner
      // object to the UnitData adapter, which consumes it whole. entranceData, stopPointData, text
      // and code stay null.
      when (reader.selectName(options)) {
        0 -> entranceData = nullableEntranceDataAdapter.fromJson(reader)
        1 -> stopPointData = nullableStopPointDataAdapter.fromJson(reader)
        2 -> floor = nullableIntAdapter.fromJson(reader)
        3 -> text = nullableStringAdapter.fromJson(reader)
        4 -> code = nullableStringAdapter.fromJson(reader)
        5 -> unitData = nullableUnitDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return BeansApiData.Data(
        entranceData = entranceData,
        stopPointData = stopPointData,
        floor = floor,
        text = text,
        code = code,
        unitData = unitData
    )
  }

  override fun toJson(writer: JsonWriter, value_: BeansApiData.Data?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six names are written in the same order as the options list. Null members are passed to
    // their adapter as null.
    writer.beginObject()
    writer.name("entranceData")
    nullableEntranceDataAdapter.toJson(writer, value_.entranceData)
    writer.name("stopPointData")
    nullableStopPointDataAdapter.toJson(writer, value_.stopPointData)
    writer.name("floor")
    nullableIntAdapter.toJson(writer, value_.floor)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("unitData")
    nullableUnitDataAdapter.toJson(writer, value_.unitData)
    writer.endObject()
  }
}
