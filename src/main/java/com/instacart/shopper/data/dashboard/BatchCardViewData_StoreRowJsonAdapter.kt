/*
 * Turns JSON objects into BatchCardViewData.StoreRow values and writes them back. fromJson
 * collects title, name, address and a nested navigation_button, and it hands the nested object to
 * a delegate adapter that Moshi resolves for NavigationButton. All four properties are required.
 * Every null or absent one becomes a message in a set, and all of those messages are thrown
 * together in one JsonDataException after the object is closed. toJson writes the properties in a
 * fixed order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Moshi adapter for [BatchCardViewData.StoreRow] that reports every null or absent required
 * property at once.
 */
public class BatchCardViewData_StoreRowJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BatchCardViewData.StoreRow>() {
  /**
   * The indices 0 to 3 in this list must line up with the branches in fromJson; any other key maps
   * to -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "name", "address",
      "navigation_button")

  /**
   * title, name and address all go through this single String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Moshi resolves this adapter by the nested class, and its nested errors surface through the
   * delegate's own exceptions.
   */
  private val navigationButtonAdapter:
      JsonAdapter<BatchCardViewData.StoreRow.NavigationButton> =
      moshi.adapter(BatchCardViewData.StoreRow.NavigationButton::class.java, emptySet(),
      "navigationButton")

  public override fun fromJson(reader: JsonReader): BatchCardViewData.StoreRow {
    var title: String? = null
    var name: String? = null
    var address: String? = null
    var navigationButton: BatchCardViewData.StoreRow.NavigationButton? = null
    var missingProperty: Set<String> = emptySet()

    // A flag is cleared when its key held null, so the post-loop check does not report that
    // property again as missing.
    var shouldInitTitle = true
    var shouldInitName = true
    var shouldInitAddress = true
    var shouldInitNavigationButton = true
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             val _tmp = stringAdapter.fromJson(reader)
             if (_tmp == null) {
                 missingProperty = missingProperty + Util.unexpectedNull("title", "title",
                         reader).message!!
                 shouldInitTitle = false
             } else {
                 title = _tmp
             }
        }

        1 -> {
             val _tmp = stringAdapter.fromJson(reader)
             if (_tmp == null) {
                 missingProperty = missingProperty + Util.unexpectedNull("name", "name",
                         reader).message!!
                 shouldInitName = false
             } else {
                 name = _tmp
             }
        }

        2 -> {
             val _tmp = stringAdapter.fromJson(reader)
             if (_tmp == null) {
                 missingProperty = missingProperty + Util.unexpectedNull("address", "address",
                         reader).message!!
                 shouldInitAddress = false
             } else {
                 address = _tmp
             }
        }

        3 -> {
             // A failure inside the nested object propagates straight out of the delegate and is
             // not collected with the other messages.
             val _tmp = navigationButtonAdapter.fromJson(reader)
             if (_tmp == null) {
                 missingProperty = missingProperty + Util.unexpectedNull("navigationButton",
                         "navigation_button", reader).message!!
                 shouldInitNavigationButton = false
             } else {
                 navigationButton = _tmp
             }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The checks below run only after the closing brace has been consumed.
    reader.endObject()
    // Required properties that never appeared and were not already reported as null.
    if (shouldInitTitle && title == null) {
      missingProperty = missingProperty + Util.missingProperty("title", "title", reader).message!!}
    if (shouldInitName && name == null) {
      missingProperty = missingProperty + Util.missingProperty("name", "name", reader).message!!}
    if (shouldInitAddress && address == null) {
      missingProperty = missingProperty + Util.missingProperty("address", "address",
          reader).message!!}
    if (shouldInitNavigationButton && navigationButton == null) {
      missingProperty = missingProperty + Util.missingProperty("navigationButton",
          "navigation_button", reader).message!!}
    // When the set is empty, each required local has been assigned, because a null local always
    // adds a message. The !! assertions therefore cannot throw.
    return if (missingProperty.size == 0) {
      BatchCardViewData.StoreRow(
          title = title!!,
          name = name!!,
          address = address!!,
          navigationButton = navigationButton!!
      )
    } else {
      // Example: {"title":"A","name":null} yields three lines: the unexpected null for name, then
      // the missing address and the missing navigationButton.
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
  }

  public override fun toJson(writer: JsonWriter, value: BatchCardViewData.StoreRow?): Unit {
    // A null value is rejected here rather than written; callers wrap with nullSafe() to allow it.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("address")
    stringAdapter.toJson(writer, value.address)

    writer.name("navigation_button")
    // The nested button is written as a full object by the delegate adapter.
    navigationButtonAdapter.toJson(writer, value.navigationButton)

    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BatchCardViewData.StoreRow").append(')')
    }
}
