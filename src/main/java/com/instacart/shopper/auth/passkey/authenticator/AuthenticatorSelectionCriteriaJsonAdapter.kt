/*
 * Reads and writes AuthenticatorSelectionCriteria JSON with Moshi. A nullable String adapter
 * handles the three text fields and a nullable Boolean adapter handles requireResidentKey.
 * fromJson uses bits in an int mask to record whether the two defaulted fields appeared. When
 * either is absent, it substitutes false for requireResidentKey or "preferred" for
 * userVerification, while present fields keep their parsed value, even null. toJson writes all
 * four fields, nulls included, in a fixed order.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class AuthenticatorSelectionCriteriaJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthenticatorSelectionCriteria>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "authenticatorAttachment",
        "residentKey",
        "requireResidentKey",
        "userVerification"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "authenticatorAttachment")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "requireResidentKey")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AuthenticatorSelectionCriteria {
        var authenticatorAttachment: String? = null
        var residentKey: String? = null
        var requireResidentKey: Boolean? = null
        var userVerification: String? = null

        reader.beginObject()

        // Bits still set mark properties that were absent and fall back to their defaults
        var mask = 0xFFFFFFFF.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // authenticatorAttachment and residentKey clear no bit, because being absent
                    // and being null both leave them null.
                    authenticatorAttachment = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    residentKey = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    requireResidentKey = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    userVerification = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }

        reader.endObject()

        // When both defaulted fields were seen, the mask equals every bit except 0x4 and 0x8, and
        // the parsed values are used directly.
        return if (mask == (0x4 or 0x8).inv()) {
            AuthenticatorSelectionCriteria(
                authenticatorAttachment = authenticatorAttachment,
                residentKey = residentKey,
                requireResidentKey = requireResidentKey,
                userVerification = userVerification
            )
        } else {
            // For example, {"userVerification":"required"} leaves bit 0x4 set, giving
            // requireResidentKey false while userVerification stays "required".
            val resetRequireResidentKey = if ((mask and 0x4) != 0) {
                false
            } else {
                requireResidentKey
            }

            // An explicit "userVerification": null still clears bit 0x8, so the value stays null
            // rather than becoming "preferred".
            val resetUserVerification =
                if ((mask and 0x8) != 0) "preferred" else userVerification

            AuthenticatorSelectionCriteria(
                authenticatorAttachment = authenticatorAttachment,
                residentKey = residentKey,
                requireResidentKey = resetRequireResidentKey,
                userVerification = resetUserVerification
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AuthenticatorSelectionCriteria?) {
        // Null values are rejected, and the message points callers to nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("authenticatorAttachment")
        nullableStringAdapter.toJson(writer, value.authenticatorAttachment)

        writer.name("residentKey")
        nullableStringAdapter.toJson(writer, value.residentKey)

        writer.name("requireResidentKey")
        nullableBooleanAdapter.toJson(writer, value.requireResidentKey)

        writer.name("userVerification")
        nullableStringAdapter.toJson(writer, value.userVerification)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticatorSelectionCriteria)"
}
