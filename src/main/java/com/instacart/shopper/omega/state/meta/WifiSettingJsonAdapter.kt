/*
 * Converts WifiSetting to and from a JSON object with a required "name" and an optional
 * "password". fromJson matches each key by its options index and records a null or absent name in
 * an error set. All collected errors are thrown together once the object is closed. toJson writes
 * name, then password.
 */
package com.instacart.shopper.omega.state.meta

import com.instacart.shopper.data.util.missingProperty as missingValueError
import com.instacart.shopper.data.util.unexpectedNull as nullValueError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WifiSettingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WifiSetting>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "password")

  /**
   * name and password share the String type but use separate adapters, and this non-null one
   * serves the required name.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "password")

  override fun fromJson(reader: JsonReader): WifiSetting {
    var name: String? = null
    reader.beginObject()
    var password: String? = null
    var name_null = false
    var errors: Set<String> = emptySet()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val nameResult = stringAdapter.fromJson(reader)
          when (nameResult) {
            null -> {
              errors = nullValueError("name", "name", reader, errors)
              name_null = true
            }
            else -> name = nameResult
          }
        }
        1 -> {
          // A JSON null and an absent password both leave password null, which matches the
          // constructor's default.
          password = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit null is already reported above, so only a truly absent value counts as missing.
    if (name == null && !name_null) {
      errors = missingValueError("name", "name", reader, errors)
    }
    // For example {"name":null} gives one unexpected-null error and, because name_null is set, no
    // missing error. {"name":null,"name":"x"} still throws, because the earlier error stays in the
    // set even after name is overwritten.
    return if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    } else {
      WifiSetting(
          name = name!!,
          password = password
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WifiSetting?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value.password)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WifiSetting)"
}
