/*
 * Converts between JSON and ISTokenizeResponse using Moshi's streaming reader and writer, mapping
 * snake_case keys such as token_service_provider to Kotlin properties. Reading walks the object
 * once and matches each key to its index in options. String values go to a shared String adapter,
 * and the nested user_address object goes to its own adapter. Problems are not thrown one at a
 * time: explicit nulls and absent keys are gathered into a set and reported together in one
 * JsonDataException after the object is closed. Writing emits all six keys in the same order as
 * options.
 */
package com.instacart.shopper.api.driver

import com.instacart.shopper.data.util.addMissingRequired
import com.instacart.shopper.data.util.addUnexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ISTokenizeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ISTokenizeResponse>() {
    /**
     * The key order fixes the index that selectName returns (network is 0, opaque_payment_card is
     * 5), and each index must match its branch in fromJson; reordering this list without the when
     * would swap fields.
     */
    val options: JsonReader.Options =
            JsonReader.Options.of("network", "token_service_provider", "display_name",
        "last_digits", "user_address", "opaque_payment_card")

    /**
     * This one String adapter is built once and serves all five string fields for both reading and
     * writing.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "network")

    /**
     * Delegate for the nested user_address object, looked up from moshi once at construction and
     * reused for every read and write.
     */
    val iSTokenizeUserAddressAdapter: JsonAdapter<ISTokenizeUserAddress> =
            moshi.adapter(ISTokenizeUserAddress::class.java, emptySet(), "userAddress")

    override fun fromJson(reader: JsonReader): ISTokenizeResponse {
        var network: String? = null
        var tokenServiceProvider: String? = null
        var displayName: String? = null
        var lastDigits: String? = null
        var userAddress: ISTokenizeUserAddress? = null
        var opaquePaymentCard: String? = null
        // A flag is raised only after an explicit null, so the missing-required pass after
        // endObject does not report the same field a second time.
        var networkSet = false
        var tokenServiceProviderSet = false
        var displayNameSet = false
        var lastDigitsSet = false
        var userAddressSet = false
        var opaquePaymentCardSet = false

        // Problems are collected here instead of being thrown at once, so a response with several
        // bad fields yields one exception that lists all of them, joined by newlines.
        var error: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key it does not know; a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    network = stringAdapter.fromJson(reader)
                    // An explicit JSON null for this required field is recorded, and parsing
                    // continues with the next key.
                    if (network == null) {
                        error = error.addUnexpectedNull("network",
                                "network", reader)
                        networkSet = true
                    }
                }
                1 -> {
                    tokenServiceProvider = stringAdapter.fromJson(reader)
                    if (tokenServiceProvider == null) {
                        error = error.addUnexpectedNull("tokenServiceProvider",
                                "token_service_provider", reader)
                        tokenServiceProviderSet = true
                    }
                }
                2 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        error = error.addUnexpectedNull("displayName",
                                "display_name", reader)
                        displayNameSet = true
                    }
                }
                3 -> {
                    lastDigits = stringAdapter.fromJson(reader)
                    if (lastDigits == null) {
                        error = error.addUnexpectedNull("lastDigits",
                                "last_digits", reader)
                        lastDigitsSet = true
                    }
                }
                4 -> {
                    userAddress = iSTokenizeUserAddressAdapter.fromJson(reader)
                    if (userAddress == null) {
                        error = error.addUnexpectedNull("userAddress",
                                "user_address", reader)
                        userAddressSet = true
                    }
                }
                5 -> {
                    opaquePaymentCard = stringAdapter.fromJson(reader)
                    if (opaquePaymentCard == null) {
                        error = error.addUnexpectedNull("opaquePaymentCard",
                                "opaque_payment_card", reader)
                        opaquePaymentCardSet = true
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so an unknown key is
                    // tolerated whatever the shape of its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its value null and its flag false; for example, a body
        // without last_digits reaches the lastDigits check below and adds a missing-required
        // entry.
        if (!networkSet && network == null) {
            error = error.addMissingRequired("network",
                    "network", reader)
        }

        if (!tokenServiceProviderSet && tokenServiceProvider == null) {
            error = error.addMissingRequired("tokenServiceProvider",
                    "token_service_provider", reader)
        }

        if (!displayNameSet && displayName == null) {
            error = error.addMissingRequired("displayName",
                    "display_name", reader)
        }

        if (!lastDigitsSet && lastDigits == null) {
            error = error.addMissingRequired("lastDigits",
                    "last_digits", reader)
        }

        if (!userAddressSet && userAddress == null) {
            error = error.addMissingRequired("userAddress",
                    "user_address", reader)
        }

        if (!opaquePaymentCardSet && opaquePaymentCard == null) {
            error = error.addMissingRequired("opaquePaymentCard",
                    "opaque_payment_card", reader)
        }

        // Any entry, whether from an explicit null or an absent key, aborts here, so a partial
        // ISTokenizeResponse is never built.
        if (error.isNotEmpty()) {
            throw JsonDataException(error.joinToString("\n"))
        }

        // Each !! holds: a field still null at this point would have put an entry in error and
        // thrown above.
        return ISTokenizeResponse(
            network = network!!,
            tokenServiceProvider = tokenServiceProvider!!,
            displayName = displayName!!,
            lastDigits = lastDigits!!,
            userAddress = userAddress!!,
            opaquePaymentCard = opaquePaymentCard!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ISTokenizeResponse?) {
        // A null top-level value is refused; callers that need JSON null output must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written on every call, in the same order as options.
        writer.beginObject()
        writer.name("network")
        stringAdapter.toJson(writer, value.network)
        writer.name("token_service_provider")
        stringAdapter.toJson(writer, value.tokenServiceProvider)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("last_digits")
        stringAdapter.toJson(writer, value.lastDigits)
        writer.name("user_address")
        iSTokenizeUserAddressAdapter.toJson(writer, value.userAddress)
        writer.name("opaque_payment_card")
        stringAdapter.toJson(writer, value.opaquePaymentCard)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISTokenizeResponse)"
}
