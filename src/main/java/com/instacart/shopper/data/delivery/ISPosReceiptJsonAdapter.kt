/*
 * Converts ISPosReceipt objects to and from JSON with Moshi, mapping the keys id, image_url,
 * local_image and illegible onto the receipt's properties. fromJson walks the object key by key
 * and hands each value to a primitive adapter. It gathers null and missing-field errors, and
 * tracks in a bit mask which boolean keys appeared so that absent ones take constructor defaults.
 * toJson writes all four keys in a fixed order.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISPosReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<ISPosReceipt>() {

  /**
   * The key order fixes the indices 0 to 3 that selectName returns in fromJson, so reordering
   * these names would misroute the when branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "image_url", "local_image", "illegible")

  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "localImage")

  override fun fromJson(reader: JsonReader): ISPosReceipt {
    // Errors are collected and reported together once the whole object was read.
    var errors: Set<String> = emptySet()
    // Starts with all bits set; clearing bit 2 (value 4) records local_image and clearing bit 3
    // (value 8) records illegible, e.g. both seen gives -1 and not 4 and not 8 = -13.
    var mask0 = -1
    var id: Long? = null
    var idWasNull = false
    var imageUrl: String? = null
    var imageUrlWasNull = false
    var localImage = false
    var illegible = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys (selectName gives -1) are skipped with their values; a repeated key
      // overwrites the earlier value, but an error already recorded stays.
      when (reader.selectName(this.options)) {
        -1 -> { reader.skipName(); reader.skipValue() }
        0 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message.orEmpty()
            // Marking the null keeps the same id from also being reported as missing after the
            // loop.
            idWasNull = true
          } else {
            id = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            imageUrlWasNull = true
          } else {
            imageUrl = value
          }
        }
        2 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("localImage", "local_image", reader).message.orEmpty()
          } else {
            localImage = value
          }
          // The bit is cleared even for a null value, which is harmless because the recorded error
          // throws before any receipt is built.
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("illegible", "illegible", reader).message.orEmpty()
          } else {
            illegible = value
          }
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // Only a key never seen counts as missing; id has no default, so it is required, while an
    // absent image_url is read as null.
    if (!idWasNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message.orEmpty()
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Properties that were absent from the JSON fall back to the constructor defaults.
    return when (mask0) {
      -13 -> ISPosReceipt(id!!, imageUrl, localImage, illegible)
      -5 -> ISPosReceipt(id = id!!, imageUrl = imageUrl, localImage = localImage)
      -9 -> ISPosReceipt(id = id!!, imageUrl = imageUrl, illegible = illegible)
      else -> ISPosReceipt(id = id!!, imageUrl = imageUrl)
    }
  }

  override fun toJson(writer: JsonWriter, value: ISPosReceipt?) {
    // Nulls are rejected rather than written, so callers needing null output must wrap this
    // adapter.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("local_image")
    booleanAdapter.toJson(writer, value.localImage)
    writer.name("illegible")
    booleanAdapter.toJson(writer, value.illegible)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ISPosReceipt)"
}
