/*
 * Maps BeansApiData.EntranceData to and from a JSON object with an optional list of strings under
 * "modalities" and an optional "realm" string. The list adapter comes from Moshi for the
 * parameterized type List<String>, built with Types when the class is constructed.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class BeansApiData_EntranceDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BeansApiData.EntranceData>() {
  /**
   * selectName gives 0 for "modalities" and 1 for "realm", which matches the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("modalities", "realm")

  private val nullableListOfNullableEAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "modalities")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "realm")

  override fun toString(): String = "GeneratedJsonAdapter(BeansApiData.EntranceData)"

  override fun fromJson(reader: JsonReader): BeansApiData.EntranceData {
    val errors = emptySet<String>()
    var modalities: List<String?>? = null
    var realm: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"modalities":["a","b"],"realm":"r"}, both locals are set. With no "modalities" key,
        // the list stays null.
        0 -> modalities = nullableListOfNullableEAdapter.fromJson(reader)
        1 -> realm = nullableStringAdapter.fromJson(reader)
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
    return BeansApiData.EntranceData(
        modalities = modalities as List<String>?,
        realm = realm
    )
  }

  override fun toJson(writer: JsonWriter, value_: BeansApiData.EntranceData?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("modalities")
    nullableListOfNullableEAdapter.toJson(writer, value_.modalities)
    writer.name("realm")
    nullableStringAdapter.toJson(writer, value_.realm)
    writer.endObject()
  }
}
