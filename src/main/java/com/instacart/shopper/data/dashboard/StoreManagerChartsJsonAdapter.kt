/*
 * Converts StoreManagerCharts to and from JSON with Moshi. Construction resolves one child adapter
 * per chart type, and options fixes the key order that selectName indexes into. fromJson reads
 * keys in any order into locals and clears one bit of mask0 for each key it sees. It then calls
 * the direct constructor when all four keys appeared, or the Kotlin synthetic defaults constructor
 * otherwise. toJson writes the four keys in a fixed order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreManagerChartsJsonAdapter(moshi: Moshi) : JsonAdapter<StoreManagerCharts>() {
    /**
     * selectName returns the position of a matched key in this list, so the order here must match
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sales_chart",
            "orders_chart", "five_hour_availability_chart", "capacity_off_chart")

    private val nullableSalesChartAdapter: JsonAdapter<SalesChart?> =
            moshi.adapter(SalesChart::class.java, emptySet(), "salesChart")

    private val nullableOrdersChartAdapter: JsonAdapter<OrdersChart?> =
            moshi.adapter(OrdersChart::class.java, emptySet(), "ordersChart")

    private val nullableFiveHourAvailabilityChartAdapter: JsonAdapter<FiveHourAvailabilityChart?> =
            moshi.adapter(FiveHourAvailabilityChart::class.java, emptySet(),
            "fiveHourAvailabilityChart")

    private val nullableCapacityOffChartAdapter: JsonAdapter<CapacityOffChart?> =
            moshi.adapter(CapacityOffChart::class.java, emptySet(), "capacityOffChart")

    override fun fromJson(reader: JsonReader): StoreManagerCharts {
        var salesChart: SalesChart? = null
        var ordersChart: OrdersChart? = null
        var fiveHourAvailabilityChart: FiveHourAvailabilityChart? = null
        var capacityOffChart: CapacityOffChart? = null

        // Every bit starts set, and keys clear bits 0 to 3 in option order. A key whose value is
        // JSON null still clears its bit, since only the key's presence is tracked.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in one object, it is read again and the later value replaces
            // the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    salesChart = nullableSalesChartAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    ordersChart = nullableOrdersChartAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    fiveHourAvailabilityChart =
                            nullableFiveHourAvailabilityChartAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    capacityOffChart = nullableCapacityOffChartAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared, so every property was present. For
        // example, with only sales_chart and orders_chart the mask is 0xfffffffc, so the
        // reflective path runs.
        return if (mask0 == 0xfffffff0.toInt()) {
            StoreManagerCharts(
                    salesChart = salesChart,
                    ordersChart = ordersChart,
                    fiveHourAvailabilityChart = fiveHourAvailabilityChart,
                    capacityOffChart = capacityOffChart
            )
        } else {
            // The synthetic constructor takes the four values, the mask whose set bits select
            // parameter defaults, and a marker argument passed as null.
            val constructorRef =
                    StoreManagerCharts::class.java.getDeclaredConstructor(SalesChart::class.java, OrdersChart::class.java, FiveHourAvailabilityChart::class.java, CapacityOffChart::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef.newInstance(salesChart, ordersChart, fiveHourAvailabilityChart,
                    capacityOffChart, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreManagerCharts?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sales_chart")
        nullableSalesChartAdapter.toJson(writer, value.salesChart)
        writer.name("orders_chart")
        nullableOrdersChartAdapter.toJson(writer, value.ordersChart)
        writer.name("five_hour_availability_chart")
        nullableFiveHourAvailabilityChartAdapter.toJson(writer, value.fiveHourAvailabilityChart)
        writer.name("capacity_off_chart")
        nullableCapacityOffChartAdapter.toJson(writer, value.capacityOffChart)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("StoreManagerCharts").append(')')
    }
}
