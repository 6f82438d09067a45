/*
 * Converts StoreViewFeatures to and from a JSON object whose only known key is shelf_photos,
 * passing the value to a ShelfPhotos adapter taken from Moshi.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoreViewFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<StoreViewFeatures>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shelf_photos")

  private val nullableShelfPhotosAdapter: JsonAdapter<ShelfPhotos?> =
      moshi.adapter(ShelfPhotos::class.java, emptySet(), "shelfPhotos")

  override fun fromJson(reader: JsonReader): StoreViewFeatures {
    var shelfPhotos: ShelfPhotos? = null

    reader.beginObject()
    // Every other key is skipped, name and value alike, so {"shelf_photos": null, "x": 1} yields
    // shelfPhotos null and ignores x.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shelfPhotos = nullableShelfPhotosAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StoreViewFeatures(
        shelfPhotos = shelfPhotos
    )
  }

  override fun toJson(writer: JsonWriter, value: StoreViewFeatures?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written even when shelfPhotos is null; the nested adapter then emits a JSON null,
    // which the writer drops unless it serializes nulls.
    writer.name("shelf_photos")
    nullableShelfPhotosAdapter.toJson(writer, value.shelfPhotos)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StoreViewFeatures)"
}
