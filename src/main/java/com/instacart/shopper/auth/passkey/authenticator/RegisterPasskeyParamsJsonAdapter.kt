/*
 * Maps RegisterPasskeyParams to and from a JSON object with the keys attestationObject and
 * clientDataJSON. The clientDataJSON key is bound to the Kotlin property clientDataJson. Both
 * values go through one shared String adapter. fromJson reads keys in any order, skips unknown
 * ones, and records for each field whether it was null or absent. After the object closes, it
 * throws one JsonDataException if either field lacks a value, and toJson writes both keys in fixed
 * order.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

@Suppress("GENERATED_DECLARATION", "DEPRECATION", "RemoveRedundantSpreadOperator", "UnusedImport", "unused")
class RegisterPasskeyParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterPasskeyParams>() {
    /**
     * The position in this list is what selectName returns: 0 for attestationObject and 1 for
     * clientDataJSON.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("attestationObject", "clientDataJSON")

    /**
     * One adapter serves both properties because both are non-null String. Any null it returns is
     * reported below rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "attestationObject")

    @Suppress("DEPRECATION_ERROR")
    public override fun fromJson(reader: JsonReader): RegisterPasskeyParams {
        var errors: Set<String> = emptySet()
        var attestationObject: String? = null
        // True only when the key held null. This keeps the missing-property check from adding a
        // second message for that key.
        var attestationObjectWasNull = false
        var clientDataJson: String? = null
        var clientDataJsonWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // attestationObject
                    val result = stringAdapter.fromJson(reader)
                    // The error is recorded but reading goes on, so one exception can list
                    // problems with both fields.
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("attestationObject",
                                "attestationObject", reader).message.orEmpty()
                        attestationObjectWasNull = true
                    } else {
                        attestationObject = result
                    }
                }
                1 -> {
                    // clientDataJSON
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("clientDataJson",
                                "clientDataJSON", reader).message.orEmpty()
                        clientDataJsonWasNull = true
                    } else {
                        clientDataJson = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject so that each absent field is reported. A field seen as null was
        // already reported above.
        if (!attestationObjectWasNull && attestationObject == null) {
            errors = errors + Util.missingProperty("attestationObject", "attestationObject", reader).message.orEmpty()
        }
        if (clientDataJson == null && !clientDataJsonWasNull) {
            errors = errors + Util.missingProperty("clientDataJson", "clientDataJSON", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return RegisterPasskeyParams(
            attestationObject = attestationObject as String,
            clientDataJson = clientDataJson as String
        )
    }

    @Suppress("DEPRECATION_ERROR")
    public override fun toJson(writer: JsonWriter, value_: RegisterPasskeyParams?) {
        // A null value throws instead of writing a JSON null. Callers that want null output wrap
        // this adapter with nullSafe.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attestationObject")
        stringAdapter.toJson(writer, value_.attestationObject)
        writer.name("clientDataJSON")
        stringAdapter.toJson(writer, value_.clientDataJson)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RegisterPasskeyParams").append(')')
    }
}
