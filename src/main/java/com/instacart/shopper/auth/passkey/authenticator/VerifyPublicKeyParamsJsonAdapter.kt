/*
 * Converts VerifyPublicKeyParams to and from a JSON object through Moshi's streaming reader and
 * writer. fromJson makes one pass over the keys, keeps each non-null string and records an error
 * for each null value. After the object closes, it adds an error for each key that never appeared
 * and throws them all together. toJson writes the four keys in a fixed order.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
public class VerifyPublicKeyParamsJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyPublicKeyParams>() {
    /**
     * Index order here must match the when branches in fromJson: selectName returns 0 for
     * clientDataJSON through 3 for userHandle, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientDataJSON",
            "authenticatorData", "signature", "userHandle")

    /**
     * One String adapter, obtained with no qualifier annotations, serves all four properties for
     * both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "clientDataJson")

    public override fun toString(): String = "GeneratedJsonAdapter(VerifyPublicKeyParams)"

    public override fun fromJson(reader: JsonReader): VerifyPublicKeyParams {
        var clientDataJson: String? = null
        var authenticatorData: String? = null
        var signature: String? = null
        var userHandle: String? = null
        // Each flag records that its key appeared with a null value, which has already produced an
        // error, so the check after the loop does not add a second missing-property error for it.
        var clientDataJson_set = false
        var authenticatorData_set = false
        var signature_set = false
        var userHandle_set = false
        // Errors build up here instead of being thrown at once. If a key appears twice with null
        // and then a non-null value, the later value overwrites the field but the earlier null
        // error stays, so the parse still fails.
        var missingProperty: Set<Throwable> = setOf()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // clientDataJson
                    val clientDataJsonInstance = stringAdapter.fromJson(reader)
                    if (clientDataJsonInstance == null) {
                        missingProperty += Util.unexpectedNull("clientDataJson", "clientDataJSON",
                                reader)
                        clientDataJson_set = true
                    } else {
                        clientDataJson = clientDataJsonInstance
                    }
                }
                1 -> {
                    // authenticatorData
                    val authenticatorDataInstance = stringAdapter.fromJson(reader)
                    if (authenticatorDataInstance == null) {
                        missingProperty += Util.unexpectedNull("authenticatorData",
                                "authenticatorData", reader)
                        authenticatorData_set = true
                    } else {
                        authenticatorData = authenticatorDataInstance
                    }
                }
                2 -> {
                    // signature
                    val signatureInstance = stringAdapter.fromJson(reader)
                    if (signatureInstance == null) {
                        missingProperty += Util.unexpectedNull("signature", "signature", reader)
                        signature_set = true
                    } else {
                        signature = signatureInstance
                    }
                }
                3 -> {
                    // userHandle
                    val userHandleInstance = stringAdapter.fromJson(reader)
                    if (userHandleInstance == null) {
                        missingProperty += Util.unexpectedNull("userHandle", "userHandle", reader)
                        userHandle_set = true
                    } else {
                        userHandle = userHandleInstance
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName consumes it first
                    // and skipValue then drops its whole value, including a nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties that never appeared (and were not reported as null) are missing.
        if (clientDataJson == null && !clientDataJson_set) {
            missingProperty += Util.missingProperty("clientDataJson", "clientDataJSON", reader)
        }
        if (authenticatorData == null && !authenticatorData_set) {
            missingProperty += Util.missingProperty("authenticatorData", "authenticatorData", reader)
        }
        if (signature == null && !signature_set) {
            missingProperty += Util.missingProperty("signature", "signature", reader)
        }
        if (userHandle == null && !userHandle_set) {
            missingProperty += Util.missingProperty("userHandle", "userHandle", reader)
        }
        // Example: the input {"signature": null} gives one unexpected-null error from the loop and
        // three missing-property errors, so the exception message has four lines joined by
        // newlines.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // These !! assertions cannot fail here. A field that is still null has either its null
        // flag set with an error recorded or a missing-property error added, so the method has
        // already thrown.
        val result = VerifyPublicKeyParams(
            clientDataJson = clientDataJson!!,
            authenticatorData = authenticatorData!!,
            signature = signature!!,
            userHandle = userHandle!!
        )
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: VerifyPublicKeyParams?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null; wrapping the adapter with
            // nullSafe() is how a caller allows it.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order with their JSON spellings, so clientDataJson is
        // emitted as clientDataJSON.
        writer.beginObject()
        writer.name("clientDataJSON")
        stringAdapter.toJson(writer, value_.clientDataJson)
        writer.name("authenticatorData")
        stringAdapter.toJson(writer, value_.authenticatorData)
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.name("userHandle")
        stringAdapter.toJson(writer, value_.userHandle)
        writer.endObject()
    }
}
