/*
 * Reads and writes the JSON object for VendorData, which has a required reference_id and optional
 * version and session_url. fromJson matches keys through a three-name table and tracks the
 * optional keys in a bitmask. It collects the error messages for reference_id and throws them
 * together, then builds VendorData. toJson writes the three keys back in table order using the
 * same two string adapters.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhoneNumberChangeStep_IdentityVerificationStep_IdentityVerificationData_VendorDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Any>() {
    /**
     * selectName returns 0 for version, 1 for reference_id and 2 for session_url, matching the
     * when branches below.
     */
    val options: JsonReader.Options = JsonReader.Options.of("version"
            , "reference_id"
            , "session_url")

    /**
     * Serves both optional properties, version and session_url.
     */
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "version")

    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "referenceId")


    override fun toString(): String = buildString(91) {
            append("GeneratedJsonAdapter(").append("PhoneNumberChangeStep.IdentityVerificationStep.IdentityVerificationData.VendorData").append(')')
        }

    /**
     * The result is typed Any, so callers cast it to VendorData. Unknown keys are skipped rather
     * than rejected.
     */
    override fun fromJson(reader: JsonReader): Any {
            var errors: Set<*> = emptySet<Any?>()
            var version: String? = null
            var referenceId: String? = null
            var sessionUrl: String? = null
            var referenceIdSet = false
            // Bits stay set for optional properties that were not read.
            var mask1 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        version = nullableStringAdapter.fromJson(reader)
                        // Bit 0x1 tracks version and bit 0x4 tracks session_url. No bit is cleared
                        // for reference_id, which is tracked by referenceIdSet instead.
                        mask1 = mask1 and 0x1.inv()
                    }
                    1 -> {
                        // A null value adds an unexpected-null message and sets referenceIdSet, so
                        // the check after the loop does not add a second, missing-property
                        // message.
                        val _v = stringAdapter.fromJson(reader)
                        if (_v == null) {
                            errors = errors + Util.unexpectedNull("referenceId", "reference_id", reader).message.orEmpty()
                            referenceIdSet = true
                        } else {
                            referenceId = _v
                        }
                    }
                    2 -> {
                        sessionUrl = nullableStringAdapter.fromJson(reader)
                        mask1 = mask1 and 0x4.inv()
                    }
                }
            }
            reader.endObject()
            if (!referenceIdSet && referenceId == null) {
                errors = errors + Util.missingProperty("referenceId", "reference_id", reader).message.orEmpty()
            }
            // Any collected message aborts the read before referenceId!! is evaluated.
            if (errors.size != 0) {
                throw JsonDataException(errors.joinToString("\n"))
            }
            // -6 is -1 with 0x1 and 0x4 cleared (5), so this holds only when both version and
            // session_url were read. Reading only version leaves -2, which falls to the else
            // branch.
            if (mask1 == -6) {
                return PhoneNumberChangeStep.IdentityVerificationStep.IdentityVerificationData.VendorData(version
                    , referenceId!!, sessionUrl
                )
            } else {
                // An optional property whose bit is still set is passed as null.
                val _constResult = version
                val version = if ((mask1 and 0x1) == 0) _constResult else null
                val _constResult2 = sessionUrl
                val sessionUrl = if ((mask1 and 0x4) == 0) _constResult2 else null
                return PhoneNumberChangeStep.IdentityVerificationStep.IdentityVerificationData.VendorData(version
                    , referenceId!!, sessionUrl
                )
            }
        }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // A null value is rejected, and the cast below throws ClassCastException for any type
        // other than VendorData.
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        value as PhoneNumberChangeStep.IdentityVerificationStep.IdentityVerificationData.VendorData
        writer.beginObject()
        writer.name("version")
        nullableStringAdapter.toJson(writer, value.version)
        writer.name("reference_id")
        stringAdapter.toJson(writer, value.referenceId)
        writer.name("session_url")
        nullableStringAdapter.toJson(writer, value.sessionUrl)
        writer.endObject()
    }
}
