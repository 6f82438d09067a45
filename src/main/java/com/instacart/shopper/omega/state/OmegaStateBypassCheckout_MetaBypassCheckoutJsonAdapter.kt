/*
 * Converts between JSON objects and OmegaStateBypassCheckout.MetaBypassCheckout through Moshi,
 * using one adapter per value type fetched from the Moshi instance at construction. fromJson reads
 * the sixteen known names in any order, skips unknown ones, and records each name it sees by
 * clearing that name's bit in a mask. Only batch_ids and order_delivery_ids reject an explicit
 * null. When every name was present, the primary constructor is called directly. Otherwise the
 * mask is passed to the Kotlin defaults constructor, so that properties not in the input take the
 * class's declared defaults; toJson writes all sixteen names in the same order as the options
 * table.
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

class OmegaStateBypassCheckout_MetaBypassCheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateBypassCheckout.MetaBypassCheckout>() {
  /**
   * Each name's position is the index selectName returns and the when branches below switch on, so
   * reordering names means renumbering those branches and the mask bits that follow them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "warehouse_location_id", "warehouse_id", "ordered_work_unit_ids", "bagging_type", "code_type",
      "image_url", "title", "bypass_checkout_instructions", "primary_button_text",
      "find_area_instruction_status", "bagging_instruction_status", "scan_instruction_status",
      "detrimental_action", "has_bypass_hub_enhancements")

  /**
   * Serves batch_ids and order_delivery_ids, whose null results fromJson turns into errors;
   * nullableLongListAdapter below resolves the same List<Long> type, but its null results are kept
   * as values.
   */
  private val longListAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "batchIds")

  /**
   * Shared by warehouse_location_id and warehouse_id; the boxed Long lets a JSON null come back as
   * null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "warehouseLocationId")

  private val nullableLongListAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "workUnitIds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "baggingType")

  /**
   * Elements are read and written by whatever adapter the Moshi instance supplies for Instruction;
   * an exception thrown inside one element propagates straight out of fromJson instead of joining
   * the errors set.
   */
  private val nullableInstructionListAdapter: JsonAdapter<List<OmegaStateBypassCheckout.Instruction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OmegaStateBypassCheckout.Instruction::class.java), emptySet(), "instructionList")

  /**
   * One adapter instance serves the find-area, bagging and scan status keys.
   */
  private val nullableCheckoutInstructionStatusAdapter: JsonAdapter<OmegaStateBypassCheckout.CheckoutInstructionStatus?> =
      moshi.adapter(OmegaStateBypassCheckout.CheckoutInstructionStatus::class.java, emptySet(),
      "findAreaInstructionStatus")

  private val nullableDetrimentalActionAdapter: JsonAdapter<DetrimentalAction?> =
      moshi.adapter(DetrimentalAction::class.java, emptySet(), "detrimentalAction")

  /**
   * The boxed Boolean lets has_bypass_hub_enhancements be absent, null, true or false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasBypassHubEnhancements")

  override fun fromJson(reader: JsonReader): OmegaStateBypassCheckout.MetaBypassCheckout {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var warehouseLocationId: Long? = null
    var warehouseId: Long? = null
    var workUnitIds: List<Long>? = null
    var baggingType: String? = null
    var codeType: String? = null
    var imageUrl: String? = null
    var title: String? = null
    var instructionList: List<OmegaStateBypassCheckout.Instruction>? = null
    var primaryButtonText: String? = null
    var findAreaInstructionStatus: OmegaStateBypassCheckout.CheckoutInstructionStatus? = null
    var baggingInstructionStatus: OmegaStateBypassCheckout.CheckoutInstructionStatus? = null
    var scanInstructionStatus: OmegaStateBypassCheckout.CheckoutInstructionStatus? = null
    var detrimentalAction: DetrimentalAction? = null
    var hasBypassHubEnhancements: Boolean? = null
    // Bit n is cleared when option n is read, so bits 0 to 15 mirror the sixteen constructor
    // parameters in order; a bit still set later tells the defaults constructor to use that
    // parameter's default, and bits above 15 match no parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = longListAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = value
          }
          // The bit is cleared even when the value was null, since the recorded error already
          // forces the throw after the loop.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val value = longListAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids",
                reader).message
          } else {
            orderDeliveryIds = value
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          warehouseLocationId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          warehouseId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          workUnitIds = nullableLongListAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          baggingType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          codeType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          instructionList = nullableInstructionListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          primaryButtonText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          findAreaInstructionStatus = nullableCheckoutInstructionStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          baggingInstructionStatus = nullableCheckoutInstructionStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          scanInstructionStatus = nullableCheckoutInstructionStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          detrimentalAction = nullableDetrimentalActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          hasBypassHubEnhancements = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array as well, so an unknown key with a
          // structured value does not disturb the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property check follows the loop. If batch_ids or order_delivery_ids is absent,
    // its bit stays set and its null local is passed to the defaults constructor.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffff0000 means bits 0 to 15 are all cleared, so every one of the sixteen names appeared at
    // least once, even with a null value. An object holding only batch_ids and order_delivery_ids
    // ends at 0xfffffffc and takes the reflective branch.
    return if (mask0 == 0xffff0000.toInt()) {
      OmegaStateBypassCheckout.MetaBypassCheckout(
          batchIds = batchIds!!,
          orderDeliveryIds = orderDeliveryIds!!,
          warehouseLocationId = warehouseLocationId,
          warehouseId = warehouseId,
          workUnitIds = workUnitIds,
          baggingType = baggingType,
          codeType = codeType,
          imageUrl = imageUrl,
          title = title,
          instructionList = instructionList,
          primaryButtonText = primaryButtonText,
          findAreaInstructionStatus = findAreaInstructionStatus,
          baggingInstructionStatus = baggingInstructionStatus,
          scanInstructionStatus = scanInstructionStatus,
          detrimentalAction = detrimentalAction,
          hasBypassHubEnhancements = hasBypassHubEnhancements)
    } else {
      // Properties absent from the JSON take the class's default values through the
      // synthetic defaults constructor, driven by the bit mask.
      val constructor = OmegaStateBypassCheckout.MetaBypassCheckout::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
          List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java,
          OmegaStateBypassCheckout.CheckoutInstructionStatus::class.java,
          OmegaStateBypassCheckout.CheckoutInstructionStatus::class.java,
          OmegaStateBypassCheckout.CheckoutInstructionStatus::class.java,
          DetrimentalAction::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Arguments follow the primary constructor's order, then the mask and a null marker. The
      // parameter types given to getDeclaredConstructor above must match the class exactly, or the
      // lookup throws NoSuchMethodException; that lookup repeats on every call reaching this
      // branch. Exceptions raised inside the constructor arrive wrapped in
      // InvocationTargetException.
      constructor.newInstance(
          batchIds,
          orderDeliveryIds,
          warehouseLocationId,
          warehouseId,
          workUnitIds,
          baggingType,
          codeType,
          imageUrl,
          title,
          instructionList,
          primaryButtonText,
          findAreaInstructionStatus,
          baggingInstructionStatus,
          scanInstructionStatus,
          detrimentalAction,
          hasBypassHubEnhancements,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateBypassCheckout.MetaBypassCheckout?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names written here must stay identical to the options table so that fromJson can read
    // this output back.
    writer.beginObject()
    writer.name("batch_ids")
    longListAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    longListAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("warehouse_location_id")
    nullableLongAdapter.toJson(writer, value.warehouseLocationId)
    writer.name("warehouse_id")
    nullableLongAdapter.toJson(writer, value.warehouseId)
    writer.name("ordered_work_unit_ids")
    nullableLongListAdapter.toJson(writer, value.workUnitIds)
    writer.name("bagging_type")
    nullableStringAdapter.toJson(writer, value.baggingType)
    writer.name("code_type")
    nullableStringAdapter.toJson(writer, value.codeType)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("bypass_checkout_instructions")
    nullableInstructionListAdapter.toJson(writer, value.instructionList)
    writer.name("primary_button_text")
    nullableStringAdapter.toJson(writer, value.primaryButtonText)
    writer.name("find_area_instruction_status")
    nullableCheckoutInstructionStatusAdapter.toJson(writer, value.findAreaInstructionStatus)
    writer.name("bagging_instruction_status")
    nullableCheckoutInstructionStatusAdapter.toJson(writer, value.baggingInstructionStatus)
    writer.name("scan_instruction_status")
    nullableCheckoutInstructionStatusAdapter.toJson(writer, value.scanInstructionStatus)
    writer.name("detrimental_action")
    nullableDetrimentalActionAdapter.toJson(writer, value.detrimentalAction)
    writer.name("has_bypass_hub_enhancements")
    nullableBooleanAdapter.toJson(writer, value.hasBypassHubEnhancements)
    writer.endObject()
  }

  /**
   * The label only names the adapter in string output; it plays no part in reading or writing.
   */
  override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateBypassCheckout.MetaBypassCheckout)"
}
