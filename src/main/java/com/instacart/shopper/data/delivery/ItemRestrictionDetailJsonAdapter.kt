/*
 * Reads and writes ItemRestrictionDetail as a JSON object with three required keys. Each key's
 * index in options selects the adapter used for its value. fromJson first reads the whole object,
 * skipping unknown keys. It then adds a missing-key error for each field that was neither set nor
 * null, and throws once with every message joined by newlines. toJson writes the three keys in a
 * fixed order.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ItemRestrictionDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ItemRestrictionDetail>() {
  /**
   * The order here fixes the indices 0, 1 and 2 that the when branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("restricted_item_type",
      "minimum_age", "order_item_ids")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "restrictedItemType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "minimumAge")

  /**
   * Parses a JSON array into a List<Long> whose element type is the boxed Long.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "orderItemIds")

  override fun fromJson(reader: JsonReader): ItemRestrictionDetail {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    var restrictedItemType: String? = null
    var minimumAge: Int? = null
    var orderItemIds: List<Long>? = null
    // These flags keep apart a key given as null from a key never given. Each bad key then yields
    // exactly one error, either an unexpected null or a missing property.
    var restrictedItemTypeWasNull = false
    var minimumAgeWasNull = false
    var orderItemIdsWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If a key repeats, a later value overwrites the earlier one. An earlier null still leaves
        // its error in the set, so parsing fails anyway.
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("restrictedItemType", "restricted_item_type",
                reader).message.orEmpty()
            restrictedItemTypeWasNull = true
          } else {
            restrictedItemType = value
          }
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("minimumAge", "minimum_age", reader).message.orEmpty()
            minimumAgeWasNull = true
          } else {
            minimumAge = value
          }
        }
        2 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("orderItemIds", "order_item_ids",
                reader).message.orEmpty()
            orderItemIdsWasNull = true
          } else {
            orderItemIds = value
          }
        }
      }
    }
    reader.endObject()
    // A field that was never set and never flagged as null means its key did not appear at all.
    if (!restrictedItemTypeWasNull && restrictedItemType == null) {
      errors = errors + Util.missingProperty("restrictedItemType", "restricted_item_type",
          reader).message.orEmpty()
    }
    if (!minimumAgeWasNull && minimumAge == null) {
      errors = errors + Util.missingProperty("minimumAge", "minimum_age", reader).message.orEmpty()
    }
    if (!orderItemIdsWasNull && orderItemIds == null) {
      errors = errors + Util.missingProperty("orderItemIds", "order_item_ids", reader).message.orEmpty()
    }
    // Because errors is a Set, identical messages collapse. For example, {"minimum_age":null}
    // yields one unexpected-null message for minimumAge and one missing-property message each for
    // restrictedItemType and orderItemIds, which are thrown as three lines.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // With no errors, every field was assigned a non-null value, so each !! holds.
    return ItemRestrictionDetail(
        restrictedItemType = restrictedItemType!!,
        minimumAge = minimumAge!!,
        orderItemIds = orderItemIds!!
    )
  }

  /**
   * A null top-level value is refused instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ItemRestrictionDetail?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is non-null in the data class, so all three keys are always written.
    writer.beginObject()
    writer.name("restricted_item_type")
    stringAdapter.toJson(writer, value.restrictedItemType)
    writer.name("minimum_age")
    intAdapter.toJson(writer, value.minimumAge)
    writer.name("order_item_ids")
    listOfNullableEAdapter.toJson(writer, value.orderItemIds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ItemRestrictionDetail)"
}
