/*
 * Converts ProductLocation to and from a JSON object, requiring name and color and allowing code
 * to be absent or null. fromJson reads keys in any order, gathers every type error into one set
 * and throws them as one JsonDataException. toJson writes name, color and code in that order.
 */
package com.instacart.shopper.data.wms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * [ProductLocation] JSON adapter.
 */
internal class ProductLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ProductLocation>() {
  /**
   * Positions 0, 1 and 2 map to name, color and code in the when below, so the two must stay in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "color", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "color")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): ProductLocation {
    var typeErrors = emptySet<String>()
    var name: String? = null
    var color: Int? = null
    // code needs no null flag: a missing code key and a null code both leave it null, and neither
    // is an error.
    var code: String? = null
    var isNameNullUnexpected: Boolean = false
    var isColorNullUnexpected: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val res = stringAdapter.fromJson(reader)
          if (res == null) {
            typeErrors = typeErrors + Util.unexpectedNull("name", "name", reader).message.orEmpty()
            isNameNullUnexpected = true
          } else name = res
        }
        1 -> {
          val res = intAdapter.fromJson(reader)
          if (res == null) {
            typeErrors = typeErrors + Util.unexpectedNull("color", "color", reader).message.orEmpty()
            isColorNullUnexpected = true
          } else color = res
        }
        2 -> {
          val res = nullableStringAdapter.fromJson(reader)
          code = res
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!isNameNullUnexpected && name == null)
        typeErrors = typeErrors + Util.missingProperty("name", "name", reader).message.orEmpty()
    // Only name and color are checked here; a missing code passes through as null.
    if (!isColorNullUnexpected && color == null)
        typeErrors = typeErrors + Util.missingProperty("color", "color", reader).message.orEmpty()
    if (typeErrors.isNotEmpty()) {
      throw JsonDataException(typeErrors.joinToString("\n"))
    }
    // name and color are non-null here, since any null would have added an error and thrown above.
    return ProductLocation(name!!, color!!, code)
  }

  override fun toJson(writer: JsonWriter, value: ProductLocation?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("color")
    intAdapter.toJson(writer, value.color)
    writer.name("code")
    // A null code is handed to the writer, which either emits null or drops the key depending on
    // its serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.code)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"ProductLocation"})"
}
