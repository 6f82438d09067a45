/*
 * Reads and writes one item of the cancelled-order meta as a JSON object with keys image_url, name
 * and subtitle, all decoded through a single String adapter. All three values are required and
 * non-null. Reading records a message for each explicit null during the walk, then adds a
 * missing-property message for each key never seen, and throws them together in one
 * JsonDataException. Writing emits the three keys in that fixed order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OmegaStateCancelledOrder_MetaCancelledOrder_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateCancelledOrder.MetaCancelledOrder.Item>() {

    /**
     * selectName indices 0, 1 and 2 map to image_url, name and subtitle in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "name", "subtitle")

    /**
     * All three fields share this adapter, even though the name passed here is imageUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): OmegaStateCancelledOrder.MetaCancelledOrder.Item {
        // Because this is a set, identical messages collapse, and every problem found is reported
        // at once instead of failing at the first.
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        var imageUrl: String? = null
        var name: String? = null
        var subtitle: String? = null
        // Set when the property was present but explicitly null, so it is not reported as missing too
        var imageUrlWasNull = false
        var nameWasNull = false
        var subtitleWasNull = false

        // A key repeated in the JSON overwrites the earlier value. A later null for that key still
        // records an error, even after a good value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("imageUrl", "image_url", reader).message
                        imageUrlWasNull = true
                    } else {
                        imageUrl = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader).message
                        nameWasNull = true
                    } else {
                        name = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("subtitle", "subtitle", reader).message
                        subtitleWasNull = true
                    } else {
                        subtitle = value
                    }
                }
                else -> {
                    // Unknown keys are skipped together with their value, nested or not, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: {"name":null} gives an unexpected-null message for name and missing messages
        // for image_url and subtitle, but no missing message for name.
        if (!imageUrlWasNull && imageUrl == null) {
            errors = errors + Util.missingProperty("imageUrl", "image_url", reader).message
        }
        if (!nameWasNull && name == null) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        if (!subtitleWasNull && subtitle == null) {
            errors = errors + Util.missingProperty("subtitle", "subtitle", reader).message
        }

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // These assertions cannot throw, because any null field produced an error and threw above.
        return OmegaStateCancelledOrder.MetaCancelledOrder.Item(imageUrl!!, name!!, subtitle!!)
    }

    override fun toJson(writer: JsonWriter,
        value: OmegaStateCancelledOrder.MetaCancelledOrder.Item?) {
        // Null input is rejected; callers that need to write null use the nullSafe wrapper named
        // in the message.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    override
    fun toString(): String = "GeneratedJsonAdapter(OmegaStateCancelledOrder.MetaCancelledOrder.Item)"
}
