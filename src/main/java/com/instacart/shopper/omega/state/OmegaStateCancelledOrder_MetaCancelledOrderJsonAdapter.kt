/*
 * Reads and writes the meta object of a cancelled order, with keys batch_ids, screen_title,
 * screen_subtitle, items and primary_button_text, sharing one String adapter for the three text
 * fields. Unlike the outer and item adapters, an absent key here is not an error. fromJson records
 * which keys appeared in a bit mask, and when any are missing it builds the object through the
 * Kotlin default-arguments constructor, so those parameters take their declared defaults. An
 * explicit null for any key is still an error, and all such messages are thrown together. The
 * reflective constructor is looked up once and then cached.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OmegaStateCancelledOrder_MetaCancelledOrderJsonAdapter(
    moshi: Moshi) : JsonAdapter<OmegaStateCancelledOrder.MetaCancelledOrder>() {

    /**
     * This order fixes the selectName indices 0 to 4, which in turn fix the mask bits 0x1 to 0x10
     * used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "screen_title", "screen_subtitle",
        "items", "primary_button_text")

    /**
     * javaObjectType gives java.lang.Long, because a List element type cannot be the primitive
     * long.
     */
    private val batchIdsAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "batchIds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "screenTitle")
    private val itemsAdapter: JsonAdapter<List<OmegaStateCancelledOrder.MetaCancelledOrder.Item>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            OmegaStateCancelledOrder.MetaCancelledOrder.Item::class.java), emptySet(), "items")

    /**
     * Holds the cached reflective constructor. It is volatile so that a value stored by one thread
     * is visible to others; two racing threads may both look it up and get equal constructors.
     */
    @Volatile
    private var constructorRef: Constructor<OmegaStateCancelledOrder.MetaCancelledOrder>? = null

    override fun fromJson(reader: JsonReader): OmegaStateCancelledOrder.MetaCancelledOrder {
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var batchIds: List<Long>? = null
        var screenTitle: String? = null
        var screenSubtitle: String? = null
        var items: List<OmegaStateCancelledOrder.MetaCancelledOrder.Item>? = null
        var primaryButtonText: String? = null
        // One cleared bit per property that appeared in the JSON
        var mask0 = -1

        // mask0 starts with every bit set, meaning every parameter uses its default. Each branch
        // clears its own bit even when the value was null, because that case throws before the
        // mask is used.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = batchIdsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("batchIds",
                            "batch_ids", reader).message
                    } else {
                        batchIds = value
                    }
                    // Example: if only batch_ids and items are present, -1 and ~0x1 and ~0x8 gives
                    // -10 (binary ...11110110), so bits 1, 2 and 4 stay set.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("screenTitle", "screen_title", reader).message
                    } else {
                        screenTitle = value
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("screenSubtitle", "screen_subtitle", reader).message
                    } else {
                        screenSubtitle = value
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    val value = itemsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("items", "items", reader).message
                    } else {
                        items = value
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("primaryButtonText", "primary_button_text", reader).message
                    } else {
                        primaryButtonText = value
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Errors are checked before the mask, so no null ever reaches either constructor as a
        // supplied value.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // All five properties were present
        if (mask0 == -32) {
            // -32 is -1 with its low five bits cleared, so no parameter needs a default and the
            // primary constructor is called directly, without reflection.
            return OmegaStateCancelledOrder.MetaCancelledOrder(batchIds!!, screenTitle!!, screenSubtitle!!, items!!,
                primaryButtonText!!)
        }
        // Absent properties take the constructor defaults selected by the mask
        val localConstructor = constructorRef
            ?: OmegaStateCancelledOrder.MetaCancelledOrder::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, String::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // In Kotlin's default-arguments constructor, each set bit in the Int tells it to ignore
        // the passed value and use the default. With mask -10, screenTitle, screenSubtitle and
        // primaryButtonText are defaulted and their null arguments ignored. The trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(batchIds, screenTitle, screenSubtitle, items, primaryButtonText, mask0,
            null)
    }

    override fun toJson(writer: JsonWriter,
        value: OmegaStateCancelledOrder.MetaCancelledOrder?) {
        // Null is rejected as in the outer adapter. Every key is then written, in the order of
        // options.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        batchIdsAdapter.toJson(writer, value.batchIds)

        writer.name("screen_title")
        stringAdapter.toJson(writer, value.screenTitle)

        writer.name("screen_subtitle")
        stringAdapter.toJson(writer, value.screenSubtitle)

        writer.name("items")
        itemsAdapter.toJson(writer, value.items)

        writer.name("primary_button_text")
        stringAdapter.toJson(writer, value.primaryButtonText)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateCancelledOrder.MetaCancelledOrder)"
}
