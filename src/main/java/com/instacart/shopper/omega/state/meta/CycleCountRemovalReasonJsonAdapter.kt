/*
 * Converts CycleCountRemovalReason to and from JSON objects whose "key" and "heading" must be
 * non-null strings, while "subheading" is optional. Moshi finds this adapter by its
 * <Type>JsonAdapter name. Two String adapters come from the Moshi instance: one must yield a value
 * and one accepts null. fromJson records every bad required key before throwing one combined
 * JsonDataException, and toJson writes all three keys in a fixed order.
 */
package com.instacart.shopper.omega.state.meta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CycleCountRemovalReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CycleCountRemovalReason>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key",
        "heading",
        "subheading")

    /**
     * The third argument is the Kotlin property name reasonKey, not the JSON key "key"; the error
     * helpers below likewise receive both names.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reasonKey")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subheading")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CycleCountRemovalReason").append(')')
    }

    override fun fromJson(reader: JsonReader): CycleCountRemovalReason {
        var reasonKey: String? = null
        var heading: String? = null
        var subheading: String? = null
        var missingProperty: Set<JsonDataException> = emptySet()
        // Set when a property was present but null, so it is not reported again as missing.
        var reasonKeyMissing = false
        var headingMissing = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow options: 0 is key, 1 is heading and 2 is subheading, while -1 is any
            // other name, which is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("reasonKey", "key", reader)
                        reasonKeyMissing = true
                    } else {
                        reasonKey = temp
                    }
                }
                1 -> {
                    val temp = stringAdapter.fromJson(reader)
                    if (temp == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("heading", "heading", reader)
                        headingMissing = true
                    } else {
                        heading = temp
                    }
                }
                // subheading needs no flag because null and absence both leave it null, which the
                // constructor accepts.
                2 -> subheading = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only keys that never appeared reach here, so {"heading": "h"} adds a missing-property
        // error naming reasonKey and key.
        if (!reasonKeyMissing && reasonKey == null) {
            missingProperty = missingProperty + Util.missingProperty("reasonKey", "key", reader)
        }
        if (!headingMissing && heading == null) {
            missingProperty = missingProperty + Util.missingProperty("heading", "heading", reader)
        }
        // Every error found so far is joined with newlines into one message, so callers see all
        // bad keys at once.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        }
        return CycleCountRemovalReason(
            reasonKey = reasonKey!!,
            heading = heading!!,
            subheading = subheading
        )
    }

    override fun toJson(writer: JsonWriter, value: CycleCountRemovalReason?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.reasonKey)
        writer.name("heading")
        stringAdapter.toJson(writer, value.heading)
        // A null subheading goes to the nullable adapter as a JSON null, and the writer's
        // serializeNulls setting decides whether the pair appears.
        writer.name("subheading")
        nullableStringAdapter.toJson(writer, value.subheading)
        writer.endObject()
    }
}
