/*
 * Converts PickingItemScannerFlow to and from a JSON object with Moshi, using one delegate adapter
 * per field. fromJson accepts keys in any order and skips unknown ones. After the whole object is
 * read, it throws a single JsonDataException listing every problem found. Only analyticsEventName
 * is required; view and barcodeNotFoundFlow may be null or absent.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class PickingItemScannerFlowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PickingItemScannerFlow>() {
  /**
   * Positions in this list are the branch numbers used by fromJson, so names and branches must
   * stay in step.
   */
  val options: JsonReader.Options = JsonReader.Options.of("view", "barcodeNotFoundFlow",
      "analyticsEventName")

  val nullableScannerViewAdapter: JsonAdapter<PickingItemScannerFlow.ScannerView?> =
      moshi.adapter(PickingItemScannerFlow.ScannerView::class.java, emptySet(), "view")

  val nullablePickingItemBarcodeNotFoundFlowAdapter: JsonAdapter<PickingItemBarcodeNotFoundFlow?> =
      moshi.adapter(PickingItemBarcodeNotFoundFlow::class.java, emptySet(), "barcodeNotFoundFlow")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "analyticsEventName")

  override fun fromJson(reader: JsonReader): PickingItemScannerFlow {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<JsonDataException> = emptySet()
    var view: PickingItemScannerFlow.ScannerView? = null
    var barcodeNotFoundFlow: PickingItemBarcodeNotFoundFlow? = null
    var analyticsEventName: String? = null
    // Set when the key held JSON null, so the missing-property check below does not add a second
    // error for the same field.
    var analyticsEventNameWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null or absent view is accepted and leaves view null; a repeated key keeps the last
          // value read.
          view = nullableScannerViewAdapter.fromJson(reader)
        }
        1 -> {
          barcodeNotFoundFlow = nullablePickingItemBarcodeNotFoundFlowAdapter.fromJson(reader)
        }
        2 -> {
          val value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("analyticsEventName", "analyticsEventName", reader)
            analyticsEventNameWasNull = true
          } else {
            analyticsEventName = value_
          }
        }
      }
    }
    reader.endObject()
    // Example: {"view":null} reports one missingProperty error for analyticsEventName, while
    // {"analyticsEventName":null} reports one unexpectedNull error and no missing one.
    if (!analyticsEventNameWasNull && analyticsEventName == null) {
      errors = errors + Util.missingProperty("analyticsEventName", "analyticsEventName", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! holds because a null analyticsEventName would have thrown above.
    return PickingItemScannerFlow(
        view = view,
        barcodeNotFoundFlow = barcodeNotFoundFlow,
        analyticsEventName = analyticsEventName!!
    )
  }

  override fun toJson(writer: JsonWriter, value: PickingItemScannerFlow?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("view")
    // The two nullable children are handed to their adapters even when null, so the writer's
    // serializeNulls setting decides whether those keys appear.
    nullableScannerViewAdapter.toJson(writer, value.view)
    writer.name("barcodeNotFoundFlow")
    nullablePickingItemBarcodeNotFoundFlowAdapter.toJson(writer, value.barcodeNotFoundFlow)
    writer.name("analyticsEventName")
    stringAdapter.toJson(writer, value.analyticsEventName)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PickingItemScannerFlow)"
}
