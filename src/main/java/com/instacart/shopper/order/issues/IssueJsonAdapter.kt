/*
 * Reads and writes Issue as a JSON object with snake_case keys through Moshi. fromJson reads the
 * object once and sends each known key to its own branch by the index selectName gives from
 * options. It then checks that required fields are present, throws one JsonDataException that
 * lists every problem, and builds Issue, filling defaults for items and report if their keys were
 * absent. toJson writes all seven keys in a fixed order, using the same child adapters, which are
 * resolved once at construction.
 */
package com.instacart.shopper.order.issues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class IssueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Issue>() {
  /**
   * selectName returns a name's position in this list, so order_delivery_id is 0 and report is 6;
   * reordering these names without renumbering the when branches would send values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_delivery_id", "category_slug",
      "category_name", "items", "items_summary", "date", "report")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "orderDeliveryID")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categorySlug")

  private val listOfNullableEAdapter: JsonAdapter<List<Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(),
      "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "itemsSummary")

  private val nullableReportAdapter: JsonAdapter<Report?> = moshi.adapter(Report::class.java, emptySet(),
      "report")

  override fun fromJson(reader: JsonReader): Issue {
    // Errors are collected instead of thrown at once, so one exception can report every bad field.
    var errors: Set<Throwable> = emptySet()
    reader.beginObject()

    var orderDeliveryID: Long? = null
    // An _isPresent flag records that a key came with a null value, so the missing-property check
    // later does not add a second error for the same field.
    var orderDeliveryID_isPresent = false
    var categorySlug: String? = null
    var categorySlug_isPresent = false
    var categoryName: String? = null
    var categoryName_isPresent = false
    var items: List<Item>? = null
    var itemsSummary: String? = null
    var date: String? = null
    var date_isPresent = false
    var report: Report? = null
    // One bit per property with a default value; a cleared bit means the property was read.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped first, then its whole value, including any nested object or array.
          reader.skipValue()
        }
        0 -> {
          val parsed = longAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + unexpectedNull("orderDeliveryID", "order_delivery_id", reader)
            orderDeliveryID_isPresent = true
          } else {
            orderDeliveryID = parsed
          }
        }
        1 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + unexpectedNull("categorySlug", "category_slug", reader)
            categorySlug_isPresent = true
          } else {
            categorySlug = parsed
          }
        }
        2 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + unexpectedNull("categoryName", "category_name", reader)
            categoryName_isPresent = true
          } else {
            categoryName = parsed
          }
        }
        3 -> {
          val parsed = listOfNullableEAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + unexpectedNull("items", "items", reader)
          } else {
            items = parsed
          }
          // Clearing bit 0x8 marks items as read; if the value was null an error is already
          // queued, so fromJson throws before this bit is used.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // items_summary is nullable and has no default, so an absent key and an explicit null
          // both leave it null without an error.
          itemsSummary = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + unexpectedNull("date", "date", reader)
            date_isPresent = true
          } else {
            date = parsed
          }
        }
        6 -> {
          report = nullableReportAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()

    // Only keys never seen at all reach these checks; items, items_summary and report are absent
    // from them because they fall back to defaults or null.
    if (!orderDeliveryID_isPresent && orderDeliveryID == null) {
      errors = errors + missingProperty("orderDeliveryID", "order_delivery_id", reader)
    }
    if (!categorySlug_isPresent && categorySlug == null) {
      errors = errors + missingProperty("categorySlug", "category_slug", reader)
    }
    if (!categoryName_isPresent && categoryName == null) {
      errors = errors + missingProperty("categoryName", "category_name", reader)
    }
    if (!date_isPresent && date == null) {
      errors = errors + missingProperty("date", "date", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // 0xffffffb7 is -1 with bits 0x8 and 0x40 cleared, meaning both items and report were read, so
    // no default is needed.
    if (mask == 0xffffffb7.toInt()) {
      return Issue(
          orderDeliveryID = orderDeliveryID as Long,
          categorySlug = categorySlug as String,
          categoryName = categoryName as String,
          items = items as List<Item>,
          itemsSummary = itemsSummary,
          date = date as String,
          report = report
      )
    }
    // Reached when a key that has a default was absent: without "items", bit 0x8 is still set and
    // items becomes an empty list; without "report", bit 0x40 is still set and report becomes
    // null.
    return Issue(
        orderDeliveryID = orderDeliveryID as Long,
        categorySlug = categorySlug as String,
        categoryName = categoryName as String,
        items = if ((mask and 0x8) != 0) emptyList() else items as List<Item>,
        itemsSummary = itemsSummary,
        date = date as String,
        report = if ((mask and 0x40) != 0) null else report
    )
  }

  override fun toJson(writer: JsonWriter, value: Issue?) {
    // Only a non-null Issue can be written; writing null needs a nullSafe() wrapper.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("order_delivery_id")
    longAdapter.toJson(writer, value.orderDeliveryID)

    writer.name("category_slug")
    stringAdapter.toJson(writer, value.categorySlug)

    writer.name("category_name")
    stringAdapter.toJson(writer, value.categoryName)

    writer.name("items")
    listOfNullableEAdapter.toJson(writer, value.items)

    writer.name("items_summary")
    nullableStringAdapter.toJson(writer, value.itemsSummary)

    writer.name("date")
    stringAdapter.toJson(writer, value.date)

    writer.name("report")
    nullableReportAdapter.toJson(writer, value.report)

    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("Issue").append(')')
  }
}
