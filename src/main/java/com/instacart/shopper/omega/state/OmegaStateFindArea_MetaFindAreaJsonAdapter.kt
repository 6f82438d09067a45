/*
 * Converts OmegaStateFindArea.MetaFindArea to and from a JSON object whose batch_ids and
 * ordered_work_unit_ids keys both hold lists of Long. Neither key is required. A bitmask records
 * which keys appeared, and fromJson chooses the constructor call that passes only those values, so
 * the class's own defaults fill in the rest. batch_ids may not be null when present, while
 * ordered_work_unit_ids may. Errors are gathered and thrown together as one JsonDataException.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.data.util.missingProperty as missingPropertyDuringRead
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OmegaStateFindArea_MetaFindAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OmegaStateFindArea.MetaFindArea>() {
    val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
        "ordered_work_unit_ids")

    val listOfNullableEAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "batchIds")

    val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "workUnitIds")

    override fun fromJson(reader: JsonReader): OmegaStateFindArea.MetaFindArea {
        var errors: Set<String> = emptySet()
        var batchIds: List<Long>? = null
        var workUnitIds: List<Long>? = null
        // Bit 0 is cleared when batch_ids is seen and bit 1 when ordered_work_unit_ids is seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    // An explicit null for batch_ids is an error, unlike a missing key, which
                    // falls back to the default.
                    if (value == null) {
                        errors = missingPropertyDuringRead("batchIds", "batch_ids", reader, errors)
                    } else {
                        batchIds = value
                    }
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // A null list is kept as is and still marks the key as present, so it
                    // overrides the constructor default instead of falling back to it.
                    workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Properties absent from the input fall back to the constructor defaults
        return if (mask0 == -4) {
            // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read. For example, if
            // only batch_ids is present, mask0 is -2, which fails this check and the next two and
            // reaches the last branch.
            OmegaStateFindArea.MetaFindArea(batchIds!!, workUnitIds)
        } else if ((mask0 and (1 shl 0)) != 0 && (mask0 and (1 shl 1)) != 0) {
            OmegaStateFindArea.MetaFindArea()
        } else if ((mask0 and (1 shl 0)) != 0) {
            // Only ordered_work_unit_ids was present, so batchIds keeps its default.
            OmegaStateFindArea.MetaFindArea(workUnitIds = workUnitIds)
        } else {
            OmegaStateFindArea.MetaFindArea(batchIds = batchIds!!)
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateFindArea.MetaFindArea?) {
        // Writing a null MetaFindArea is rejected, not emitted as JSON null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        // Keys are written in the same order as the options list, each name followed by its
        // adapter's output.
        listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("ordered_work_unit_ids")
        nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateFindArea.MetaFindArea)"
}
