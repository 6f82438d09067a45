/*
 * Moshi adapter for CommandoResult. fromJson walks one JSON object and routes each known key, by
 * its index in options, to a shared nullable-string adapter. It skips keys it does not know, and
 * toJson writes the three keys in a fixed order.
 */
package com.instacart.shopper.commando

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CommandoResultJsonAdapter(moshi: Moshi) : JsonAdapter<CommandoResult>() {
  /**
   * Indices 0, 1 and 2 here are the branch numbers matched in fromJson, so the two orders must
   * stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("t", "r", "signature")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "timestampString")

  override fun fromJson(reader: JsonReader): CommandoResult {
    val errors = emptySet<String>()
    var timestampString: String? = null
    var random: String? = null
    var sig: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a missing key leaves the field null.
        0 -> timestampString = nullableStringAdapter.fromJson(reader)
        1 -> random = nullableStringAdapter.fromJson(reader)
        2 -> sig = nullableStringAdapter.fromJson(reader)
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
    return CommandoResult(
      timestampString = timestampString,
      random = random,
      sig = sig
    )
  }

  override fun toJson(writer: JsonWriter, value: CommandoResult?) {
    // A null value is rejected rather than written as JSON null, so callers wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("t")
    nullableStringAdapter.toJson(writer, value.timestampString)
    writer.name("r")
    nullableStringAdapter.toJson(writer, value.random)
    writer.name("signature")
    nullableStringAdapter.toJson(writer, value.sig)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CommandoResult)"
}
