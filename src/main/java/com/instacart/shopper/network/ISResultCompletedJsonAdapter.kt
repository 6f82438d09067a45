/*
 * Reads and writes ISResultCompleted as JSON whose only known field is meta, which is parsed by
 * Moshi's ISMeta adapter. fromJson walks the object and skips unknown names. A JSON null meta is
 * recorded as an error and thrown once the object is closed, and the value is then built from a
 * bit mask of the fields that appeared. toJson always writes meta and rejects a null value.
 */
package com.instacart.shopper.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ISResultCompletedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISResultCompleted>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta")

  private val iSMetaAdapter: JsonAdapter<ISMeta> = moshi.adapter<ISMeta>(ISMeta::class.java,
      emptySet(), "meta")

  override fun fromJson(reader: JsonReader): ISResultCompleted {
    // Missing required values are collected and reported together once the object is read.
    var errors: Set<String?> = emptySet()
    var meta: ISMeta? = null
    reader.beginObject()
    // Each set bit means its field has not been read yet; bit 0 tracks meta.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // meta
          val value = iSMetaAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("meta", "meta", reader).message
          } else {
            meta = value
          }
          mask0 = mask0 and 0xfffffffe.toInt()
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
    // Example: {"meta":{}} clears bit 0 and leaves 0xfffffffe, so the parsed meta is passed. {}
    // keeps -1, so the no-argument constructor supplies meta. The cast cannot meet null, because a
    // null meta has already thrown above.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are present.
      ISResultCompleted(
          meta = meta as ISMeta
      )
    } else {
      ISResultCompleted()
    }
  }

  override fun toJson(writer: JsonWriter, value: ISResultCompleted?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    iSMetaAdapter.toJson(writer, value.meta)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ISResultCompleted)"
}
