/*
 * Maps a stowage session to a JSON object holding a single stow_type string. It reads the known
 * key, collects null errors, and then builds the object. A one-bit mask notes whether stow_type
 * was present, which chooses between the plain constructor and Kotlin's default-argument
 * constructor.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateStowage_MetaStowage_StowageSessionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateStowage.MetaStowage.StowageSession>() {
  val options: JsonReader.Options = JsonReader.Options.of("stow_type")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "stowType")

  override fun fromJson(reader: JsonReader): OmegaStateStowage.MetaStowage.StowageSession {
    var errors: Set<String?> = emptySet()
    var stowType: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          // An explicit null is an error; only an absent key leads to the mask-based constructor.
          if (value == null) {
            errors = errors + Util.unexpectedNull("stowType", "stow_type", reader).message
          } else {
            stowType = value
          }
          mask0 = mask0 and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -2 is -1 with bit 0 cleared, meaning stow_type was read. If the key was absent, mask0 stays
    // -1, and the reflective constructor receives a null stowType with bit 0 set so that it
    // applies the default.
    return if (mask0 == -2) {
      OmegaStateStowage.MetaStowage.StowageSession(
          stowType = stowType!!
      )
    } else {
      OmegaStateStowage.MetaStowage.StowageSession::class.java.getDeclaredConstructor(
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).apply { isAccessible = true }.newInstance(stowType, mask0, null)
    }
  }

  /**
   * stow_type is always written, so output read back through fromJson takes the plain-constructor
   * path.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateStowage.MetaStowage.StowageSession?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stow_type")
    stringAdapter.toJson(writer, value.stowType)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateStowage.MetaStowage.StowageSession)"
}
