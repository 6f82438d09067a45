/*
 * Converts ProductDetails to and from JSON with Moshi, matching each of the four snake_case keys
 * by its index in options and handing every value to one shared String adapter. fromJson reads the
 * whole object before judging it: explicit nulls and absent keys are recorded as error messages,
 * and only after endObject are they thrown together as one JsonDataException. toJson writes all
 * four keys in a fixed order and rejects a null value outright.
 */
package com.instacart.shopper.omega.state.meta.picking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductDetails>() {
  /**
   * The order of names here fixes the indexes 0 to 3 that selectName returns, so reordering them
   * means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("display_name",
      "display_size", "primary_image_url", "large_image_url")

  /**
   * A single adapter serves all four fields because they share the same type and carry no
   * qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "displayName")

  override fun fromJson(reader: JsonReader): ProductDetails {
    // Errors are collected and reported together once the whole object has been read.
    var errors = emptySet<kotlin.String>()
    var displayName: kotlin.String? = null
    // Each Null flag separates a key present with JSON null from a key that never appeared, so
    // each field yields exactly one message: unexpected-null in the loop, or missing-property
    // after it.
    var displayNameNull = false
    var displaySize: kotlin.String? = null
    var displaySizeNull = false
    var primaryImageUrl: kotlin.String? = null
    var primaryImageUrlNull = false
    var largeImageUrl: kotlin.String? = null
    var largeImageUrlNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for any name not in options, which sends it to the skip branch.
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // The error is recorded instead of thrown so reading carries on; for example
            // {"display_name":null} alone ends with four messages, one unexpected-null and three
            // missing.
            errors = errors + Util.unexpectedNull("displayName", "display_name", reader).message.orEmpty()
            displayNameNull = true
          } else {
            // A key repeated later with a string overwrites the earlier value.
            displayName = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("displaySize", "display_size", reader).message.orEmpty()
            displaySizeNull = true
          } else {
            displaySize = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("primaryImageUrl", "primary_image_url",
                reader).message.orEmpty()
            primaryImageUrlNull = true
          } else {
            primaryImageUrl = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("largeImageUrl", "large_image_url",
                reader).message.orEmpty()
            largeImageUrlNull = true
          } else {
            largeImageUrl = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!displayNameNull && displayName == null) {
      errors = errors + Util.missingProperty("displayName", "display_name", reader).message.orEmpty()
    }
    if (!displaySizeNull && displaySize == null) {
      errors = errors + Util.missingProperty("displaySize", "display_size", reader).message.orEmpty()
    }
    if (!primaryImageUrlNull && primaryImageUrl == null) {
      errors = errors + Util.missingProperty("primaryImageUrl", "primary_image_url",
          reader).message.orEmpty()
    }
    if (!largeImageUrlNull && largeImageUrl == null) {
      errors = errors + Util.missingProperty("largeImageUrl", "large_image_url",
          reader).message.orEmpty()
    }
    // errors is a Set, so identical messages collapse into one line of the exception text.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These !! cannot fail, since every field left null has already added an error and thrown
    // above.
    return ProductDetails(
        displayName = displayName!!,
        displaySize = displaySize!!,
        primaryImageUrl = primaryImageUrl!!,
        largeImageUrl = largeImageUrl!!
    )
  }

  /**
   * A null value throws instead of writing JSON null, as the message explains.
   */
  override fun toJson(writer: JsonWriter, value: ProductDetails?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("display_size")
    stringAdapter.toJson(writer, value.displaySize)
    writer.name("primary_image_url")
    stringAdapter.toJson(writer, value.primaryImageUrl)
    writer.name("large_image_url")
    stringAdapter.toJson(writer, value.largeImageUrl)
    writer.endObject()
  }

  /**
   * 41 is only the builder's starting capacity.
   */
  override fun toString(): kotlin.String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProductDetails").append(')')
  }
}
