/*
 * Reads and writes PartnerPickMetricsAssociatePerformance as a JSON object with the keys
 * orders_count, time_range and associate_metrics. Each value goes through a Moshi adapter that is
 * built once in the constructor. fromJson matches each key to an index, marks which keys appeared
 * in a bit mask, and collects an error message for any key whose value is JSON null. When the
 * object ends, it either throws with the collected messages or builds the data class, filling
 * absent keys with the class defaults.
 */
package com.instacart.shopper.partner_pick.metrics.associate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class PartnerPickMetricsAssociatePerformanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PartnerPickMetricsAssociatePerformance>() {
    /**
     * The key order here fixes the indexes 0, 1 and 2 that selectName returns and that the when
     * branches in fromJson match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("orders_count", "time_range", "associate_metrics")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "ordersCount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "timeRange")

    private val listOfNullableEAdapter: JsonAdapter<List<PartnerPickMetricsAssociateMetric>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PartnerPickMetricsAssociateMetric::class.java,
            ),
            emptySet(),
            "associateMetrics",
        )

    override fun fromJson(reader: JsonReader): PartnerPickMetricsAssociatePerformance? {
        // Stays null until its key is read with a non-null value.
        var ordersCount: Int? = null
        var timeRange: String? = null
        var associateMetrics: List<PartnerPickMetricsAssociateMetric>? = null
        // A cleared bit marks a property that was present in the JSON.
        var mask = -1

        reader.beginObject()
        var missing = emptySet<String>()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped together with their value. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        missing = missing.missingProperty("ordersCount", "orders_count", reader)
                    } else {
                        ordersCount = value
                    }
                    // The bit is cleared even when the value was null. That case still throws
                    // below, because missing is no longer empty.
                    mask = mask and 0b001.inv()
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missing = missing.missingProperty("timeRange", "time_range", reader)
                    } else {
                        timeRange = value
                    }
                    mask = mask and 0b010.inv()
                }
                2 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        missing = missing.missingProperty(
                            "associateMetrics",
                            "associate_metrics",
                            reader,
                        )
                    } else {
                        associateMetrics = value
                    }
                    mask = mask and 0b100.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return if (missing.isEmpty()) {
            // Only when all three bits are cleared was every key present. The non-null assertions
            // then hold, because a null value would already have filled missing.
            if (mask == 0b111.inv()) {
                PartnerPickMetricsAssociatePerformance(
                    ordersCount = ordersCount!!,
                    timeRange = timeRange!!,
                    associateMetrics = associateMetrics!!,
                )
            } else {
                // Example: JSON holding only orders_count leaves mask at -2, with bits 1 and 2
                // still set, so timeRange becomes "" and associateMetrics becomes an empty list.
                PartnerPickMetricsAssociatePerformance(
                    ordersCount = ordersCount ?: 0,
                    timeRange = timeRange ?: "",
                    associateMetrics = associateMetrics ?: emptyList(),
                )
            }
        } else {
            // All null-valued keys are reported together, one message per line.
            throw JsonDataException(missing.joinToString("\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: PartnerPickMetricsAssociatePerformance?) {
        // A null value is never written as JSON null here. It throws instead.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orders_count")
        intAdapter.toJson(writer, value.ordersCount)
        writer.name("time_range")
        stringAdapter.toJson(writer, value.timeRange)
        writer.name("associate_metrics")
        listOfNullableEAdapter.toJson(writer, value.associateMetrics)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PartnerPickMetricsAssociatePerformance)"
    }
}

/** Adds the error message for a non-null property that was read as JSON null. */
private fun Set<String>.missingProperty(
    propertyName: String,
    jsonName: String,
    reader: JsonReader,
): Set<String> = this + Util.unexpectedNull(propertyName, jsonName, reader).message.orEmpty()
