/*
 * Converts between the JSON form of a capacity chart and CapacityOffChart objects, mapping
 * snake_case keys such as capacity_off and benchmark_date to the Kotlin properties. Reading walks
 * the object once and routes each known key to a field adapter obtained from Moshi at
 * construction. It then checks that every required value arrived before it builds the result.
 * Nested values also pass through Moshi: the legend goes through its ChartLegend adapter, and
 * entries go through a list adapter that hands each element to the ChartEntry adapter. Writing
 * emits all eight keys in a fixed order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CapacityOffChartJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CapacityOffChart>() {
    /**
     * The order of these keys fixes the indices that selectName returns in fromJson, from hours at
     * 0 to entries at 7, so any reordering or insertion must be matched in the when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "hours", "capacity_off", "benchmark_hours",
        "benchmark_date", "orders_lost", "legend",
        "updated_at", "entries",
    )
    /**
     * Shared by hours and orders_lost, just as stringAdapter is shared by benchmark_date and
     * updated_at; the last argument does not limit an adapter to that one field.
     */
    val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "hours")
    val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "capacityOff")
    /**
     * Looked up with the boxed Integer class, unlike intAdapter, because benchmark_hours is the
     * only field here that may be absent or null.
     */
    val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "benchmarkHours")
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "benchmarkDate")
    val chartLegendAdapter = moshi.adapter<ChartLegend>(ChartLegend::class.java, emptySet(), "legend")
    /**
     * Built from the parameterized type List<ChartEntry>, so Moshi supplies a collection adapter
     * that reads a JSON array and decodes each element with its ChartEntry adapter.
     */
    val listOfNullableEAdapter: JsonAdapter<List<ChartEntry>> = moshi.adapter(Types.newParameterizedType(List::class.java, ChartEntry::class.java), emptySet(), "entries")

    override fun fromJson(reader: JsonReader): CapacityOffChart {
        // Failures are collected and reported together once the whole object has been read.
        var errors: Set<String> = emptySet()
        // A required field still null after the loop was either absent or decoded to null; the
        // flags below tell these cases apart, so a field is never reported both as null and as
        // missing.
        var hours: Int? = null
        var capacityOff: Boolean? = null
        var benchmarkHours: Int? = null
        var benchmarkDate: String? = null
        var ordersLost: Int? = null
        var legend: ChartLegend? = null
        var updatedAt: String? = null
        var entries: List<ChartEntry>? = null
        var hoursNull = false
        var capacityOffNull = false
        var benchmarkDateNull = false
        var ordersLostNull = false
        var legendNull = false
        var updatedAtNull = false
        var entriesNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched name, or -1 without consuming an unknown
            // name; a repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> {
                    hours = intAdapter.fromJson(reader)
                    if (hours == null) {
                        // The error is recorded instead of thrown, so a null hours and a missing
                        // legend end up as two lines of the same exception.
                        errors = errors + Util.unexpectedNull("hours", "hours", reader).message.orEmpty()
                        hoursNull = true
                    }
                }

                1 -> {
                    capacityOff = booleanAdapter.fromJson(reader)
                    if (capacityOff == null) {
                        errors = errors + Util.unexpectedNull("capacityOff", "capacity_off", reader).message.orEmpty()
                        capacityOffNull = true
                    }
                }

                2 -> {
                    // benchmark_hours is optional, so an explicit null and an absent key both
                    // leave benchmarkHours null and pass validation.
                    benchmarkHours = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    benchmarkDate = stringAdapter.fromJson(reader)
                    if (benchmarkDate == null) {
                        errors = errors + Util.unexpectedNull("benchmarkDate", "benchmark_date", reader).message.orEmpty()
                        benchmarkDateNull = true
                    }
                }

                4 -> {
                    ordersLost = intAdapter.fromJson(reader)
                    if (ordersLost == null) {
                        errors = errors + Util.unexpectedNull("ordersLost", "orders_lost", reader).message.orEmpty()
                        ordersLostNull = true
                    }
                }

                5 -> {
                    legend = chartLegendAdapter.fromJson(reader)
                    if (legend == null) {
                        errors = errors + Util.unexpectedNull("legend", "legend", reader).message.orEmpty()
                        legendNull = true
                    }
                }

                6 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    if (updatedAt == null) {
                        errors = errors + Util.unexpectedNull("updatedAt", "updated_at", reader).message.orEmpty()
                        updatedAtNull = true
                    }
                }

                7 -> {
                    entries = listOfNullableEAdapter.fromJson(reader)
                    if (entries == null) {
                        errors = errors + Util.unexpectedNull("entries", "entries", reader).message.orEmpty()
                        entriesNull = true
                    }
                }

                -1 -> {
                    // skipName consumes the name that selectName left unread, and skipValue
                    // discards its value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only fields that were never seen reach this check, because a field sent as null already
        // has its unexpected-null message.
        if (!hoursNull && hours == null) {
            errors = errors + Util.missingProperty("hours", "hours", reader).message.orEmpty()
        }
        if (!capacityOffNull && capacityOff == null) {
            errors = errors + Util.missingProperty("capacityOff", "capacity_off", reader).message.orEmpty()
        }
        if (!benchmarkDateNull && benchmarkDate == null) {
            errors = errors + Util.missingProperty("benchmarkDate", "benchmark_date", reader).message.orEmpty()
        }
        if (!ordersLostNull && ordersLost == null) {
            errors = errors + Util.missingProperty("ordersLost", "orders_lost", reader).message.orEmpty()
        }
        if (!legendNull && legend == null) {
            errors = errors + Util.missingProperty("legend", "legend", reader).message.orEmpty()
        }
        if (!updatedAtNull && updatedAt == null) {
            errors = errors + Util.missingProperty("updatedAt", "updated_at", reader).message.orEmpty()
        }
        if (!entriesNull && entries == null) {
            errors = errors + Util.missingProperty("entries", "entries", reader).message.orEmpty()
        }
        // Since errors is a Set, identical messages collapse before the rest are joined by
        // newlines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Each cast succeeds because an empty error set means every required variable holds a
        // non-null value.
        return CapacityOffChart(
            hours = hours as Int,
            capacityOff = capacityOff as Boolean,
            benchmarkHours = benchmarkHours,
            benchmarkDate = benchmarkDate as String,
            ordersLost = ordersLost as Int,
            legend = legend as ChartLegend,
            updatedAt = updatedAt as String,
            entries = entries as List<ChartEntry>
        )
    }

    override fun toJson(writer: JsonWriter, value_: CapacityOffChart?) {
        // A null value is refused instead of being written as JSON null; callers that need nulls
        // wrap the adapter with nullSafe().
        if (value_ == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hours")
        intAdapter.toJson(writer, value_.hours)
        writer.name("capacity_off")
        booleanAdapter.toJson(writer, value_.capacityOff)
        writer.name("benchmark_hours")
        // A null benchmarkHours is passed to the adapter as is, and the writer's null handling
        // decides whether the key appears.
        nullableIntAdapter.toJson(writer, value_.benchmarkHours)
        writer.name("benchmark_date")
        stringAdapter.toJson(writer, value_.benchmarkDate)
        writer.name("orders_lost")
        intAdapter.toJson(writer, value_.ordersLost)
        writer.name("legend")
        chartLegendAdapter.toJson(writer, value_.legend)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("entries")
        listOfNullableEAdapter.toJson(writer, value_.entries)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CapacityOffChart)"
}
