/*
 * Reads and writes ISBatchMetrics as a JSON object with seven snake_case keys through Moshi.
 * fromJson matches each key by its index in options, stores the value in a local and clears that
 * field's bit in an int mask; unknown keys are skipped. Null values are gathered and thrown
 * together once the object closes. After that, the mask decides which fields fall back to zero.
 * toJson writes every field in the same key order and rejects a null value.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ISBatchMetricsJsonAdapter(moshi: Moshi) : JsonAdapter<ISBatchMetrics>() {
  /**
   * The order of these names matters: selectName returns a name's position in this list, and the
   * fromJson branches match on those positions, 0 to 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "item_count",
      "order_delivery_count", "shopping_spi", "picked_item_count", "checkout_spi", "total_spi")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemCount")

  override fun toString(): String = "GeneratedJsonAdapter(${"ISBatchMetrics"})"

  override fun fromJson(reader: JsonReader): ISBatchMetrics {
    var id: Long = 0
    var itemCount: Int = 0
    var orderDeliveryCount: Int = 0
    var shoppingSpi: Int = 0
    var pickedItemCount: Int = 0
    var checkoutSpi: Int = 0
    var totalSpi: Int = 0
    // All 32 bits start set. Bit n stays set until the key at options index n has been read.
    var mask0: Int = -1
    // Null values are collected and reported together after the whole object is read
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message.orEmpty()
          } else {
            id = value
          }
          // The bit is cleared even when the value was null. That case still ends in the exception
          // after the loop, so the mask is never used for it.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("itemCount", "item_count", reader).message.orEmpty()
          } else {
            itemCount = value
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull(
                "orderDeliveryCount", "order_delivery_count", reader).message.orEmpty()
          } else {
            orderDeliveryCount = value
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("shoppingSpi", "shopping_spi", reader).message.orEmpty()
          } else {
            shoppingSpi = value
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull(
                "pickedItemCount", "picked_item_count", reader).message.orEmpty()
          } else {
            pickedItemCount = value
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("checkoutSpi", "checkout_spi", reader).message.orEmpty()
          } else {
            checkoutSpi = value
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("totalSpi", "total_spi", reader).message.orEmpty()
          } else {
            totalSpi = value
          }
          mask0 = mask0 and 0xffffffbf.toInt()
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
    // 0xffffff80 has its low seven bits clear, which means every key appeared. If only id and
    // total_spi arrive, bits 1 to 5 stay set, and the branch below sets those five fields to 0.
    return if (mask0 == 0xffffff80.toInt()) {
      ISBatchMetrics(
          id = id,
          itemCount = itemCount,
          orderDeliveryCount = orderDeliveryCount,
          shoppingSpi = shoppingSpi,
          pickedItemCount = pickedItemCount,
          checkoutSpi = checkoutSpi,
          totalSpi = totalSpi
      )
    } else {
      // A set bit in the mask means the property was absent, so its default value is used
      ISBatchMetrics(
          id = if ((mask0 and 0x1) != 0) 0L else id,
          itemCount = if ((mask0 and 0x2) != 0) 0 else itemCount,
          orderDeliveryCount = if ((mask0 and 0x4) != 0) 0 else orderDeliveryCount,
          shoppingSpi = if ((mask0 and 0x8) != 0) 0 else shoppingSpi,
          pickedItemCount = if ((mask0 and 0x10) != 0) 0 else pickedItemCount,
          checkoutSpi = if ((mask0 and 0x20) != 0) 0 else checkoutSpi,
          totalSpi = if ((mask0 and 0x40) != 0) 0 else totalSpi
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ISBatchMetrics?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and all seven are always written, including
    // zero values.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("item_count")
    intAdapter.toJson(writer, value.itemCount)
    writer.name("order_delivery_count")
    intAdapter.toJson(writer, value.orderDeliveryCount)
    writer.name("shopping_spi")
    intAdapter.toJson(writer, value.shoppingSpi)
    writer.name("picked_item_count")
    intAdapter.toJson(writer, value.pickedItemCount)
    writer.name("checkout_spi")
    intAdapter.toJson(writer, value.checkoutSpi)
    writer.name("total_spi")
    intAdapter.toJson(writer, value.totalSpi)
    writer.endObject()
  }
}
