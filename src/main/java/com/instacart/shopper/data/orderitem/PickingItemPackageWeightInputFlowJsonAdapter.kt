/*
 * Converts PickingItemPackageWeightInputFlow to and from a JSON object holding "view" and
 * "analyticsEventName". fromJson reads keys in any order and passes "view" to the
 * PackageWeightInputView adapter that Moshi supplies at construction. It demands a non-null string
 * for "analyticsEventName" and skips unknown keys. Problems are gathered into a set and thrown
 * together, and toJson writes both keys back in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class PickingItemPackageWeightInputFlowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickingItemPackageWeightInputFlow>() {
  /**
   * Indices 0 and 1 returned by selectName refer to this list's order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("view", "analyticsEventName")
 
  private val nullablePackageWeightInputViewAdapter:
      JsonAdapter<PickingItemPackageWeightInputFlow.PackageWeightInputView?> =
      moshi.adapter(PickingItemPackageWeightInputFlow.PackageWeightInputView::class.java,
      emptySet(), "view")
 
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "analyticsEventName")
 
  override fun toString(): String = "GeneratedJsonAdapter(PickingItemPackageWeightInputFlow)"
 
  override fun fromJson(reader: JsonReader): PickingItemPackageWeightInputFlow {
    // All problems are collected and reported together
    var errors: Set<Throwable> = emptySet()
    var view: PickingItemPackageWeightInputFlow.PackageWeightInputView? = null
    var analyticsEventName: String? = null
    var analyticsEventName_Set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or absent view is accepted and passed to the constructor as null; if the key
        // appears twice, the later value wins.
        0 -> view = nullablePackageWeightInputViewAdapter.fromJson(reader)
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("analyticsEventName", "analyticsEventName", reader)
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
    // Only errors about this object's own keys end up here; an exception from the view adapter
    // leaves the loop directly.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return PickingItemPackageWeightInputFlow(
    view = view,
    analyticsEventName = analyticsEventName!!
    )
  }

  override fun toJson(writer: JsonWriter, value: PickingItemPackageWeightInputFlow?) {
    // Callers that may pass null need the adapter wrapped with nullSafe(), as the message says;
    // otherwise writing null always throws.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("view")
    nullablePackageWeightInputViewAdapter.toJson(writer, value.view)
    writer.name("analyticsEventName")
    stringAdapter.toJson(writer, value.analyticsEventName)
    writer.endObject()
  }
}
