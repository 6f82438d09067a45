/*
 * Converts between JSON objects with snake_case keys and ISShiftMetrics values using Moshi.
 * fromJson reads the object once. It matches each key by its position in options, reads the value
 * with a type-specific delegate adapter, and clears one bit of a mask for each key it sees. Nulls
 * for non-nullable properties are collected and thrown together once the object has been read. If
 * every key was present, the primary constructor is called; otherwise a reflective defaults
 * constructor receives the mask, so absent properties take their declared defaults.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ISShiftMetricsJsonAdapter(moshi: Moshi) : JsonAdapter<ISShiftMetrics>() {
    /**
     * The order of the keys here sets the index that selectName returns for each one, and the when
     * branches in fromJson are numbered to match. Inserting or reordering a name would shift every
     * later branch onto the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tip_id", "threshold_great",
            "threshold_good", "threshold_ok", "items_picked", "has_delivery", "tip_message",
            "metric", "shift_type", "shift_starts_at", "late_delivery_order_count", "has_picking",
            "shift_id", "order_count", "delivery_order_count", "metric_value")

    /**
     * This one delegate serves both Long properties, tipId and shiftId. The last argument only
     * names the first property that uses it and does not restrict it to that property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "tipId")

    /**
     * Shared by every Int property: the three thresholds, itemsPicked, the order counts and
     * metricValue.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "thresholdGreat")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "hasDelivery")

    /**
     * Used for tipMessage, metric and shiftType, all of which accept a JSON null and store it as
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "tipMessage")

    /**
     * The conversion is done by whichever Date adapter the supplied Moshi instance provides, so
     * the accepted date format depends on how that instance was built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "shiftStartsAt")

    override fun toString(): String = "GeneratedJsonAdapter(ISShiftMetrics)"

    override fun fromJson(reader: JsonReader): ISShiftMetrics {
        // Null values for non-null properties are collected and reported together at the end.
        var errors: Set<String?> = emptySet()
        // These zero and false starting values are placeholders. When a key is absent, the value
        // is still passed to the defaults constructor, which ignores it because that key's mask
        // bit is still set.
        var tipId = 0L
        var thresholdGreat = 0
        var thresholdGood = 0
        var thresholdOk = 0
        var itemsPicked = 0
        var hasDelivery = false
        var tipMessage: String? = null
        var metric: String? = null
        var shiftType: String? = null
        var shiftStartsAt: Date? = null
        var lateDeliveryOrderCount = 0
        var hasPicking = false
        var shiftId = 0L
        var orderCount = 0
        var deliveryOrderCount = 0
        var metricValue = 0

        // Starts with all 32 bits set, and the branch for options index n clears bit n, so any set
        // bit among the low 16 marks an absent key. For example, if only metric_value is missing,
        // bit 15 (32768) stays set and mask0 ends as 0xffff8000.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the second reading overwrites the first. Its bit is already
            // clear, so the mask is unaffected.
            when (reader.selectName(options)) {
                0 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        // The message records the reader's path. Parsing carries on afterwards, so
                        // every null non-null property in the object is reported in one exception
                        // rather than only the first.
                        errors = errors + Util.unexpectedNull("tipId", "tip_id", reader).message
                    } else {
                        tipId = result
                    }

                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("thresholdGreat", "threshold_great",
                                reader).message
                    } else {
                        thresholdGreat = result
                    }

                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("thresholdGood", "threshold_good",
                                reader).message
                    } else {
                        thresholdGood = result
                    }

                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("thresholdOk", "threshold_ok",
                                reader).message
                    } else {
                        thresholdOk = result
                    }

                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("itemsPicked", "items_picked",
                                reader).message
                    } else {
                        itemsPicked = result
                    }

                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("hasDelivery", "has_delivery",
                                reader).message
                    } else {
                        hasDelivery = result
                    }

                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // A JSON null here is a valid value and still clears the bit, so an explicit
                    // null replaces the constructor default, while an absent key keeps it.
                    tipMessage = nullableStringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 6).inv()
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    metric = nullableStringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 7).inv()
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    shiftType = nullableStringAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 8).inv()
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    shiftStartsAt = nullableDateAdapter.fromJson(reader)

                    // $mask = $mask and (1 shl 9).inv()
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("lateDeliveryOrderCount",
                                "late_delivery_order_count", reader).message
                    } else {
                        lateDeliveryOrderCount = result
                    }

                    // $mask = $mask and (1 shl 10).inv()
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("hasPicking", "has_picking",
                                reader).message
                    } else {
                        hasPicking = result
                    }

                    // $mask = $mask and (1 shl 11).inv()
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("shiftId", "shift_id", reader).message
                    } else {
                        shiftId = result
                    }

                    // $mask = $mask and (1 shl 12).inv()
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("orderCount", "order_count",
                                reader).message
                    } else {
                        orderCount = result
                    }

                    // $mask = $mask and (1 shl 13).inv()
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("deliveryOrderCount",
                                "delivery_order_count", reader).message
                    } else {
                        deliveryOrderCount = result
                    }

                    // $mask = $mask and (1 shl 14).inv()
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("metricValue", "metric_value",
                                reader).message
                    } else {
                        metricValue = result
                    }

                    // $mask = $mask and (1 shl 15).inv()
                    mask0 = mask0 and 32768.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next key, so
                    // unknown keys are passed over without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The messages are joined one per line, and no object is built if any non-null property
        // received null.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // All 16 properties were present, so no defaults are needed.
        if (mask0 == 0xffff0000.toInt()) {
            // Only the low 16 bits are ever cleared, so the upper half of the mask stays set, and
            // this direct call happens only when every key was read.
            return ISShiftMetrics(
                    tipId,
                    thresholdGreat,
                    thresholdGood,
                    thresholdOk,
                    itemsPicked,
                    hasDelivery,
                    tipMessage,
                    metric,
                    shiftType,
                    shiftStartsAt,
                    lateDeliveryOrderCount,
                    hasPicking,
                    shiftId,
                    orderCount,
                    deliveryOrderCount,
                    metricValue)
        } else {
            // The parameter list must match the defaults constructor exactly: the 16 property
            // types in declaration order, then an Int for the mask, then the marker type. Adding,
            // removing or reordering a property of ISShiftMetrics requires matching changes here,
            // in newInstance and in options.
            val constructor = ISShiftMetrics::class.java.getDeclaredConstructor(
                    Long::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Boolean::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    Int::class.java,
                    Boolean::class.java,
                    Long::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            val localConstructor = constructor
            // Setting this lets reflection invoke the constructor whatever its declared
            // visibility. The lookup and this setting are repeated on every fromJson call that
            // reaches this branch.
            localConstructor.isAccessible = true

            // mask0 tells the constructor which arguments to replace with their defaults: each set
            // bit marks an argument whose passed value is ignored. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                    tipId,
                    thresholdGreat,
                    thresholdGood,
                    thresholdOk,
                    itemsPicked,
                    hasDelivery,
                    tipMessage,
                    metric,
                    shiftType,
                    shiftStartsAt,
                    lateDeliveryOrderCount,
                    hasPicking,
                    shiftId,
                    orderCount,
                    deliveryOrderCount,
                    metricValue,
                    mask0,
                    null)
        }
    }

    /**
     * Every key is written, even when its value equals a default, in the same order as options, so
     * output from this method can be read back by fromJson without falling back to defaults.
     */
    override fun toJson(writer: JsonWriter, value: ISShiftMetrics?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tip_id")
        longAdapter.toJson(writer, value.tipId)

        writer.name("threshold_great")
        intAdapter.toJson(writer, value.thresholdGreat)

        writer.name("threshold_good")
        intAdapter.toJson(writer, value.thresholdGood)

        writer.name("threshold_ok")
        intAdapter.toJson(writer, value.thresholdOk)

        writer.name("items_picked")
        intAdapter.toJson(writer, value.itemsPicked)

        writer.name("has_delivery")
        booleanAdapter.toJson(writer, value.hasDelivery)

        writer.name("tip_message")
        // Nullable properties go to the nullable delegates instead of being rejected, so a null
        // tipMessage, metric, shiftType or shiftStartsAt does not stop the write.
        nullableStringAdapter.toJson(writer, value.tipMessage)

        writer.name("metric")
        nullableStringAdapter.toJson(writer, value.metric)

        writer.name("shift_type")
        nullableStringAdapter.toJson(writer, value.shiftType)

        writer.name("shift_starts_at")
        // The date is formatted by the same Date adapter that fromJson uses, so a round trip
        // depends on both sides using the same Moshi configuration.
        nullableDateAdapter.toJson(writer, value.shiftStartsAt)

        writer.name("late_delivery_order_count")
        intAdapter.toJson(writer, value.lateDeliveryOrderCount)

        writer.name("has_picking")
        booleanAdapter.toJson(writer, value.hasPicking)

        writer.name("shift_id")
        longAdapter.toJson(writer, value.shiftId)

        writer.name("order_count")
        intAdapter.toJson(writer, value.orderCount)

        writer.name("delivery_order_count")
        intAdapter.toJson(writer, value.deliveryOrderCount)

        writer.name("metric_value")
        intAdapter.toJson(writer, value.metricValue)

        writer.endObject()
    }
}
