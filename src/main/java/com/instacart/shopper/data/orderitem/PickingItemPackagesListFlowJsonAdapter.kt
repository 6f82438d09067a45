/*
 * Reads and writes the JSON object for PickingItemPackagesListFlow with Moshi, and hands each
 * nested value to an adapter it gets from the Moshi instance at construction. fromJson walks the
 * object's keys once and matches them against a fixed name table. Only after the closing brace
 * does it check that analyticsEventName was present and non-null, and it throws one
 * JsonDataException that lists every problem found. toJson always writes the same six keys, in the
 * table's order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PickingItemPackagesListFlowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickingItemPackagesListFlow>() {

  /**
   * The position of each name here is the index selectName returns, so the branches in fromJson
   * must keep the same order; moving "weightThresholds" alone would change which branch handles
   * it.
   */
  val options: JsonReader.Options = JsonReader.Options.of("view",
      "validationWarningConfirmationSheet", "deletePackageConfirmationSheet",
      "dismissFlowConfirmationSheet", "analyticsEventName", "weightThresholds")

  val nullablePackagesListViewAdapter: JsonAdapter<PickingItemPackagesListFlow.PackagesListView?>
      = moshi.adapter(PickingItemPackagesListFlow.PackagesListView::class.java, emptySet(), "view")

  /**
   * One adapter serves all three confirmation-sheet properties; the name passed here is only the
   * first of them.
   */
  val nullableConfirmationSheetAdapter: JsonAdapter<ConfirmationSheet?>
      = moshi.adapter(ConfirmationSheet::class.java, emptySet(), "validationWarningConfirmationSheet")

  /**
   * analyticsEventName is the one property the constructor gets as non-null, so fromJson checks
   * this adapter's null result by hand.
   */
  val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "analyticsEventName")

  val nullableWeightThresholdsAdapter: JsonAdapter<PickingItemPackagesListFlow.WeightThresholds?>
      = moshi.adapter(PickingItemPackagesListFlow.WeightThresholds::class.java, emptySet(), "weightThresholds")

  override fun fromJson(reader: JsonReader): PickingItemPackagesListFlow {
    // Null and missing required properties are collected and reported together.
    var errors: Set<Any?> = emptySet()
    var view: PickingItemPackagesListFlow.PackagesListView? = null
    var validationWarningConfirmationSheet: ConfirmationSheet? = null
    var deletePackageConfirmationSheet: ConfirmationSheet? = null
    var dismissFlowConfirmationSheet: ConfirmationSheet? = null
    var analyticsEventName: String? = null
    var weightThresholds: PickingItemPackagesListFlow.WeightThresholds? = null
    reader.beginObject()
    // Tells an explicit JSON null apart from an absent key, so each case adds its own message and
    // never both: {"analyticsEventName": null} reports an unexpected null, while {} reports a
    // missing property.
    var analyticsEventNameSetToNull = false
    while (reader.hasNext()) {
      // selectName returns -1 for a key that is not in options and leaves that name unconsumed,
      // which is why the -1 branch skips the name before its value.
      when (reader.selectName(options)) {
        0 -> view = nullablePackagesListViewAdapter.fromJson(reader)
        1 -> validationWarningConfirmationSheet = nullableConfirmationSheetAdapter.fromJson(reader)
        2 -> deletePackageConfirmationSheet = nullableConfirmationSheetAdapter.fromJson(reader)
        3 -> dismissFlowConfirmationSheet = nullableConfirmationSheetAdapter.fromJson(reader)
        4 -> {
          val analyticsEventNameValue = stringAdapter.fromJson(reader)
          // If the key is repeated and any occurrence is null, its error stays recorded even when
          // another occurrence supplies a string, so the read still fails.
          if (analyticsEventNameValue == null) {
            errors = errors + Util.unexpectedNull("analyticsEventName", "analyticsEventName", reader).message
            analyticsEventNameSetToNull = true
          } else {
            analyticsEventName = analyticsEventNameValue
          }
        }
        5 -> weightThresholds = nullableWeightThresholdsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject, so the exception covers the whole object rather than stopping at
    // the first problem.
    if (!analyticsEventNameSetToNull && analyticsEventName == null) {
      errors = errors + Util.missingProperty("analyticsEventName", "analyticsEventName", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here, because a null analyticsEventName always added an error and the
    // throw above would have fired. The other five properties simply stay null when their keys are
    // absent.
    return PickingItemPackagesListFlow(view, validationWarningConfirmationSheet,
        deletePackageConfirmationSheet, dismissFlowConfirmationSheet, analyticsEventName!!,
        weightThresholds)
  }

  override fun toJson(writer: JsonWriter, value: PickingItemPackagesListFlow?) {
    // This method writes only a non-null flow; null has to be handled by a nullSafe() wrapper.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its property is null, and each value goes to its adapter
    // unchanged.
    writer.beginObject()
    writer.name("view")
    nullablePackagesListViewAdapter.toJson(writer, value.view)
    writer.name("validationWarningConfirmationSheet")
    nullableConfirmationSheetAdapter.toJson(writer,
        value.validationWarningConfirmationSheet)
    writer.name("deletePackageConfirmationSheet")
    nullableConfirmationSheetAdapter.toJson(writer,
        value.deletePackageConfirmationSheet)
    writer.name("dismissFlowConfirmationSheet")
    nullableConfirmationSheetAdapter.toJson(writer, value.dismissFlowConfirmationSheet)
    writer.name("analyticsEventName")
    stringAdapter.toJson(writer, value.analyticsEventName)
    writer.name("weightThresholds")
    nullableWeightThresholdsAdapter.toJson(writer, value.weightThresholds)
    writer.endObject()
  }

  /**
   * 57 is only the builder's starting capacity; the text produced,
   * GeneratedJsonAdapter(PickingItemPackagesListFlow), is 49 characters.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PickingItemPackagesListFlow").append(')') }
}
