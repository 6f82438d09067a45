/*
 * Converts PickingSummaryData to and from a JSON object, using one Moshi adapter per property,
 * including parameterized List adapters for scans and pickedPreferences. fromJson decodes values
 * into nullable locals in whatever order the names arrive. Once the object is closed, it checks
 * the five required properties and throws a single JsonDataException that lists every null or
 * absent one. deliveredWeight and binAssignment are optional and stay null when absent. toJson
 * writes all seven names in declaration order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant

class PickingSummaryDataJsonAdapter(moshi: Moshi) : JsonAdapter<PickingSummaryData>() {
  /**
   * The index of each name here is the branch number selectName yields in fromJson, so reordering
   * this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliveredQuantity",
      "deliveredWeight", "pickedAt", "pickedVia", "scans", "pickedPreferences", "binAssignment")

  /**
   * Requested with the primitive long type, while deliveredWeight below uses the boxed Double so
   * that it can carry null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "deliveredQuantity")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "deliveredWeight")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "pickedAt")

  private val orderItemSetViaAdapter: JsonAdapter<ISOrderItem.OrderItemSetVia> =
      moshi.adapter(ISOrderItem.OrderItemSetVia::class.java, emptySet(), "pickedVia")

  /**
   * Types.newParameterizedType builds List<ISOrderItemScan> so that Moshi resolves an adapter for
   * the element type rather than a raw List.
   */
  private val listOfISOrderItemScanAdapter: JsonAdapter<List<ISOrderItemScan>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISOrderItemScan::class.java),
      emptySet(), "scans")

  private val listOfItemAttributePreferenceAdapter: JsonAdapter<List<ItemAttributePreference>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ItemAttributePreference::class.java), emptySet(), "pickedPreferences")

  private val nullableBinAssignmentAdapter: JsonAdapter<BinAssignment?> =
      moshi.adapter(BinAssignment::class.java, emptySet(), "binAssignment")

  override fun fromJson(reader: JsonReader): PickingSummaryData {
    // Errors are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    // Every property starts as null, and only the five non-null ones get a matching Set flag
    // below, since deliveredWeight and binAssignment accept null as a valid value.
    var deliveredQuantity: Long? = null
    var deliveredWeight: Double? = null
    var pickedAt: Instant? = null
    var pickedVia: ISOrderItem.OrderItemSetVia? = null
    var scans: List<ISOrderItemScan>? = null
    var pickedPreferences: List<ItemAttributePreference>? = null
    var binAssignment: BinAssignment? = null
    // Set when an explicit null was read, so the property isn't also reported as missing.
    var deliveredQuantitySet = false
    var pickedAtSet = false
    var pickedViaSet = false
    var scansSet = false
    var pickedPreferencesSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A name seen twice is decoded twice and the later value wins, but an error from an earlier
      // explicit null remains and still fails the read.
      when (reader.selectName(options)) {
        0 -> {
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("deliveredQuantity", "deliveredQuantity", reader).message
            deliveredQuantitySet = true
          } else {
            deliveredQuantity = result
          }
        }
        1 -> {
          // A JSON null and a missing name both leave deliveredWeight null, with no error.
          deliveredWeight = nullableDoubleAdapter.fromJson(reader)
        }
        2 -> {
          val result = instantAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("pickedAt", "pickedAt", reader).message
            pickedAtSet = true
          } else {
            pickedAt = result
          }
        }
        3 -> {
          val result = orderItemSetViaAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("pickedVia", "pickedVia", reader).message
            pickedViaSet = true
          } else {
            pickedVia = result
          }
        }
        4 -> {
          val result = listOfISOrderItemScanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("scans", "scans", reader).message
            scansSet = true
          } else {
            scans = result
          }
        }
        5 -> {
          val result = listOfItemAttributePreferenceAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("pickedPreferences", "pickedPreferences", reader).message
            pickedPreferencesSet = true
          } else {
            pickedPreferences = result
          }
        }
        6 -> {
          binAssignment = nullableBinAssignmentAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so skipName and then skipValue are
          // both needed to move on to the next entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"deliveredQuantity": null, "scans": []} gives an unexpected-null error for
    // deliveredQuantity and, below, missing errors for pickedAt, pickedVia and pickedPreferences,
    // so the exception message has four lines. scans passes because an empty list is non-null.
    if (!deliveredQuantitySet && deliveredQuantity == null) {
      errors = errors + Util.missingProperty("deliveredQuantity", "deliveredQuantity", reader).message
    }
    if (!pickedAtSet && pickedAt == null) {
      errors = errors + Util.missingProperty("pickedAt", "pickedAt", reader).message
    }
    if (!pickedViaSet && pickedVia == null) {
      errors = errors + Util.missingProperty("pickedVia", "pickedVia", reader).message
    }
    if (!scansSet && scans == null) {
      errors = errors + Util.missingProperty("scans", "scans", reader).message
    }
    if (!pickedPreferencesSet && pickedPreferences == null) {
      errors = errors + Util.missingProperty("pickedPreferences", "pickedPreferences", reader).message
    }
    // Because errors is a Set, two identical messages appear only once in the joined text.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Every !! here is guarded: any required property still null would already have produced an
    // error and the throw above.
    return PickingSummaryData(
        deliveredQuantity = deliveredQuantity!!,
        deliveredWeight = deliveredWeight,
        pickedAt = pickedAt!!,
        pickedVia = pickedVia!!,
        scans = scans!!,
        pickedPreferences = pickedPreferences!!,
        binAssignment = binAssignment
    )
  }

  override fun toJson(writer: JsonWriter, value: PickingSummaryData?) {
    // Null input is rejected instead of being written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveredQuantity")
    longAdapter.toJson(writer, value.deliveredQuantity)
    writer.name("deliveredWeight")
    nullableDoubleAdapter.toJson(writer, value.deliveredWeight)
    writer.name("pickedAt")
    instantAdapter.toJson(writer, value.pickedAt)
    writer.name("pickedVia")
    orderItemSetViaAdapter.toJson(writer, value.pickedVia)
    writer.name("scans")
    listOfISOrderItemScanAdapter.toJson(writer, value.scans)
    writer.name("pickedPreferences")
    listOfItemAttributePreferenceAdapter.toJson(writer, value.pickedPreferences)
    // binAssignment and deliveredWeight go through nullable adapters, so a null value reaches the
    // writer as a null, and whether its name is kept depends on the writer's serializeNulls
    // setting.
    writer.name("binAssignment")
    nullableBinAssignmentAdapter.toJson(writer, value.binAssignment)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PickingSummaryData)"
}
