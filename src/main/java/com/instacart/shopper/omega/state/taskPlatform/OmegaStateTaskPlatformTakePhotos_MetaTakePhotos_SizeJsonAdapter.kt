/*
 * Reads and writes a width and height pair as a JSON object with two required integer keys, using
 * one int adapter for both. fromJson gathers every null or absent key into one error set and
 * throws a single JsonDataException before building the Size, so a returned value always carries
 * both numbers. toJson writes width, then height.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OmegaStateTaskPlatformTakePhotos_MetaTakePhotos_SizeJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Size>() {
  /**
   * Index 0 is width and 1 is height, matching the when branches below.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("width", "height")

  @JvmField
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "width")

  override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Size {
    var mutableOptionalMutableSet: Set<String?> = emptySet()
    reader.beginObject()
    var width: Int? = null
    var height: Int? = null
    var widthIsDefined: Boolean = false
    var heightIsDefined: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val fromJson = intAdapter.fromJson(reader)
          // A null width is recorded as an error instead of being assigned, and the flag stops the
          // later missing check from adding a second message for it.
          if (fromJson == null) {
            mutableOptionalMutableSet = mutableOptionalMutableSet + Util.unexpectedNull("width",
                "width", reader).message
            widthIsDefined = true
            continue
          }
          width = fromJson
        }
        1 -> {
          val fromJson = intAdapter.fromJson(reader)
          if (fromJson == null) {
            mutableOptionalMutableSet = mutableOptionalMutableSet + Util.unexpectedNull("height",
                "height", reader).message
            heightIsDefined = true
            continue
          }
          height = fromJson
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties already reported as unexpected null are not reported again as missing.
    if (!widthIsDefined && width === null) {
      mutableOptionalMutableSet = mutableOptionalMutableSet + Util.missingProperty("width", "width",
          reader).message
    }
    if (!heightIsDefined && height === null) {
      mutableOptionalMutableSet = mutableOptionalMutableSet + Util.missingProperty("height",
          "height", reader).message
    }
    // Example: {"width": null} gives an unexpected-null message for width and a missing message
    // for height, and both go into one exception message separated by a newline.
    if (mutableOptionalMutableSet.size != 0) {
      throw JsonDataException(mutableOptionalMutableSet.joinToString("\n"))
    }
    return OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Size(width = width!!, height = height!!)
  }

  override fun toJson(writer: JsonWriter,
      value: OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Size?) {
    // Null input is refused; wrap this adapter with nullSafe() to allow it.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Size").append(')') 
}}
