/*
 * Converts CycleCountSession to and from JSON with Moshi, handing each field to a child adapter
 * built once from the Moshi instance in the constructor. Reading walks the object's names through
 * a fixed option table and records null or missing required values as messages. Only after the
 * whole object is consumed does it either throw those messages together or build the session. A
 * bit mask tracks which of the four defaulted fields appeared, so absent ones receive defaults.
 * Writing emits all six names in a fixed order regardless of their values.
 */
package com.instacart.shopper.data.wms.cycle_count

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class CycleCountSessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CycleCountSession>() {
  /**
   * Name order here fixes the indices selectName returns, so cases 0 to 5 in fromJson must stay
   * aligned with it; -1 means an unmatched name.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "cycleCountItem",
      "quantity", "removedItems", "expirationDates", "itemLocationValidationState")

  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * Kept nullable because cycleCountItem has no mask bit and no missing check: absent and explicit
   * null both leave it null.
   */
  val nullableCycleCountItemAdapter: JsonAdapter<CycleCountItem?> =
      moshi.adapter(CycleCountItem::class.java, emptySet(), "cycleCountItem")

  val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "quantity")

  val listOfNullableEAdapter: JsonAdapter<List<RemovedItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, RemovedItem::class.java),
      emptySet(), "removedItems")

  val listOfNullableDateAdapter: JsonAdapter<List<Date>> = moshi.adapter(Types.newParameterizedType(List::class.java, Date::class.java),
      emptySet(), "expirationDates")

  val itemLocationValidationStateAdapter: JsonAdapter<ItemLocationValidationState> =
      moshi.adapter(ItemLocationValidationState::class.java, emptySet(), "itemLocationValidationState")

  override fun fromJson(reader: JsonReader): CycleCountSession {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String> = emptySet()
    var id: Long? = null
    // Set when "id" was present but null, so it is not also reported as missing
    var idWasNull = false
    var cycleCountItem: CycleCountItem? = null
    var quantity: Double? = null
    var removedItems: List<RemovedItem>? = null
    var expirationDates: List<Date>? = null
    var itemLocationValidationState: ItemLocationValidationState? = null
    // Starts with every bit set; reading quantity, removedItems, expirationDates or
    // itemLocationValidationState clears bit 0x4, 0x8, 0x10 or 0x20 respectively, so a still-set
    // bit means the field was absent.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            // Reading continues after a null so every problem in the object is reported at once;
            // errors is a set, so identical messages collapse.
            errors = errors + Util.unexpectedNull("id", "id", reader).message.orEmpty()
            idWasNull = true
          } else {
            id = value
          }
        }
        1 -> cycleCountItem = nullableCycleCountItemAdapter.fromJson(reader)
        2 -> {
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("quantity", "quantity", reader).message.orEmpty()
          } else {
            quantity = value
          }
          // The bit is cleared even when the value was null, so that case relies on the error
          // thrown below rather than on a default.
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        3 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("removedItems", "removedItems", reader).message.orEmpty()
          } else {
            removedItems = value
          }
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        4 -> {
          val value = listOfNullableDateAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("expirationDates", "expirationDates", reader).message.orEmpty()
          } else {
            expirationDates = value
          }
          mask1 = mask1 and 0xffffffef.toInt()
        }
        5 -> {
          val value = itemLocationValidationStateAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("itemLocationValidationState",
                "itemLocationValidationState", reader).message.orEmpty()
          } else {
            itemLocationValidationState = value
          }
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id lacks a default, so it is the only field checked for absence.
    if (!idWasNull && id == null) {
      errors = errors + Util.missingProperty("id", "id", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // With all four defaulted fields present, -1 with 0x4, 0x8, 0x10 and 0x20 cleared is
    // 0xffffffc3. Example: a body with only id and quantity leaves 0xfffffffb, so the else branch
    // keeps quantity and fills empty lists and NONE_VALIDATED.
    if (mask1 == 0xffffffc3.toInt()) {
      // All fields with defaults are set, invoke the constructor directly
      return CycleCountSession(
          id = id!!,
          cycleCountItem = cycleCountItem,
          quantity = quantity!!,
          removedItems = removedItems!!,
          expirationDates = expirationDates!!,
          itemLocationValidationState = itemLocationValidationState!!
      )
    } else {
      // Fill in the defaults for the fields that were absent
      return CycleCountSession(
          id = id!!,
          cycleCountItem = cycleCountItem,
          quantity = if ((mask1 and 0x4) == 0) quantity!! else 0.0,
          removedItems = if ((mask1 and 0x8) != 0) emptyList() else removedItems!!,
          expirationDates = if ((mask1 and 0x10) != 0) emptyList() else expirationDates!!,
          itemLocationValidationState = if ((mask1 and 0x20) != 0) ItemLocationValidationState.NONE_VALIDATED else itemLocationValidationState!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CycleCountSession?) {
    if (value == null) {
      // A null session is rejected rather than written as JSON null; callers needing that must use
      // nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("cycleCountItem")
    // The cycleCountItem name is emitted even when the value is null, with the value handed to its
    // nullable adapter.
    nullableCycleCountItemAdapter.toJson(writer, value.cycleCountItem)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value.quantity)
    writer.name("removedItems")
    listOfNullableEAdapter.toJson(writer, value.removedItems)
    writer.name("expirationDates")
    listOfNullableDateAdapter.toJson(writer, value.expirationDates)
    writer.name("itemLocationValidationState")
    itemLocationValidationStateAdapter.toJson(writer, value.itemLocationValidationState)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CycleCountSession)"
}
