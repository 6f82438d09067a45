/*
 * Reads and writes OmegaStateVerifyItems.MetaVerifyItems.VerifyItem as a JSON object with the
 * string keys image_url, name and subtitle, all handled by one String adapter. fromJson skips
 * unknown keys and collects null values as errors that are thrown together after the object is
 * consumed. Absent keys are left to the class's constructor defaults through Kotlin's synthetic
 * defaults constructor, driven by mask0. toJson writes all three keys in options order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("FunctionName", "RedundantVisibilityModifier")
class OmegaStateVerifyItems_MetaVerifyItems_VerifyItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateVerifyItems.MetaVerifyItems.VerifyItem>() {

  private object Constants_ {
    const val imageUrlIndex = 0
    const val nameIndex = 1
    const val subtitleIndex = 2
  }

  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("image_url", "name", "subtitle")

  /**
   * The name "imageUrl" is only a label; the same adapter also reads and writes name and subtitle.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  override fun fromJson(reader: JsonReader): OmegaStateVerifyItems.MetaVerifyItems.VerifyItem {
    // Null properties are collected and reported together
    var errors: Set<String?> = emptySet()
    var imageUrl: String? = null
    var name: String? = null
    var subtitle: String? = null

    // A cleared bit marks a property that was present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        Constants_.imageUrlIndex -> {
          val res = stringAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("imageUrl", "image_url", reader).message
          } else {
            imageUrl = res
          }
          // Bits 0x1, 0x2 and 0x4 match the constructor's parameter order imageUrl, name,
          // subtitle.
          mask0 = mask0 and 0x00000001.inv()
        }

        Constants_.nameIndex -> {
          val res = stringAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
          } else {
            name = res
          }
          mask0 = mask0 and 0x00000002.inv()
        }

        Constants_.subtitleIndex -> {
          val res = stringAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("subtitle", "subtitle", reader).message
          } else {
            subtitle = res
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Only null values produce errors here, since absent keys fall back to defaults.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // -8 means all three bits were cleared, so every key was present.
    if (mask0 == -8) {
      return OmegaStateVerifyItems.MetaVerifyItems.VerifyItem(
        imageUrl = imageUrl!!,
        name = name!!,
        subtitle = subtitle!!
      )
    }

    // Absent properties take the constructor's default values
    val defaultsConstructor =
        OmegaStateVerifyItems.MetaVerifyItems.VerifyItem::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
    // For example, with only subtitle present, mask0 is -5, which leaves bits 0x1 and 0x2 set, so
    // imageUrl and name take their defaults while subtitle keeps the parsed string; the reflective
    // lookup above runs on every call that takes this path.
    return defaultsConstructor.newInstance(imageUrl, name, subtitle, mask0, null)
  }

  override fun toJson(writer: JsonWriter,
      value_: OmegaStateVerifyItems.MetaVerifyItems.VerifyItem?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as options.
    writer.beginObject()
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateVerifyItems.MetaVerifyItems.VerifyItem)"
}
