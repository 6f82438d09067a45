/*
 * Converts ISPickupInstruction to and from a JSON object with the keys sort_index and value.
 * Reading walks the object's names and hands each known value to the Int or
 * ISPickupInstructionValue adapter taken from the Moshi passed in. Unknown keys are dropped, and
 * missing keys leave their field null. Writing emits both keys in a fixed order.
 */
package com.instacart.telvaren.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

/**
 * ISPickupInstruction JSON adapter
 */
class ISPickupInstructionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISPickupInstruction>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is sort_index and 1 is value.
   */
  val options: JsonReader.Options = JsonReader.Options.of("sort_index", "value")

  val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "sortIndex")

  val nullableISPickupInstructionValueAdapter: JsonAdapter<ISPickupInstructionValue?> = moshi.adapter(ISPickupInstructionValue::class.java, emptySet(), "value")

  override fun toString(): String = "GeneratedJsonAdapter(ISPickupInstruction)"

  override fun fromJson(reader: JsonReader): ISPickupInstruction? {
    val errors: Set<String> = emptySet()
    var sortIndex: Int? = null
    var value: ISPickupInstructionValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name that is not listed and leaves that name unread, which is
      // why skipName must run before skipValue.
      when (reader.selectName(options)) {
        0 -> sortIndex = nullableIntAdapter.fromJson(reader)
        1 -> value = nullableISPickupInstructionValueAdapter.fromJson(reader)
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
    return ISPickupInstruction(sortIndex, value)
  }

  override fun toJson(writer: JsonWriter, value: ISPickupInstruction?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written even when a field is null.
    writer.beginObject()
    writer.name("sort_index")
    nullableIntAdapter.toJson(writer, value.sortIndex)
    writer.name("value")
    nullableISPickupInstructionValueAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
