/*
 * Converts ISProfilePhoto to and from JSON while keeping the constructor defaults. fromJson
 * records in a bit mask which keys appeared. It gathers a null workflow_state as an error and
 * throws only after the whole object is read. It then builds the photo from the parsed values or
 * the defaults. toJson writes both keys.
 */
package com.instacart.telvaren.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

/**
 * ISProfilePhoto JSON adapter
 */
class ISProfilePhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISProfilePhoto>() {
  val options: JsonReader.Options = JsonReader.Options.of("workflow_state", "image_url")

  val profilePhotoStateAdapter: JsonAdapter<ProfilePhotoState> = moshi.adapter(ProfilePhotoState::class.java, emptySet(), "state")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

  override fun toString(): String = "GeneratedJsonAdapter(ISProfilePhoto)"

  override fun fromJson(reader: JsonReader): ISProfilePhoto? {
    var errors: Set<String> = emptySet()
    var state: ProfilePhotoState? = null
    var imageUrl: String? = ""
    // Starts with all bits set. Bit 0 is cleared when workflow_state is read, and bit 1 when
    // image_url is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = profilePhotoStateAdapter.fromJson(reader)
          if (result == null) {
            // Collect the error and report it after the whole object was read.
            errors = errors + Util.unexpectedNull("state", "workflow_state", reader).message.orEmpty()
          } else {
            state = result
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null is kept as null here; only a missing key gives the empty
          // default.
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // When both keys were seen, mask0 is 0xfffffffc, so both parsed values are used.
    return if (mask0 == 0xfffffffc.toInt()) {
      ISProfilePhoto(
          state = state as ProfilePhotoState,
          imageUrl = imageUrl
      )
    } else {
      // Example: if only image_url is present, mask0 is 0xfffffffd. Bit 0 is still set, so state
      // becomes PENDING while imageUrl keeps the parsed value.
      ISProfilePhoto(if (mask0 and 0x1 == 0) state as ProfilePhotoState else ProfilePhotoState.PENDING, if (mask0 and 0x2 == 0) imageUrl else "")
    }
  }

  override fun toJson(writer: JsonWriter, value: ISProfilePhoto?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("workflow_state")
    profilePhotoStateAdapter.toJson(writer, value.state)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }
}
