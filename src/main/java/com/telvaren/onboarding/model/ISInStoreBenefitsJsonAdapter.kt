/*
 * Converts the in-store benefits model to and from a JSON object whose keys image_url, benefits
 * and cta_text are all required. The adapter fetches two adapters from the Moshi instance once and
 * reuses them on every call: a string adapter shared by both text fields and a list adapter for
 * the benefit items. fromJson reads the object in one pass and gathers every problem as a message
 * instead of stopping at the first, then throws them together. toJson writes the three keys in a
 * fixed order.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISInStoreBenefitsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ISInStoreBenefits>() {
  /**
   * The order here sets the indexes that selectName returns below: 0 is image_url, 1 is benefits
   * and 2 is cta_text, while -1 means no key matched.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "benefits",
      "cta_text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val listOfNullableEAdapter: JsonAdapter<List<ISInStoreBenefit>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISInStoreBenefit::class.java),
      emptySet(), "benefits")

  override fun fromJson(reader: JsonReader): ISInStoreBenefits {
    // Messages gather here so one exception names every bad field. For example, {"image_url":
    // null, "cta_text": "Go"} ends with a null message for imageUrl and a missing message for
    // benefits, joined by a newline.
    var errors: Set<String?> = emptySet()
    var imageUrl: String? = null
    var benefits: List<ISInStoreBenefit>? = null
    var ctaText: String? = null
    // Set when a property was explicitly null, so it is not also reported as missing.
    var imageUrlNull = false
    var benefitsNull = false
    var ctaTextNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // image_url
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("imageUrl", "image_url", reader).message
            imageUrlNull = true
          } else {
            imageUrl = value
          }
        }
        1 -> {
          // benefits
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("benefits", "benefits", reader).message
            benefitsNull = true
          } else {
            benefits = value
          }
        }
        2 -> {
          // cta_text
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("ctaText", "cta_text", reader).message
            ctaTextNull = true
          } else {
            ctaText = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key first, then skipValue consumes its whole value,
          // nested or not, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A key counts as missing only if it never appeared; the Null flags keep an explicit null from
    // being reported a second time.
    if (!imageUrlNull && imageUrl == null) {
      errors = errors + Util.missingProperty("imageUrl", "image_url", reader).message
    }
    if (!benefitsNull && benefits == null) {
      errors = errors + Util.missingProperty("benefits", "benefits", reader).message
    }
    if (!ctaTextNull && ctaText == null) {
      errors = errors + Util.missingProperty("ctaText", "cta_text", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Here errors was empty, so each field holds a value and the !! casts cannot throw.
    return ISInStoreBenefits(
        imageUrl = imageUrl!!,
        benefits = benefits!!,
        ctaText = ctaText!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ISInStoreBenefits?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)

    writer.name("benefits")
    listOfNullableEAdapter.toJson(writer, value.benefits)

    writer.name("cta_text")
    stringAdapter.toJson(writer, value.ctaText)

    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ISInStoreBenefits").append(')')
  }
}
