/*
 * Reads and writes ChatIntroSettingsPayload as a JSON object with four snake_case keys, each
 * handled by a nested adapter built from the Moshi instance. fromJson scans the object once, keeps
 * the last value for a repeated key, skips unknown keys, and gathers problems that are thrown as
 * one JsonDataException after the object closes. Only intro_templates is checked: an explicit null
 * there is an error, while the other three keys accept null. toJson writes all four keys in a
 * fixed order.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ChatIntroSettingsPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatIntroSettingsPayload>() {

  /**
   * The when in fromJson relies on this order: 0 greeting, 1 templates, 2 localized greeting, 3
   * localized templates.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("custom_greeting",
      "intro_templates",
      "custom_greeting_localized",
      "intro_templates_localized")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customGreeting")

  /**
   * Typed as non-null, unlike the other adapters, yet fromJson still checks its result for null.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<ChatTemplate>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ChatTemplate::class.java), emptySet(),
      "introTemplates")

  private val nullableMapOfNullableKNullableVAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType (Map::class.java, String::class.java,
          String::class.java), emptySet(), "localizedCustomGreeting")

  private val nullableMapOfNullableKNullableVAdapter1: JsonAdapter<Map<String, List<ChatTemplate>>?> =
      moshi.adapter(Types.newParameterizedType (Map::class.java, String::class.java, Types.newParameterizedType (List::class.java, ChatTemplate::class.java)), emptySet(),
          "localizedIntroTemplates")

  override fun toString(): String = "GeneratedJsonAdapter(ChatIntroSettingsPayload)"

  override fun fromJson(reader: JsonReader): ChatIntroSettingsPayload {
    var customGreeting: String? = null
    var introTemplates: List<ChatTemplate>? = null
    var localizedCustomGreeting: Map<String, String>? = null
    var localizedIntroTemplates: Map<String, List<ChatTemplate>>? = null
    // Errors are collected while reading and reported together at the end.
    var errors: Set<String?> = emptySet()

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> customGreeting = nullableStringAdapter.fromJson(reader)
        1 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          // For {"intro_templates": null} the message is added to errors instead of being thrown,
          // so reading goes on through the rest of the object.
          if (result == null) {
            errors = errors + Util.unexpectedNull("introTemplates", "intro_templates", reader).message
          } else {
            introTemplates = result
          }
        }
        2 -> localizedCustomGreeting = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
        3 -> localizedIntroTemplates = nullableMapOfNullableKNullableVAdapter1.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so the whole object has been consumed before the failure is
    // raised.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // A missing intro_templates key is not an error: introTemplates stays null and becomes an
    // empty list here, whereas an explicit null fails above.
    return ChatIntroSettingsPayload(
        customGreeting = customGreeting,
        introTemplates = introTemplates ?: emptyList(),
        localizedCustomGreeting = localizedCustomGreeting,
        localizedIntroTemplates = localizedIntroTemplates
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatIntroSettingsPayload?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("custom_greeting")
    nullableStringAdapter.toJson(writer, value.customGreeting)
    writer.name("intro_templates")
    // introTemplates is a non-null list, so this writes an array, possibly empty.
    listOfNullableEAdapter.toJson(writer, value.introTemplates)
    writer.name("custom_greeting_localized")
    nullableMapOfNullableKNullableVAdapter.toJson(writer, value.localizedCustomGreeting)
    writer.name("intro_templates_localized")
    nullableMapOfNullableKNullableVAdapter1.toJson(writer, value.localizedIntroTemplates)
    writer.endObject()
  }
}
