/*
 * Converts between JSON and IDSImageEntity, where both properties are optional. Reading keeps the
 * last value seen for each known name and skips every other name. Writing always emits both names,
 * with JSON null for a missing value.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class IDSImageEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IDSImageEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "imageUrl")

  /**
   * The nested icon object is read through Moshi's IDSIconEntity adapter, so that adapter's rules
   * apply: an icon object without an "icon" key still makes this parse fail.
   */
  private val nullableIDSIconEntityAdapter: JsonAdapter<IDSIconEntity?> =
      moshi.adapter(IDSIconEntity::class.java, emptySet(), "icon")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  override fun fromJson(reader: JsonReader): IDSImageEntity {
    val errors: Set<String?> = emptySet()
    var icon: IDSIconEntity? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> icon = nullableIDSIconEntityAdapter.fromJson(reader)
        1 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are discarded together with their values, however deeply nested.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return IDSImageEntity(
        icon = icon,
        imageUrl = imageUrl,
    )
  }

  /**
   * Null input throws; wrap this adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value: IDSImageEntity?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableIDSIconEntityAdapter.toJson(writer, value.icon)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IDSImageEntity)"
}
