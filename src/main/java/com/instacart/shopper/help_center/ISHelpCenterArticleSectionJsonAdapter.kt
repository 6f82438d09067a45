/*
 * Reads and writes ISHelpCenterArticleSection as a JSON object with the keys title, body and
 * image_url. fromJson clears one mask bit for each key it sees and records any null given for the
 * two non-null strings. After the object ends, it throws those errors together or builds the
 * section, filling absent keys with an empty string or null. Unknown keys are skipped.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISHelpCenterArticleSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISHelpCenterArticleSection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "image_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  override fun fromJson(reader: JsonReader): ISHelpCenterArticleSection {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    // All bits start set. title clears 0x1, body 0x2 and image_url 0x4, so unlike in the article
    // adapter, bit 0 belongs to a property here.
    var mask0 = -1
    var title: String? = null
    var body: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped together with their value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
          } else {
            title = result
          }
          // Cleared even after a null, so the null error governs rather than the empty-string
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("body", "body", reader).message
          } else {
            body = result
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // No key is required, so an empty object yields no errors and decodes to all defaults.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff8 means all three low bits were cleared. Example: JSON with only title leaves 0x6
    // set, so mask0 is 0xfffffffe and the else branch gives body an empty string and imageUrl
    // null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ISHelpCenterArticleSection(
          title = title!!,
          body = body!!,
          imageUrl = imageUrl
      )
    } else {
      // Fill in defaults for properties absent from the JSON
      ISHelpCenterArticleSection(
          title = if ((mask0 and 0x1) != 0) "" else title!!,
          body = if ((mask0 and 0x2) != 0) "" else body!!,
          imageUrl = if ((mask0 and 0x4) != 0) null else imageUrl
      )
    }
  }

  /**
   * Writes all three keys in the order fromJson matches them; a null section throws rather than
   * writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ISHelpCenterArticleSection?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ISHelpCenterArticleSection").append(')') }
}
