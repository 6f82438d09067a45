/*
 * Reads and writes PublicKeyRequestOptionsData as a JSON object with one required key,
 * get_options. Its value is handled by the GetOptions adapter obtained from the Moshi instance.
 * fromJson scans all keys, keeps the last get_options value and skips unknown keys together with
 * their values. After endObject it checks for a missing or null value and throws a single
 * JsonDataException listing the problems. toJson rejects a null value and writes the one key.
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
class PublicKeyRequestOptionsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublicKeyRequestOptionsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("get_options")

    private val getOptionsAdapter: JsonAdapter<GetOptions> = moshi.adapter(GetOptions::class.java,
            emptySet(), "getOptions")

    @Suppress("DEPRECATION_ERROR")
    public override fun fromJson(reader: JsonReader): PublicKeyRequestOptionsData {
        var errors: Set<String> = emptySet()
        var getOptions: GetOptions? = null
        // Set when get_options is explicitly null, so the missing-property check below does not
        // add a second message for the same key.
        var getOptionsWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is get_options, and -1 covers any other key. For an unknown key, both its
            // name and its value must be skipped to keep the reader aligned.
            when (reader.selectName(options)) {
                0 -> {
                    // get_options
                    val result = getOptionsAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("getOptions", "get_options", reader).message.orEmpty()
                        getOptionsWasNull = true
                    } else {
                        getOptions = result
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
        if (getOptions == null && !getOptionsWasNull) {
            errors = errors + Util.missingProperty("getOptions", "get_options", reader).message.orEmpty()
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The cast cannot fail here, because a null getOptions always added an error and so
        // reached the throw above.
        return PublicKeyRequestOptionsData(
            getOptions = getOptions as GetOptions
        )
    }

    @Suppress("DEPRECATION_ERROR")
    public override fun toJson(writer: JsonWriter, value_: PublicKeyRequestOptionsData?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("get_options")
        getOptionsAdapter.toJson(writer, value_.getOptions)
        writer.endObject()
    }

    public override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("PublicKeyRequestOptionsData").append(')')
    }
}
