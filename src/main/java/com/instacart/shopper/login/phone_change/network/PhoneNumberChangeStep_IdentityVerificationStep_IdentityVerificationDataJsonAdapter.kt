/*
 * Converts IdentityVerificationData to and from a JSON object using Moshi's streaming reader and
 * writer. The constructor gets one adapter per value type from the given Moshi instance, and every
 * call to fromJson and toJson reuses them. fromJson matches each key against a fixed name table
 * and records which of the four optional text keys appeared in a bitmask. It gathers null and
 * missing-field messages for the three required properties into one set and throws them together
 * before it builds the object. toJson writes all seven keys in name-table order.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberChangeStep_IdentityVerificationStep_IdentityVerificationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Any>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order. Inserting or reordering a name without renumbering those
     * branches sends values to the wrong property.
     */
    val options: JsonReader.Options = JsonReader.Options.of("identity_verification_report_id"
            , "vendor"
            , "vendor_data"
            , "consent_page_disclaimer"
            , "consent_page_checkbox"
            , "take_photo_page_message"
            , "take_photo_page_disclaimer")

    /**
     * Reads identity_verification_report_id. The last argument only names the property in
     * messages, and a JSON null read through it is caught by the null check in fromJson.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "identityVerificationReportId")

    /**
     * Resolved from Moshi for the Vendor type; this adapter only delegates to it.
     */
    val vendorAdapter: JsonAdapter<PhoneNumberChangeStep.IdentityVerificationStep.Vendor> =
            moshi.adapter<PhoneNumberChangeStep.IdentityVerificationStep.Vendor>(PhoneNumberChangeStep.IdentityVerificationStep.Vendor::class.java,
            emptySet(), "vendor")

    val vendorDataAdapter:
            JsonAdapter<PhoneNumberChangeStep.IdentityVerificationStep.IdentityVerificationData.VendorData>
            = moshi.adapter<PhoneNumberChangeStep.IdentityVerificationStep.IdentityVerificationData.VendorData>(PhoneNumberChangeStep.IdentityVerificationStep.IdentityVerificationData.VendorData::class.java,
            emptySet(), "vendorData")

    /**
     * All four optional text properties share this adapter, even though its name argument mentions
     * only consentPageDisclaimer.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "consentPageDisclaimer")


    /**
     * Returns a fixed label naming the target class; 78 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(78) {
            append("GeneratedJsonAdapter(").append("PhoneNumberChangeStep.IdentityVerificationStep.IdentityVerificationData").append(')')
        }

    /**
     * The result is typed Any, so callers must cast it to IdentityVerificationData. Problems are
     * thrown together as one JsonDataException with newline-joined messages, and because errors is
     * a set, identical messages appear once.
     */
    override fun fromJson(reader: JsonReader): Any {
            var errors: Set<*> = emptySet<Any?>()
            var identityVerificationReportId: String? = null
            var identityVerificationReportIdSet = false
            var vendor: PhoneNumberChangeStep.IdentityVerificationStep.Vendor? = null
            var vendorSet = false
            var vendorData: PhoneNumberChangeStep.IdentityVerificationStep.IdentityVerificationData.VendorData? = null
            var vendorDataSet = false
            var consentPageDisclaimer: String? = null
            var consentPageCheckbox: String? = null
            var takePhotoPageMessage: String? = null
            var takePhotoPageDisclaimer: String? = null
            // Bits stay set for optional properties that were not read.
            var mask = -1
            reader.beginObject()
            while (reader.hasNext()) {
                // Returns -1 for a key that is not in the name table, or its index in the table
                // otherwise.
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        // A JSON null records an unexpected-null message and sets the flag, so the
                        // check after the loop does not also report the property as missing. If
                        // the key repeats, a later non-null value replaces the earlier one.
                        val _v = stringAdapter.fromJson(reader)
                        if (_v == null) {
                            errors = errors + Util.unexpectedNull("identityVerificationReportId",
                                    "identity_verification_report_id", reader).message.orEmpty()
                            identityVerificationReportIdSet = true
                        } else {
                            identityVerificationReportId = _v
                        }
                    }
                    1 -> {
                        val _v = vendorAdapter.fromJson(reader)
                        if (_v == null) {
                            errors = errors + Util.unexpectedNull("vendor", "vendor", reader).message.orEmpty()
                            vendorSet = true
                        } else {
                            vendor = _v
                        }
                    }
                    2 -> {
                        val _v = vendorDataAdapter.fromJson(reader)
                        if (_v == null) {
                            errors = errors + Util.unexpectedNull("vendorData", "vendor_data", reader).message.orEmpty()
                            vendorDataSet = true
                        } else {
                            vendorData = _v
                        }
                    }
                    3 -> {
                        consentPageDisclaimer = nullableStringAdapter.fromJson(reader)
                        // Clearing bit 0x8 marks consentPageDisclaimer as read, even when its JSON
                        // value was null.
                        mask = mask and 0x8.inv()
                    }
                    4 -> {
                        consentPageCheckbox = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0x10.inv()
                    }
                    5 -> {
                        takePhotoPageMessage = nullableStringAdapter.fromJson(reader)
                        // 0xFFFFFFDF is the complement of 0x20, the bit for takePhotoPageMessage.
                        mask = mask and 0xFFFFFFDF.toInt()
                    }
                    6 -> {
                        takePhotoPageDisclaimer = nullableStringAdapter.fromJson(reader)
                        // 0xFFFFFFBF is the complement of 0x40, the bit for
                        // takePhotoPageDisclaimer.
                        mask = mask and 0xFFFFFFBF.toInt()
                    }
                }
            }
            reader.endObject()
            // When a key is absent from the object, its flag stays false and its value stays null,
            // so this adds a missing-property message instead of an unexpected-null one.
            if (!identityVerificationReportIdSet && identityVerificationReportId == null) {
                errors = errors + Util.missingProperty("identityVerificationReportId",
                        "identity_verification_report_id", reader).message.orEmpty()
            }
            if (!vendorSet && vendor == null) {
                errors = errors + Util.missingProperty("vendor", "vendor", reader).message.orEmpty()
            }
            if (!vendorDataSet && vendorData == null) {
                errors = errors + Util.missingProperty("vendorData", "vendor_data", reader).message.orEmpty()
            }
            // Throwing here, after every check has run, means the three !! assertions below cannot
            // fail.
            if (errors.size != 0) {
                throw JsonDataException(errors.joinToString("\n"))
            }
            // -121 is -1 with bits 0x8, 0x10, 0x20 and 0x40 cleared (together 0x78, or 120), so
            // this branch runs only when all four optional keys were read. An object holding only
            // the three required keys leaves mask at -1 and takes the else branch.
            if (mask == -121) {
                return PhoneNumberChangeStep.IdentityVerificationStep.IdentityVerificationData(
                    identityVerificationReportId!!,
                    vendor!!,
                    vendorData!!
                    , consentPageDisclaimer, consentPageCheckbox, takePhotoPageMessage, takePhotoPageDisclaimer)
            } else {
                // Each optional value is kept only if its bit was cleared; a property whose key
                // never appeared is passed to the constructor as null.
                val _constResult = consentPageDisclaimer
                val consentPageDisclaimer = if ((mask and 0x8) == 0) _constResult else null
                val _constResult2 = consentPageCheckbox
                val consentPageCheckbox = if ((mask and 0x10) == 0) _constResult2 else null
                val _constResult3 = takePhotoPageMessage
                val takePhotoPageMessage = if ((mask and 0x20) == 0) _constResult3 else null
                val _constResult4 = takePhotoPageDisclaimer
                val takePhotoPageDisclaimer = if ((mask and 0x40) == 0) _constResult4 else null
                return PhoneNumberChangeStep.IdentityVerificationStep.IdentityVerificationData(
                    identityVerificationReportId!!,
                    vendor!!,
                    vendorData!!
                    , consentPageDisclaimer, consentPageCheckbox, takePhotoPageMessage, takePhotoPageDisclaimer)
            }
        }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // A null value is rejected outright; wrapping this adapter with nullSafe lets callers
        // write JSON null instead.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Smart-casts value for the reads below; a value of any other type throws
        // ClassCastException.
        value as PhoneNumberChangeStep.IdentityVerificationStep.IdentityVerificationData
        // Keys go out in name-table order, and the optional values are handed to
        // nullableStringAdapter even when they are null.
        writer.beginObject()
        writer.name("identity_verification_report_id")
        stringAdapter.toJson(writer, value.identityVerificationReportId)
        writer.name("vendor")
        vendorAdapter.toJson(writer, value.vendor)
        writer.name("vendor_data")
        vendorDataAdapter.toJson(writer, value.vendorData)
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
