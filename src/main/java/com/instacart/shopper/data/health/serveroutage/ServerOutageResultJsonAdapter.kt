/*
 * Reads and writes ServerOutageResult as a JSON object of six nullable strings. fromJson maps each
 * name to an index through the options table and reads every value with one shared nullable string
 * adapter. Unknown names are skipped, and fields that are absent or null stay null. A bit mask
 * records which of title, message and level were read, and it chooses between a named-argument
 * constructor call and a positional one. toJson writes all six fields in a fixed order.
 */
package com.instacart.shopper.data.health.serveroutage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ServerOutageResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerOutageResult>() {
  /**
   * The index of each name here must match its branch in fromJson, from 0 for t through 5 for
   * level.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("t", "r", "signature", "title", "message", "level")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "timestampString")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ServerOutageResult").append(')')
  }

  override fun fromJson(reader: JsonReader): ServerOutageResult {
    var timestampString: String? = null
    var random: String? = null
    var sig: String? = null
    var title: String? = null
    var message: String? = null
    var level: String? = null
    // mask0 starts with every bit set. Reading title, message or level clears bit 0x8, 0x10 or
    // 0x20 in turn.
    var `mask0`: Int = -1
    var errors: Set<String> = emptySet()

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          timestampString = this.nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          random = this.nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          sig = this.nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          title = this.nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xfffffff7.toInt()
        }
        4 -> {
          message = this.nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xffffffef.toInt()
        }
        5 -> {
          level = this.nullableStringAdapter.fromJson(reader)
          `mask0` = `mask0` and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // 0xffffffc7 is -1 with bits 0x8, 0x10 and 0x20 cleared, so this branch runs only when all
    // three of title, message and level were read.
    return if (`mask0` == 0xffffffc7.toInt()) {
      ServerOutageResult(
        timestampString = timestampString,
        random = random,
        sig = sig,
        title = title,
        message = message,
        level = level
      )
    } else {
      // For example, if title and level are read but message is not, mask0 is 0xffffffd7. Bit 0x10
      // is still set, so message is passed as null while title and level keep their values.
      ServerOutageResult(
        timestampString,
        random,
        sig,
        if ((`mask0` and 0x8) == 0) title else null,
        if ((`mask0` and 0x10) == 0) message else null,
        if ((`mask0` and 0x20) == 0) level else null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServerOutageResult?) {
    // A null value is rejected before anything is written to the writer.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("t")
    this.nullableStringAdapter.toJson(writer, value_.timestampString)
    writer.name("r")
    this.nullableStringAdapter.toJson(writer, value_.random)
    writer.name("signature")
    this.nullableStringAdapter.toJson(writer, value_.sig)
    writer.name("title")
    this.nullableStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    this.nullableStringAdapter.toJson(writer, value_.message)
    writer.name("level")
    this.nullableStringAdapter.toJson(writer, value_.level)
    writer.endObject()
  }
}
