/*
 * Converts ISZone to and from a JSON object with the keys id, name and block_hours_on_demand.
 * Reading decodes each known key through its own Long, String or Boolean adapter into a nullable
 * local and skips unknown keys. JSON nulls are collected as messages and thrown together after the
 * object ends. Absent keys are filled by repeating the class's own defaults, so no bit mask or
 * reflective constructor is involved. Writing always emits all three keys.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISZoneJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISZone>() {

  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("id", "name", "block_hours_on_demand")

  @JvmField
  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @JvmField
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "blockHoursOnDemand")

  override fun fromJson(reader: JsonReader): ISZone? {
    // Null here means the key has not been seen; a JSON null never lands here because it is
    // recorded as an error instead.
    var id: Long? = null
    var name: String? = null
    var blockHoursOnDemand: Boolean? = null
    var missingProperties: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = longAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("id", "id", reader).message
          } else {
            id = _value
          }
        }
        1 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties +
                Util.unexpectedNull("name", "name", reader).message
          } else {
            name = _value
          }
        }
        2 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            missingProperties = missingProperties + Util.unexpectedNull("blockHoursOnDemand",
                "block_hours_on_demand", reader).message
          } else {
            blockHoursOnDemand = _value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (missingProperties.isNotEmpty()) {
      throw JsonDataException(missingProperties.joinToString("\n"))
    }
    // These fallbacks must match the defaults declared in ISZone, since they, not the constructor,
    // supply them; for example, an object holding only id 5 yields ISZone(5, "", false).
    return ISZone(
        id = id ?: 0L,
        name = name ?: "",
        blockHoursOnDemand = blockHoursOnDemand ?: false)
  }

  override fun toJson(writer: JsonWriter, value: ISZone?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("block_hours_on_demand")
    booleanAdapter.toJson(writer, value.blockHoursOnDemand)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ISZone)"
}
