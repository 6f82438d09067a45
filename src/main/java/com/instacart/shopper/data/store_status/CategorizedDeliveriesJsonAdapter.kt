/*
 * Reads and writes CategorizedDeliveries JSON, using one delegate adapter per field type, each
 * built once from the Moshi instance. fromJson walks the object's keys and keeps each value in a
 * local. It records every null or missing required field as a message and throws them all
 * together. A bitmask tracks whether total_item_count and has_next_page appeared, so that absent
 * ones get fallback values. toJson writes all five keys in a fixed order.
 */
package com.instacart.shopper.data.store_status

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CategorizedDeliveriesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategorizedDeliveries>() {
  /**
   * selectName returns the position of a key in this list, so the when branches in fromJson must
   * follow the same order: 0 is name, through to 4 for has_next_page.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "identifier", "items",
      "total_item_count", "has_next_page")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Each list element is decoded by whatever adapter the same Moshi instance supplies for
   * DeliveryInfo.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<DeliveryInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryInfo::class.java), emptySet(),
      "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalOrderCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasNextPage")

  public override fun fromJson(reader: JsonReader): CategorizedDeliveries? {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String> = emptySet()
    var name: String? = null
    var identifier: String? = null
    var items: List<DeliveryInfo>? = null
    var totalOrderCount = 0
    var hasNextPage = false
    // Explicit nulls are already reported, so they are not reported again as missing
    var nameNull = false
    var identifierNull = false
    var itemsNull = false
    // Starts with every bit set. Reading total_item_count clears bit 3 (0x8) and reading
    // has_next_page clears bit 4 (0x10), even when the value read was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped. A repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> {
          // name
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message.orEmpty()
            nameNull = true
          } else {
            name = value
          }
        }
        1 -> {
          // identifier
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("identifier", "identifier", reader).message.orEmpty()
            identifierNull = true
          } else {
            identifier = value
          }
        }
        2 -> {
          // items
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("items", "items", reader).message.orEmpty()
            itemsNull = true
          } else {
            items = value
          }
        }
        3 -> {
          // totalOrderCount
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("totalOrderCount", "total_item_count",
                reader).message.orEmpty()
          } else {
            totalOrderCount = value
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // hasNextPage
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("hasNextPage", "has_next_page",
                reader).message.orEmpty()
          } else {
            hasNextPage = value
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required string or list that was neither seen nor explicitly null adds a missing-property
    // message.
    if (!nameNull && name == null) {
      errors = errors + Util.missingProperty("name", "name", reader).message.orEmpty()
    }
    if (!identifierNull && identifier == null) {
      errors = errors + Util.missingProperty("identifier", "identifier", reader).message.orEmpty()
    }
    if (!itemsNull && items == null) {
      errors = errors + Util.missingProperty("items", "items", reader).message.orEmpty()
    }
    // errors is a set, so identical messages appear only once. Any error stops the method before a
    // constructor call, which keeps the !! operators below from failing.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, meaning both optional keys appeared. Example:
    // JSON with three items and no total_item_count leaves 0x8 set, so the else branch sets
    // totalOrderCount to 3.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CategorizedDeliveries(
          name = name!!,
          identifier = identifier!!,
          items = items!!,
          totalOrderCount = totalOrderCount,
          hasNextPage = hasNextPage
      )
    } else {
      // Fill in defaults for the parameters that were absent
      return CategorizedDeliveries(
          name = name!!,
          identifier = identifier!!,
          items = items!!,
          totalOrderCount = if ((mask0 and 0x8) != 0) items.size else totalOrderCount,
          hasNextPage = if ((mask0 and 0x10) != 0) false else hasNextPage
      )
    }
  }

  /**
   * Writes every property, including total_item_count and has_next_page, so reading this output
   * back takes the direct constructor path.
   */
  public override fun toJson(writer: JsonWriter, value: CategorizedDeliveries?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("items")
    listOfNullableEAdapter.toJson(writer, value.items)
    writer.name("total_item_count")
    intAdapter.toJson(writer, value.totalOrderCount)
    writer.name("has_next_page")
    booleanAdapter.toJson(writer, value.hasNextPage)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("CategorizedDeliveries").append(')') }
}
