/*
 * Moshi adapter for the generic ISResultData, built with the single Type that fills PAYLOAD, which
 * selects the nested adapter used for data. fromJson records which of data and meta appeared in a
 * bit mask and skips unknown names. It throws once the object is closed if meta was JSON null, and
 * absent fields then take the class defaults. toJson writes both fields even when data is null.
 */
package com.instacart.shopper.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal class ISResultDataJsonAdapter<PAYLOAD>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ISResultData<PAYLOAD>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  private val nullablePAYLOADAdapter: JsonAdapter<PAYLOAD?> =
      moshi.adapter<PAYLOAD?>(types[0], emptySet(), "data")

  private val iSMetaAdapter: JsonAdapter<ISMeta> = moshi.adapter<ISMeta>(ISMeta::class.java,
      emptySet(), "meta")

  init {
    if (types.size != 1) {
      throw IllegalArgumentException(
          "TypeVariable mismatch: Expecting 1 type for generic type variables [PAYLOAD], but received ${types.size}")
    }
  }

  override fun fromJson(reader: JsonReader): ISResultData<PAYLOAD> {
    // Missing required values are collected and reported together once the object is read.
    var errors: Set<String?> = emptySet()
    var data: PAYLOAD? = null
    var meta: ISMeta? = null
    reader.beginObject()
    // Starts with every bit set; bit 0 clears when data is read and bit 1 clears when meta is
    // read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data = nullablePAYLOADAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // meta
          val value = iSMetaAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("meta", "meta", reader).message
          } else {
            meta = value
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffffc means both low bits were cleared, so both fields were present.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are present.
      ISResultData(
          data = data,
          meta = meta as ISMeta
      )
    } else {
      // Absent parameters fall back to their declared defaults.
      ISResultData(
          data = data,
          meta = if (mask0 and 0x2 == 0) meta as ISMeta else ISMeta()
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ISResultData<PAYLOAD>?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullablePAYLOADAdapter.toJson(writer, value.data)
    writer.name("meta")
    iSMetaAdapter.toJson(writer, value.meta)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ISResultData)"
}
