/*
 * Converts ImageConfiguration to and from a JSON object with size, compression_quality and
 * orientation keys, passing each value to a Moshi adapter obtained once in the constructor.
 * Reading collects null-value errors in a set and throws them together. When all three keys were
 * present, it builds the object directly. When any key was absent, it calls Kotlin's
 * default-argument constructor through reflection, so that key takes its declared default. Writing
 * emits all three keys in a fixed order.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.KotlinNullPointerException

class OmegaStateTaskPlatformTakePhotos_MetaTakePhotos_ImageConfigurationJsonAdapter(
  moshi: Moshi
) :
    JsonAdapter<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.ImageConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("size", "compression_quality",
      "orientation")

  private val sizeAdapter: JsonAdapter<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Size> =
      moshi.adapter(OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Size::class.java, emptySet(),
      "size")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "compressionQuality")

  private val orientationAdapter:
      JsonAdapter<OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.ImageConfiguration.Orientation> =
      moshi.adapter(OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.ImageConfiguration.Orientation::class.java,
      emptySet(), "orientation")

  override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.ImageConfiguration)"

  override fun fromJson(reader: JsonReader):
      OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.ImageConfiguration? {
    // Problems are collected here and reported together once the object has been read.
    var errors: Set<String?> = emptySet()
    var size: OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Size? = null
    // Starts at 0.0f only because a primitive local needs a value; when compression_quality is
    // absent, the default-argument constructor ignores it because bit 0x2 stays set.
    var compressionQuality: Float = 0.0f
    var orientation:
        OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.ImageConfiguration.Orientation? = null
    // Bits 0x1, 0x2 and 0x4 track size, compression_quality and orientation; each is cleared when
    // its key is read, even if the value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = sizeAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("size", "size", reader).message
          } else {
            size = result
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val result = floatAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("compressionQuality", "compression_quality", reader).message
          } else {
            compressionQuality = result
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val result = orientationAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("orientation", "orientation", reader).message
          } else {
            orientation = result
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any null value has thrown by this point, so size and orientation are non-null below whenever
    // their bits were cleared.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff8 is all ones minus the three tracked bits, meaning every key was present. Example:
    // a payload with only size leaves mask0 at 0xfffffffe, so bits 0x2 and 0x4 send compression
    // quality and orientation to their defaults on the reflective path, with a null marker as the
    // last argument.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are provided, invoke the constructor directly
      OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.ImageConfiguration(
          size = size!!,
          compressionQuality = compressionQuality,
          orientation = orientation!!
      )
    } else {
      // The mask tells the constructor which parameters fall back to their defaults
      OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.ImageConfiguration::class.java.getDeclaredConstructor(
          OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.Size::class.java,
          Float::class.javaPrimitiveType,
          OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.ImageConfiguration.Orientation::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).apply { isAccessible = true }.newInstance(
          size,
          compressionQuality,
          orientation,
          mask0,
          null
      )
    }
  }

  /**
   * Rejects a null value instead of writing JSON null; all three fields are written
   * unconditionally, in options order.
   */
  override fun toJson(writer: JsonWriter,
      value: OmegaStateTaskPlatformTakePhotos.MetaTakePhotos.ImageConfiguration?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("size")
    sizeAdapter.toJson(writer, value.size)
    writer.name("compression_quality")
    floatAdapter.toJson(writer, value.compressionQuality)
    writer.name("orientation")
    orientationAdapter.toJson(writer, value.orientation)
    writer.endObject()
  }
}
