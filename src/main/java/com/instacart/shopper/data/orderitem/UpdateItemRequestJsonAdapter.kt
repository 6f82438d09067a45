/*
 * Converts UpdateItemRequest to and from a JSON object with four required keys, delegating the
 * three Long values to one shared Long adapter and the operation to an UpdateOperation adapter,
 * both taken from the supplied Moshi. fromJson walks the object once. It keeps each key's latest
 * value and a flag for keys that arrived as explicit null, then checks for absent keys and throws
 * one JsonDataException that lists every problem. toJson writes all four keys in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateItemRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateItemRequest>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * batchId through 3 for operation, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batchId", "deliveryId",
      "shopperOrderItemId", "operation")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "batchId")

  private val updateOperationAdapter: JsonAdapter<UpdateOperation> =
      moshi.adapter(UpdateOperation::class.java, emptySet(), "operation")

  override fun fromJson(reader: JsonReader): UpdateItemRequest {
    var batchId: Long? = null
    var deliveryId: Long? = null
    var shopperOrderItemId: Long? = null
    var operation: UpdateOperation? = null
    // Errors build up instead of failing at the first one, so one bad payload reports all its
    // problems together.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    // Fields that were explicitly null are not reported again as missing.
    var batchIdWasNull = false
    var deliveryIdWasNull = false
    var shopperOrderItemIdWasNull = false
    var operationWasNull = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched name unread, so the name is skipped before its value,
          // and unknown keys are ignored whatever they hold.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val batchIdValue = longAdapter.fromJson(reader)
          if (batchIdValue == null) {
            errors = addUnexpectedNull("batchId", "batchId", reader, errors)
            // A repeated key overwrites the earlier value, but an error recorded for an earlier
            // null stays, so {"batchId":null,"batchId":5,...} still throws.
            batchIdWasNull = true
          } else {
            batchId = batchIdValue
          }
        }
        1 -> {
          val deliveryIdValue = longAdapter.fromJson(reader)
          if (deliveryIdValue == null) {
            errors = addUnexpectedNull("deliveryId", "deliveryId",
                reader, errors)
            deliveryIdWasNull = true
          } else {
            deliveryId = deliveryIdValue
          }
        }
        2 -> {
          val shopperOrderItemIdValue = longAdapter.fromJson(reader)
          if (shopperOrderItemIdValue == null) {
            errors = addUnexpectedNull("shopperOrderItemId",
                "shopperOrderItemId", reader, errors)
            shopperOrderItemIdWasNull = true
          } else {
            shopperOrderItemId = shopperOrderItemIdValue
          }
        }
        3 -> {
          val operationValue = updateOperationAdapter.fromJson(reader)
          if (operationValue == null) {
            errors = addUnexpectedNull("operation", "operation",
                reader, errors)
            operationWasNull = true
          } else {
            operation = operationValue
          }
        }
      }
    }

    reader.endObject()
    // A key counts as missing only when it never appeared at all, and this can be known only once
    // the whole object has been read.
    if (!batchIdWasNull && batchId == null) {
      errors = addMissingProperty("batchId", "batchId", reader, errors)
    }

    if (!deliveryIdWasNull && deliveryId == null) {
      errors = addMissingProperty("deliveryId", "deliveryId", reader, errors)
    }

    if (!shopperOrderItemIdWasNull && shopperOrderItemId == null) {
      errors = addMissingProperty("shopperOrderItemId", "shopperOrderItemId",
          reader, errors)
    }

    if (!operationWasNull && operation == null) {
      errors = addMissingProperty("operation", "operation", reader, errors)
    }

    // Example: {"batchId":null} yields one unexpected-null entry and three missing-property
    // entries, joined by newlines into one exception. When the set is empty, every field was
    // assigned a non-null value, so the !! conversions below cannot throw.
    return if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    } else UpdateItemRequest(batchId!!.toLong(), deliveryId!!.toLong(), shopperOrderItemId!!.toLong(),
        operation!!)
  }


  override fun toJson(writer: JsonWriter, value: UpdateItemRequest?) {
    if (value == null) {
      // A null request is rejected rather than written as JSON null.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("batchId")
      longAdapter.toJson(writer, value.batchId)
      writer.name("deliveryId")
      longAdapter.toJson(writer, value.deliveryId)
      writer.name("shopperOrderItemId")
      longAdapter.toJson(writer, value.shopperOrderItemId)
      writer.name("operation")
      updateOperationAdapter.toJson(writer, value.operation)
      writer.endObject()
    }
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UpdateItemRequest)"
  }
}
