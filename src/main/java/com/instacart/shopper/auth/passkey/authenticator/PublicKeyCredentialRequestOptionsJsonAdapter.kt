/*
 * Converts PublicKeyCredentialRequestOptions to and from a JSON object through Moshi, using one
 * delegate adapter per value type and a name table covering its eight keys. fromJson reads keys in
 * any order, skips unknown ones and requires a non-null challenge. It uses a bitmask to tell which
 * defaulted keys never appeared, so it can supply the same defaults the data class declares. Any
 * problem with challenge is collected and thrown as one JsonDataException after the object has
 * been fully read. toJson writes all eight keys in declaration order.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class PublicKeyCredentialRequestOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<PublicKeyCredentialRequestOptions>() {
    /**
     * Indices 0 to 7 follow this order and must match both the when branches and the mask bits,
     * where bit n stands for the key at index n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "challenge", "allowCredentials", "timeout", "rpId", "userVerification", "attestation",
            "attestationFormats", "extensions")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "challenge")

    /**
     * Elements go through the adapter Moshi resolves for PublicKeyCredential, so an exception from
     * any one entry ends the whole read.
     */
    private val nullableListOfPublicKeyCredentialAdapter:
            JsonAdapter<List<PublicKeyCredential>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, PublicKeyCredential::class.java),
            emptySet(), "allowCredentials")

    /**
     * javaObjectType asks for the boxed Long, the type that can hold null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "timeout")

    /**
     * One adapter serves rpId, userVerification and attestation.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "rpId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "attestationFormats")

    /**
     * Values are whatever Moshi's adapter for Any builds from the JSON, such as nested maps and
     * lists.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "extensions")

    override fun fromJson(reader: JsonReader): PublicKeyCredentialRequestOptions {
        var missingProperty: Set<String> = emptySet()
        var challenge: String? = null
        var allowCredentials: List<PublicKeyCredential>? = null
        var timeout: Long? = null
        var rpId: String? = null
        var userVerification: String? = null
        var attestation: String? = null
        var attestationFormats: List<String>? = null
        var extensions: Map<String, Any>? = null
        var challengeUnexpectedNull = false
        // Bits stay set for fields absent from the JSON; those take the constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val tmp = stringAdapter.fromJson(reader)
                    if (tmp == null) {
                        missingProperty =
                                missingProperty + Util.unexpectedNull("challenge", "challenge", reader).message.orEmpty()
                        challengeUnexpectedNull = true
                    } else {
                        challenge = tmp
                    }
                }
                1 -> {
                    allowCredentials = nullableListOfPublicKeyCredentialAdapter.fromJson(reader)
                    // Clears bit 1, the position of allowCredentials, whether the value read was a
                    // list or null.
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    // timeout, rpId and extensions have no mask bit because their default is null,
                    // the same value an absent key leaves.
                    timeout = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    rpId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    userVerification = nullableStringAdapter.fromJson(reader)
                    // A JSON null here clears the bit too, so userVerification comes out null
                    // rather than "preferred".
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    attestation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    attestationFormats = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    extensions = mapOfStringAnyAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // challenge has no default, so an absent key adds a message unless a null value for it was
        // already reported.
        if (!challengeUnexpectedNull && challenge == null) {
            missingProperty =
                    missingProperty + Util.missingProperty("challenge", "challenge",
                        reader).message.orEmpty()
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        }
        // challenge!! is reached only when no message was collected, which means challenge was
        // set.
        return PublicKeyCredentialRequestOptions(
            challenge = challenge!!,
            allowCredentials = if ((mask and 0x2) != 0) emptyList() else allowCredentials,
            timeout = timeout,
            rpId = rpId,
            userVerification = if ((mask and 0x10) != 0) "preferred" else userVerification,
            attestation = if ((mask and 0x20) != 0) "none" else attestation,
            attestationFormats = if ((mask and 0x40) != 0) emptyList() else attestationFormats,
            extensions = extensions
        )
    }

    /**
     * The parameter options shadows the name-table field of the same name, so inside this method
     * options is the value being written.
     */
    override fun toJson(writer: JsonWriter, options: PublicKeyCredentialRequestOptions?) {
        if (options == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challenge")
        stringAdapter.toJson(writer, options.challenge)
        writer.name("allowCredentials")
        nullableListOfPublicKeyCredentialAdapter.toJson(writer,
            options.allowCredentials)
        writer.name("timeout")
        nullableLongAdapter.toJson(writer, options.timeout)
        writer.name("rpId")
        nullableStringAdapter.toJson(writer, options.rpId)
        writer.name("userVerification")
        nullableStringAdapter.toJson(writer, options.userVerification)
        writer.name("attestation")
        nullableStringAdapter.toJson(writer, options.attestation)
        writer.name("attestationFormats")
        nullableListOfStringAdapter.toJson(writer, options.attestationFormats)
        writer.name("extensions")
        mapOfStringAnyAdapter.toJson(writer, options.extensions)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PublicKeyCredentialRequestOptions").append(')')
    }
}
