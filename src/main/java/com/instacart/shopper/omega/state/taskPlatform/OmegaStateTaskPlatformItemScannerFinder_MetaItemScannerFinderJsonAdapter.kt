/*
 * Reads and writes the item-scanner-finder metadata object as JSON through Moshi, mapping thirteen
 * snake_case keys onto its constructor arguments. The constructor asks the Moshi instance for six
 * delegate adapters, and both directions reuse them for every call. fromJson makes one pass over
 * the object and dispatches each key by its index in options. It records every null or missing
 * required value as a message instead of stopping, then throws a single JsonDataException after
 * endObject. toJson writes all thirteen keys in the same fixed order through the same delegates.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateTaskPlatformItemScannerFinder_MetaItemScannerFinderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder>() {
  /**
   * The position of each name sets the index that selectName returns: batch_ids is 0 and
   * contains_barcode_modal is 12. Reordering or inserting a name means renumbering the when
   * branches in fromJson to match.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
      "partner_task_id", "partner_task_action_id", "business_entity_id", "title", "subtitle",
      "product_scan_type", "image_url", "intent", "locale", "not_contains_barcode_modal",
      "contains_barcode_modal")

  /**
   * One adapter serves both id lists, batch_ids and order_delivery_ids, in both directions.
   */
  @JvmField
  val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  /**
   * Shared by the three required numeric ids: partner task, partner task action and business
   * entity.
   */
  @JvmField
  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "partnerTaskId")

  /**
   * Used for title, subtitle and image_url. These accept both null and absence and simply stay
   * null.
   */
  @JvmField
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * A null or absent product_scan_type is allowed and is passed to the constructor as null.
   */
  @JvmField
  val nullableScanTypeAdapter:
      JsonAdapter<OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType?> =
      moshi.adapter(OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType::class.java,
      emptySet(), "productScanType")

  /**
   * Used for intent and locale, which are required. A null read from it becomes an unexpected-null
   * error.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "intent")

  /**
   * One adapter for both modal keys. Both are required, so neither may be null or absent.
   */
  @JvmField
  val barcodeModalAdapter:
      JsonAdapter<OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.BarcodeModal> =
      moshi.adapter(OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.BarcodeModal::class.java,
      emptySet(), "notContainsBarcodeModal")

  override
      fun fromJson(reader: JsonReader): OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    // A null list here means the key never arrived. Unlike the required fields, that is not an
    // error: it becomes an empty list at construction.
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var partnerTaskId: Long? = null
    var partnerTaskActionId: Long? = null
    var businessEntityId: Long? = null
    var title: String? = null
    var subtitle: String? = null
    var productScanType:
        OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.ScanType? = null
    var imageUrl: String? = null
    var intent: String? = null
    var locale: String? = null
    var notContainsBarcodeModal:
        OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.BarcodeModal? = null
    var containsBarcodeModal:
        OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder.BarcodeModal? = null
    // These flags separate "present but null", which is already reported as an unexpected null,
    // from "absent". The post-loop checks then add a missing-property message only in the second
    // case, so one bad field never yields two messages.
    var partnerTaskIdSetToNull = false
    var partnerTaskActionIdSetToNull = false
    var businessEntityIdSetToNull = false
    var intentSetToNull = false
    var localeSetToNull = false
    var notContainsBarcodeModalSetToNull = false
    var containsBarcodeModalSetToNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          // An explicit null list is an error, even though leaving the key out entirely is
          // accepted.
          if (result == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = result
          }
        }
        1 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids",
                reader).message
          } else {
            orderDeliveryIds = result
          }
        }
        2 -> {
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("partnerTaskId", "partner_task_id",
                reader).message
            partnerTaskIdSetToNull = true
          } else {
            partnerTaskId = result
          }
        }
        3 -> {
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("partnerTaskActionId", "partner_task_action_id",
                reader).message
            partnerTaskActionIdSetToNull = true
          } else {
            partnerTaskActionId = result
          }
        }
        4 -> {
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("businessEntityId", "business_entity_id",
                reader).message
            businessEntityIdSetToNull = true
          } else {
            businessEntityId = result
          }
        }
        // If a key appears twice, the later value overwrites the earlier one. For the required
        // fields, an earlier null has already added an error, so the object still fails.
        5 -> title = nullableStringAdapter.fromJson(reader)
        6 -> subtitle = nullableStringAdapter.fromJson(reader)
        7 -> productScanType = nullableScanTypeAdapter.fromJson(reader)
        8 -> imageUrl = nullableStringAdapter.fromJson(reader)
        9 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("intent", "intent", reader).message
            intentSetToNull = true
          } else {
            intent = result
          }
        }
        10 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("locale", "locale", reader).message
            localeSetToNull = true
          } else {
            locale = result
          }
        }
        11 -> {
          val result = barcodeModalAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("notContainsBarcodeModal",
                "not_contains_barcode_modal", reader).message
            notContainsBarcodeModalSetToNull = true
          } else {
            notContainsBarcodeModal = result
          }
        }
        12 -> {
          val result = barcodeModalAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("containsBarcodeModal", "contains_barcode_modal",
                reader).message
            containsBarcodeModalSetToNull = true
          } else {
            containsBarcodeModal = result
          }
        }
        -1 -> {
          // Both calls are needed to drop an unknown key together with its whole value, nested
          // objects included. Extra fields are therefore ignored rather than failing the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only batch_ids fails all seven checks below. The exception text
    // is then seven messages joined by newlines.
    if (!partnerTaskIdSetToNull && partnerTaskId == null) {
      errors = errors + Util.missingProperty("partnerTaskId", "partner_task_id", reader).message
    }
    if (!partnerTaskActionIdSetToNull && partnerTaskActionId == null) {
      errors = errors + Util.missingProperty("partnerTaskActionId", "partner_task_action_id",
          reader).message
    }
    if (!businessEntityIdSetToNull && businessEntityId == null) {
      errors = errors + Util.missingProperty("businessEntityId", "business_entity_id",
          reader).message
    }
    if (!intentSetToNull && intent == null) {
      errors = errors + Util.missingProperty("intent", "intent", reader).message
    }
    if (!localeSetToNull && locale == null) {
      errors = errors + Util.missingProperty("locale", "locale", reader).message
    }
    if (!notContainsBarcodeModalSetToNull && notContainsBarcodeModal == null) {
      errors = errors + Util.missingProperty("notContainsBarcodeModal",
          "not_contains_barcode_modal", reader).message
    }
    if (!containsBarcodeModalSetToNull && containsBarcodeModal == null) {
      errors = errors + Util.missingProperty("containsBarcodeModal", "contains_barcode_modal",
          reader).message
    }
    // Errors is a Set, so identical messages appear only once.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! operators are reached only when errors is empty. Each required local that is still
    // null has added either an unexpected-null or a missing-property message, so at this point
    // none is null.
    return OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder(
        batchIds ?: emptyList(),
        orderDeliveryIds ?: emptyList(),
        partnerTaskId!!,
        partnerTaskActionId!!,
        businessEntityId!!,
        title, subtitle, productScanType, imageUrl,
        intent!!,
        locale!!,
        notContainsBarcodeModal!!,
        containsBarcodeModal!!)
  }

  override
      fun toJson(writer: JsonWriter, value: OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder?) {
    // The adapter itself never writes a JSON null for the whole object, so it fails here instead.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including optional ones holding null. Whether those null entries
    // appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("partner_task_id")
    longAdapter.toJson(writer, value.partnerTaskId)
    writer.name("partner_task_action_id")
    longAdapter.toJson(writer, value.partnerTaskActionId)
    writer.name("business_entity_id")
    longAdapter.toJson(writer, value.businessEntityId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("product_scan_type")
    nullableScanTypeAdapter.toJson(writer, value.productScanType)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("intent")
    stringAdapter.toJson(writer, value.intent)
    writer.name("locale")
    stringAdapter.toJson(writer, value.locale)
    writer.name("not_contains_barcode_modal")
    barcodeModalAdapter.toJson(writer, value.notContainsBarcodeModal)
    writer.name("contains_barcode_modal")
    barcodeModalAdapter.toJson(writer, value.containsBarcodeModal)
    writer.endObject()
  }

  /**
   * The number is only the builder's starting capacity; the text grows as needed. The result just
   * names the target type.
   */
  override fun toString(): String = buildString(62) { 
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformItemScannerFinder.MetaItemScannerFinder").append(')') }
}
