/*
 * Converts ISPickupInstructionValue to and from a JSON object with the keys caption and url. Both
 * fields go through one shared nullable String adapter. When reading, keys may come in any order,
 * unknown keys are skipped, and absent keys leave their field null. When writing, both keys appear
 * in a fixed order, null ones included.
 */
package com.instacart.telvaren.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

/**
 * ISPickupInstructionValue JSON adapter
 */
class ISPickupInstructionValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISPickupInstructionValue>() {
  val options: JsonReader.Options = JsonReader.Options.of("caption", "url")

  /**
   * Shared by caption and url, since both are nullable strings.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "caption")

  override fun toString(): String = "GeneratedJsonAdapter(ISPickupInstructionValue)"

  override fun fromJson(reader: JsonReader): ISPickupInstructionValue? {
    val errors: Set<String> = emptySet()
    var caption: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 matches caption and index 1 matches url. A repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> caption = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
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
    return ISPickupInstructionValue(caption, url)
  }

  override fun toJson(writer: JsonWriter, value: ISPickupInstructionValue?) {
    // A null instance is refused rather than written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value.caption)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
