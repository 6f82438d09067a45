/*
 * Converts the meta part of the bagging instructions to and from a JSON object with eleven
 * snake_case keys, each mapped to a MetaBaggingInstructions property through a type-specific
 * adapter obtained from Moshi. warehouse_id is the only required key. The other ten take a default
 * when absent: empty lists for batch_ids, order_delivery_ids and ordered_work_unit_ids, and null
 * for the rest. fromJson collects every null-for-required or missing-key message and throws them
 * together; otherwise it calls the constructor. toJson writes all eleven keys in the order of the
 * options list.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateBaggingInstructions_MetaBaggingInstructionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateBaggingInstructions.MetaBaggingInstructions>() {
  /**
   * Index order matters: bagging_instructions_detail_text, at index 7, fills subTitle, and the
   * when branches follow these indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
      "order_delivery_ids", "warehouse_location_id", "warehouse_id", "ordered_work_unit_ids",
      "image_url", "title", "bagging_instructions_detail_text", "show_bag_estimate", "button_text",
      "screen_type")

  /**
   * Shared by batch_ids and order_delivery_ids, which hold the same list type. A null for either
   * key is reported as an error.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "warehouseLocationId")

  /**
   * Uses the primitive long type, unlike warehouse_location_id, because warehouseId is a non-null
   * Long with no default.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "warehouseId")

  /**
   * Built from the same list type as listOfNullableEAdapter but declared nullable, so an explicit
   * null for ordered_work_unit_ids is stored rather than reported.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<Long?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "workUnitIds")

  /**
   * One adapter serves all five optional string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showBagEstimate")

  override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateBaggingInstructions.MetaBaggingInstructions)"

  override fun fromJson(reader: JsonReader): OmegaStateBaggingInstructions.MetaBaggingInstructions {
    // Problems found while reading, reported together at the end
    var errors: Set<String> = emptySet()
    var batchIds: List<Long?>? = null
    var orderDeliveryIds: List<Long?>? = null
    var warehouseLocationId: Long? = null
    var warehouseId: Long? = null
    var workUnitIds: List<Long?>? = null
    var imageUrl: String? = null
    var title: String? = null
    var subTitle: String? = null
    var showBagEstimate: Boolean? = null
    var buttonText: String? = null
    var screenType: String? = null
    // Bit n is cleared when the key at options index n is read. Bit 0x8, which belongs to
    // warehouse_id, is never cleared, because that property has no default.
    var mask0 = -1
    // Set once a null warehouse_id has already been reported
    var mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null list is an error even though the key has a default, since only an absent key
          // gets the empty list.
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message.orEmpty()
          } else {
            batchIds = value
          }
          // The bit is cleared even after a null, but the recorded error throws before the object
          // is built.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids",
                reader).message.orEmpty()
          } else {
            orderDeliveryIds = value
          }
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          warehouseLocationId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          val value = longAdapter.fromJson(reader)
          // Setting bit 0x1 in mask1 stops the missing-key check after the loop from adding a
          // second message for warehouse_id.
          if (value == null) {
            errors = errors + Util.unexpectedNull("warehouseId", "warehouse_id",
                reader).message.orEmpty()
            mask1 = mask1 or 0x1
          } else {
            warehouseId = value
          }
        }
        4 -> {
          // An explicit null is kept as null, while an absent key becomes an empty list, so the
          // two cases differ after parsing.
          workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          // The JSON key bagging_instructions_detail_text fills subTitle.
          subTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          showBagEstimate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          buttonText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          screenType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // warehouse_id counts as missing only if it never appeared and no null was reported for it, so
    // each problem gives exactly one message.
    if ((mask1 and 0x1) == 0 && warehouseId == null) {
      errors = errors + Util.missingProperty("warehouseId", "warehouse_id",
          reader).message.orEmpty()
    }
    // Every collected message is thrown at once, one per line, so no partly filled object is
    // built.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xFFFFF808 has only bit 0x8 and the bits above 0x400 set, which means all ten defaulted keys
    // were read. For example, leaving out image_url gives 0xFFFFF828, which takes the default
    // branch and sets imageUrl to null. warehouseId!! cannot fail here because a null or missing
    // warehouse_id has already thrown.
    @Suppress("UNCHECKED_CAST")
    val result = if (mask0 == 0xFFFFF808.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OmegaStateBaggingInstructions.MetaBaggingInstructions(
          batchIds = batchIds as List<Long>,
          orderDeliveryIds = orderDeliveryIds as List<Long>,
          warehouseLocationId = warehouseLocationId,
          warehouseId = warehouseId!!,
          workUnitIds = workUnitIds as List<Long>?,
          imageUrl = imageUrl,
          title = title,
          subTitle = subTitle,
          showBagEstimate = showBagEstimate,
          buttonText = buttonText,
          screenType = screenType)
    } else {
      // Fill in the defaults of properties absent from the JSON
      OmegaStateBaggingInstructions.MetaBaggingInstructions(
          batchIds = if ((mask0 and 0x1) != 0) emptyList() else batchIds as List<Long>,
          orderDeliveryIds = if ((mask0 and 0x2) != 0) emptyList() else
              orderDeliveryIds as List<Long>,
          warehouseLocationId = if ((mask0 and 0x4) != 0) null else warehouseLocationId,
          warehouseId = warehouseId!!,
          workUnitIds = if ((mask0 and 0x10) != 0) emptyList() else workUnitIds as List<Long>?,
          imageUrl = if ((mask0 and 0x20) != 0) null else imageUrl,
          title = if ((mask0 and 0x40) != 0) null else title,
          subTitle = if ((mask0 and 0x80) != 0) null else subTitle,
          showBagEstimate = if ((mask0 and 0x100) != 0) null else showBagEstimate,
          buttonText = if ((mask0 and 0x200) != 0) null else buttonText,
          screenType = if ((mask0 and 0x400) != 0) null else screenType)
    }
    return result
  }

  /**
   * Writes the keys in the same order as options, and passes null optional values to their
   * adapters instead of skipping them. A null object throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter,
      value: OmegaStateBaggingInstructions.MetaBaggingInstructions?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("warehouse_location_id")
    nullableLongAdapter.toJson(writer, value.warehouseLocationId)
    writer.name("warehouse_id")
    // warehouseId goes through the primitive adapter because the property is non-null.
    longAdapter.toJson(writer, value.warehouseId)
    writer.name("ordered_work_unit_ids")
    nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("bagging_instructions_detail_text")
    // subTitle is written under the key bagging_instructions_detail_text, matching how fromJson
    // reads it.
    nullableStringAdapter.toJson(writer, value.subTitle)
    writer.name("show_bag_estimate")
    nullableBooleanAdapter.toJson(writer, value.showBagEstimate)
    writer.name("button_text")
    nullableStringAdapter.toJson(writer, value.buttonText)
    writer.name("screen_type")
    nullableStringAdapter.toJson(writer, value.screenType)
    writer.endObject()
  }
}
