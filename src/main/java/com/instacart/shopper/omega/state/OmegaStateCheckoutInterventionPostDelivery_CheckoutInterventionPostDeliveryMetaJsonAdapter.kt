/*
 * Converts CheckoutInterventionPostDeliveryMeta to and from a JSON object with the keys batch_ids,
 * order_delivery_progress and order_delivery_ids. Both id fields are lists of Long and share one
 * adapter. fromJson reads the keys in any order and records which ones appeared in a bit mask. An
 * explicit null in either list is collected as an error, and all errors are thrown together after
 * the object ends. If all three keys appeared, the primary constructor is called; otherwise
 * reflection reaches the constructor that fills absent properties with the class's own defaults.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class OmegaStateCheckoutInterventionPostDelivery_CheckoutInterventionPostDeliveryMetaJsonAdapter(
  moshi: Moshi) :
    JsonAdapter<OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
      "order_delivery_progress", "order_delivery_ids")

  /**
   * Serves both batch_ids and order_delivery_ids because both are List<Long>. The boxed Long class
   * is the element type, since a parameterized list needs an object type.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  private val nullableDeliveryProgressAdapter: JsonAdapter<DeliveryProgress?> =
      moshi.adapter(DeliveryProgress::class.java, emptySet(), "deliveryProgress")

  override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta)"

  override
      fun fromJson(reader: JsonReader): OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta
      {
    // All problems are collected and reported together once the object has been read.
    var errors: Set<Throwable> = emptySet()
    var batchIds: List<Long>? = null
    var deliveryProgress: DeliveryProgress? = null
    var orderDeliveryIds: List<Long>? = null
    // Bit 1 is batch_ids, bit 2 order_delivery_progress and bit 4 order_delivery_ids; each bit
    // stays set while its key is absent.
    var mask0 = -1
    reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
              val batchIds_ = listOfNullableEAdapter.fromJson(reader)
              if (batchIds_ == null) {
                  errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader)
              } else {
                  batchIds = batchIds_
              }
              mask0 = mask0 and -2
          }
          1 -> {
              // There is no null check because deliveryProgress may be null. An explicit null
              // still clears bit 2, so the class default does not replace it.
              deliveryProgress = nullableDeliveryProgressAdapter.fromJson(reader)
              mask0 = mask0 and -3
          }
          2 -> {
              val orderDeliveryIds_ = listOfNullableEAdapter.fromJson(reader)
              if (orderDeliveryIds_ == null) {
                  errors = errors + Util.unexpectedNull("orderDeliveryIds",
                      "order_delivery_ids", reader)
              } else {
                  orderDeliveryIds = orderDeliveryIds_
              }
              mask0 = mask0 and -5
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
    // -8 is -1 with bits 1, 2 and 4 all cleared: every key appeared, and a null list would already
    // have thrown. For example, JSON with only batch_ids leaves mask0 at -2. The reflective call
    // then passes null for the two absent properties together with the mask, and the constructor
    // substitutes their defaults; the trailing null fills the marker parameter.
    if (mask0 == -8) {
      return  OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta(batchIds!!,
          deliveryProgress, orderDeliveryIds!!)
    } else {
      // Absent properties take their declared defaults through the synthetic defaults constructor.
      return OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta::class.java
          .getDeclaredConstructor(List::class.java, DeliveryProgress::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .newInstance(batchIds, deliveryProgress, orderDeliveryIds, mask0, null)
    }
  }

  /**
   * Writes all three keys in a fixed order. A null deliveryProgress is handed to its nullable
   * adapter rather than skipped here.
   */
  override fun toJson(writer: JsonWriter,
      value: OmegaStateCheckoutInterventionPostDelivery.CheckoutInterventionPostDeliveryMeta?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_progress")
    nullableDeliveryProgressAdapter.toJson(writer, value.deliveryProgress)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.endObject()
  }
}
