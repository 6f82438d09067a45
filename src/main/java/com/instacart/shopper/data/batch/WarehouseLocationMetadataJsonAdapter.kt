/*
 * Converts WarehouseLocationMetadata to and from a JSON object whose three keys map to its
 * nullable string fields. Every field goes through one shared nullable string adapter, and the
 * object is built by calling its constructor directly. So an absent key and an explicit JSON null
 * both end up as null.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class WarehouseLocationMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<WarehouseLocationMetadata>() {
  /**
   * The position of each name here is the branch number that selectName returns below; -1 means a
   * key not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "image_url", "description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun fromJson(reader: JsonReader): WarehouseLocationMetadata {
    val errors: Set<String?> = emptySet()
    var title: String? = null
    var image_url: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key occurs twice, the later value overwrites the earlier one.
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> image_url = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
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
    return WarehouseLocationMetadata(
        title = title,
        imageUrl = image_url,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: WarehouseLocationMetadata?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three names are written even when their values are null; whether those null pairs appear
    // in the output follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WarehouseLocationMetadata)"
}
