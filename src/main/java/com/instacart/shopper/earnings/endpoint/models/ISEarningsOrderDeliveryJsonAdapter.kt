/*
 * Reads and writes ISEarningsOrderDelivery as a JSON object whose snake_case keys map one-to-one
 * to its ten properties. fromJson walks the object once, matching each key against options and
 * handing its value to a typed child adapter obtained from the Moshi instance in the constructor.
 * Required values that are null or missing are gathered as messages and thrown together after
 * endObject. A bit mask records whether changed_order_items appeared, and toJson writes all ten
 * keys in one fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISEarningsOrderDeliveryJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISEarningsOrderDelivery>() {
  /**
   * Order matters: selectName returns the position of the matched key in this list, so index 0 is
   * id and index 9 is changed_order_items, and the when branches below depend on these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "order_item_count",
      "unit_count", "delivered_at", "canceled", "label", "subtitle", "bag_count", "address",
      "changed_order_items")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One adapter instance serves every field of its type, so this one reads and writes
   * order_item_count, unit_count and bag_count.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "orderItemCount")

  /**
   * Shared by delivered_at and subtitle, which accept JSON null and absence alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliveredAt")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canceled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val iSEarningsAddressAdapter: JsonAdapter<ISEarningsAddress> =
      moshi.adapter(ISEarningsAddress::class.java, emptySet(), "address")

  /**
   * Typed with a non-null list, but its result is stored in a nullable local, so a JSON null for
   * changed_order_items is kept as null.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<ISOrderItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISOrderItem::class.java),
      emptySet(), "changedOrderItems")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ISEarningsOrderDelivery").append(')') }

  override fun fromJson(reader: JsonReader): ISEarningsOrderDelivery {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    // Starts with all bits set; the only bit consulted is 0x200 (index 9), which is cleared once
    // changed_order_items is read.
    var _mask = -1
    var id: Long? = null
    // Each WasNull flag marks a required key that arrived as explicit JSON null, so the
    // missing-property check after the loop does not report it a second time.
    var idWasNull = false
    var orderItemCount: Int? = null
    var orderItemCountWasNull = false
    var unitCount: Int? = null
    var unitCountWasNull = false
    var deliveredAt: String? = null
    var canceled: Boolean? = null
    var canceledWasNull = false
    var label: String? = null
    var labelWasNull = false
    var subtitle: String? = null
    var bagCount: Int? = null
    var bagCountWasNull = false
    var address: ISEarningsAddress? = null
    var addressWasNull = false
    var changedOrderItems: List<ISOrderItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idWasNull = true
          } else {
            id = value
          }
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("orderItemCount", "order_item_count", reader).message
            orderItemCountWasNull = true
          } else {
            orderItemCount = value
          }
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("unitCount", "unit_count", reader).message
            unitCountWasNull = true
          } else {
            unitCount = value
          }
        }
        // A JSON null or an absent key both leave deliveredAt null with no error.
        3 -> deliveredAt = nullableStringAdapter.fromJson(reader)
        4 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("canceled", "canceled", reader).message
            canceledWasNull = true
          } else {
            canceled = value
          }
        }
        5 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("label", "label", reader).message
            labelWasNull = true
          } else {
            label = value
          }
        }
        6 -> subtitle = nullableStringAdapter.fromJson(reader)
        7 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("bagCount", "bag_count", reader).message
            bagCountWasNull = true
          } else {
            bagCount = value
          }
        }
        8 -> {
          val value = iSEarningsAddressAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("address", "address", reader).message
            addressWasNull = true
          } else {
            address = value
          }
        }
        9 -> {
          changedOrderItems = nullableListOfNullableEAdapter.fromJson(reader)
          // Assigns rather than ANDs, with the same effect because no other branch touches the
          // mask: -1 becomes 0xfffffdff, clearing just bit 0x200, even when the value read is
          // null.
          _mask = 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only keys that never appeared reach here; a payload without "label" adds a missing-property
    // message, while "label": null was already reported in the loop.
    if (!idWasNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (!orderItemCountWasNull && orderItemCount == null) {
      errors = errors + Util.missingProperty("orderItemCount", "order_item_count", reader).message
    }
    if (!unitCountWasNull && unitCount == null) {
      errors = errors + Util.missingProperty("unitCount", "unit_count", reader).message
    }
    if (!canceledWasNull && canceled == null) {
      errors = errors + Util.missingProperty("canceled", "canceled", reader).message
    }
    if (!labelWasNull && label == null) {
      errors = errors + Util.missingProperty("label", "label", reader).message
    }
    if (!bagCountWasNull && bagCount == null) {
      errors = errors + Util.missingProperty("bagCount", "bag_count", reader).message
    }
    if (!addressWasNull && address == null) {
      errors = errors + Util.missingProperty("address", "address", reader).message
    }
    if (errors.isNotEmpty()) {
      // Messages join with newlines, so a payload missing id and with a null bag_count yields one
      // exception carrying two lines.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // True only when changed_order_items was present; the non-null assertions below cannot fail
    // because every required field passed the checks above.
    if (_mask == 0xfffffdff.toInt()) {
      return ISEarningsOrderDelivery(
          id = id!!,
          orderItemCount = orderItemCount!!,
          unitCount = unitCount!!,
          deliveredAt = deliveredAt,
          canceled = canceled!!,
          label = label!!,
          subtitle = subtitle,
          bagCount = bagCount!!,
          address = address!!,
          changedOrderItems = changedOrderItems
      )
    } else {
      // Bit 0x200 still set means the key never appeared, so the list is passed as null; it is
      // already null here since no other code assigns it.
      if ((_mask and 0x200) != 0) {
        changedOrderItems = null
      }
      val _changedOrderItems = changedOrderItems
      return ISEarningsOrderDelivery(
          id = id!!,
          orderItemCount = orderItemCount!!,
          unitCount = unitCount!!,
          deliveredAt = deliveredAt,
          canceled = canceled!!,
          label = label!!,
          subtitle = subtitle,
          bagCount = bagCount!!,
          address = address!!,
          changedOrderItems = _changedOrderItems,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ISEarningsOrderDelivery?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written on each call, nullable ones included, in the same order as options.
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("order_item_count")
    intAdapter.toJson(writer, value.orderItemCount)
    writer.name("unit_count")
    intAdapter.toJson(writer, value.unitCount)
    writer.name("delivered_at")
    nullableStringAdapter.toJson(writer, value.deliveredAt)
    writer.name("canceled")
    booleanAdapter.toJson(writer, value.canceled)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("bag_count")
    intAdapter.toJson(writer, value.bagCount)
    writer.name("address")
    iSEarningsAddressAdapter.toJson(writer, value.address)
    writer.name("changed_order_items")
    nullableListOfNullableEAdapter.toJson(writer, value.changedOrderItems)
    writer.endObject()
  }
}
