/*
 * Reads and writes one row-accessory value as a JSON object with the keys icon_id, rank and
 * icon_tint, all three nullable. fromJson matches each key by its position in options, decodes it
 * with the shared String or Int adapter, and clears one bit of mask0 for each key it sees. Unknown
 * keys are skipped. Once the object closes, the mask decides between calling the constructor
 * directly and calling the Kotlin defaults constructor through reflection. toJson writes the three
 * keys in the same order every time.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateTaskPlatformTaskStepInfo_MetaTaskStepInfo_RowAccessoryValueJsonAdapter(moshi: Moshi) :
  JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.RowAccessoryValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon_id", "rank", "icon_tint")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iconId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rank")

  override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.RowAccessoryValue {
    val errors: Set<String?> = emptySet()
    var iconId: String? = null
    var rank: Int? = null
    var iconTint: String? = null
    // Starts with every bit set. Bits 0, 1 and 2 are cleared for icon_id, rank and icon_tint, so a
    // bit that is still set means that key was absent and its default must apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          iconId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0XFFFFFFFE.toInt()
        }
        1 -> {
          rank = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0XFFFFFFFD.toInt()
        }
        2 -> {
          iconTint = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0XFFFFFFFB.toInt()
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
    // For example, JSON with only rank gives 0xFFFFFFFD, which fails this test and takes the
    // reflective path. JSON with all three keys clears bits 0 to 2 and leaves exactly 0xFFFFFFF8.
    if (mask0 == 0XFFFFFFF8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.RowAccessoryValue(
        iconId = iconId,
        rank = rank,
        iconTint = iconTint)
    } else {
      // Absent fields take their defaults through the synthetic defaults constructor
      val localConstructor =
          OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.RowAccessoryValue::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // The Kotlin defaults constructor takes the mask after the real arguments and uses the
      // declared default for each parameter whose bit is still set. The trailing null fills the
      // marker slot.
      return localConstructor.newInstance(
          iconId,
          rank,
          iconTint,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.RowAccessoryValue?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon_id")
    nullableStringAdapter.toJson(writer, value.iconId)
    writer.name("rank")
    nullableIntAdapter.toJson(writer, value.rank)
    writer.name("icon_tint")
    nullableStringAdapter.toJson(writer, value.iconTint)
    writer.endObject()
  }

  override fun toString(): String = buildString(94) {
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.RowAccessoryValue").append(')')
    }
}
