/*
 * Converts CreateCredentialOptions to and from a JSON object, using one Moshi adapter per field,
 * each fetched once in the constructor. Reading walks the object key by key, matches names against
 * options by index and skips unknown keys. Every null or missing required field is gathered into
 * one set of messages, so a single JsonDataException reports them all. A bitmask records which
 * optional keys appeared, which decides whether values pass straight through or absent ones get
 * defaults. Writing emits all ten keys in a fixed order.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreateCredentialOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateCredentialOptions>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson are
     * keyed on those positions, so reordering or inserting a name shifts every branch after it.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("challenge", "rp", "user",
        "pubKeyCredParams", "excludeCredentials", "timeout", "authenticatorSelection", "attestation",
        "attestationFormats", "extensions")

    /**
     * Serves only challenge; attestation goes through nullableStringAdapter, and fromJson does the
     * null check for challenge itself.
     */
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "challenge")

    public val publicKeyCredentialRpEntityAdapter:
            JsonAdapter<PublicKeyCredentialRpEntity> = moshi.adapter(PublicKeyCredentialRpEntity::class.java,
        emptySet(), "rp")

    public val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    /**
     * Reads pubKeyCredParams, which must be present and non-null; fromJson records a null result
     * from this adapter as an error rather than storing it.
     */
    public val listOfNullableEAdapter: JsonAdapter<List<PublicKeyCredentialParameters>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PublicKeyCredentialParameters::class.java),
        emptySet(), "pubKeyCredParams")

    /**
     * An explicit null for excludeCredentials stays null, while an absent key becomes an empty
     * list in fromJson.
     */
    public val nullableListOfNullableEAdapter:
            JsonAdapter<List<PublicKeyCredential>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PublicKeyCredential::class.java),
        emptySet(), "excludeCredentials")

    public val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "timeout")

    public val nullableAuthenticatorSelectionCriteriaAdapter:
            JsonAdapter<AuthenticatorSelectionCriteria?> =
        moshi.adapter(AuthenticatorSelectionCriteria::class.java, emptySet(),
        "authenticatorSelection")

    public val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "attestation")

    public val listOfNullableStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "attestationFormats")

    public val nullableMapOfNullableKNullableVAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Any::class.java), emptySet(), "extensions")

    /**
     * Errors are collected in a set rather than thrown at the first problem, so one exception
     * names every bad field. A later duplicate key overwrites the earlier value, but a required
     * key seen first as null still fails because its flag is never cleared.
     */
    override fun fromJson(reader: JsonReader): CreateCredentialOptions {
        var errors: Set<String?> = emptySet()
        var challenge: String? = null
        var rp: PublicKeyCredentialRpEntity? = null
        var user: User? = null
        var pubKeyCredParams: List<PublicKeyCredentialParameters>? = null
        var excludeCredentials: List<PublicKeyCredential>? = null
        var timeout: Long? = null
        var authenticatorSelection: AuthenticatorSelectionCriteria? = null
        var attestation: String? = null
        var attestationFormats: List<String>? = null
        var extensions: Map<String, Any>? = null
        // Starts with all bits set. Reading the key at index n, for n from 4 to 9, clears bit n
        // (0x10 for excludeCredentials up to 0x200 for extensions), so a bit still set afterwards
        // means that key never appeared.
        var mask0 = -1
        // Set when a required value was an explicit null, so it is not also reported as missing
        var challengeWasNull = false
        var rpWasNull = false
        var userWasNull = false
        var pubKeyCredParamsWasNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name and
                    // then its value are both skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // The error is recorded and the loop goes on, so later keys are still read
                        // and their problems added to the same set.
                        errors = errors + Util.unexpectedNull("challenge", "challenge", reader).message
                        challengeWasNull = true
                    } else {
                        challenge = value
                    }
                }
                1 -> {
                    val value = publicKeyCredentialRpEntityAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("rp", "rp", reader).message
                        rpWasNull = true
                    } else {
                        rp = value
                    }
                }
                2 -> {
                    val value = userAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("user", "user", reader).message
                        userWasNull = true
                    } else {
                        user = value
                    }
                }
                3 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("pubKeyCredParams", "pubKeyCredParams",
                            reader).message
                        pubKeyCredParamsWasNull = true
                    } else {
                        pubKeyCredParams = value
                    }
                }
                4 -> {
                    // No null check here: this key and the other optional ones accept an explicit
                    // null, and reading it still clears the key's bit, so no default replaces that
                    // null.
                    excludeCredentials = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    timeout = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    authenticatorSelection =
                        nullableAuthenticatorSelectionCriteriaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    attestation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // attestationFormats may be absent but must not be null when given. Its bit is
                    // cleared either way, which does no harm because any recorded error throws
                    // before construction.
                    val value = listOfNullableStringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("attestationFormats", "attestationFormats",
                            reader).message
                    } else {
                        attestationFormats = value
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    extensions = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is read, because required keys may come in
        // any order.
        if (!challengeWasNull && challenge == null) {
            errors = errors + Util.missingProperty("challenge", "challenge", reader).message
        }
        if (!rpWasNull && rp == null) {
            errors = errors + Util.missingProperty("rp", "rp", reader).message
        }
        if (!userWasNull && user == null) {
            errors = errors + Util.missingProperty("user", "user", reader).message
        }
        if (!pubKeyCredParamsWasNull && pubKeyCredParams == null) {
            errors = errors + Util.missingProperty("pubKeyCredParams", "pubKeyCredParams", reader).message
        }
        // Throws once with all messages joined by newlines, and the Set drops identical messages.
        // Past this point every required value is non-null, so the !! below cannot fail.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffc0f is -1 with bits 4 through 9 cleared, which happens only when all six optional
        // keys appeared; attestationFormats!! then holds because a null would already have thrown.
        // For example, a payload without timeout leaves 0x20 set and takes the else branch.
        if (mask0 == 0xfffffc0f.toInt()) {
            return CreateCredentialOptions(challenge = challenge!!, rp = rp!!, user = user!!,
                    pubKeyCredParams = pubKeyCredParams!!, excludeCredentials = excludeCredentials, timeout =
                    timeout, authenticatorSelection = authenticatorSelection, attestation =
                    attestation, attestationFormats = attestationFormats!!,
                    extensions = extensions)
        } else {
            // mask0 still has a bit set for each absent optional key; an absent key takes the
            // constructor's default.
            return CreateCredentialOptions(challenge!!, rp!!, user!!, pubKeyCredParams!!,
                    excludeCredentials = if ((mask0 and 0x10) != 0) emptyList() else excludeCredentials,
                    timeout = timeout, authenticatorSelection = authenticatorSelection,
                    attestation = if ((mask0 and 0x80) != 0) "none" else attestation,
                    attestationFormats = attestationFormats ?: emptyList(), extensions = extensions)
        }
    }

    /**
     * Writes every key in the same order as options and hands even null optional values to their
     * adapters. A null object is rejected, so callers that may pass null must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CreateCredentialOptions?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("challenge")
        stringAdapter.toJson(writer, value_.challenge)

        writer.name("rp")
        publicKeyCredentialRpEntityAdapter.toJson(writer, value_.rp)

        writer.name("user")
        userAdapter.toJson(writer, value_.user)

        writer.name("pubKeyCredParams")
        listOfNullableEAdapter.toJson(writer, value_.pubKeyCredParams)

        writer.name("excludeCredentials")
        nullableListOfNullableEAdapter.toJson(writer, value_.excludeCredentials)

        writer.name("timeout")
        nullableLongAdapter.toJson(writer, value_.timeout)

        writer.name("authenticatorSelection")
        nullableAuthenticatorSelectionCriteriaAdapter.toJson(writer, value_.authenticatorSelection)

        writer.name("attestation")
        nullableStringAdapter.toJson(writer, value_.attestation)

        writer.name("attestationFormats")
        listOfNullableStringAdapter.toJson(writer, value_.attestationFormats)

        writer.name("extensions")
        nullableMapOfNullableKNullableVAdapter.toJson(writer, value_.extensions)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CreateCredentialOptions").append(')')
    }
}
