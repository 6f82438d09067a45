/*
 * Converts a Shift to and from a JSON object with the keys warehouse_location, blocks and
 * cancelation, handing each value to an adapter that Moshi resolves once in the constructor.
 * Reading walks the object's names a single time, matches each against a fixed options list by
 * position, and skips any other name together with its value. All three properties are required
 * and non-null, but an explicit null or an absent key is recorded rather than thrown at once, so
 * one JsonDataException reports every problem found in the object. Writing emits the three names
 * in the same fixed order.
 */
package com.instacart.shopper.schedule.models

import com.instacart.shopper.data.availability.TimeBlock
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShiftJsonAdapter(
  moshi: Moshi
  ) : JsonAdapter<Shift>() {

  /**
   * selectName returns indices in this order: 0 for warehouse_location, 1 for blocks, 2 for
   * cancelation, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("warehouse_location", "blocks",
      "cancelation")

  private val warehouseLocationAdapter: JsonAdapter<WarehouseLocation> =
      moshi.adapter(WarehouseLocation::class.java, emptySet(), "warehouseLocation")

  /**
   * Only a null for the whole list is rejected by fromJson; the elements are left to the list
   * adapter Moshi supplies.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<TimeBlock>> = moshi.adapter(Types.newParameterizedType(List::class.java, TimeBlock::class.java), emptySet(),
      "blocks")

  private val shiftCancellationAdapter: JsonAdapter<ShiftCancellation> =
      moshi.adapter(ShiftCancellation::class.java, emptySet(), "cancelation")

  override fun fromJson(reader: JsonReader): Shift? {
    // Problems are collected and reported together after the whole object has been read.
    var errors: Set<Throwable> = emptySet()
    var warehouseLocation: WarehouseLocation? = null
    var blocks: List<TimeBlock>? = null
    var cancelation: ShiftCancellation? = null
    // These flags separate an explicit JSON null, which is already reported as an unexpected null,
    // from a key that never appeared, so each property produces at most one error.
    var warehouseLocationWasNull = false
    var blocksWasNull = false
    var cancelationWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val temp_warehouseLocation = warehouseLocationAdapter.fromJson(reader)
          if (temp_warehouseLocation == null) {
            errors = errors + Util.unexpectedNull("warehouseLocation", "warehouse_location", reader)
            warehouseLocationWasNull = true
          } else {
            warehouseLocation = temp_warehouseLocation
          }
        }
        1 -> {
          val temp_blocks = listOfNullableEAdapter.fromJson(reader)
          if (temp_blocks == null) {
            errors = errors + Util.unexpectedNull("blocks", "blocks", reader)
            blocksWasNull = true
          } else {
            blocks = temp_blocks
          }
        }
        2 -> {
          val temp_cancelation = shiftCancellationAdapter.fromJson(reader)
          if (temp_cancelation == null) {
            errors = errors + Util.unexpectedNull("cancelation", "cancelation", reader)
            cancelationWasNull = true
          } else {
            cancelation = temp_cancelation
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so the name has to be skipped
          // before its value, or the reader would be out of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"blocks": [], "cancelation": {...}} leaves warehouseLocation null with its flag
    // false, so a missing-property error is added here. With "warehouse_location": null the flag
    // is true and this check is skipped.
    if (!warehouseLocationWasNull && warehouseLocation == null) {
      errors = errors + Util.missingProperty("warehouseLocation", "warehouse_location", reader)
    }
    if (!blocksWasNull && blocks == null) {
      errors = errors + Util.missingProperty("blocks", "blocks", reader)
    }
    if (!cancelationWasNull && cancelation == null) {
      errors = errors + Util.missingProperty("cancelation", "cancelation", reader)
    }
    // All collected errors are joined with newlines into a single exception message.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! assertions cannot fail here, because every path that leaves a property null also adds
    // an error and throws above. A repeated key overwrites the earlier value, but a null at any
    // occurrence still causes a throw.
    return Shift(
      warehouseLocation = warehouseLocation!!,
      blocks = blocks!!,
      cancelation = cancelation!!
    )
  }

  override fun toJson(writer: JsonWriter, value: Shift?) {
    if (value == null) {
      // A null Shift throws instead of producing JSON null, and the message points callers to
      // nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("warehouse_location")
    warehouseLocationAdapter.toJson(writer, value.warehouseLocation)
    writer.name("blocks")
    listOfNullableEAdapter.toJson(writer, value.blocks)
    writer.name("cancelation")
    shiftCancellationAdapter.toJson(writer, value.cancelation)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Shift)"
}
