/*
 * Converts BarcodeEncodingHints to and from JSON by hand. Reading walks the object's keys, matches
 * each against options by index and passes the value to a nested adapter built once from the Moshi
 * instance. Writing emits both keys in a fixed order. A missing key just leaves that field null.
 */
package com.instacart.shopper.data.scan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class BarcodeEncodingHintsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BarcodeEncodingHints>() {
    /**
     * The order of these keys fixes the indices that selectName returns: 0 for the error
     * correction level, 1 for the version.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
            "qr_code_error_correction_level",
            "qr_code_version")

    @JvmField
    val nullableQRCodeErrorCorrectionLevelAdapter:
            JsonAdapter<QRCodeErrorCorrectionLevel?> =
            moshi.adapter<QRCodeErrorCorrectionLevel?>(QRCodeErrorCorrectionLevel::class.java, emptySet(), "qrCodeErrorCorrectionLevel")

    /**
     * Uses the boxed Integer class so a JSON null can come back as Kotlin null.
     */
    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "qrCodeVersion")

    override fun toString(): String = "GeneratedJsonAdapter(BarcodeEncodingHints)"

    override fun fromJson(reader: JsonReader): BarcodeEncodingHints {
        var qrCodeErrorCorrectionLevel: QRCodeErrorCorrectionLevel? = null
        var qrCodeVersion: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and such keys are skipped with their
            // values, so extra fields in the input are tolerated.
            when (reader.selectName(options)) {
                0 -> {
                    qrCodeErrorCorrectionLevel = nullableQRCodeErrorCorrectionLevelAdapter.fromJson(reader)
                }
                1 -> {
                    qrCodeVersion = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key seen more than once keeps the last value read, and a key never seen stays null.
        return BarcodeEncodingHints(
            qrCodeErrorCorrectionLevel = qrCodeErrorCorrectionLevel,
            qrCodeVersion = qrCodeVersion
        )
    }

    override fun toJson(writer: JsonWriter, value: BarcodeEncodingHints?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("qr_code_error_correction_level")
        nullableQRCodeErrorCorrectionLevelAdapter.toJson(writer, value.qrCodeErrorCorrectionLevel)

        writer.name("qr_code_version")
        nullableIntAdapter.toJson(writer, value.qrCodeVersion)

        writer.endObject()
    }
}
