/*
 * Converts MetaPrepareBags to and from a JSON object with ten snake_case keys. Only batch_ids and
 * order_delivery_ids are required; the other eight fields are nullable, and some of them start
 * with defaults. fromJson reads keys by their position in options and skips unknown ones. It
 * gathers missing or null required lists into one JsonDataException, then builds the object.
 * toJson writes the ten keys in the same order, and the key ordered_work_unit_ids carries the
 * workUnitIds field in both directions.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStatePrepareBags.MetaPrepareBags
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStatePrepareBags_MetaPrepareBagsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetaPrepareBags>() {
  /**
   * Each name's position is the index handled in fromJson, from batch_ids at 0 to
   * staging_improvements_phase_b_enabled at 9. Keep this list and the when branches in step.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "work_unit_id", "warehouse_location_id", "warehouse_id", "ordered_work_unit_ids",
      "hide_report_printer_issue", "should_separate_heated_items", "is_leave_bags_drop_zone",
      "staging_improvements_phase_b_enabled")

  /**
   * One adapter instance serves both required lists, batch_ids and order_delivery_ids.
   */
  @JvmField
  val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "batchIds")

  @JvmField
  val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "workUnitId")

  /**
   * This adapter has the same list-of-Long type as listOfNullableEAdapter, but its result is kept
   * as nullable. It is used only for ordered_work_unit_ids.
   */
  @JvmField
  val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "workUnitIds")

  @JvmField
  val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hideReportPrinterIssue")

  override fun fromJson(reader: JsonReader): MetaPrepareBags? {
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var workUnitId: Long? = null
    var warehouseLocationId: Long? = null
    var warehouseId: Long? = null
    // These defaults apply only when the key is absent. A key that is present with null replaces
    // them with null. Example: a missing hide_report_printer_issue gives false, while
    // "hide_report_printer_issue": null gives null.
    var workUnitIds: List<Long>? = emptyList()
    var hideReportPrinterIssue: Boolean? = false
    var shouldSeparateHeatedItems: Boolean? = false
    var isLeaveBagsDropZone: Boolean? = false
    var stagingImprovementsPhaseBEnabled: Boolean? = false
    // Problems are collected and reported together once the whole object has been read
    var errors: Set<String?> = emptySet()
    // These mark a required list that was sent as explicit null, so the missing-property check
    // below adds no second message for it.
    var batchIdsNull = false
    var orderDeliveryIdsNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
            batchIdsNull = true
          } else {
            batchIds = value
          }
        }
        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds",
                "order_delivery_ids", reader).message
            orderDeliveryIdsNull = true
          } else {
            orderDeliveryIds = value
          }
        }
        // The three Long ids have no default, so an absent key and a JSON null both leave null.
        2 -> workUnitId = nullableLongAdapter.fromJson(reader)
        3 -> warehouseLocationId = nullableLongAdapter.fromJson(reader)
        4 -> warehouseId = nullableLongAdapter.fromJson(reader)
        // An explicit null here overrides the empty-list default.
        5 -> workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
        6 -> hideReportPrinterIssue = nullableBooleanAdapter.fromJson(reader)
        7 -> shouldSeparateHeatedItems = nullableBooleanAdapter.fromJson(reader)
        8 -> isLeaveBagsDropZone = nullableBooleanAdapter.fromJson(reader)
        9 -> stagingImprovementsPhaseBEnabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only order_delivery_ids present reaches this check with batchIds
    // null and its flag false, so batch_ids is reported as missing.
    if (!batchIdsNull && batchIds == null) {
      errors = errors + Util.missingProperty("batchIds", "batch_ids", reader).message
    }
    if (!orderDeliveryIdsNull && orderDeliveryIds == null) {
      errors = errors + Util.missingProperty("orderDeliveryIds", "order_delivery_ids",
          reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The non-null assertions hold because any null required list added an error and caused the
    // throw above.
    return MetaPrepareBags(
        batchIds = batchIds!!,
        orderDeliveryIds = orderDeliveryIds!!,
        workUnitId = workUnitId,
        warehouseLocationId = warehouseLocationId,
        warehouseId = warehouseId,
        workUnitIds = workUnitIds,
        hideReportPrinterIssue = hideReportPrinterIssue,
        shouldSeparateHeatedItems = shouldSeparateHeatedItems,
        isLeaveBagsDropZone = isLeaveBagsDropZone,
        stagingImprovementsPhaseBEnabled = stagingImprovementsPhaseBEnabled
    )
  }

  override fun toJson(writer: JsonWriter, value: MetaPrepareBags?) {
    // Null is rejected here. Callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("work_unit_id")
    nullableLongAdapter.toJson(writer, value.workUnitId)
    writer.name("warehouse_location_id")
    nullableLongAdapter.toJson(writer, value.warehouseLocationId)
    writer.name("warehouse_id")
    nullableLongAdapter.toJson(writer, value.warehouseId)
    // The JSON name differs from the field name: workUnitIds is written as ordered_work_unit_ids,
    // which matches index 5 in fromJson.
    writer.name("ordered_work_unit_ids")
    nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
    writer.name("hide_report_printer_issue")
    nullableBooleanAdapter.toJson(writer, value.hideReportPrinterIssue)
    writer.name("should_separate_heated_items")
    nullableBooleanAdapter.toJson(writer, value.shouldSeparateHeatedItems)
    writer.name("is_leave_bags_drop_zone")
    nullableBooleanAdapter.toJson(writer, value.isLeaveBagsDropZone)
    writer.name("staging_improvements_phase_b_enabled")
    nullableBooleanAdapter.toJson(writer, value.stagingImprovementsPhaseBEnabled)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStatePrepareBags.MetaPrepareBags)"
}
