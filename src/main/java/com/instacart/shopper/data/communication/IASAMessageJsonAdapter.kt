/*
 * Serializes IASAMessage as a JSON object with body and header, and rebuilds it from one, using a
 * Moshi string adapter for both fields. Writing refuses a null message and emits body before
 * header. Reading ignores unrecognized keys. It collects null and missing-field errors together
 * and throws one JsonDataException that joins them with newlines.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IASAMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IASAMessage>() {

    private val options: JsonReader.Options = JsonReader.Options.of("body", "header")

    /**
     * One string adapter serves both fields because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "body")

    override fun toJson(writer: JsonWriter, value: IASAMessage?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val (body, header) = value
        with(writer) {
            beginObject()
            name("body")
            stringAdapter.toJson(writer, body)
            name("header")
            stringAdapter.toJson(writer, header)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): IASAMessage? {
        var set = emptySet<String>()

        var body: String? = null
        var header: String? = null
        var intArray = IntArray(2) // flag array
        with(reader) {
            beginObject()
            // A repeated key overwrites the earlier value, unless the repeat is null, in which
            // case it adds an error instead.
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        val result = stringAdapter.fromJson(reader)
                        if (result == null) {
                            // Records that body was present but null, so the missing-field check
                            // below skips it.
                            intArray[0] = intArray[0] or 1
                            set += Util.unexpectedNull("body", "body", reader).message.orEmpty()
                        } else {
                            body = result
                        }
                    }
                    1 -> {
                        val result = stringAdapter.fromJson(reader)
                        if (result == null) {
                            intArray[0] = intArray[0] or 2
                            set += Util.unexpectedNull("header", "header", reader).message.orEmpty()
                        } else {
                            header = result
                        }
                    }
                }
            }
            endObject()
        }

        // Example: {"body":"hi"} sets only body, so header gets a missing-property error and the
        // call throws.
        if ((intArray[0] and 1) == 0 && body === null) {
            set += Util.missingProperty("body", "body", reader).message.orEmpty()
        }
        if ((intArray[0] and 2) == 0 && header === null) {
            set += Util.missingProperty("header", "header", reader).message.orEmpty()
        }
        return if (set.isNotEmpty()) {
            throw JsonDataException(set.joinToString("\n"))
        } else {
            // Reached only when no error was collected, so both fields hold non-null strings.
            IASAMessage(body!!, header!!)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(IASAMessage)"
}
