/*
 * Converts ShelfPhotos to and from JSON, mapping view and embedded_shelf_image to its two nullable
 * properties. fromJson raises no error of its own for a missing or null key, and either case
 * leaves the property null. toJson names each key in fixed order and hands the value, null
 * included, to its child adapter.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

internal class ShelfPhotosJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShelfPhotos>() {
  /**
   * Index 0 is view and index 1 is embedded_shelf_image in the selectName switch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("view",
      "embedded_shelf_image")

  private val nullableShelfPhotosViewAdapter: JsonAdapter<ShelfPhotosView?> =
      moshi.adapter(ShelfPhotosView::class.java, emptySet(), "view")

  private val nullableEmbeddedShelfImageAdapter: JsonAdapter<EmbeddedShelfImage?> =
      moshi.adapter(EmbeddedShelfImage::class.java, emptySet(), "embeddedShelfImage")

  override fun toString(): String = "GeneratedJsonAdapter(ShelfPhotos)"

  override fun fromJson(reader: JsonReader): ShelfPhotos {
    var view: ShelfPhotosView? = null
    var embeddedShelfImage: EmbeddedShelfImage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole, nested values included, so the loop stays aligned on
          // the next name.
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, including with null.
          view = nullableShelfPhotosViewAdapter.fromJson(reader)
        }
        1 -> {
          embeddedShelfImage = nullableEmbeddedShelfImageAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return ShelfPhotos(
        view = view,
        embeddedShelfImage = embeddedShelfImage
    )
  }

  override fun toJson(writer: JsonWriter, value: ShelfPhotos?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("view")
    nullableShelfPhotosViewAdapter.toJson(writer, value.view)
    writer.name("embedded_shelf_image")
    nullableEmbeddedShelfImageAdapter.toJson(writer, value.embeddedShelfImage)
    writer.endObject()
  }
}
