/*
 * Moshi JSON adapter that reads and writes ISIdContainer as an object with a single "id" field.
 * Reading walks every field, keeps only "id" and skips the rest. It records in a bitmask whether
 * id was seen, and that mask decides which constructor runs. Writing always emits the id,
 * including a default 0.
 */
package com.instacart.shopper.picking.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISIdContainerJsonAdapter(moshi: Moshi) : JsonAdapter<ISIdContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

  override fun fromJson(reader: JsonReader): ISIdContainer {
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    var id = 0L
    // All bits start set; clearing bit 0 when "id" is read leaves -2.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            // Null values are collected and reported together once the object has been read
            errors = errors + Util.unexpectedNull("id", "id", reader).message
          } else {
            id = value
          }
          // The bit is cleared even for a null value, but the collected error then throws before
          // any object is built.
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // A mask of -2 means id was present; otherwise the default constructor supplies id 0.
    return if (mask0 == -2) {
      ISIdContainer(id = id)
    } else {
      ISIdContainer()
    }
  }

  override fun toJson(writer: JsonWriter, value: ISIdContainer?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ISIdContainer)"
}
