/*
 * Converts ISPutOrPostOrderItemChangeServerTapeJob to and from a seven-field JSON object with
 * Moshi. The constructor gets one delegate adapter per field type from the Moshi instance, and a
 * single long adapter serves all three ids. fromJson matches each incoming name against a fixed
 * options table by index and passes the value to its delegate. It then checks that the four
 * required fields were neither null nor absent, and throws one exception listing every problem
 * before it builds the job. toJson writes all seven keys in the same order through the same
 * delegates.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus
import com.instacart.shopper.data.orderitem.UpdateItemRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ISPutOrPostOrderItemChangeServerTapeJobJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISPutOrPostOrderItemChangeServerTapeJob>() {
  /**
   * Each name's position in this list is the branch number in fromJson's when, so reordering names
   * here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderItemId", "batchId",
      "deliveryId", "status", "oicParams", "itemName", "typeSafeRequest")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "orderItemId")

  private val nullableOrderItemStatusAdapter: JsonAdapter<OrderItemStatus?> =
      moshi.adapter(OrderItemStatus::class.java, emptySet(), "status")

  private val mapOfNullableKNullableVAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "oicParams")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "itemName")

  private val nullableUpdateItemRequestAdapter: JsonAdapter<UpdateItemRequest?> =
      moshi.adapter(UpdateItemRequest::class.java, emptySet(), "typeSafeRequest")

  public override fun fromJson(reader: JsonReader): ISPutOrPostOrderItemChangeServerTapeJob {
    // Problems are collected so that a single exception reports all of them.
    var errors: Set<String?> = emptySet()
    // Every field starts null, so after the loop null means not read; the flags below record which
    // required fields arrived as JSON null, so each field gets exactly one message, unexpectedNull
    // in the loop or missingProperty after it.
    var orderItemId: Long? = null
    var batchId: Long? = null
    var deliveryId: Long? = null
    var status: OrderItemStatus? = null
    var oicParams: Map<String, Any?>? = null
    var itemName: String? = null
    var typeSafeRequest: UpdateItemRequest? = null
    var nullOrderItemId = false
    var nullBatchId = false
    var nullDeliveryId = false
    var nullOicParams = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched name's index in options, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> {
          val result = longAdapter.fromJson(reader)
          // A null result adds a message instead of throwing at once, and sets the flag so the
          // missing-property check after the loop skips this field.
          if (result == null) {
            errors = errors + Util.unexpectedNull("orderItemId", "orderItemId", reader).message
            nullOrderItemId = true
          } else {
            orderItemId = result
          }
        }
        1 -> {
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("batchId", "batchId", reader).message
            nullBatchId = true
          } else {
            batchId = result
          }
        }
        2 -> {
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("deliveryId", "deliveryId", reader).message
            nullDeliveryId = true
          } else {
            deliveryId = result
          }
        }
        // status, itemName and typeSafeRequest are never required, so an absent key and an
        // explicit null both leave the local null.
        3 -> status = nullableOrderItemStatusAdapter.fromJson(reader)
        4 -> {
          val result = mapOfNullableKNullableVAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("oicParams", "oicParams", reader).message
            nullOicParams = true
          } else {
            oicParams = result
          }
        }
        5 -> itemName = nullableStringAdapter.fromJson(reader)
        6 -> typeSafeRequest = nullableUpdateItemRequestAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after the whole object is consumed; for input holding only orderItemId
    // and "batchId": null, errors ends with three messages: unexpectedNull for batchId, and
    // missingProperty for deliveryId and oicParams.
    if (!nullOrderItemId && orderItemId == null) {
      errors = errors + Util.missingProperty("orderItemId", "orderItemId", reader).message
    }
    if (!nullBatchId && batchId == null) {
      errors = errors + Util.missingProperty("batchId", "batchId", reader).message
    }
    if (!nullDeliveryId && deliveryId == null) {
      errors = errors + Util.missingProperty("deliveryId", "deliveryId", reader).message
    }
    if (!nullOicParams && oicParams == null) {
      errors = errors + Util.missingProperty("oicParams", "oicParams", reader).message
    }
    if (errors.isNotEmpty()) {
      // A repeated key overwrites the earlier value, but an earlier null has already added its
      // message, so such input still fails here.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! operators are reached only when errors is empty, which means each required field was
    // read non-null; {"orderItemId":1,"batchId":2,"deliveryId":3,"oicParams":{}} gives status
    // null, itemName "" through orEmpty, and typeSafeRequest null.
    @Suppress("UNCHECKED_CAST")
    return ISPutOrPostOrderItemChangeServerTapeJob(
        orderItemId = orderItemId!!,
        batchId = batchId!!,
        deliveryId = deliveryId!!,
        status = status,
        oicParams = oicParams as Map<String, Any>,
        itemName = itemName.orEmpty(),
        typeSafeRequest = typeSafeRequest
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ISPutOrPostOrderItemChangeServerTapeJob?) {
    if (value_ == null) {
      // A null job is rejected, and the caller must wrap the adapter with nullSafe to write one.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderItemId")
    longAdapter.toJson(writer, value_.orderItemId)
    writer.name("batchId")
    longAdapter.toJson(writer, value_.batchId)
    writer.name("deliveryId")
    longAdapter.toJson(writer, value_.deliveryId)
    writer.name("status")
    nullableOrderItemStatusAdapter.toJson(writer, value_.status)
    writer.name("oicParams")
    mapOfNullableKNullableVAdapter.toJson(writer, value_.oicParams)
    writer.name("itemName")
    nullableStringAdapter.toJson(writer, value_.itemName)
    writer.name("typeSafeRequest")
    nullableUpdateItemRequestAdapter.toJson(writer, value_.typeSafeRequest)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(61) {
      append("GeneratedJsonAdapter(").append("ISPutOrPostOrderItemChangeServerTapeJob")
          append(')') }
}
