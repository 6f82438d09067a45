/*
 * Converts WarningBanner to and from a JSON object with the keys type, banner_title,
 * banner_subtitle and deep_link. fromJson reads the object in one pass, notes each key it sees by
 * clearing that key's bit in mask_0, and throws all collected errors together after endObject.
 * Absent keys take the data class defaults: DEFAULT for type and null for the strings. toJson
 * writes all four keys.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.earnings.endpoint.models.WarningBanner.BannerType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WarningBannerJsonAdapter(
  moshi: Moshi,
): JsonAdapter<WarningBanner>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "banner_title", "banner_subtitle", "deep_link")

  private val bannerTypeAdapter: JsonAdapter<BannerType> = moshi.adapter(BannerType::class.java, setOf(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "title")

  @Suppress("UNCHECKED_CAST")
  override fun toString(): String = "GeneratedJsonAdapter(${"WarningBanner"})"

  override fun fromJson(reader: JsonReader): WarningBanner {
    var errors: Set<Throwable> = emptySet()
    var type: BannerType? = null
    var title: String? = null
    var subtitle: String? = null
    var deepLinkUrl: String? = null

    // Bit n is cleared when the key at options index n is read; any bit still set marks a key the
    // JSON lacked.
    var mask_0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val typeValue = bannerTypeAdapter.fromJson(reader)
          // An explicit null type is an error, but its bit is still cleared, so the key counts as
          // present rather than defaulted.
          if (typeValue == null) {
            errors = errors + Util.unexpectedNull("type", "type", reader)
          } else {
            type = typeValue
          }
          mask_0 = mask_0 and (1 shl 0).inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask_0 = mask_0 and (1 shl 1).inv()
        }
        2 -> {
          subtitle = nullableStringAdapter.fromJson(reader)
          mask_0 = mask_0 and (1 shl 2).inv()
        }
        3 -> {
          deepLinkUrl = nullableStringAdapter.fromJson(reader)
          mask_0 = mask_0 and (1 shl 3).inv()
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

    // -1 with bits 0 to 3 cleared is -16 (-1 - 1 - 2 - 4 - 8), which means every key was present;
    // type is non-null here because a null type has already thrown.
    return if (mask_0 == -16) {
      WarningBanner(
        type = type!!,
        title = title,
        subtitle = subtitle,
        deepLinkUrl = deepLinkUrl,
      )
    } else {
      // Example: JSON holding only banner_title leaves bits 0, 2 and 3 set, so type becomes
      // DEFAULT and subtitle and deepLinkUrl are null.
      WarningBanner(
        type = if ((mask_0 and (1 shl 0)) == 0) type!! else
            WarningBanner.BannerType.DEFAULT,
        title = if ((mask_0 and (1 shl 1)) == 0) title else null,
        subtitle = if ((mask_0 and (1 shl 2)) == 0) subtitle else null,
        deepLinkUrl = if ((mask_0 and (1 shl 3)) == 0) deepLinkUrl else null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WarningBanner?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    bannerTypeAdapter.toJson(writer, value.type)
    writer.name("banner_title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("banner_subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("deep_link")
    nullableStringAdapter.toJson(writer, value.deepLinkUrl)
    writer.endObject()
  }
}
