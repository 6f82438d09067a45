/*
 * Converts BatchCardViewData to and from JSON with Moshi, using one delegate adapter per field
 * type, all built once in the constructor. Reading walks the object key by key and matches each
 * name against options by position. It records a message for every required field that is null or
 * missing, then throws one JsonDataException with all of them after the object ends. Writing emits
 * all six keys in a fixed order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BatchCardViewDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchCardViewData>() {
  /**
   * Order matters: selectName returns a name's position in this list, and the when branches in
   * fromJson rely on positions 0 to 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_id",
      "header_title", "header_image_url", "store_row", "delivery_rows", "action_button_text")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "batchId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "headerTitle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headerImageUrl")

  private val nullableStoreRowAdapter: JsonAdapter<BatchCardViewData.StoreRow?> =
      moshi.adapter(BatchCardViewData.StoreRow::class.java, emptySet(), "storeRow")

  private val listOfNullableEAdapter: JsonAdapter<List<BatchCardViewData.DeliveryRow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BatchCardViewData.DeliveryRow::class.java), emptySet(), "deliveryRows")

  override fun fromJson(reader: JsonReader): BatchCardViewData {
    // Every null or missing required field is collected before failing.
    var errors: Set<String?> = emptySet()
    var batchId: Long? = null
    var headerTitle: String? = null
    var headerImageUrl: String? = null
    var storeRow: BatchCardViewData.StoreRow? = null
    var deliveryRows: List<BatchCardViewData.DeliveryRow>? = null
    var actionButtonText: String? = null
    // These flags keep an explicit null from being reported a second time as missing after the
    // loop.
    var batchIdWasNull = false
    var headerTitleWasNull = false
    var deliveryRowsWasNull = false
    var actionButtonTextWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _result = longAdapter.fromJson(reader)
          // For example, {"batch_id": null, ...} adds an unexpectedNull message here and the loop
          // goes on, so later fields are still read and checked.
          if (_result == null) {
            errors = errors + Util.unexpectedNull("batchId", "batch_id", reader).message
            batchIdWasNull = true
          } else {
            batchId = _result
          }
        }
        1 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            errors = errors + Util.unexpectedNull("headerTitle", "header_title", reader).message
            headerTitleWasNull = true
          } else {
            headerTitle = _result
          }
        }
        2 -> {
          // Optional fields take whatever the adapter returns, null included; absent keys leave
          // them null.
          headerImageUrl = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          storeRow = nullableStoreRowAdapter.fromJson(reader)
        }
        4 -> {
          val _result = listOfNullableEAdapter.fromJson(reader)
          if (_result == null) {
            errors = errors + Util.unexpectedNull("deliveryRows", "delivery_rows", reader).message
            deliveryRowsWasNull = true
          } else {
            deliveryRows = _result
          }
        }
        5 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            errors = errors + Util.unexpectedNull("actionButtonText", "action_button_text",
                reader).message
            actionButtonTextWasNull = true
          } else {
            actionButtonText = _result
          }
        }
        -1 -> {
          // Unknown keys are dropped along with their values, so the reader stays on the next
          // name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only when a key never appeared; a key given as null already set its flag and has one
    // message, not two.
    if (!batchIdWasNull && batchId == null) {
      errors = errors + Util.missingProperty("batchId", "batch_id", reader).message
    }
    if (!headerTitleWasNull && headerTitle == null) {
      errors = errors + Util.missingProperty("headerTitle", "header_title", reader).message
    }
    if (!deliveryRowsWasNull && deliveryRows == null) {
      errors = errors + Util.missingProperty("deliveryRows", "delivery_rows", reader).message
    }
    if (!actionButtonTextWasNull && actionButtonText == null) {
      errors = errors + Util.missingProperty("actionButtonText", "action_button_text",
          reader).message
    }
    // When a key repeats, the later value wins, but a null seen earlier still leaves its message
    // and leads to this throw.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These !! casts cannot fail: an empty errors set means each required local was given a
    // non-null value.
    return BatchCardViewData(
        batchId = batchId!!,
        headerTitle = headerTitle!!,
        headerImageUrl = headerImageUrl,
        storeRow = storeRow,
        deliveryRows = deliveryRows!!,
        actionButtonText = actionButtonText!!)
  }

  override fun toJson(writer: JsonWriter, value: BatchCardViewData?) {
    // A null card is rejected here rather than written; nullable callers need the nullSafe()
    // wrapper.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_id")
    longAdapter.toJson(writer, value.batchId)
    writer.name("header_title")
    stringAdapter.toJson(writer, value.headerTitle)
    writer.name("header_image_url")
    // Nullable fields go to their nullable adapters as is, so a null headerImageUrl or storeRow is
    // passed on as null for the writer to handle.
    nullableStringAdapter.toJson(writer, value.headerImageUrl)
    writer.name("store_row")
    nullableStoreRowAdapter.toJson(writer, value.storeRow)
    writer.name("delivery_rows")
    listOfNullableEAdapter.toJson(writer, value.deliveryRows)
    writer.name("action_button_text")
    stringAdapter.toJson(writer, value.actionButtonText)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BatchCardViewData)"
}
