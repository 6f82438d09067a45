/*
 * Reads and writes VerifyPublicKeyRequest as a JSON object with Moshi's streaming API and hands
 * the nested assertion_object value to a separate adapter from the same Moshi instance. fromJson
 * records an error for each null or absent key and throws them together after the object closes.
 * toJson writes id, then assertion_object.
 */
package com.instacart.shopper.auth.passkey.authenticator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
public class VerifyPublicKeyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyPublicKeyRequest>() {
    /**
     * selectName returns 0 for id, 1 for assertion_object and -1 for other keys, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "assertion_object")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Reading and writing of the nested object are fully delegated to this adapter, so its shape
     * and its errors come from that adapter.
     */
    private val assertionObjectAdapter: JsonAdapter<AssertionObject> =
            moshi.adapter<AssertionObject>(AssertionObject::class.java, emptySet(),
            "assertionObject")

    public override fun toString(): String = "GeneratedJsonAdapter(VerifyPublicKeyRequest)"

    public override fun fromJson(reader: JsonReader): VerifyPublicKeyRequest {
        var id: String? = null
        var assertionObject: AssertionObject? = null
        var id_set = false
        var assertionObject_set = false
        var missingProperty: Set<Throwable> = setOf()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    val idInstance = stringAdapter.fromJson(reader)
                    if (idInstance == null) {
                        missingProperty += Util.unexpectedNull("id", "id", reader)
                        // Setting the flag stops the check after the loop from also reporting id
                        // as missing after its null error.
                        id_set = true
                    } else {
                        id = idInstance
                    }
                }
                1 -> {
                    // assertionObject
                    val assertionObjectInstance = assertionObjectAdapter.fromJson(reader)
                    if (assertionObjectInstance == null) {
                        missingProperty += Util.unexpectedNull("assertionObject",
                                "assertion_object", reader)
                        assertionObject_set = true
                    } else {
                        assertionObject = assertionObjectInstance
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed name first, then value, so extra keys do not break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties that never appeared (and were not reported as null) are missing.
        if (id == null && !id_set) {
            missingProperty += Util.missingProperty("id", "id", reader)
        }
        if (assertionObject == null && !assertionObject_set) {
            missingProperty += Util.missingProperty("assertionObject", "assertion_object", reader)
        }
        // Example: {"id": "a"} with no assertion_object fails with a single missing-property
        // error. The !! assertions below run only when both fields are set.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        val result = VerifyPublicKeyRequest(
            id = id!!,
            assertionObject = assertionObject!!
        )
        return result
    }

    /**
     * Null input throws instead of producing JSON null, unless the caller wraps this adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: VerifyPublicKeyRequest?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("assertion_object")
        assertionObjectAdapter.toJson(writer, value_.assertionObject)
        writer.endObject()
    }
}
