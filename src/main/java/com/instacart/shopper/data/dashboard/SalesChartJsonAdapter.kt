/*
 * Converts between JSON objects and SalesChart with Moshi, reading the seven constructor fields
 * plus an optional selectedStatus key. fromJson walks the object once and stores each recognised
 * key through a delegate adapter built in the constructor. It then checks for nulls and absent
 * keys and throws one JsonDataException listing every problem before building the chart. toJson
 * writes all eight keys in a fixed order, so output read back restores the selected status as well
 * as the data.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SalesChartJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SalesChart>() {
  /**
   * The index in this list is what selectName returns and what the when in fromJson switches on,
   * so reordering names here means renumbering those branches; an unlisted key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sales",
      "total_sales", "benchmark_sales", "benchmark_date", "legend", "updated_at", "entries",
      "selectedStatus")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sales")

  /**
   * Uses the boxed Integer type so benchmark_sales may be null or absent without an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "benchmarkSales")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "benchmarkDate")

  private val chartLegendAdapter: JsonAdapter<ChartLegend> = moshi.adapter(ChartLegend::class.java,
      emptySet(), "legend")

  private val listOfNullableEAdapter: JsonAdapter<List<SalesOrdersChartEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SalesOrdersChartEntry::class.java),
      emptySet(), "entries")

  /**
   * Lets the selectedStatus property, which is not a constructor parameter, travel in the same
   * JSON object as the data fields.
   */
  private val chartStatusAdapter: JsonAdapter<ChartStatus> = moshi.adapter(
      ChartStatus::class.java, emptySet(), "selectedStatus")

  /**
   * Collects every field into a local and records an error message instead of throwing at the
   * first problem, so one exception reports all bad fields; benchmark_sales never adds an error
   * and stays null when missing.
   */
  override fun fromJson(reader: JsonReader): SalesChart? {
    var sales: Int? = null
    var totalSales: Int? = null
    var benchmarkSales: Int? = null
    var benchmarkDate: String? = null
    var legend: ChartLegend? = null
    var updatedAt: String? = null
    var entries: List<SalesOrdersChartEntry>? = null
    var selectedStatus: ChartStatus? = null
    // Each flag turns true only when its key was present with a null value, so the
    // missing-property checks after the loop skip it and {"sales": null} yields one
    // unexpected-null message, not a missing one as well.
    var salesSet = false
    var totalSalesSet = false
    var benchmarkDateSet = false
    var legendSet = false
    var updatedAtSet = false
    var entriesSet = false
    // A set, so identical messages appear once in the final exception.
    var _errors: Set<String> = emptySet()

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice the later value overwrites the earlier one, but an error recorded
      // for an earlier null stays, so the parse still fails.
      when (reader.selectName(options)) {
        0 -> {
          sales = intAdapter.fromJson(reader)
          if (sales == null) {
            _errors = _errors + Util.unexpectedNull("sales", "sales", reader).message.orEmpty()
            salesSet = true
          }
        }
        1 -> {
          totalSales = intAdapter.fromJson(reader)
          if (totalSales == null) {
            _errors = _errors +
                Util.unexpectedNull("totalSales", "total_sales", reader).message.orEmpty()
            totalSalesSet = true
          }
        }
        2 -> benchmarkSales = nullableIntAdapter.fromJson(reader)
        3 -> {
          benchmarkDate = stringAdapter.fromJson(reader)
          if (benchmarkDate == null) {
            _errors = _errors +
                Util.unexpectedNull("benchmarkDate", "benchmark_date", reader).message.orEmpty()
            benchmarkDateSet = true
          }
        }
        4 -> {
          legend = chartLegendAdapter.fromJson(reader)
          if (legend == null) {
            _errors = _errors + Util.unexpectedNull("legend", "legend", reader).message.orEmpty()
            legendSet = true
          }
        }
        5 -> {
          updatedAt = stringAdapter.fromJson(reader)
          if (updatedAt == null) {
            _errors = _errors +
                Util.unexpectedNull("updatedAt", "updated_at", reader).message.orEmpty()
            updatedAtSet = true
          }
        }
        6 -> {
          entries = listOfNullableEAdapter.fromJson(reader)
          if (entries == null) {
            _errors = _errors + Util.unexpectedNull("entries", "entries", reader).message.orEmpty()
            entriesSet = true
          }
        }
        // An absent selectedStatus leaves the class default in place; a present but null value is
        // an error, and no flag is needed because there is no missing check for this key.
        7 -> {
          selectedStatus = chartStatusAdapter.fromJson(reader)
          if (selectedStatus == null) {
            _errors = _errors +
                Util.unexpectedNull("selectedStatus", "selectedStatus", reader).message.orEmpty()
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
    // Runs after endObject, so every key has been seen; a required field that is still null and
    // not flagged was never in the object.
    if (!salesSet && sales == null) {
      _errors = _errors + Util.missingProperty("sales", "sales", reader).message.orEmpty()
    }
    if (!totalSalesSet && totalSales == null) {
      _errors = _errors +
          Util.missingProperty("totalSales", "total_sales", reader).message.orEmpty()
    }
    if (!benchmarkDateSet && benchmarkDate == null) {
      _errors = _errors +
          Util.missingProperty("benchmarkDate", "benchmark_date", reader).message.orEmpty()
    }
    if (!legendSet && legend == null) {
      _errors = _errors + Util.missingProperty("legend", "legend", reader).message.orEmpty()
    }
    if (!updatedAtSet && updatedAt == null) {
      _errors = _errors +
          Util.missingProperty("updatedAt", "updated_at", reader).message.orEmpty()
    }
    if (!entriesSet && entries == null) {
      _errors = _errors + Util.missingProperty("entries", "entries", reader).message.orEmpty()
    }
    // Messages join with newlines, so a chart missing both legend and entries gives exception text
    // of two lines.
    if (_errors.size != 0) {
      throw JsonDataException(_errors.joinToString("\n"))
    }
    // Every required local that is still null has added a message above, so reaching this point
    // means none of these !! can throw.
    val result = SalesChart(
        sales = sales!!,
        totalSales = totalSales!!,
        benchmarkSales = benchmarkSales,
        benchmarkDate = benchmarkDate!!,
        legend = legend!!,
        updatedAt = updatedAt!!,
        entries = entries!!
    )
    // Applied after construction because the property lives in the class body rather than the
    // constructor.
    if (selectedStatus != null) {
        result.selectedStatus = selectedStatus
    }
    return result
  }

  /**
   * A null chart throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SalesChart?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sales")
    intAdapter.toJson(writer, value_.sales)
    writer.name("total_sales")
    intAdapter.toJson(writer, value_.totalSales)
    writer.name("benchmark_sales")
    nullableIntAdapter.toJson(writer, value_.benchmarkSales)
    writer.name("benchmark_date")
    stringAdapter.toJson(writer, value_.benchmarkDate)
    writer.name("legend")
    chartLegendAdapter.toJson(writer, value_.legend)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("entries")
    listOfNullableEAdapter.toJson(writer, value_.entries)
    writer.name("selectedStatus")
    chartStatusAdapter.toJson(writer, value_.selectedStatus)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SalesChart)"
}
