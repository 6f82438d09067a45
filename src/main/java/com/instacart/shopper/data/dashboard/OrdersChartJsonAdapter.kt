/*
 * Converts OrdersChart to and from JSON, mapping snake_case keys to the constructor properties and
 * an extra selectedStatus key to the mutable status property declared in the class body. fromJson
 * reads keys in any order into local nullable slots and skips unknown keys. After endObject it
 * reports every null or missing required value in one JsonDataException. Only after that check
 * does it call the constructor and, if the key was present, overwrite the default status. toJson
 * writes all eight keys in options order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrdersChartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrdersChart>() {
    /**
     * Indexes 0 to 7 returned by selectName follow this list, and the when branches in fromJson
     * rely on that; the last entry uses the Kotlin property name as its key, since that property
     * has no Json annotation.
     */
    val options: JsonReader.Options = JsonReader.Options.of("orders",
            "total_orders",
            "benchmark_orders",
            "benchmark_date",
            "legend",
            "updated_at",
            "entries",
            "selectedStatus")

    /**
     * Reused for orders and total_orders.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "orders")

    /**
     * Looked up with the boxed Integer class so a JSON null can come back as null for the optional
     * benchmark_orders.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "benchmarkOrders")

    /**
     * Reused for benchmark_date and updated_at.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "benchmarkDate")

    val chartLegendAdapter: JsonAdapter<ChartLegend> =
            moshi.adapter<ChartLegend>(ChartLegend::class.java, emptySet(), "legend")

    val listOfNullableEAdapter: JsonAdapter<List<SalesOrdersChartEntry>> =
            moshi.adapter<List<SalesOrdersChartEntry>>(Types.newParameterizedType(List::class.java,
            SalesOrdersChartEntry::class.java), emptySet(), "entries")

    val chartStatusAdapter: JsonAdapter<ChartStatus> =
            moshi.adapter<ChartStatus>(ChartStatus::class.java, emptySet(), "selectedStatus")

    override fun toString(): String = "GeneratedJsonAdapter(OrdersChart)"

    /**
     * Duplicate keys overwrite earlier values, so the last occurrence wins, but a null seen first
     * still leaves its error and flag in place.
     */
    override fun fromJson(reader: JsonReader): OrdersChart {
        var orders: Int? = null
        var totalOrders: Int? = null
        var benchmarkOrders: Int? = null
        var benchmarkDate: String? = null
        var legend: ChartLegend? = null
        var updatedAt: String? = null
        var entries: List<SalesOrdersChartEntry>? = null
        var selectedStatus: ChartStatus? = null
        // All problems are collected and reported together after the object is read
        var errors: Set<String> = emptySet()
        // These flags mark keys that were present with a JSON null, so the missing-property checks
        // after endObject do not add a second error for the same key; selectedStatus and
        // benchmarkOrders need none because neither is required.
        var ordersWasNull = false
        var totalOrdersWasNull = false
        var benchmarkDateWasNull = false
        var legendWasNull = false
        var updatedAtWasNull = false
        var entriesWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("orders", "orders", reader).message.orEmpty()
                        ordersWasNull = true
                    } else {
                        orders = value
                    }
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("totalOrders", "total_orders", reader).message.orEmpty()
                        totalOrdersWasNull = true
                    } else {
                        totalOrders = value
                    }
                }
                // benchmark_orders is optional: an explicit null and an absent key both leave
                // benchmarkOrders null with no error.
                2 -> benchmarkOrders = nullableIntAdapter.fromJson(reader)
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("benchmarkDate", "benchmark_date", reader).message.orEmpty()
                        benchmarkDateWasNull = true
                    } else {
                        benchmarkDate = value
                    }
                }
                4 -> {
                    val value = chartLegendAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("legend", "legend", reader).message.orEmpty()
                        legendWasNull = true
                    } else {
                        legend = value
                    }
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("updatedAt", "updated_at", reader).message.orEmpty()
                        updatedAtWasNull = true
                    } else {
                        updatedAt = value
                    }
                }
                // Each element is read by the adapter Moshi supplies for SalesOrdersChartEntry.
                6 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("entries", "entries", reader).message.orEmpty()
                        entriesWasNull = true
                    } else {
                        entries = value
                    }
                }
                7 -> {
                    // A present but null selectedStatus is an error, while an absent key leaves
                    // the ALL default set in the class.
                    val value = chartStatusAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("selectedStatus", "selectedStatus", reader).message.orEmpty()
                    } else {
                        selectedStatus = value
                    }
                }
            }
        }
        reader.endObject()
        // Example: an object with only orders and total_orders yields missing-property errors for
        // benchmark_date, legend, updated_at and entries, joined by newlines into one exception.
        if (!ordersWasNull && orders == null) {
            errors = errors + missingProperty("orders", "orders", reader).message.orEmpty()
        }
        if (!totalOrdersWasNull && totalOrders == null) {
            errors = errors + missingProperty("totalOrders", "total_orders", reader).message.orEmpty()
        }
        if (!benchmarkDateWasNull && benchmarkDate == null) {
            errors = errors + missingProperty("benchmarkDate", "benchmark_date", reader).message.orEmpty()
        }
        if (!legendWasNull && legend == null) {
            errors = errors + missingProperty("legend", "legend", reader).message.orEmpty()
        }
        if (!updatedAtWasNull && updatedAt == null) {
            errors = errors + missingProperty("updatedAt", "updated_at", reader).message.orEmpty()
        }
        if (!entriesWasNull && entries == null) {
            errors = errors + missingProperty("entries", "entries", reader).message.orEmpty()
        }
        // Identical messages collapse because errors is a Set.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // selectedStatus is not a constructor parameter, so it is assigned in apply after
        // construction; every !! here follows the check above, which threw for any missing or null
        // required value.
        return OrdersChart(
            orders = orders!!,
            totalOrders = totalOrders!!,
            benchmarkOrders = benchmarkOrders,
            benchmarkDate = benchmarkDate!!,
            legend = legend!!,
            updatedAt = updatedAt!!,
            entries = entries!!
        ).apply {
           if (selectedStatus != null) {
               this.selectedStatus = selectedStatus!!
           }
        }
    }

    override fun toJson(writer: JsonWriter, value: OrdersChart?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orders")
        intAdapter.toJson(writer, value.orders)
        writer.name("total_orders")
        intAdapter.toJson(writer, value.totalOrders)
        writer.name("benchmark_orders")
        // Whether a null benchmarkOrders appears in the output depends on the writer's
        // serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.benchmarkOrders)
        writer.name("benchmark_date")
        stringAdapter.toJson(writer, value.benchmarkDate)
        writer.name("legend")
        chartLegendAdapter.toJson(writer, value.legend)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("entries")
        listOfNullableEAdapter.toJson(writer, value.entries)
        // The status is always written, so a round trip through this adapter restores it instead
        // of resetting it to ALL.
        writer.name("selectedStatus")
        chartStatusAdapter.toJson(writer, value.selectedStatus)
        writer.endObject()
    }
}
