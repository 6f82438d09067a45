/*
 * Converts PharmaRxPublicKey to and from JSON, matching only the external_public_key field.
 * Reading walks the object once and keeps the last non-null value it sees. It skips unknown fields
 * and collects null or missing-field messages in a set. That set is thrown as one
 * JsonDataException, joined by newlines, after the object closes. Writing refuses a null value and
 * emits a one-field object through the shared string adapter.
 */
package com.instacart.shopper.pharma.rx

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PharmaRxPublicKeyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PharmaRxPublicKey>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("external_public_key")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "externalPublicKey")


    override fun fromJson(reader: JsonReader): PharmaRxPublicKey {
        var externalPublicKey: String? = null
        var missingProperty: Set<String> = emptySet()
        // Set to 1 when the field arrived as JSON null, so the check after the loop adds no
        // second, missing-field message.
        var nonNullIsSet: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val safeExternalPublicKey = stringAdapter.fromJson(reader)
                    if (safeExternalPublicKey == null) {
                        missingProperty = missingProperty +
                            Util.unexpectedNull(
                                "externalPublicKey",
                                "external_public_key",
                                reader
                            ).message.orEmpty()
                        nonNullIsSet = 1
                    } else {
                        externalPublicKey = safeExternalPublicKey
                    }
                }
                -1 -> {
                    // A name outside options, such as a field "id", is skipped along with its
                    // value so the reader lands on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A property already reported as null is not reported again as missing
        if (externalPublicKey == null && nonNullIsSet == 0) {
            missingProperty = missingProperty +
                Util.missingProperty("externalPublicKey", "external_public_key", reader).message.orEmpty()
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        }
        // The !! holds because a null externalPublicKey always added a message to the set above,
        // and a non-empty set was thrown.
        return PharmaRxPublicKey(
            externalPublicKey = externalPublicKey!!
        )
    }

    override fun toJson(writer: JsonWriter, value: PharmaRxPublicKey?) {
        if (value == null) {
            // Null is refused here; a nullSafe() wrapper writes null before this method is
            // reached.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("external_public_key")
        stringAdapter.toJson(writer, value.externalPublicKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("PharmaRxPublicKey").append(')')
        }
}
