/*
 * Converts PickingItemBarcodeNotFoundFlow to and from a JSON object with the keys "view" and
 * "analyticsEventName". Reading walks the object once and hands "view" to a nested
 * BarcodeNotFoundView adapter. It requires a non-null string for "analyticsEventName" and skips
 * every other key. Any problems found are thrown together as one JsonDataException. Writing emits
 * both keys in a fixed order through the same adapters.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class PickingItemBarcodeNotFoundFlowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickingItemBarcodeNotFoundFlow>() {
  /**
   * selectName returns the position of a matched key in this list, so the when branches below
   * depend on this order: "view" is 0 and "analyticsEventName" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("view", "analyticsEventName")
 
  private val nullableBarcodeNotFoundViewAdapter:
      JsonAdapter<PickingItemBarcodeNotFoundFlow.BarcodeNotFoundView?> =
      moshi.adapter(PickingItemBarcodeNotFoundFlow.BarcodeNotFoundView::class.java, emptySet(),
      "view")
 
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "analyticsEventName")
 
  override fun toString(): String = "GeneratedJsonAdapter(PickingItemBarcodeNotFoundFlow)"
 
  override fun fromJson(reader: JsonReader): PickingItemBarcodeNotFoundFlow {
    // All problems are collected and reported together
    var errors: Set<Throwable> = emptySet()
    var view: PickingItemBarcodeNotFoundFlow.BarcodeNotFoundView? = null
    var analyticsEventName: String? = null
    var analyticsEventName_Set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> view = nullableBarcodeNotFoundViewAdapter.fromJson(reader)
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("analyticsEventName", "analyticsEventName", reader)
            // Marks the key as seen so the check after the loop does not also report it as
            // missing; for {"analyticsEventName": null} only the unexpected-null error is thrown.
            analyticsEventName_Set = true
          } else {
            analyticsEventName = value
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
    if (analyticsEventName == null && !analyticsEventName_Set) {
      errors = errors + Util.missingProperty("analyticsEventName", "analyticsEventName", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // analyticsEventName cannot be null here, because every path that leaves it null has added an
    // error and thrown above.
    return PickingItemBarcodeNotFoundFlow(
    view = view,
    analyticsEventName = analyticsEventName!!
    )
  }

  override fun toJson(writer: JsonWriter, value: PickingItemBarcodeNotFoundFlow?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("view")
    nullableBarcodeNotFoundViewAdapter.toJson(writer, value.view)
    writer.name("analyticsEventName")
    stringAdapter.toJson(writer, value.analyticsEventName)
    writer.endObject()
  }
}
