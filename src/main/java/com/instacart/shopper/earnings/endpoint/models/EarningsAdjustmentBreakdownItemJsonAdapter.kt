/*
 * Converts EarningsAdjustmentBreakdownItem to and from JSON with the keys title and
 * receipt_line_items, both optional. fromJson records each key's presence in a bit mask and
 * collects a message when title is JSON null, then throws. Absent keys fall back to an empty title
 * and null line items. toJson writes both keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.telvaren.inbox.service.models.UnexpectedNullHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EarningsAdjustmentBreakdownItemJsonAdapter(moshi: Moshi) : JsonAdapter<EarningsAdjustmentBreakdownItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "receipt_line_items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

  /**
   * Types.newParameterizedType builds the nested List<List<ISEarningsLineItem>> type that Moshi
   * needs to find the element adapter.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<List<ISEarningsLineItem>>?> = moshi.adapter<List<List<ISEarningsLineItem>>?>(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, ISEarningsLineItem::class.java)), emptySet(), "lineItems")

  override fun fromJson(reader: JsonReader): EarningsAdjustmentBreakdownItem {
    var missing: Set<String> = emptySet()
    var title: String? = null
    var lineItems: List<List<ISEarningsLineItem>>? = null
    // A cleared bit marks a read property that has a default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value != null) {
            title = _value
          } else {
            // A null title is an error even though the property has a default, since the Kotlin
            // type is non-null.
            missing = UnexpectedNullHelper.buildJsonDataException("title", "title", reader, missing)
          }
          // The bit is cleared even for a null title; the thrown exception stops construction
          // before the mask is used.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // JSON null is accepted and stored as a null list.
          lineItems = nullableListOfNullableEAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a null title can reach this throw; absent keys add nothing to missing.
    if (missing.isNotEmpty()) {
      throw JsonDataException(missing.joinToString("\n"))
    }
    // Minus four is -1 with bits 0 and 1 cleared, meaning both keys appeared; title!! holds
    // because a null title threw above.
    return if (mask0 == -4) {
        EarningsAdjustmentBreakdownItem(
          title = title!!,
          lineItems = lineItems
        )
    } else {
        // An absent title becomes "" through the elvis operator, and absent line items become
        // null; for example, {"title":"Tips"} gives title Tips and null lineItems.
        EarningsAdjustmentBreakdownItem(
            title = title.takeIf { ((mask0 and 1) == 0) } ?: "",
            lineItems = lineItems.takeIf { ((mask0 and 2) == 0) }
        )
    }
  }

  /**
   * Null input throws; wrap with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value: EarningsAdjustmentBreakdownItem?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("receipt_line_items")
    nullableListOfNullableEAdapter.toJson(writer, value.lineItems)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("EarningsAdjustmentBreakdownItem").append(')') }
}
