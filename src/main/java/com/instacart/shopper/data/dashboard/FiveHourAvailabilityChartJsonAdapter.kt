/*
 * Converts between a JSON object with snake_case keys and a FiveHourAvailabilityChart, reading and
 * writing seven fields. The constructor looks up one Moshi adapter per field type from the
 * supplied Moshi instance, and fromJson and toJson both hand each value to those adapters.
 * fromJson matches keys against a fixed options table and gathers every null or missing required
 * field into one set of messages. It then throws them all together, so a caller sees every problem
 * at once. toJson writes the fields back under the same keys in a fixed order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class FiveHourAvailabilityChartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FiveHourAvailabilityChart>() {
  /**
   * The position of each key here is the index selectName returns, so the branches in fromJson (0
   * for five_hour_availability through 6 for entries) must keep the same order; a key not in the
   * list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("five_hour_availability",
      "benchmark_five_hour_availability", "benchmark_date", "progress_bar", "legend", "updated_at",
      "entries")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "fiveHourAvailability")

  /**
   * Uses the boxed Integer type so this optional field can be decoded to and encoded from null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "benchmarkFiveHourAvailability")

  /**
   * Shared by benchmark_date and updated_at, which are both required strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "benchmarkDate")

  private val dashboardProgressBarAdapter: JsonAdapter<DashboardProgressBar> =
      moshi.adapter(DashboardProgressBar::class.java, emptySet(), "progressBar")

  private val chartLegendAdapter: JsonAdapter<ChartLegend> = moshi.adapter(ChartLegend::class.java,
      emptySet(), "legend")

  private val listOfNullableEAdapter: JsonAdapter<List<ChartEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChartEntry::class.java), emptySet(),
      "entries")

  override fun toString(): String = "GeneratedJsonAdapter(FiveHourAvailabilityChart)"

  override fun fromJson(reader: JsonReader): FiveHourAvailabilityChart {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var fiveHourAvailability: Int? = null
    var benchmarkFiveHourAvailability: Int? = null
    var benchmarkDate: String? = null
    var progressBar: DashboardProgressBar? = null
    var legend: ChartLegend? = null
    var updatedAt: String? = null
    var entries: List<ChartEntry>? = null
    // The set$ flags mark a required key that was present but held null. That case has already
    // added an unexpectedNull message, so the flag stops the later missing-property check from
    // adding a second message for the same key; for example, {"legend": null} yields only the null
    // message for legend.
    var `set$fiveHourAvailability`: Boolean = false
    var `set$benchmarkDate`: Boolean = false
    var `set$progressBar`: Boolean = false
    var `set$legend`: Boolean = false
    var `set$updatedAt`: Boolean = false
    var `set$entries`: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val tmp_fiveHourAvailability = intAdapter.fromJson(reader)
          if (tmp_fiveHourAvailability == null) {
            errors = errors + Util.unexpectedNull("fiveHourAvailability", "five_hour_availability",
                reader).message
            `set$fiveHourAvailability` = true
          } else {
            fiveHourAvailability = tmp_fiveHourAvailability
          }
        }
        // Optional field with no flag and no missing check, so both an absent key and an explicit
        // null leave it null.
        1 -> benchmarkFiveHourAvailability = nullableIntAdapter.fromJson(reader)
        2 -> {
          val tmp_benchmarkDate = stringAdapter.fromJson(reader)
          if (tmp_benchmarkDate == null) {
            errors = errors + Util.unexpectedNull("benchmarkDate", "benchmark_date", reader).message
            `set$benchmarkDate` = true
          } else {
            benchmarkDate = tmp_benchmarkDate
          }
        }
        3 -> {
          val tmp_progressBar = dashboardProgressBarAdapter.fromJson(reader)
          if (tmp_progressBar == null) {
            errors = errors + Util.unexpectedNull("progressBar", "progress_bar", reader).message
            `set$progressBar` = true
          } else {
            progressBar = tmp_progressBar
          }
        }
        4 -> {
          val tmp_legend = chartLegendAdapter.fromJson(reader)
          if (tmp_legend == null) {
            errors = errors + Util.unexpectedNull("legend", "legend", reader).message
            `set$legend` = true
          } else {
            legend = tmp_legend
          }
        }
        5 -> {
          val tmp_updatedAt = stringAdapter.fromJson(reader)
          if (tmp_updatedAt == null) {
            errors = errors + Util.unexpectedNull("updatedAt", "updated_at", reader).message
            `set$updatedAt` = true
          } else {
            updatedAt = tmp_updatedAt
          }
        }
        6 -> {
          val tmp_entries = listOfNullableEAdapter.fromJson(reader)
          if (tmp_entries == null) {
            errors = errors + Util.unexpectedNull("entries", "entries", reader).message
            `set$entries` = true
          } else {
            entries = tmp_entries
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader at the next key, so unknown
          // fields are ignored rather than misread.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after the whole object is consumed, so a key may appear anywhere in the object; a
    // required key that was neither read nor flagged is reported as missing.
    if (!`set$fiveHourAvailability` && fiveHourAvailability == null) {
      errors = errors + Util.missingProperty("fiveHourAvailability", "five_hour_availability",
          reader).message
    }
    if (!`set$benchmarkDate` && benchmarkDate == null) {
      errors = errors + Util.missingProperty("benchmarkDate", "benchmark_date", reader).message
    }
    if (!`set$progressBar` && progressBar == null) {
      errors = errors + Util.missingProperty("progressBar", "progress_bar", reader).message
    }
    if (!`set$legend` && legend == null) {
      errors = errors + Util.missingProperty("legend", "legend", reader).message
    }
    if (!`set$updatedAt` && updatedAt == null) {
      errors = errors + Util.missingProperty("updatedAt", "updated_at", reader).message
    }
    if (!`set$entries` && entries == null) {
      errors = errors + Util.missingProperty("entries", "entries", reader).message
    }
    // Messages from every field are joined with newlines into one exception, and the set collapses
    // identical messages.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reached only when errors is empty, which means each required local holds a non-null value,
    // so these !! assertions cannot fail.
    return FiveHourAvailabilityChart(
        fiveHourAvailability = fiveHourAvailability!!, benchmarkFiveHourAvailability =
            benchmarkFiveHourAvailability, benchmarkDate = benchmarkDate!!, progressBar = progressBar!!,
        legend = legend!!, updatedAt = updatedAt!!, entries = entries!!)
  }

  /**
   * A null chart is rejected with an exception; callers that need null output must wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: FiveHourAvailabilityChart?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("five_hour_availability")
    intAdapter.toJson(writer, value.fiveHourAvailability)
    writer.name("benchmark_five_hour_availability")
    nullableIntAdapter.toJson(writer, value.benchmarkFiveHourAvailability)
    writer.name("benchmark_date")
    stringAdapter.toJson(writer, value.benchmarkDate)
    writer.name("progress_bar")
    dashboardProgressBarAdapter.toJson(writer, value.progressBar)
    writer.name("legend")
    chartLegendAdapter.toJson(writer, value.legend)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("entries")
    listOfNullableEAdapter.toJson(writer, value.entries)
    writer.endObject()
  }
}
