/*
 * Converts the curbside customer-finding metadata to and from a JSON object with four snake_case
 * keys, using Moshi list adapters for the element types. fromJson reads the keys in any order and
 * records in a bitmask which ones appeared. It collects every required key that held null and
 * reports them all in one JsonDataException after the object is fully consumed. When all keys
 * appeared it calls the primary constructor; otherwise it passes the mask to the Kotlin
 * default-argument constructor. toJson always writes all four keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.data.util.addMissingProperty
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker

class OmegaStateFindCustomerCurbside_MetaFindCustomerCurbsideJsonAdapter(moshi: Moshi) :
  JsonAdapter<OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside>() {
  /**
   * The order here fixes the indices that selectName returns (0 batch_ids, 1 order_delivery_ids, 2
   * handoff_verifications, 3 ordered_work_unit_ids), and the when branches and mask bits depend on
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "handoff_verifications", "ordered_work_unit_ids")

  /**
   * Shared by batch_ids and order_delivery_ids, which are both lists of boxed Long.
   */
  private val longListAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "batchIds")

  private val verificationListAdapter: JsonAdapter<List<OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification::class.java),
      emptySet(), "handoffVerifications")

  private val workUnitIdsAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "workUnitIds")

  override fun fromJson(reader: JsonReader): OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside {
    var missingProperty: Set<String> = emptySet()
    // Starts with every bit set, and each key read clears its own bit (bit 0 for batch_ids up to
    // bit 3 for ordered_work_unit_ids), so a bit still set marks a key absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var handoffVerifications:
        List<OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification>? = null
    var workUnitIds: List<Long>? = null
    // If a key repeats, its last value wins, but a null seen earlier stays in missingProperty and
    // still fails the parse.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mask0 = mask0 and 0xfffffffe.toInt()
          val temp = longListAdapter.fromJson(reader)
          if (temp != null) {
            batchIds = temp
          } else {
            // A null for a required list is recorded rather than thrown at once, so the rest of
            // the object is still read and every null property is reported together.
            missingProperty = missingProperty.addMissingProperty("batchIds", "batch_ids", reader)
          }
        }
        1 -> {
          mask0 = mask0 and 0xfffffffd.toInt()
          val temp = longListAdapter.fromJson(reader)
          if (temp != null) {
            orderDeliveryIds = temp
          } else {
            missingProperty = missingProperty.addMissingProperty("orderDeliveryIds", "order_delivery_ids", reader)
          }
        }
        2 -> {
          mask0 = mask0 and 0xfffffffb.toInt()
          val temp = verificationListAdapter.fromJson(reader)
          if (temp != null) {
            handoffVerifications = temp
          } else {
            missingProperty = missingProperty.addMissingProperty("handoffVerifications", "handoff_verifications", reader)
          }
        }
        3 -> {
          mask0 = mask0 and 0xfffffff7.toInt()
          // workUnitIds is the only property whose null is kept rather than recorded as missing.
          workUnitIds = workUnitIdsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
    // All four properties were read, so no defaults are needed.
    return if (mask0 == 0xfffffff0.toInt()) {
      // The !! assertions hold here because an absent key would have left its bit set, and a null
      // value would already have thrown above.
      OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside(
          batchIds = batchIds!!,
          orderDeliveryIds = orderDeliveryIds!!,
          handoffVerifications = handoffVerifications!!,
          workUnitIds = workUnitIds
      )
    } else {
      // Set bits in the mask tell the synthetic constructor which parameters take their declared
      // defaults. For example, if ordered_work_unit_ids is absent, bits 0 to 2 are cleared and bit
      // 3 stays set, so mask0 is 0xfffffff8 and this branch runs.
      OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, List::class.java, List::class.java, Integer.TYPE,
          DefaultConstructorMarker::class.java
      ).apply { isAccessible = true }.newInstance(
          batchIds,
          orderDeliveryIds,
          handoffVerifications,
          workUnitIds,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    longListAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    longListAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("handoff_verifications")
    verificationListAdapter.toJson(writer, value.handoffVerifications)
    writer.name("ordered_work_unit_ids")
    // Written even when workUnitIds is null, so that adapter decides how the null value is
    // emitted.
    workUnitIdsAdapter.toJson(writer, value.workUnitIds)
    writer.endObject()
  }

  /**
   * The capacity of 77 only presizes the builder, and the resulting text is fixed.
   */
  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside)") }
}
