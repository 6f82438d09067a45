/*
 * Converts the checkout audit instruction meta between JSON and objects with Moshi, mapping the
 * keys batch_ids, order_delivery_ids and ordered_work_unit_ids to three lists of Long. fromJson
 * reads the object and records in a bitmask which keys appeared. It collects null-value errors for
 * the two non-nullable lists, then builds the object through either the plain constructor or the
 * defaults constructor. toJson writes all three keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateCheckoutAuditInstructions.MetaCheckoutAuditInstructions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateCheckoutAuditInstructions_MetaCheckoutAuditInstructionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetaCheckoutAuditInstructions>() {
  /**
   * selectName returns indexes 0, 1 and 2 in this order, and the when branches in fromJson match
   * on them, so reordering these names would route values into the wrong fields.
   */
  val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
      "order_delivery_ids", "ordered_work_unit_ids")

  /**
   * Shared by batch_ids and order_delivery_ids, for both reading and writing.
   */
  val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "batchIds")

  /**
   * Used only for ordered_work_unit_ids, whose null result is stored as is instead of being
   * reported as an error.
   */
  val nullableListOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "workUnitIds")

  override fun fromJson(reader: JsonReader): MetaCheckoutAuditInstructions {
    var errors: Set<Throwable> = emptySet()
    // Starts with every bit set, and reading key n clears bit 1, 2 or 4, so the low three bits
    // show which keys were absent.
    var mask0 = -1
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var workUnitIds: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null value is collected as an error and reported after the whole object is read
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader)
          } else {
            batchIds = value
          }
          // The bit is cleared even when the value was null, so a null batch_ids counts as present
          // and is rejected by the error check instead of being defaulted.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader)
          } else {
            orderDeliveryIds = value
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
      }
    }
    reader.endObject()
    // Errors are raised only after endObject, so one exception lists every null field, joined by
    // newlines.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff8 means bits 0 to 2 are all cleared, so all three keys appeared; the casts hold
    // because a null in either required list would already have thrown above.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MetaCheckoutAuditInstructions(batchIds as List<Long>, orderDeliveryIds as List<Long>,
          workUnitIds)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = MetaCheckoutAuditInstructions::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      // mask0 tells the defaults constructor which parameters to fill in; with only batch_ids
      // present, mask0 is 0xfffffffe and the two other lists take their declared defaults.
      localConstructor.newInstance(batchIds, orderDeliveryIds, workUnitIds, mask0, null)
    }
  }

  /**
   * Throws on a null value instead of writing JSON null, and writes the keys in the same order as
   * options.
   */
  override fun toJson(writer: JsonWriter, value: MetaCheckoutAuditInstructions?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("ordered_work_unit_ids")
    nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(86) {
      append("GeneratedJsonAdapter(").append("OmegaStateCheckoutAuditInstructions.MetaCheckoutAuditInstructions").append(')') }
}
