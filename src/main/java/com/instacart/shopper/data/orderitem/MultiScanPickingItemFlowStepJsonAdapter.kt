/*
 * Converts a MultiScanPickingItemFlowStep to and from a JSON object with the keys packagesList,
 * scanner and packageWeightInput. Each value goes through a nested adapter that is built once from
 * the Moshi instance. Reading matches key names against a prebuilt options table, fills three
 * local slots and builds the step at the end, while writing emits the same three keys in a fixed
 * order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class MultiScanPickingItemFlowStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<MultiScanPickingItemFlowStep>() {
  public override fun fromJson(reader: JsonReader): MultiScanPickingItemFlowStep {
    var packagesList: PickingItemPackagesListFlow? = null
    var scanner: PickingItemScannerFlow? = null
    var packageWeightInput: PickingItemPackageWeightInputFlow? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name that is not listed. A
      // repeated key overwrites the earlier value, and an absent key leaves its field null, so
      // nothing here is rejected as missing.
      when (reader.selectName(options)) {
        0 -> packagesList = nullablePickingItemPackagesListFlowAdapter.fromJson(reader)
        1 -> scanner = nullablePickingItemScannerFlowAdapter.fromJson(reader)
        2 -> packageWeightInput = nullablePickingItemPackageWeightInputFlowAdapter.fromJson(reader)
        -1 -> {
          // Both the name and its value must be skipped so the reader stays positioned on the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MultiScanPickingItemFlowStep(
        packagesList = packagesList,
        scanner = scanner,
        packageWeightInput = packageWeightInput
    )
  }

  public override fun toJson(writer: JsonWriter, value: MultiScanPickingItemFlowStep?) {
    // Null is refused rather than written, so callers that need null go through nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packagesList")
    // A null property is still handed to the nullable adapter under its own name.
    nullablePickingItemPackagesListFlowAdapter.toJson(writer, value.packagesList)
    writer.name("scanner")
    nullablePickingItemScannerFlowAdapter.toJson(writer, value.scanner)
    writer.name("packageWeightInput")
    nullablePickingItemPackageWeightInputFlowAdapter.toJson(writer, value.packageWeightInput)
    writer.endObject()
  }

  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("MultiScanPickingItemFlowStep").append(')') }

  /**
   * The order of names here fixes the indices 0, 1 and 2 that fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("packagesList", "scanner",
      "packageWeightInput")

  private val nullablePickingItemPackagesListFlowAdapter:
      JsonAdapter<PickingItemPackagesListFlow?> =
      moshi.adapter(PickingItemPackagesListFlow::class.java, emptySet(), "packagesList")

  private val nullablePickingItemScannerFlowAdapter: JsonAdapter<PickingItemScannerFlow?> =
      moshi.adapter(PickingItemScannerFlow::class.java, emptySet(), "scanner")

  private val nullablePickingItemPackageWeightInputFlowAdapter:
      JsonAdapter<PickingItemPackageWeightInputFlow?> =
      moshi.adapter(PickingItemPackageWeightInputFlow::class.java, emptySet(), "packageWeightInput")
}
