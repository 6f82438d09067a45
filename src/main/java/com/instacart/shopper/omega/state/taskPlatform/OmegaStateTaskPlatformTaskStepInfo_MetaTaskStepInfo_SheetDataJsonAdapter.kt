/*
 * Reads and writes a sheet description as a JSON object of five string keys. description,
 * primary_action_title and secondary_action_title are required, while title and image_url may be
 * null or absent. fromJson collects every problem into an error set instead of stopping at the
 * first one, so a single JsonDataException lists all bad and missing required keys, joined by
 * newlines. The three required values use the non-null string adapter and the two optional ones
 * use the nullable adapter, both built from the same Moshi instance. toJson writes all five keys
 * in a fixed order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateTaskPlatformTaskStepInfo_MetaTaskStepInfo_SheetDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.SheetData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "primary_action_title", "secondary_action_title", "image_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.SheetData {
    var errors: Set<String?> = emptySet()
    var title: String? = null
    var description: String? = null
    var primaryActionTitle: String? = null
    var secondaryActionTitle: String? = null
    var imageUrl: String? = null
    // These flags turn true only when a required key was present with a null value, so the
    // missing-property checks below do not report the same key a second time.
    var descriptionSet = false
    var primaryActionTitleSet = false
    var secondaryActionTitleSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value. For required keys, an error recorded for an
        // earlier null stays in the set.
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            errors = errors + Util.unexpectedNull("description", "description", reader).message
            descriptionSet = true
          }
        }
        2 -> {
          primaryActionTitle = stringAdapter.fromJson(reader)
          if (primaryActionTitle == null) {
            errors = errors + Util.unexpectedNull("primaryActionTitle", "primary_action_title",
                reader).message
            primaryActionTitleSet = true
          }
        }
        3 -> {
          secondaryActionTitle = stringAdapter.fromJson(reader)
          if (secondaryActionTitle == null) {
            errors = errors + Util.unexpectedNull("secondaryActionTitle", "secondary_action_title",
                reader).message
            secondaryActionTitleSet = true
          }
        }
        4 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its value null and its flag false, and that is the only
    // case that adds a missing-property message.
    if (!descriptionSet && description == null) {
      errors = errors + Util.missingProperty("description", "description", reader).message
    }
    if (!primaryActionTitleSet && primaryActionTitle == null) {
      errors = errors + Util.missingProperty("primaryActionTitle", "primary_action_title",
          reader).message
    }
    if (!secondaryActionTitleSet && secondaryActionTitle == null) {
      errors = errors + Util.missingProperty("secondaryActionTitle", "secondary_action_title",
          reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this point means no error was recorded, so each required value was read as non-null
    // and the !! assertions cannot fail.
    return OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.SheetData(
        title = title,
        description = description!!,
        primaryActionTitle = primaryActionTitle!!,
        secondaryActionTitle = secondaryActionTitle!!,
        imageUrl = imageUrl
    )
  }

  override fun toJson(writer: JsonWriter,
      value: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.SheetData?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("primary_action_title")
    stringAdapter.toJson(writer, value.primaryActionTitle)
    writer.name("secondary_action_title")
    stringAdapter.toJson(writer, value.secondaryActionTitle)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }

  /**
   * The number is only the builder's starting capacity; the resulting string is the same whatever
   * the size.
   */
  override fun toString(): String = buildString(92) {
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.SheetData").append(')')
    }
}
