/*
 * Converts ISCheckoutActionRequired to and from JSON by hand, using type and data adapters taken
 * from the given Moshi once, at construction. Writing always emits both keys, even when their
 * values are null. Reading accepts the keys in any order, skips unknown ones and leaves missing
 * ones null.
 */
package com.instacart.telvaren.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ISCheckoutActionRequiredJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISCheckoutActionRequired>() {
    /**
     * The order here matters: selectName returns 0 for type and 1 for data, which is what the
     * branches in fromJson expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val nullableISCheckoutActionTypeAdapter: JsonAdapter<ISCheckoutActionType?> =
        moshi.adapter(
            ISCheckoutActionType::class.java, emptySet(), "type"
        )

    private val nullableISCheckoutActionDataAdapter: JsonAdapter<ISCheckoutActionData?> =
        moshi.adapter(
            ISCheckoutActionData::class.java, emptySet(), "data"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ISCheckoutActionRequired)"

    override fun toJson(writer: JsonWriter, value: ISCheckoutActionRequired?) {
        // A null top-level value is rejected with an exception rather than written as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableISCheckoutActionTypeAdapter.toJson(writer, value.type)
        writer.name("data")
        nullableISCheckoutActionDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ISCheckoutActionRequired? {
        var _type: ISCheckoutActionType? = null
        var _data: ISCheckoutActionData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins because each branch overwrites its
            // variable.
            when (reader.selectName(options)) {
                0 -> _type = nullableISCheckoutActionTypeAdapter.fromJson(reader)
                1 -> _data = nullableISCheckoutActionDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields may still be null here, which the model's nullable properties allow.
        return ISCheckoutActionRequired(
            type = _type,
            data = _data
        )
    }
}
