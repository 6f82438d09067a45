/*
 * Reads and writes a Status as a JSON object with the keys "text" and "color", both handled as
 * nullable strings through one shared adapter. fromJson records in a bit mask which keys it saw.
 * When both keys are present it calls the normal constructor. Otherwise it passes the values and
 * the mask to a constructor found by reflection that takes a trailing marker argument.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Status>() {

  private val options: JsonReader.Options = JsonReader.Options.of("text", "color")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun fromJson(reader: JsonReader): Status {
    val errors: Set<String?> = emptySet()
    var text: String? = null
    var color: String? = null
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          // _mask starts as -1 with every bit set; reading "text" clears bit 0, so a bit that is
          // still set later means its key was absent.
          _mask = _mask and 0x1.inv()
        }
        1 -> {
          color = nullableStringAdapter.fromJson(reader)
          _mask = _mask and 0x2.inv()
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
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so this branch runs only when both keys
    // appeared; with only "color" present the mask would be 0xfffffffe.
    return if (_mask == 0xfffffffc.toInt()) {
      Status(
          text = text,
          color = color
      )
    } else {
      // Missing fields take the class's default values via the synthetic defaults constructor.
      val constructorArgs = arrayOfNulls<Any>(4)
      constructorArgs[0] = text
      constructorArgs[1] = color
      // Slot 3 stays null for the marker argument, and the constructor is looked up by reflection
      // on every call that reaches this branch.
      constructorArgs[2] = _mask
      Status::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .newInstance(*constructorArgs)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Status?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Status)"
}
