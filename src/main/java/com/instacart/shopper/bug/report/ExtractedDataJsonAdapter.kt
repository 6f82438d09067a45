/*
 * Converts ExtractedData to and from a JSON object with snake_case keys, using one shared Moshi
 * adapter per value type: strings, longs and lists of nullable longs. Reading walks the object
 * once. It matches each key by its index in options, keeps values in local variables and skips
 * unknown keys. It then checks that all nine properties arrived and were non-null, and throws one
 * JsonDataException listing every problem before it builds the object. Writing emits all nine keys
 * in the same fixed order, and it refuses a null value rather than writing JSON null.
 */
package com.instacart.shopper.bug.report

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

/**
 * GeneratedJsonAdapter for {@link ExtractedData}
 */
internal class ExtractedDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExtractedData>() {
    /**
     * The order of keys here fixes the indexes that selectName returns and that the when branches
     * in fromJson match on: 0 is log_name and 8 is platform. Adding or reordering a key means
     * renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "log_name",
        "size_bytes",
        "app_version",
        "source",
        "start_date",
        "end_date",
        "batch_ids",
        "order_delivery_ids",
        "platform",
    )

    /**
     * Shared by all six String properties; only the reader or writer passed in differs from call
     * to call.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "logName",
    )

    /**
     * Reads and writes size_bytes; Long::class.java is Kotlin's primitive long type, not the boxed
     * one.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "sizeBytes",
    )

    /**
     * Built on the boxed Long type, so the lists may hold null elements, and only a null list as a
     * whole counts as an error. Shared by batch_ids and order_delivery_ids.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Long?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "batchIds",
    )

    /**
     * Returns a fully populated ExtractedData or throws JsonDataException, never a partial object.
     * For example, {"log_name": null} yields nine messages joined by newlines: one unexpected-null
     * message for logName and eight missing-property messages for the other keys.
     */
    override fun fromJson(reader: JsonReader): ExtractedData {
        var logName: String? = null
        var sizeBytes: Long? = null
        var appVersion: String? = null
        var source: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var batchIds: List<Long?>? = null
        var orderDeliveryIDs: List<Long?>? = null
        var platform: String? = null
        reader.beginObject()
        // Each flag records that its key arrived as JSON null, which has already been reported.
        // This keeps the missing-property pass after the loop from reporting the same key a second
        // time.
        var logNameSet = false
        var sizeBytesSet = false
        var appVersionSet = false
        var sourceSet = false
        var startDateSet = false
        var endDateSet = false
        var batchIdsSet = false
        var orderDeliveryIDsSet = false
        var platformSet = false
        // Errors collect here instead of throwing at once, so a single exception can describe
        // every bad or absent field. Because it is a Set, identical messages collapse into one.
        var missingProperty: Set<String?> = emptySet()
        // hasNext turns false at the closing brace, so the loop consumes exactly the name/value
        // pairs of this one object.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value___ = stringAdapter.fromJson(reader)
                    // A JSON null for a non-null property is recorded, not thrown: the variable
                    // stays null and the matching flag is set instead.
                    if (value___ == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("logName", "log_name", reader).message
                        logNameSet = true
                    } else {
                        logName = value___
                    }
                }
                1 -> {
                    val value___ = longAdapter.fromJson(reader)
                    if (value___ == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("sizeBytes", "size_bytes", reader).message
                        sizeBytesSet = true
                    } else {
                        sizeBytes = value___
                    }
                }
                2 -> {
                    val value___ = stringAdapter.fromJson(reader)
                    if (value___ == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("appVersion", "app_version", reader).message
                        appVersionSet = true
                    } else {
                        appVersion = value___
                    }
                }
                3 -> {
                    val value___ = stringAdapter.fromJson(reader)
                    if (value___ == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("source", "source", reader).message
                        sourceSet = true
                    } else {
                        source = value___
                    }
                }
                4 -> {
                    val value___ = stringAdapter.fromJson(reader)
                    if (value___ == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("startDate", "start_date", reader).message
                        startDateSet = true
                    } else {
                        startDate = value___
                    }
                }
                5 -> {
                    val value___ = stringAdapter.fromJson(reader)
                    if (value___ == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("endDate", "end_date", reader).message
                        endDateSet = true
                    } else {
                        endDate = value___
                    }
                }
                6 -> {
                    // Any list, even an empty one, counts as present; null elements inside it pass
                    // through without a check.
                    val value___ = listOfNullableEAdapter.fromJson(reader)
                    if (value___ == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                        batchIdsSet = true
                    } else {
                        batchIds = value___
                    }
                }
                7 -> {
                    val value___ = listOfNullableEAdapter.fromJson(reader)
                    if (value___ == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("orderDeliveryIDs", "order_delivery_ids", reader).message
                        orderDeliveryIDsSet = true
                    } else {
                        orderDeliveryIDs = value___
                    }
                }
                8 -> {
                    val value___ = stringAdapter.fromJson(reader)
                    if (value___ == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("platform", "platform", reader).message
                        platformSet = true
                    } else {
                        platform = value___
                    }
                }
                -1 -> {
                    // Index -1 means the name is not in options. Both the name and its whole
                    // value, including any nested object or array, are skipped so reading
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check passes only when the key never appeared at all. The flag separates that case
        // from an explicit null, so each absent key adds exactly one missing-property message.
        if (logName == null && !logNameSet) {
            missingProperty = missingProperty + Util.missingProperty("logName", "log_name", reader).message
        }
        if (sizeBytes == null && !sizeBytesSet) {
            missingProperty = missingProperty + Util.missingProperty("sizeBytes", "size_bytes", reader).message
        }
        if (appVersion == null && !appVersionSet) {
            missingProperty = missingProperty + Util.missingProperty("appVersion", "app_version", reader).message
        }
        if (source == null && !sourceSet) {
            missingProperty = missingProperty + Util.missingProperty("source", "source", reader).message
        }
        if (startDate == null && !startDateSet) {
            missingProperty = missingProperty + Util.missingProperty("startDate", "start_date", reader).message
        }
        if (endDate == null && !endDateSet) {
            missingProperty = missingProperty + Util.missingProperty("endDate", "end_date", reader).message
        }
        if (batchIds == null && !batchIdsSet) {
            missingProperty = missingProperty + Util.missingProperty("batchIds", "batch_ids", reader).message
        }
        if (orderDeliveryIDs == null && !orderDeliveryIDsSet) {
            missingProperty = missingProperty + Util.missingProperty("orderDeliveryIDs", "order_delivery_ids", reader).message
        }
        if (platform == null && !platformSet) {
            missingProperty = missingProperty + Util.missingProperty("platform", "platform", reader).message
        }
        // Throwing here, before construction, is what makes the non-null assertions below hold:
        // every variable still null at this point has already added a message to missingProperty.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        return ExtractedData(
            logName = logName!!,
            sizeBytes = sizeBytes!!,
            appVersion = appVersion!!,
            source = source!!,
            startDate = startDate!!,
            endDate = endDate!!,
            batchIds = batchIds!!,
            orderDeliveryIDs = orderDeliveryIDs!!,
            platform = platform!!,
        )
    }

    /**
     * Writes every property without conditions, in the same key order as options, so the output
     * always carries all nine keys.
     */
    override fun toJson(writer: JsonWriter, value: ExtractedData?) {
        if (value == null) {
            // Null input is rejected outright; a caller that wants JSON null must wrap this
            // adapter with nullSafe(), as the message states.
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("log_name")
        stringAdapter.toJson(writer, value.logName)
        writer.name("size_bytes")
        longAdapter.toJson(writer, value.sizeBytes)
        writer.name("app_version")
        stringAdapter.toJson(writer, value.appVersion)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("start_date")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("end_date")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value.orderDeliveryIDs)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.endObject()
    }

    /**
     * Gives this adapter a readable name in logs and debug output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ExtractedData)"
    }
}
