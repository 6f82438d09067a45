/*
 * Converts ISWaitlistMessageData to and from a JSON object with the keys title and message, using
 * one nullable string adapter for both. fromJson records which keys appeared by clearing bits in
 * mask0 and then picks a constructor: the plain one when both keys appeared, otherwise the one
 * that takes the mask. toJson always writes both keys in a fixed order.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ISWaitlistMessageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISWaitlistMessageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun fromJson(reader: JsonReader): ISWaitlistMessageData? {
    val errors = emptySet<String>()
    var title: String? = null
    var message: String? = null
    // Bit 0 tracks title and bit 1 tracks message; both start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          // A null value still counts as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffc means both low bits were cleared. With only message present, mask0 is 0xfffffffd,
    // so the else branch runs; bit 0x1 is still set, so title becomes null, which matches the
    // local variable's starting value.
    return if (mask0 == 0xfffffffc.toInt()) {
      ISWaitlistMessageData(
          title = title,
          message = message
      )
    } else {
      ISWaitlistMessageData(
          title = title,
          message = message,
          _mask0 = mask0
      )
    }
  }

  /**
   * A null value throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ISWaitlistMessageData?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Names are written as fixed strings and must stay in step with options for reading and
    // writing to round-trip.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ISWaitlistMessageData)"
}
