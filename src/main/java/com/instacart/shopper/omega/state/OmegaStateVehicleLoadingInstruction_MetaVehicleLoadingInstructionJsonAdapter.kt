/*
 * Converts MetaVehicleLoadingInstruction to and from a JSON object whose only key read or written
 * is "batch_ids", using a nested Moshi adapter for the list of longs. fromJson reads the object,
 * records in a bitmask whether the key was seen, gathers null-value errors, and only after
 * endObject either throws or picks a constructor. toJson always writes the list back under the
 * same key.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateVehicleLoadingInstruction_MetaVehicleLoadingInstructionJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateVehicleLoadingInstruction.MetaVehicleLoadingInstruction>() {

  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("batch_ids")

  @JvmField
  val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "batchIds")

  override fun fromJson(reader: JsonReader): OmegaStateVehicleLoadingInstruction.MetaVehicleLoadingInstruction {
    var batchIds: List<Long>? = null
    // Starts with every bit set and clears bit 0 when "batch_ids" is read, so -1 means absent and
    // -2 means present.
    var mask0 = -1
    var errors: Set<String> = emptySet()

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            // A JSON null is recorded rather than thrown at once, so the rest of the object is
            // still consumed before the failure.
            errors = errors + Util.unexpectedNull(
                "batchIds",
                "batch_ids", reader).message.orEmpty()
          } else {
            batchIds = value
          }

          mask0 = mask0 and 0xfffffffe.toInt()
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
    // For {"batch_ids":[1,2]} the mask is -2 and the list is passed in. For {} it stays -1 and the
    // default constructor runs. batchIds cannot be null here because a null value already threw
    // above.
    return if (mask0 == 0xfffffffe.toInt()) {
      OmegaStateVehicleLoadingInstruction.MetaVehicleLoadingInstruction(batchIds!!)
    } else {
      // "batch_ids" was absent, so the declared default is used
      OmegaStateVehicleLoadingInstruction.MetaVehicleLoadingInstruction()
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateVehicleLoadingInstruction.MetaVehicleLoadingInstruction?) {
    // Null input is rejected, so callers that need nullable output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("batch_ids")
    // The key is written even when batchIds holds the class default, so output always carries
    // "batch_ids".
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(OmegaStateVehicleLoadingInstruction.MetaVehicleLoadingInstruction)"
  }
}
