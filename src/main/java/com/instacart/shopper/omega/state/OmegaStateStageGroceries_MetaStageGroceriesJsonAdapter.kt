/*
 * Converts a MetaStageGroceries to and from a JSON object with seven snake_case keys, using five
 * Moshi adapters, some of them shared by keys of the same type. fromJson reads keys in any order
 * into locals and clears one mask bit for each key seen. It throws a single JsonDataException if a
 * non-nullable list or map was given as null. If all seven keys were seen, the public constructor
 * is called directly; otherwise the mask goes to the Kotlin default-argument constructor, so
 * unseen properties get their declared defaults. toJson writes every property under its key in a
 * fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateStageGroceries.MetaStageGroceries
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateStageGroceries_MetaStageGroceriesJsonAdapter(moshi: Moshi) : JsonAdapter<MetaStageGroceries>() {
  /**
   * Positions 0 to 6 here are both the case numbers in fromJson and the bit numbers in localMask0;
   * for example, warehouse_id is case 3 and bit 0x8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids", "warehouse_location_id",
      "warehouse_id", "require_staging_area_instructions", "drop_off_instructions",
      "hide_report_printer_issue")

  /**
   * Shared by batch_ids and order_delivery_ids, which are both List<Long>.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "batchIds")

  /**
   * Also serves warehouse_id; javaObjectType requests the boxed Long, so a JSON null can be read
   * and written.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "warehouseLocationId")

  /**
   * Keys are String and values are boxed Boolean, matching the Map<String, Boolean> property.
   */
  private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<String, Boolean>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Boolean::class.javaObjectType), emptySet(), "requireStagingAreaInstructions")

  private val nullableDropOffInstructionsAdapter: JsonAdapter<MetaStageGroceries.DropOffInstructions?> = moshi.adapter(MetaStageGroceries.DropOffInstructions::class.java, emptySet(), "dropOffInstructions")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideReportPrinterIssue")

  override fun fromJson(reader: JsonReader): MetaStageGroceries {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String?> = emptySet()
    var localBatchIds: List<Long>? = null
    var localOrderDeliveryIds: List<Long>? = null
    var localWarehouseLocationId: Long? = null
    var localWarehouseId: Long? = null
    var localRequireStagingAreaInstructions: Map<String, Boolean>? = null
    var localDropOffInstructions: MetaStageGroceries.DropOffInstructions? = null
    var localHideReportPrinterIssue: Boolean? = null
    // A cleared bit marks a property that was present in the JSON
    var localMask0: Int = 0xffffffff.toInt()

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            localBatchIds = result
          }
          // The bit is cleared even when the value was null; the queued error then throws before
          // the mask is ever used.
          localMask0 = localMask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
          } else {
            localOrderDeliveryIds = result
          }
          localMask0 = localMask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit null is stored and clears bit 2, so the result holds null instead of the
          // default, while an absent key leaves the default in place.
          localWarehouseLocationId = nullableLongAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xfffffffb.toInt()
        }
        3 -> {
          localWarehouseId = nullableLongAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val result = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("requireStagingAreaInstructions",
                "require_staging_area_instructions", reader).message
          } else {
            localRequireStagingAreaInstructions = result
          }
          localMask0 = localMask0 and 0xffffffef.toInt()
        }
        5 -> {
          localDropOffInstructions = nullableDropOffInstructionsAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffffffdf.toInt()
        }
        6 -> {
          localHideReportPrinterIssue = nullableBooleanAdapter.fromJson(reader)
          localMask0 = localMask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are not errors in this method; they are resolved by the default-argument path
    // below.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffff80 has the seven low bits cleared, so this branch runs only when every key was
    // present; the !! cannot fail here, because a null for a list or map would already have
    // thrown.
    if (localMask0 == 0xffffff80.toInt()) {
      return MetaStageGroceries(
          batchIds = localBatchIds!!,
          orderDeliveryIds = localOrderDeliveryIds!!,
          warehouseLocationId = localWarehouseLocationId,
          warehouseId = localWarehouseId,
          requireStagingAreaInstructions = localRequireStagingAreaInstructions!!,
          dropOffInstructions = localDropOffInstructions,
          hideReportPrinterIssue = localHideReportPrinterIssue
          )
    }
    // Properties absent from the JSON take their defaults through the synthetic default constructor
    val constructor = MetaStageGroceries::class.java.getDeclaredConstructor(
        List::class.java, List::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
        Map::class.java, MetaStageGroceries.DropOffInstructions::class.java, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
    // Arguments follow the declared parameter order, then the mask, whose still-set bits select
    // defaults, then null for the marker; for example, JSON with only batch_ids and
    // order_delivery_ids gives 0xfffffffc, so the last five properties take defaults.
    return constructor.newInstance(
        localBatchIds,
        localOrderDeliveryIds,
        localWarehouseLocationId,
        localWarehouseId,
        localRequireStagingAreaInstructions,
        localDropOffInstructions,
        localHideReportPrinterIssue,
        localMask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value: MetaStageGroceries?) {
    // Null must be handled by a nullSafe() wrapper; this method only writes a present object.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    // batch_ids and order_delivery_ids are written through the same list adapter that reads them.
    listOfNullableEAdapter.toJson(writer, value.batchIds)

    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)

    writer.name("warehouse_location_id")
    nullableLongAdapter.toJson(writer, value.warehouseLocationId)

    writer.name("warehouse_id")
    nullableLongAdapter.toJson(writer, value.warehouseId)

    writer.name("require_staging_area_instructions")
    mapOfNullableKNullableVAdapter.toJson(writer, value.requireStagingAreaInstructions)

    writer.name("drop_off_instructions")
    // A present value goes through the DropOffInstructions adapter resolved by Moshi; a null is
    // subject to the writer's serializeNulls setting.
    nullableDropOffInstructionsAdapter.toJson(writer, value.dropOffInstructions)

    writer.name("hide_report_printer_issue")
    nullableBooleanAdapter.toJson(writer, value.hideReportPrinterIssue)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateStageGroceries.MetaStageGroceries)"
}
