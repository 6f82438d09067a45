/*
 * Reads and writes an ItemLocation.Color as a JSON object with float keys red, green and blue.
 * fromJson walks the object's keys and sends each known one through a single shared float adapter.
 * It collects every problem, whether an explicit null or a key that never appeared, into one error
 * set. Only after the object is closed does it throw a single JsonDataException listing all of
 * them, or else build the Color. toJson writes the three channels back in a fixed order and
 * rejects a null Color.
 */
package com.instacart.shopper.omega.state.meta.picking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemLocation_ColorJsonAdapter(moshi: Moshi) : JsonAdapter<ItemLocation.Color>() {
    /**
     * The position of each key here is the index that selectName returns, so 0 is red, 1 is green
     * and 2 is blue in the when below; reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("red", "green", "blue")

    /**
     * The same float adapter serves all three channels; the "red" argument is only the property
     * name passed to Moshi for this lookup.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(), "red")

    override fun toString(): String = "GeneratedJsonAdapter(" + ("ItemLocation.Color" + ")")

    override fun fromJson(reader: `JsonReader`): ItemLocation.Color {
        var red: Float? = null
        var red_set = false

        var green: Float? = null
        var green_set = false

        var blue: Float? = null
        var blue_set = false

        // Errors are gathered rather than thrown at once, so one bad payload reports every problem
        // together; being a Set, identical messages appear only once.
        var errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys outside the options list are dropped with their whole value, nested or
                    // not, so extra fields in the payload never cause a failure.
                    reader.skipValue()
                }
                0 -> {
                    val value = floatAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("red", "red", reader).message
                        // Marking the channel as set after an explicit null keeps the
                        // missing-property check below from adding a second message, so
                        // {"red":null,"green":1,"blue":2} yields only the unexpected-null error.
                        red_set = true
                    } else {
                        // If a key appears twice, the later non-null value overwrites the earlier
                        // one.
                        red = value
                    }
                }
                1 -> {
                    val value = floatAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("green", "green", reader).message
                        green_set = true
                    } else {
                        green = value
                    }
                }
                2 -> {
                    val value = floatAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("blue", "blue", reader).message
                        blue_set = true
                    } else {
                        blue = value
                    }
                }
            }
        }
        reader.endObject()

        errors = when {
            // A channel that is still null and was never flagged never appeared at all, so, for
            // example, {"green":1,"blue":2} reports red as missing.
            red == null && !red_set -> errors + Util.missingProperty("red", "red", reader).message
            else -> errors
        }
        errors = when {
            green == null && !green_set -> errors + Util.missingProperty("green", "green", reader).message
            else -> errors
        }
        errors = when {
            blue == null && !blue_set -> errors + Util.missingProperty("blue", "blue", reader).message
            else -> errors
        }

        if (errors.isNotEmpty()) {
            // All collected messages go into one exception, one per line.
            throw `JsonDataException`(errors.joinToString("\n"))
        }

        // Reaching this point means no error was recorded, which happens only when each channel
        // received a non-null value, so none of these assertions can fail.
        return ItemLocation.Color(
                red = red!!,
                green = green!!,
                blue = blue!!
        )
    }

    override fun toJson(writer: `JsonWriter`, value: ItemLocation.Color?) {
        if (value == null) {
            // Null Colors are refused here; callers that need to write null must use the nullSafe
            // wrapper this message names.
            throw `KotlinNullPointerException`("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The writer always emits all three keys, so anything written here reads back through
        // fromJson without a missing-property error.
        writer.beginObject()
        writer.name("red")
        floatAdapter.toJson(writer, value.red)
        writer.name("green")
        floatAdapter.toJson(writer, value.green)
        writer.name("blue")
        floatAdapter.toJson(writer, value.blue)
        writer.endObject()
    }
}
