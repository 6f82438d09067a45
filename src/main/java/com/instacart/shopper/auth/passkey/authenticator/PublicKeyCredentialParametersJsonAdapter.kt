/*
 * Reads and writes PublicKeyCredentialParameters as a JSON object with the keys alg and type
 * through Moshi, matching names by index in a fixed table and skipping unknown keys. fromJson
 * walks the object once and records a problem for each null or absent value. It then throws a
 * single JsonDataException that lists them all, before the constructor could ever see a null.
 * toJson writes alg and then type. Neither field has a default, so both keys must be present and
 * non-null.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class PublicKeyCredentialParametersJsonAdapter(moshi: Moshi) :
    JsonAdapter<PublicKeyCredentialParameters>() {
    /**
     * This order sets the selectName result: alg is 0 and type is 1, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "alg",
        "type"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "alg")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): PublicKeyCredentialParameters {
        var missingProperty: Set<String> = emptySet()
        // Boxed so that null can mean "not seen yet". The alg!! below runs only once the checks
        // have found no message, which means alg was set.
        var alg: Int? = null
        var type: String? = null
        var algUnexpectedNull = false
        var typeUnexpectedNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val tmp = intAdapter.fromJson(reader)
                    if (tmp == null) {
                        missingProperty =
                            missingProperty + Util.unexpectedNull(
                                "alg", "alg",
                                reader
                            ).message.orEmpty()
                        // Marks alg as already reported, so the absence check after the loop does
                        // not add a second message for it.
                        algUnexpectedNull = true
                    } else {
                        alg = tmp
                    }
                }
                1 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        missingProperty = missingProperty + Util.unexpectedNull(
                            "type", "type",
                            reader
                        ).message.orEmpty()
                        typeUnexpectedNull = true
                    } else {
                        type = tmp
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested value, so an unknown key holding an object
                    // or array does not throw off the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":"x"} leaves alg null with its flag false, so a missing-property message
        // for alg is added and the read throws.
        if (!algUnexpectedNull && alg == null) {
            missingProperty = missingProperty + Util.missingProperty(
                "alg", "alg",
                reader
            ).message.orEmpty()
        }
        if (!typeUnexpectedNull && type == null) {
            missingProperty = missingProperty + Util.missingProperty(
                "type", "type",
                reader
            ).message.orEmpty()
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        }
        return PublicKeyCredentialParameters(
            alg = alg!!,
            type = type!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublicKeyCredentialParameters?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alg")
        intAdapter.toJson(writer, value_.alg)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PublicKeyCredentialParameters").append(')')
    }
}
