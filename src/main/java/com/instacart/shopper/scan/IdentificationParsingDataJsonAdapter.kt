/*
 * Reads and writes IdentificationParsingData as JSON with snake_case names. fromJson fills a value
 * array and a matching set-flag array, both indexed like NAMES, JSON_NAMES, options and adapters.
 * Those four lists must therefore stay in the same order, and toJson walks the same indices. Both
 * dates share one qualified adapter, while each other property has its own.
 */
package com.instacart.shopper.scan

import com.instacart.shopper.data.delivery.IdScanMode
import com.instacart.shopper.data.scan.IdentificationOcrProvider
import com.instacart.shopper.data.scan.IdentificationType
import com.instacart.shopper.moshi.adapter.LocalDateOnly
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * The JSON adapter that Moshi's code generation makes for [IdentificationParsingData]
 * (generateAdapter = true): the JSON names, the @LocalDateOnly dates and the nullability of its
 * constructor properties. The nullable ones without a default are null when absent; the others
 * keep their defaults when absent.
 */
class IdentificationParsingDataJsonAdapter(moshi: Moshi) : JsonAdapter<IdentificationParsingData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id_number", "name", "date_of_birth", "date_of_expiration", "state", "country", "id_type", "ocr_provider",
        "barcode_capture", "scan_mode", "mobile_id_front_verified"
    )

    /** The dates, read and written as the model's @LocalDateOnly says (yyyy-MM-dd). */
    @field:LocalDateOnly
    private val dateAdapter: JsonAdapter<Any?> = adapter(moshi, Date::class.java, Types.getFieldJsonQualifierAnnotations(javaClass, "dateAdapter"), "dob")

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, String::class.java, emptySet(), "number"),
        adapter(moshi, String::class.java, emptySet(), "fullName"),
        dateAdapter,
        dateAdapter,
        adapter(moshi, String::class.java, emptySet(), "state"),
        adapter(moshi, String::class.java, emptySet(), "country"),
        adapter(moshi, IdentificationType::class.java, emptySet(), "idType"),
        adapter(moshi, IdentificationOcrProvider::class.java, emptySet(), "ocrProvider"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "barcodeCapture"),
        adapter(moshi, IdScanMode::class.java, emptySet(), "scanMode"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "mobileIdFrontVerified"),
    )

    override fun fromJson(reader: JsonReader): IdentificationParsingData {
        val args = arrayOfNulls<Any?>(NAMES.size)
        val set = BooleanArray(NAMES.size)
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the name in options, or -1 for a name that is not
            // listed.
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                continue
            }
            // A null date stays null (the date adapter reads only text).
            val value = if (index in DATES && reader.peek() == JsonReader.Token.NULL) reader.nextNull<Any?>() else adapters[index].fromJson(reader)
            // Indices 8 to 10 may be absent but never null. For example, {"scan_mode": null}
            // throws, while leaving scan_mode out keeps its default.
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            args[index] = value
            // Presence is recorded apart from the value, so an explicit null id_type gives null
            // instead of the default.
            set[index] = true
        }
        reader.endObject()
        // The properties the JSON doesn't name keep their defaults.
        val defaults = IdentificationParsingData(
            args[0] as String?, args[1] as String?, args[2] as Date?, args[3] as Date?, args[4] as String?, args[5] as String?
        )
        // Only indices 6 to 10 consult set. The first six went to the constructor, where an absent
        // one is simply null.
        return defaults.copy(
            idType = if (set[6]) args[6] as IdentificationType? else defaults.idType,
            ocrProvider = if (set[7]) args[7] as IdentificationOcrProvider? else defaults.ocrProvider,
            barcodeCapture = if (set[8]) args[8] as Boolean else defaults.barcodeCapture,
            scanMode = if (set[9]) args[9] as IdScanMode else defaults.scanMode,
            mobileIdFrontVerified = if (set[10]) args[10] as Boolean else defaults.mobileIdFrontVerified,
        )
    }

    /**
     * Writes all eleven names in JSON_NAMES order. Null dates are written as JSON null directly,
     * without going through the date adapter.
     */
    override fun toJson(writer: JsonWriter, value: IdentificationParsingData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val values = arrayOf<Any?>(
            value.number, value.fullName, value.dob, value.expirationDate, value.state, value.country, value.idType,
            value.ocrProvider, value.barcodeCapture, value.scanMode, value.mobileIdFrontVerified
        )
        writer.beginObject()
        values.forEachIndexed { index, v ->
            writer.name(JSON_NAMES[index])
            if (v == null && index in DATES) writer.nullValue() else adapters[index].toJson(writer, v)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IdentificationParsingData)"

    private companion object {
        val NAMES = arrayOf("number", "fullName", "dob", "expirationDate", "state", "country", "idType", "ocrProvider",
            "barcodeCapture", "scanMode", "mobileIdFrontVerified")
        val JSON_NAMES = arrayOf("id_number", "name", "date_of_birth", "date_of_expiration", "state", "country", "id_type",
            "ocr_provider", "barcode_capture", "scan_mode", "mobile_id_front_verified")
        /**
         * The indices of dob and expirationDate, the two properties that share dateAdapter.
         */
        val DATES = setOf(2, 3)
        /**
         * When reordering the properties, check these indices against NAMES.
         */
        val NON_NULL = setOf(8, 9, 10)

        /**
         * Every adapter is typed as Any? so that one array can hold them all; callers cast the
         * values back by index.
         */
        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}
