/*
 * Converts PharmaRxOrderDetailsResponse to and from a JSON object with keys external_public_key,
 * rx_numbers and acknowledgements, passing each value to a Moshi adapter built once in the
 * constructor. Reading matches names by index against a fixed options table. It collects null
 * errors for the two required fields and throws them together after the object closes. Writing
 * emits all three keys in that fixed order.
 */
package com.instacart.shopper.pharma.rx

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PharmaRxOrderDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PharmaRxOrderDetailsResponse>() {

    /**
     * Order matters here, because selectName returns these positions and they are the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "external_public_key",
        "rx_numbers",
        "acknowledgements"
    )

    private val pharmaRxPublicKeyAdapter: JsonAdapter<PharmaRxPublicKey> =
        moshi.adapter(PharmaRxPublicKey::class.java, emptySet(), "externalPublicKey")

    private val listOfNullableEAdapter: JsonAdapter<List<PrescriptionOrderNumber>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PrescriptionOrderNumber::class.java
            ), emptySet(), "rxNumbers"
        )

    /**
     * Unlike the other two fields, a null here is accepted and kept as null.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<PharmaRxAcknowledgement>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PharmaRxAcknowledgement::class.java
            ), emptySet(), "acknowledgements"
        )

    override fun toString(): String = "GeneratedJsonAdapter(" + "PharmaRxOrderDetailsResponse" + ")"

    override fun fromJson(reader: JsonReader): PharmaRxOrderDetailsResponse {
        var externalPublicKey: PharmaRxPublicKey? = null
        var rxNumbers: List<PrescriptionOrderNumber>? = null
        var acknowledgements: List<PharmaRxAcknowledgement>? = null
        // Errors are gathered across the whole object and reported in one exception rather than
        // stopping at the first.
        var errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is recorded as an error and the value stays null. For example,
                // both required keys set to null yields two lines joined by a newline in the
                // thrown JsonDataException. A repeated key simply overwrites the earlier value.
                0 -> externalPublicKey = pharmaRxPublicKeyAdapter.fromJson(reader) ?: run {
                    errors = errors + Util.unexpectedNull(
                        "externalPublicKey",
                        "external_public_key",
                        reader
                    ).message
                    null
                }
                1 -> rxNumbers = listOfNullableEAdapter.fromJson(reader) ?: run {
                    errors = errors + Util.unexpectedNull("rxNumbers", "rx_numbers", reader).message
                    null
                }
                2 -> {
                    acknowledgements = nullableListOfNullableEAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys return -1 and are skipped, both name and value, so extra server
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Thrown only after endObject, so the reader has consumed the whole object.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Absent properties fall back to the class defaults
        return PharmaRxOrderDetailsResponse(
            externalPublicKey = externalPublicKey ?: PharmaRxPublicKey(
                externalPublicKey = "",
            ),
            rxNumbers = rxNumbers ?: emptyList(),
            acknowledgements = acknowledgements
        )
    }

    override fun toJson(writer: JsonWriter, value: PharmaRxOrderDetailsResponse?) {
        if (value == null) {
            // Only non-null values are written, and nullSafe wrapping handles null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("external_public_key")
        pharmaRxPublicKeyAdapter.toJson(writer, value.externalPublicKey)
        writer.name("rx_numbers")
        listOfNullableEAdapter.toJson(writer, value.rxNumbers)
        writer.name("acknowledgements")
        nullableListOfNullableEAdapter.toJson(writer, value.acknowledgements)
        writer.endObject()
    }
}
