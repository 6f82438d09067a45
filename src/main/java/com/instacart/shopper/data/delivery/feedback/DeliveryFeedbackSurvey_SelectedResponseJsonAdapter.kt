/*
 * Reads and writes one SelectedResponse as a JSON object with the keys id, value and checked. id
 * and checked are required, and fromJson reports each one either as an explicit null or as a
 * missing key. It gathers every such message and throws them together after the object is
 * consumed. value may be null or absent. Field adapters are looked up once from the Moshi instance
 * in the constructor.
 */
package com.instacart.shopper.data.delivery.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryFeedbackSurvey_SelectedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryFeedbackSurvey.SelectedResponse>() {
    /**
     * The key order fixes the selectName indexes used below: 0 is id, 1 is value and 2 is checked.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "checked")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Uses the same String class as stringAdapter, but is typed String? so that a JSON null passes
     * through as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "value")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "checked")

    override fun fromJson(reader: JsonReader): DeliveryFeedbackSurvey.SelectedResponse {
        var id: String? = null
        var value: String? = null
        var checked: Boolean? = null
        // These flags record an explicit null for id or checked, which lets the checks after
        // endObject tell a null value from an absent key.
        var idSetToNull = false
        var checkedSetToNull = false
        var __missingProperties: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _result = stringAdapter.fromJson(reader)
                    if (_result == null) {
                        __missingProperties = __missingProperties + Util.unexpectedNull("id",
                                "id", reader).message.orEmpty()
                        idSetToNull = true
                    } else {
                        id = _result
                    }
                }
                1 -> {
                    // There is no check here, so an absent value key leaves value null, the same
                    // as an explicit null.
                    value = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    val _result = booleanAdapter.fromJson(reader)
                    if (_result == null) {
                        __missingProperties = __missingProperties + Util.unexpectedNull("checked",
                                "checked", reader).message.orEmpty()
                        checkedSetToNull = true
                    } else {
                        checked = _result
                    }
                }
            }
        }
        reader.endObject()
        // A property already reported as an explicit null is not reported again as missing.
        if (!idSetToNull && id == null) {
            __missingProperties = __missingProperties + Util.missingProperty("id", "id", reader).message.orEmpty()
        }
        // Example: {"id":"a"} reaches here with checked null and its flag false, so a
        // missing-property message for checked is added and the throw below fires.
        if (checked == null && !checkedSetToNull) {
            __missingProperties = __missingProperties + Util.missingProperty("checked", "checked", reader).message.orEmpty()
        }
        if (__missingProperties.isNotEmpty()) {
          throw JsonDataException(__missingProperties.joinToString("\n"))
        }
        // Both !! hold here, because any null or absent id or checked has already added a message
        // and thrown above.
        return DeliveryFeedbackSurvey.SelectedResponse(id!!, value, checked!!)
    }

    override fun toJson(writer: JsonWriter, value: DeliveryFeedbackSurvey.SelectedResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written on every call, including when value is null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("checked")
        booleanAdapter.toJson(writer, value.checked)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeliveryFeedbackSurvey.SelectedResponse)"
    }
}
