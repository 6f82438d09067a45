/*
 * Reads and writes BinAssignmentFlowStep as a JSON object with two optional keys, scan_bin and
 * enter_cart_position. Each key is handled by a nullable adapter from Moshi. fromJson adds nothing
 * to its error set, so a missing key or an explicit null simply leaves that part null. Unknown
 * keys are skipped.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BinAssignmentFlowStepJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BinAssignmentFlowStep>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scan_bin", "enter_cart_position")

  private val nullableScanBinAdapter: JsonAdapter<ScanBin?> = moshi.adapter(ScanBin::class.java,
      emptySet(), "scanBin")

  private val nullableEnterCartPositionAdapter: JsonAdapter<EnterCartPosition?> =
      moshi.adapter(EnterCartPosition::class.java, emptySet(), "enterCartPosition")

  override fun fromJson(reader: JsonReader): BinAssignmentFlowStep {
    val errors: Set<Throwable> = emptySet()
    var scanBin: ScanBin? = null
    var enterCartPosition: EnterCartPosition? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, including with null.
        0 -> scanBin = nullableScanBinAdapter.fromJson(reader)
        1 -> enterCartPosition = nullableEnterCartPositionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return BinAssignmentFlowStep(
        scanBin = scanBin,
        enterCartPosition = enterCartPosition
    )
  }

  override fun toJson(writer: JsonWriter, value: BinAssignmentFlowStep?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are written for every value. A null part goes to the writer as JSON null, which
    // Moshi's JsonWriter drops along with its name unless serializeNulls is enabled.
    writer.name("scan_bin")
    nullableScanBinAdapter.toJson(writer, value.scanBin)
    writer.name("enter_cart_position")
    nullableEnterCartPositionAdapter.toJson(writer, value.enterCartPosition)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BinAssignmentFlowStep").append(')')
    }
}
