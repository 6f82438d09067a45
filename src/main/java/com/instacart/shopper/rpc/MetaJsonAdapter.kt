/*
 * Reads and writes Meta as a JSON object with the keys "error" and "error_message", handing each
 * value to a nullable Moshi adapter. While reading, a bit mask tracks which keys appeared. If both
 * appeared, it calls the normal constructor. Otherwise it calls Meta's defaults constructor by
 * reflection with the mask, so absent fields get their declared defaults. Writing names both keys
 * in order and passes possibly null values to the field adapters.
 */
package com.instacart.shopper.rpc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
    /**
     * selectName maps a key to its index here: 0 for error, 1 for error_message, and -1 for any
     * other key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("error", "error_message")

    val nullableRpcErrorAdapter: JsonAdapter<RpcError?> =
            moshi.adapter(RpcError::class.java, emptySet(), "error")

    val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "errorMessage")

    override fun fromJson(reader: JsonReader): Meta {
        var error: RpcError? = null
        var errorMessage: String? = null
        // Starts with every bit set. Clearing bit 0 records that error was read, and clearing bit
        // 1 records that error_message was read.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    error = nullableRpcErrorAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so it counts as present and
                    // keeps null instead of taking the default.
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }

                1 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits are cleared only when both keys were seen. For example, -1 and 0xfffffffe
        // and 0xfffffffd gives 0xfffffffc.
        if (mask0 == 0xfffffffcL.toInt()) {
            return Meta(
                          error, errorMessage)
        }
        // Fields absent from the JSON fall back to their defaults via the synthetic constructor.
        return Meta::class.java
            .getDeclaredConstructor(RpcError::class.java, String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .newInstance(error, errorMessage, mask0, null)
    }

    /**
     * A null Meta throws. To write null, wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Meta?): Unit {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableRpcErrorAdapter.toJson(writer, value.error)
        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.endObject()
    }

    /**
     * 31 is only the starting buffer size; the result is "GeneratedJsonAdapter(Meta)".
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("Meta").append(')') }
}
