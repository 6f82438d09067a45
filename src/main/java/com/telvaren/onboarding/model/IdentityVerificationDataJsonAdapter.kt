/*
 * Converts IdentityVerificationData to and from a JSON object with one snake_case key per
 * property. fromJson walks the object once and sends each known key to the value adapter for its
 * type. It records in an int bit mask which of the other six properties were present. It collects
 * problems with reportId and vendor, which this adapter requires, into a set. Once the object
 * closes, any problems are thrown together, and the mask then decides which constructor builds the
 * result.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdentityVerificationDataJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityVerificationData>() {
    /**
     * The index of each name here is what selectName returns, so it must stay in step with the
     * branches in fromJson and with the bit each branch clears; for example index 3, message,
     * clears bit 3 (0b1000).
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "identity_verification_report_id",
        "vendor_data",
        "vendor",
        "message",
        "consent_page_disclaimer",
        "consent_page_checkbox",
        "take_photo_page_message",
        "take_photo_page_disclaimer"
    )

    val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        setOf(),
        "reportId"
    )

    val nullableVendorDataAdapter: JsonAdapter<VendorData?> = moshi.adapter(
        VendorData::class.java,
        setOf(),
        "vendorData"
    )

    val vendorAdapter: JsonAdapter<Vendor> = moshi.adapter(
        Vendor::class.java,
        setOf(),
        "vendor"
    )

    /**
     * Shared by all five nullable text properties, message through takePhotoPageDisclaimer, in
     * both fromJson and toJson.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "message"
    )

    override fun toString(): String = "GeneratedJsonAdapter(IdentityVerificationData)"

    override fun fromJson(reader: JsonReader): IdentityVerificationData {
        // A local that is still null after the loop means its key never appeared, or that a
        // required key was given an explicit null.
        var reportId: Long? = null
        var vendorData: VendorData? = null
        var vendor: Vendor? = null
        var message: String? = null
        var consentPageDisclaimer: String? = null
        var consentPageCheckbox: String? = null
        var takePhotoPageMessage: String? = null
        var takePhotoPageDisclaimer: String? = null

        // One bit per defaulted property; a cleared bit means the value was read from JSON
        var maskBits = -1

        // Set once an explicit null for a required property has been reported
        var reportIdNull = false
        var vendorNull = false

        // Problems are collected and reported together after the whole object is read
        var errors: Set<String?> = setOf()

        reader.beginObject()

        while (reader.hasNext()) {
            // A key that appears twice is read twice and the later value wins, though a null
            // already reported for reportId or vendor still fails the read.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options without consuming it, so
                    // skipName has to run before skipValue; unknown keys are dropped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val parsedValue = longAdapter.fromJson(reader)
                    if (parsedValue == null) {
                        // Reading continues after a null, so later problems in the same object are
                        // collected too.
                        errors = errors + Util.unexpectedNull("reportId", "identity_verification_report_id", reader).message
                        reportIdNull = true
                    } else {
                        reportId = parsedValue
                    }
                }

                1 -> {
                    vendorData = nullableVendorDataAdapter.fromJson(reader)
                    // The bit is cleared even when vendor_data is JSON null, so an explicit null
                    // is kept rather than replaced by the default.
                    maskBits = maskBits and 0b10.inv()
                }

                2 -> {
                    val parsedValue = vendorAdapter.fromJson(reader)
                    if (parsedValue == null) {
                        errors = errors + Util.unexpectedNull("vendor", "vendor", reader).message
                        vendorNull = true
                    } else {
                        vendor = parsedValue
                    }
                }

                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 0b1000.inv()
                }

                4 -> {
                    consentPageDisclaimer = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 0b10000.inv()
                }

                5 -> {
                    consentPageCheckbox = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 0b100000.inv()
                }

                6 -> {
                    takePhotoPageMessage = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 0b1000000.inv()
                }

                7 -> {
                    takePhotoPageDisclaimer = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 0b10000000.inv()
                }
            }
        }

        reader.endObject()

        // The flag stops a property that was explicitly null from also being reported as missing.
        if (!reportIdNull && reportId == null) {
            errors = errors + Util.missingProperty("reportId", "identity_verification_report_id", reader).message
        }
        if (!vendorNull && vendor == null) {
            errors = errors + Util.missingProperty("vendor", "vendor", reader).message
        }
        if (errors.isNotEmpty()) {
            // All messages are joined by newlines into one exception, and because errors is a Set,
            // identical messages appear only once.
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -251 is -1 with bits 1, 3, 4, 5, 6 and 7 cleared (2+8+16+32+64+128 = 250), so all six
        // tracked keys appeared; bits 0 and 2 are never cleared. If only message is absent, bit 3
        // stays set, maskBits is -243, and the else branch runs, looking the constructor up by
        // reflection on each such call.
        val result = when (maskBits) {
            -251 -> IdentityVerificationData(
                reportId = reportId!!,
                vendorData = vendorData,
                vendor = vendor!!,
                message = message,
                consentPageDisclaimer = consentPageDisclaimer,
                consentPageCheckbox = consentPageCheckbox,
                takePhotoPageMessage = takePhotoPageMessage,
                takePhotoPageDisclaimer = takePhotoPageDisclaimer
            )

            // The synthetic defaults constructor fills in the properties whose bits are still set
            else -> IdentityVerificationData::class.java.getDeclaredConstructor(
                Long::class.java,
                VendorData::class.java,
                Vendor::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).newInstance(
                reportId,
                vendorData,
                vendor,
                message,
                consentPageDisclaimer,
                consentPageCheckbox,
                takePhotoPageMessage,
                takePhotoPageDisclaimer,
                maskBits,
                null
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: IdentityVerificationData?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, the nullable ones included, in the same order as options;
        // whether a null value shows in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("identity_verification_report_id")
        longAdapter.toJson(writer, value.reportId)

        writer.name("vendor_data")
        nullableVendorDataAdapter.toJson(writer, value.vendorData)

        writer.name("vendor")
        vendorAdapter.toJson(writer, value.vendor)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("consent_page_disclaimer")
        nullableStringAdapter.toJson(writer, value.consentPageDisclaimer)

        writer.name("consent_page_checkbox")
        nullableStringAdapter.toJson(writer, value.consentPageCheckbox)

        writer.name("take_photo_page_message")
        nullableStringAdapter.toJson(writer, value.takePhotoPageMessage)

        writer.name("take_photo_page_disclaimer")
        nullableStringAdapter.toJson(writer, value.takePhotoPageDisclaimer)

        writer.endObject()
    }
}
