/*
 * Converts ShelfImageData to and from a JSON object, mapping snake_case keys to properties.
 * fromJson walks the object once, stores each known key's value in a local and skips unknown keys.
 * It collects every null or missing required field into one error set, then builds the object.
 * url, width and height are required, and product_bounding_boxes falls back to an empty list when
 * absent; toJson writes all four keys in fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class ShelfImageDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShelfImageData>() {
  /**
   * Key order here fixes the indexes selectName returns: 0 url, 1 width, 2 height, 3
   * product_bounding_boxes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "width",
      "height", "product_bounding_boxes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * One primitive long adapter serves both width and height.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "width")

  private val listOfNullableEAdapter: JsonAdapter<List<ProductBoundingBox>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductBoundingBox::class.java), emptySet(), "productBoundingBoxes")

  override fun toString(): String = "GeneratedJsonAdapter(ShelfImageData)"

  override fun fromJson(reader: JsonReader): ShelfImageData {
    var errors: Set<String> = emptySet()
    var url: String? = null
    var width: Long? = null
    var height: Long? = null
    var productBoundingBoxes: List<ProductBoundingBox>? = null
    // Each set bit marks a defaultable parameter not yet seen; only bit 3, for
    // productBoundingBoxes, is ever cleared.
    var mask0 = -1
    // These flags keep an explicit null from also being reported as a missing property after the
    // loop.
    var urlSetToNull = false
    var widthSetToNull = false
    var heightSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val urlValue = stringAdapter.fromJson(reader)
          if (urlValue == null) {
            // Errors are gathered rather than thrown at once, so one exception lists every bad
            // field; because they are kept in a set, identical messages appear once.
            errors = errors + Util.unexpectedNull("url", "url", reader).message.orEmpty()
            urlSetToNull = true
          } else {
            // If the key appears twice, a later non-null value replaces the earlier one.
            url = urlValue
          }
        }
        1 -> {
          val widthValue = longAdapter.fromJson(reader)
          if (widthValue == null) {
            errors = errors + Util.unexpectedNull("width", "width", reader).message.orEmpty()
            widthSetToNull = true
          } else {
            width = widthValue
          }
        }
        2 -> {
          val heightValue = longAdapter.fromJson(reader)
          if (heightValue == null) {
            errors = errors + Util.unexpectedNull("height", "height", reader).message.orEmpty()
            heightSetToNull = true
          } else {
            height = heightValue
          }
        }
        3 -> {
          val productBoundingBoxesValue = listOfNullableEAdapter.fromJson(reader)
          if (productBoundingBoxesValue == null) {
            errors = errors + Util.unexpectedNull("productBoundingBoxes", "product_bounding_boxes",
                reader).message.orEmpty()
          } else {
            productBoundingBoxes = productBoundingBoxesValue
          }
          // The bit is cleared even when the value was null; that case has already added an error
          // and throws before any construction.
          mask0 = mask0 and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // Required properties that were absent (not explicitly null) are reported as missing
    if (!urlSetToNull && url == null) {
      errors = errors + Util.missingProperty("url", "url", reader).message.orEmpty()
    }
    if (!widthSetToNull && width == null) {
      errors = errors + Util.missingProperty("width", "width", reader).message.orEmpty()
    }
    if (!heightSetToNull && height == null) {
      errors = errors + Util.missingProperty("height", "height", reader).message.orEmpty()
    }
    // Any collected error aborts here, so the !! below only run on fields that were set to
    // non-null values.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Example: with the list key present, mask0 is -1 with bit 3 cleared, 0xfffffff7, and the
    // parsed list is used; with it absent, mask0 stays -1, mask0 and 0x8 is 8, and emptyList() is
    // passed.
    return if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ShelfImageData(
          url = url!!,
          width = width!!,
          height = height!!,
          productBoundingBoxes = productBoundingBoxes!!
      )
    } else {
      // Fall back to the default for the unset list
      ShelfImageData(
          url = url!!,
          width = width!!,
          height = height!!,
          productBoundingBoxes = if ((mask0 and 0x8) != 0) emptyList() else productBoundingBoxes!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ShelfImageData?) {
    if (value == null) {
      // Null is rejected; callers that need null output must wrap this adapter with nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("width")
    longAdapter.toJson(writer, value.width)
    writer.name("height")
    longAdapter.toJson(writer, value.height)
    // The list key is always written, as [] when empty, so reading the output back takes the
    // direct-constructor branch.
    writer.name("product_bounding_boxes")
    listOfNullableEAdapter.toJson(writer, value.productBoundingBoxes)
    writer.endObject()
  }
}
