/*
 * Converts PickingItemRow to and from a JSON object whose item and view fields are both required,
 * using the ISItem and PickingItemRowView adapters for their values. fromJson loops over the keys
 * and skips unknown ones. It records each null or missing field as a message in a shared error
 * set, and after endObject it throws one JsonDataException that joins every message with newlines.
 * toJson writes item, then view.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PickingItemRowJsonAdapter(moshi: Moshi) : JsonAdapter<PickingItemRow>() {
  public override fun toString(): String = "GeneratedJsonAdapter(PickingItemRow)"

  private val options: JsonReader.Options = JsonReader.Options.of("item", "view")

  private val iSItemAdapter: JsonAdapter<ISItem> = moshi.adapter<ISItem>(ISItem::class.java,
      emptySet(), "item")

  private val pickingItemRowViewAdapter: JsonAdapter<PickingItemRowView> =
      moshi.adapter<PickingItemRowView>(PickingItemRowView::class.java, emptySet(), "view")

  public override fun fromJson(reader: JsonReader): PickingItemRow {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<String?> = emptySet()
    var item: ISItem? = null
    var view: PickingItemRowView? = null
    // These flags separate an explicit JSON null, which is already reported, from a missing key,
    // so a null field is not also reported as missing.
    var itemNull = false
    var viewNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val result = iSItemAdapter.fromJson(reader)
            if (result == null) {
                errors = errors + Util.unexpectedNull("item", "item", reader).message
                itemNull = true
            } else {
                item = result
            }
        }
        1 -> {
            val result = pickingItemRowViewAdapter.fromJson(reader)
            if (result == null) {
                errors = errors + Util.unexpectedNull("view", "view", reader).message
                viewNull = true
            } else {
                view = result
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with "item": null and no view key gives two messages, an unexpected null
    // for item and a missing property for view, and both go into one exception.
    if (item == null && !itemNull) {
      errors = errors + Util.missingProperty("item", "item", reader).message
    }
    if (view == null && !viewNull) {
      errors = errors + Util.missingProperty("view", "view", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both !! are reached only after the error check, which throws whenever either field is still
    // null.
    return PickingItemRow(
        item = item!!,
        view = view!!) 
  }

  public override fun toJson(writer: JsonWriter, value: PickingItemRow?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    iSItemAdapter.toJson(writer, value.item)
    writer.name("view")
    pickingItemRowViewAdapter.toJson(writer, value.view)
    writer.endObject()
  }
}
