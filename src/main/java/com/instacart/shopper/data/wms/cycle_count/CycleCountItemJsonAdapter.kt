/*
 * Converts CycleCountItem to and from JSON by delegating each property to an adapter obtained from
 * the Moshi instance, including nested ProductDetails, ProductLocation and InventoryItem adapters
 * and a list-of-Date adapter. fromJson starts the defaulted properties at the values the
 * constructor declares and overwrites them when their keys arrive. It collects every null or
 * missing-key error into one set before throwing a single JsonDataException. Only id and quantity
 * are required; toJson writes all eight keys in option order.
 */
package com.instacart.shopper.data.wms.cycle_count

import com.instacart.shopper.data.wms.InventoryItem
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.ProductLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.util.Date

/**
 * [CycleCountItem] JSON adapter.
 */
internal class CycleCountItemJsonAdapter(moshi: Moshi) : JsonAdapter<CycleCountItem>() {
  /**
   * Each name's position is its branch number in fromJson, from 0 for id through 7 for
   * auditReason.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "product", "location", "inventoryItem", "quantity",
      "state", "expirationDates", "auditReason")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableProductDetailsAdapter: JsonAdapter<ProductDetails?> =
      moshi.adapter<ProductDetails?>(ProductDetails::class.java, emptySet(), "product")

  private val nullableProductLocationAdapter: JsonAdapter<ProductLocation?> =
      moshi.adapter<ProductLocation?>(ProductLocation::class.java, emptySet(), "location")

  private val nullableInventoryItemAdapter: JsonAdapter<InventoryItem?> =
      moshi.adapter<InventoryItem?>(InventoryItem::class.java, emptySet(), "inventoryItem")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
      emptySet(), "quantity")

  private val stateAdapter: JsonAdapter<CycleCountItem.State> = moshi.adapter<CycleCountItem.State>(CycleCountItem.State::class.java,
      emptySet(), "state")

  /**
   * Built from a parameterized List<Date> type, so element conversion uses the Date adapter the
   * Moshi instance provides.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Date>> =
      moshi.adapter<List<Date>>(Types.newParameterizedType(List::class.java,
      Date::class.java), emptySet(), "expirationDates")

  private val auditReasonAdapter: JsonAdapter<AuditReason> = moshi.adapter<AuditReason>(AuditReason::class.java,
      emptySet(), "auditReason")

  override fun fromJson(reader: JsonReader): CycleCountItem {
    var typeErrors = emptySet<String>()
    var id: Long? = null
    var product: ProductDetails? = null
    var location: ProductLocation? = null
    var inventoryItem: InventoryItem? = null
    var quantity: Double? = null
    // These starting values must match the constructor defaults. A missing state, expirationDates
    // or auditReason key leaves them in place, so changing a default in CycleCountItem also means
    // changing it here.
    var state: CycleCountItem.State = CycleCountItem.State.STATUS_ACTIVE
    var expirationDates: List<Date> = emptyList()
    var auditReason: AuditReason = AuditReason.UNKNOWN
    // Only the required id and quantity need flags, because the defaulted properties are never
    // reported as missing.
    var isIdNullUnexpected: Boolean = false
    var isQuantityNullUnexpected: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val res = longAdapter.fromJson(reader)
          if (res == null) {
            typeErrors = typeErrors + Util.unexpectedNull("id", "id", reader).message.orEmpty()
            isIdNullUnexpected = true
          } else id = res
        }
        // product, location and inventoryItem accept an explicit null without error, and a missing
        // key also leaves them null.
        1 -> {
          val res = nullableProductDetailsAdapter.fromJson(reader)
          product = res
        }
        2 -> {
          val res = nullableProductLocationAdapter.fromJson(reader)
          location = res
        }
        3 -> {
          val res = nullableInventoryItemAdapter.fromJson(reader)
          inventoryItem = res
        }
        4 -> {
          val res = doubleAdapter.fromJson(reader)
          if (res == null) {
            typeErrors = typeErrors + Util.unexpectedNull("quantity", "quantity", reader).message.orEmpty()
            isQuantityNullUnexpected = true
          } else quantity = res
        }
        // For defaulted properties an explicit null is an error, unlike a missing key:
        // {"state":null} fails, while an object without state gets STATUS_ACTIVE.
        5 -> {
          val res = stateAdapter.fromJson(reader)
          if (res == null) {
            typeErrors = typeErrors + Util.unexpectedNull("state", "state", reader).message.orEmpty()
          } else state = res
        }
        6 -> {
          val res = listOfNullableEAdapter.fromJson(reader)
          if (res == null) {
            typeErrors = typeErrors + Util.unexpectedNull("expirationDates", "expirationDates", reader).message.orEmpty()
          } else expirationDates = res
        }
        7 -> {
          val res = auditReasonAdapter.fromJson(reader)
          if (res == null) {
            typeErrors = typeErrors + Util.unexpectedNull("auditReason", "auditReason", reader).message.orEmpty()
          } else auditReason = res
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":5} passes the id check but adds a missing-property error for quantity, so the
    // call throws rather than building an item.
    if (!isIdNullUnexpected && id == null)
        typeErrors = typeErrors + Util.missingProperty("id", "id", reader).message.orEmpty()
    if (!isQuantityNullUnexpected && quantity == null)
        typeErrors = typeErrors + Util.missingProperty("quantity", "quantity", reader).message.orEmpty()
    if (typeErrors.isNotEmpty()) {
      throw JsonDataException(typeErrors.joinToString("\n"))
    }
    // id and quantity are non-null here because any null left in them would have thrown above.
    return CycleCountItem(id!!, product, location, inventoryItem, quantity!!, state,
        expirationDates, auditReason)
  }

  override fun toJson(writer: JsonWriter, value: CycleCountItem?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Defaulted values are always written, so a round trip keeps state, expirationDates and
    // auditReason explicit in the output.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("product")
    nullableProductDetailsAdapter.toJson(writer, value.product)
    writer.name("location")
    nullableProductLocationAdapter.toJson(writer, value.location)
    writer.name("inventoryItem")
    nullableInventoryItemAdapter.toJson(writer, value.inventoryItem)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value.quantity)
    writer.name("state")
    stateAdapter.toJson(writer, value.state)
    writer.name("expirationDates")
    listOfNullableEAdapter.toJson(writer, value.expirationDates)
    writer.name("auditReason")
    auditReasonAdapter.toJson(writer, value.auditReason)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"CycleCountItem"})"
}
