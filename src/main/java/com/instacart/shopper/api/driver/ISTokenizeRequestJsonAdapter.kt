/*
 * Converts ISTokenizeRequest to and from a JSON object whose keys provisioning_app_version,
 * wallet_account_id and device_id map to the three constructor properties. One String adapter
 * serves all three fields. No property has a default, so reading flags both explicit nulls and
 * absent keys. The messages are collected in a set and thrown as one JsonDataException once the
 * object is closed. Writing emits the three keys in a fixed order.
 */
package com.instacart.shopper.api.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISTokenizeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ISTokenizeRequest>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provisioning_app_version",
            "wallet_account_id", "device_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "pushProvisioningAppVersion")

    override fun fromJson(reader: JsonReader): ISTokenizeRequest {
        // Errors are collected while reading and reported together at the end
        var errors = emptySet<String?>()
        // These stay null until their key is read. With no defaults there is no presence mask,
        // only these values and the null flags.
        var pushProvisioningAppVersion: String? = null
        var walletAccountId: String? = null
        var stableHardwareId: String? = null
        // Set when an explicit null was read, so the field is not also reported as missing
        var pushProvisioningAppVersionNull = false
        var walletAccountIdNull = false
        var stableHardwareIdNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Index -1 marks a key outside the options list, whose value is skipped, and a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("pushProvisioningAppVersion",
                                "provisioning_app_version", reader).message
                        pushProvisioningAppVersionNull = true
                    } else {
                        pushProvisioningAppVersion = _value
                    }
                }
                1 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("walletAccountId",
                                "wallet_account_id", reader).message
                        walletAccountIdNull = true
                    } else {
                        walletAccountId = _value
                    }
                }
                2 -> {
                    val _value = stringAdapter.fromJson(reader)
                    if (_value == null) {
                        errors = errors + Util.unexpectedNull("stableHardwareId", "device_id",
                                reader).message
                        stableHardwareIdNull = true
                    } else {
                        stableHardwareId = _value
                    }
                }
            }
        }
        reader.endObject()
        // A property is reported as missing only if its key never appeared, so one field never
        // produces both a null message and a missing message.
        if (!pushProvisioningAppVersionNull && pushProvisioningAppVersion == null) {
            errors = errors + Util.missingProperty("pushProvisioningAppVersion",
                    "provisioning_app_version", reader).message
        }
        if (!walletAccountIdNull && walletAccountId == null) {
            errors = errors + Util.missingProperty("walletAccountId", "wallet_account_id",
                    reader).message
        }
        if (!stableHardwareIdNull && stableHardwareId == null) {
            errors = errors + Util.missingProperty("stableHardwareId", "device_id", reader).message
        }
        // Example: {"device_id": null} produces one unexpected-null message for device_id and
        // missing messages for the other two, joined by newlines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Every property is non-null here, because any null or missing value would have added an
        // error and been thrown above.
        return ISTokenizeRequest(
                pushProvisioningAppVersion = pushProvisioningAppVersion!!,
                walletAccountId = walletAccountId!!,
                stableHardwareId = stableHardwareId!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: ISTokenizeRequest?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provisioning_app_version")
        stringAdapter.toJson(writer, value_.pushProvisioningAppVersion)
        writer.name("wallet_account_id")
        stringAdapter.toJson(writer, value_.walletAccountId)
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.stableHardwareId)
        writer.endObject()
    }

    /**
     * The name written is fixed, and the argument to buildString only sets the starting capacity.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ISTokenizeRequest").append(')')
    }
}
