/*
 * Converts the remove-items item to and from a three-key JSON object with Moshi, using one shared
 * String adapter for image_url, name and subtitle. fromJson reads keys by their position in
 * options, records null values as messages and clears one mask bit per key. It then either throws
 * all the messages together or builds the item. It uses the constructor directly when every key
 * was seen and the reflected defaults constructor otherwise.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OmegaStateRemoveItems_MetaRemoveItems_ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OmegaStateRemoveItems.MetaRemoveItems.Item>() {
  /**
   * Positions 0, 1 and 2 here are the branch values matched by the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "name", "subtitle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  public override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateRemoveItems.MetaRemoveItems.Item)"

  public override fun fromJson(reader: JsonReader): OmegaStateRemoveItems.MetaRemoveItems.Item {
    // Null values are collected and reported together after the whole object was read
    var errors: Set<String?> = emptySet()
    var imageUrl: String? = null
    var name: String? = null
    var subtitle: String? = null
    // Bits 0x1, 0x2 and 0x4 stand for image_url, name and subtitle; each is cleared when its key
    // appears, whether or not the value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("imageUrl", "image_url", reader).message
          } else {
            imageUrl = value
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
          } else {
            name = value
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("subtitle", "subtitle", reader).message
          } else {
            subtitle = value
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null value fails the read even if the same key appears again later with a real value,
    // because the earlier message stays in errors.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff8 is -1 with its three low bits cleared, meaning all three keys were seen. Example:
    // an object holding only name gives mask0 0xfffffffd, so the reflective branch runs with the
    // image_url and subtitle bits still set.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OmegaStateRemoveItems.MetaRemoveItems.Item(
          imageUrl = imageUrl as String,
          name = name as String,
          subtitle = subtitle as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructorRecursionTrackerFactoryResult =
          OmegaStateRemoveItems.MetaRemoveItems.Item::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)

      // The mask tells this constructor which parameters to default, and null fills its trailing
      // marker parameter.
      constructorRecursionTrackerFactoryResult.newInstance(
          imageUrl,
          name,
          subtitle,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: OmegaStateRemoveItems.MetaRemoveItems.Item?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, so reading this output back clears every mask bit.
    writer.beginObject()
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.endObject()
  }
}
