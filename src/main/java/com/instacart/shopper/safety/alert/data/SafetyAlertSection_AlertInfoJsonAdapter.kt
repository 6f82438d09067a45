/*
 * Reads and writes SafetyAlertSection.AlertInfo as a JSON object of title, description and action,
 * delegating strings and Action to adapters obtained from the Moshi instance; unknown keys are
 * skipped on read.
 */
package com.instacart.shopper.safety.alert.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
@JvmSuppressWildcards
class SafetyAlertSection_AlertInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SafetyAlertSection.AlertInfo>() {
  /**
   * Positions here are what selectName returns in fromJson: 0 title, 1 description, 2 action.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "description", "action")

  val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  val nullableActionAdapter: JsonAdapter<Action?> =
      moshi.adapter(Action::class.java, emptySet(), "action")

  override fun toJson(writer: JsonWriter, value: SafetyAlertSection.AlertInfo?) {
    if (value == null) {
      throw KotlinNullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as options, each value through the adapter fromJson reads it
    // with.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("action")
    nullableActionAdapter.toJson(writer, value.action)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SafetyAlertSection.AlertInfo {
    val errors: Set<String> = emptySet()
    var title: String? = null
    var description: String? = null
    var action: Action? = null
    reader.beginObject()
    // All bits start set; only bit 0x4 is tied to a field, cleared when an action key is read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> {
          action = nullableActionAdapter.fromJson(reader)
          // Clear the "use default" bit for action
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unknown key and skipValue its whole value, keeping the reader at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    @Suppress("KotlinConstantConditions")
    return if (mask0 == 0xfffffffb.toInt()) {
      SafetyAlertSection.AlertInfo(
          title = title,
          description = description,
          action = action
      )
    } else {
      SafetyAlertSection.AlertInfo(
          title = title,
          description = description,
          action = if ((mask0 and 0x4) == 0) action else null
      )
    }
  }

  override fun toString(): String = "GeneratedJsonAdapter(SafetyAlertSection.AlertInfo)"
}
