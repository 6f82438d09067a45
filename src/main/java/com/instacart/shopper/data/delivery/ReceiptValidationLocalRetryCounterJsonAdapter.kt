/*
 * Moshi adapter that maps a JSON object with a tryCounter key to
 * ReceiptValidationLocalRetryCounter and back. fromJson reads the key, collects an error if its
 * value comes back null and tracks whether the key was present in a bitmask. It then picks the
 * plain constructor or the default-argument one. toJson always writes tryCounter.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReceiptValidationLocalRetryCounterJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptValidationLocalRetryCounter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tryCounter")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "tryCounter")

    override fun fromJson(reader: JsonReader): ReceiptValidationLocalRetryCounter {
        var errors: Set<String?> = emptySet()
        var tryCounter = 0
        // Bit 0x1 stays set until tryCounter is read, so after the loop -1 means the key was
        // absent and -2 means it was present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("tryCounter", "tryCounter", reader).message
                    } else {
                        tryCounter = value
                    }
                    mask = mask and 0x1.inv()
                }
            }
        }
        reader.endObject()

        // Report every missing or null property at once
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // For {"tryCounter": 3} the mask is -2 and the constructor gets 3 directly; for {} it
        // stays -1, and the else branch passes that mask so the declared default of 0 applies.
        return if (mask == -2) {
            ReceiptValidationLocalRetryCounter(tryCounter)
        } else {

            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                    ?: ReceiptValidationLocalRetryCounter::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(tryCounter, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReceiptValidationLocalRetryCounter?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tryCounter")
        intAdapter.toJson(writer, value.tryCounter)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReceiptValidationLocalRetryCounter)"


    private var constructorRef: Constructor<ReceiptValidationLocalRetryCounter>? = null

}
