/*
 * Maps the singular and plural wording of a title between the JSON keys singular_text and
 * plural_text and a Title value; both strings are required and share one string adapter. Reading
 * loops over the object's keys, records unexpected nulls and absent keys as messages in a set, and
 * throws them together before construction, so the non-null assertions at the end hold. Writing
 * emits the two keys in a fixed order and rejects a null Title.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmegaStateTaskPlatformTakePhotos_MetaTakePhotos_TitleJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Title>() {
  /**
   * Keep this order aligned with the when branches: selectName returns 0 for singular_text and 1
   * for plural_text.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("singular_text", "plural_text")

  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "singularText")

  override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Title
      {
    var mutableOptionalMutableSet: Set<String?> = emptySet()
    reader.beginObject()
    var singularText: String? = null
    var pluralText: String? = null
    var singularTextIsDefined: Boolean = false
    var pluralTextIsDefined: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val fromJson = stringAdapter.fromJson(reader)
          // An explicit null is recorded rather than assigned; the flag stops the same field from
          // being reported again as missing.
          if (fromJson == null) {
            mutableOptionalMutableSet = mutableOptionalMutableSet + Util.unexpectedNull(
                "singularText", "singular_text", reader).message
            singularTextIsDefined = true
            continue
          }
          singularText = fromJson
        }
        1 -> {
          val fromJson = stringAdapter.fromJson(reader)
          if (fromJson == null) {
            mutableOptionalMutableSet = mutableOptionalMutableSet + Util.unexpectedNull("pluralText",
                "plural_text", reader).message
            pluralTextIsDefined = true
            continue
          }
          pluralText = fromJson
        }
        -1 -> {
          // Any other key is skipped along with its value, so extra fields in the payload do not
          // fail the read.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties already reported as unexpected null are not reported again as missing.
    if (!singularTextIsDefined && singularText === null) {
      mutableOptionalMutableSet = mutableOptionalMutableSet + Util.missingProperty("singularText",
          "singular_text", reader).message
    }
    if (!pluralTextIsDefined && pluralText === null) {
      mutableOptionalMutableSet = mutableOptionalMutableSet + Util.missingProperty("pluralText",
          "plural_text", reader).message
    }
    // Example: {"singular_text": "photo"} leaves pluralText null, so a single missing-property
    // message is thrown; when both keys are present as strings the set stays empty and a Title is
    // returned.
    if (mutableOptionalMutableSet.size != 0) {
      throw JsonDataException(mutableOptionalMutableSet.joinToString("\n"))
    }
    return OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Title(singularText = singularText!!,
        pluralText = pluralText!!)
  }

  override fun toJson(writer: JsonWriter,
      value: OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Title?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("singular_text")
    stringAdapter.toJson(writer, value.singularText)
    writer.name("plural_text")
    stringAdapter.toJson(writer, value.pluralText)
    writer.endObject()
  }

  /**
   * Label for debugging output naming the target type.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Title").append(')') 
}}
