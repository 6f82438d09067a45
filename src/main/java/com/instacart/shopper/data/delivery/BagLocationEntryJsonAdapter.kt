/*
 * Converts BagLocationEntry to and from JSON with Moshi, keyed by the Kotlin property names.
 * fromJson collects every null-value or missing-property message in a set. After the whole object
 * is read, it throws them together as one JsonDataException, so a payload with several problems
 * reports all of them. bagLocationType is required, while label and both counts have defaults
 * tracked through mask0. toJson always writes all four keys.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BagLocationEntryJsonAdapter(moshi: Moshi) : JsonAdapter<BagLocationEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bagLocationType", "label",
            "editableCount", "uneditableCount")

    private val bagLocationTypeAdapter: JsonAdapter<ISBagLocation.BagLocationType> =
            moshi.adapter(ISBagLocation.BagLocationType::class.java, emptySet(), "bagLocationType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")

    /**
     * One Int adapter serves both editableCount and uneditableCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "editableCount")

    override fun fromJson(reader: JsonReader): BagLocationEntry {
        var bagLocationType: ISBagLocation.BagLocationType? = null
        var label: String? = null
        // The counts start at 0 only as placeholders; whether the default applies is decided by
        // mask0, not by these values.
        var editableCount = 0
        var uneditableCount = 0
        // Messages accumulate here instead of throwing at the first problem; because this is a
        // set, an identical message is kept only once.
        var errors: Set<String?> = emptySet()
        // An explicit null bagLocationType is reported once, not also as missing
        var bagLocationTypeWasNull = false

        // Bit 0 belongs to bagLocationType, which has no default and never clears it. Bits 1 to 3
        // clear when label, editableCount or uneditableCount appear, even if the value is null.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = bagLocationTypeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("bagLocationType", "bagLocationType",
                                reader).message
                        bagLocationTypeWasNull = true
                    } else {
                        bagLocationType = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("label", "label", reader).message
                    } else {
                        label = result
                    }
                    // The bit is cleared even when the value was null; that case has already added
                    // an error, so construction is never reached.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("editableCount", "editableCount",
                                reader).message
                    } else {
                        editableCount = result
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("uneditableCount", "uneditableCount",
                                reader).message
                    } else {
                        uneditableCount = result
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared is reported here, after the loop, because its absence
        // is only known once the object ends.
        if (!bagLocationTypeWasNull && bagLocationType == null) {
            errors = errors + Util.missingProperty("bagLocationType", "bagLocationType", reader).message
        }
        // Joining with newlines gives one exception that can carry, for example, both a missing
        // bagLocationType and a null label.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffff1 means bits 1 to 3 were cleared. The non-null assertions hold because a null
        // or absent bagLocationType, or a null label, would have thrown above, and bit 1 clears
        // only when label was read. For example, reading only bagLocationType and label gives
        // 0xfffffffd, so the defaults path fills both counts with 0.
        return if (mask0 == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BagLocationEntry(
                    bagLocationType = bagLocationType!!,
                    label = label!!,
                    editableCount = editableCount,
                    uneditableCount = uneditableCount
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructorRef =
                    BagLocationEntry::class.java.getDeclaredConstructor(ISBagLocation.BagLocationType::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef.newInstance(bagLocationType, label, editableCount, uneditableCount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BagLocationEntry?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bagLocationType")
        bagLocationTypeAdapter.toJson(writer, value.bagLocationType)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("editableCount")
        intAdapter.toJson(writer, value.editableCount)
        writer.name("uneditableCount")
        intAdapter.toJson(writer, value.uneditableCount)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BagLocationEntry").append(')') }
}
