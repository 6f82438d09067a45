/*
 * Converts ProductDetails to and from a JSON object with three required string keys, using one
 * shared string adapter for all of them. fromJson walks the object key by key and stores each
 * value in a local slot. It collects every problem in a set instead of failing at the first one,
 * so a single JsonDataException lists all of them. toJson writes the three keys in a fixed order
 * and rejects a null value.
 */
package com.instacart.shopper.data.wms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * [ProductDetails] JSON adapter.
 */
internal class ProductDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetails>() {
  /**
   * Indexes here must match the when branches in fromJson: 0 is displayName, 1 displaySize, 2
   * imageUrl; reordering this list without the branches swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "displaySize", "imageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "displayName")

  override fun fromJson(reader: JsonReader): ProductDetails {
    var typeErrors = emptySet<String>()
    var displayName: String? = null
    var displaySize: String? = null
    var imageUrl: String? = null
    // These flags stop an explicit null from being reported a second time as a missing property
    // after the loop.
    var isDisplayNameNullUnexpected: Boolean = false
    var isDisplaySizeNullUnexpected: Boolean = false
    var isImageUrlNullUnexpected: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for a key not in the list; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          val res = stringAdapter.fromJson(reader)
          if (res == null) {
            typeErrors = typeErrors + Util.unexpectedNull("displayName", "displayName", reader).message.orEmpty()
            isDisplayNameNullUnexpected = true
          } else displayName = res
        }
        1 -> {
          val res = stringAdapter.fromJson(reader)
          if (res == null) {
            typeErrors = typeErrors + Util.unexpectedNull("displaySize", "displaySize", reader).message.orEmpty()
            isDisplaySizeNullUnexpected = true
          } else displaySize = res
        }
        2 -> {
          val res = stringAdapter.fromJson(reader)
          if (res == null) {
            typeErrors = typeErrors + Util.unexpectedNull("imageUrl", "imageUrl", reader).message.orEmpty()
            isImageUrlNullUnexpected = true
          } else imageUrl = res
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"displayName":"Milk","displaySize":null} yields an unexpected-null error for
    // displaySize and a missing-property error for imageUrl, thrown together as two
    // newline-separated lines.
    if (!isDisplayNameNullUnexpected && displayName == null)
        typeErrors = typeErrors + Util.missingProperty("displayName", "displayName", reader).message.orEmpty()
    if (!isDisplaySizeNullUnexpected && displaySize == null)
        typeErrors = typeErrors + Util.missingProperty("displaySize", "displaySize", reader).message.orEmpty()
    if (!isImageUrlNullUnexpected && imageUrl == null)
        typeErrors = typeErrors + Util.missingProperty("imageUrl", "imageUrl", reader).message.orEmpty()
    if (typeErrors.isNotEmpty()) {
      throw JsonDataException(typeErrors.joinToString("\n"))
    }
    // The non-null assertions cannot fail here, because any field still null has already added an
    // error and caused the throw above.
    return ProductDetails(displayName!!, displaySize!!, imageUrl!!)
  }

  override fun toJson(writer: JsonWriter, value: ProductDetails?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("displaySize")
    stringAdapter.toJson(writer, value.displaySize)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"ProductDetails"})"
}
