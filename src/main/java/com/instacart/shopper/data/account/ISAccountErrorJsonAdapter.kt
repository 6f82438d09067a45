/*
 * Converts ISAccountError to and from a JSON object with the keys error_message, validation_errors
 * and signup_blocker. Each value is handed to an adapter taken from the Moshi instance at
 * construction. fromJson matches keys by their position in options and skips unknown keys. Any key
 * that is absent stays null, so even an empty object yields an instance with all three fields
 * null. toJson always writes all three keys in a fixed order.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import kotlin.KotlinNullPointerException

class ISAccountErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ISAccountError>() {

    /**
     * selectName returns a name's index in this list, and each when branch in fromJson matches on
     * that index, so this order and the branches must change together.
     */
    val options: JsonReader.Options =
            JsonReader.Options.of("error_message", "validation_errors", "signup_blocker")

    val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "errorMessage")

    /**
     * A parameterized List type lets Moshi resolve the element adapter for
     * ISAccountValidationError; the list itself may still be null.
     */
    val nullableListOfNullableEAdapter:
            JsonAdapter<List<ISAccountValidationError>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ISAccountValidationError::class.java), emptySet(), "validationErrors")

    val nullableSignupBlockerAdapter: JsonAdapter<SignupBlocker?> =
            moshi.adapter(SignupBlocker::class.java, emptySet(), "signupBlocker")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ISAccountError").append(')') }

    override fun fromJson(reader: JsonReader): ISAccountError {
        val errors: Set<Throwable> = emptySet()
        var errorMessage: String? = null
        var validationErrors: List<ISAccountValidationError>? = null
        var signupBlocker: SignupBlocker? = null
        // Starts with every bit set; reading signup_blocker clears bit 2, the constructor position
        // of that property, and leaves the other bits set.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorMessage = nullableStringAdapter.fromJson(reader)
                1 -> validationErrors = nullableListOfNullableEAdapter.fromJson(reader)
                2 -> {
                    signupBlocker = nullableSignupBlockerAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // When signup_blocker was seen the mask equals 0xfffffffb and the values pass through as
        // read. Otherwise bit 0x4 is still set and the blocker comes out null.
        return if (mask1 == 0xfffffffb.toInt()) {
            ISAccountError(
                    errorMessage = errorMessage,
                    validationErrors = validationErrors,
                    signupBlocker = signupBlocker
            )
        } else {
            // An absent signup_blocker falls back to null
            ISAccountError(
                    errorMessage = errorMessage,
                    validationErrors = validationErrors,
                    signupBlocker = if ((mask1 and 0x4) != 0) null else signupBlocker
            )
        }
    }

    /**
     * Throws rather than writing JSON null; callers that need null output wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ISAccountError?) {
        if (value == null) {
            throw KotlinNullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("validation_errors")
        nullableListOfNullableEAdapter.toJson(writer, value.validationErrors)
        writer.name("signup_blocker")
        nullableSignupBlockerAdapter.toJson(writer, value.signupBlocker)
        writer.endObject()
    }
}
