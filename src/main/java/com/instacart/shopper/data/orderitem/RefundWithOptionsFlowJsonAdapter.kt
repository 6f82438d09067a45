/*
 * Moshi adapter for RefundWithOptionsFlow. fromJson walks the object's names, matches each against
 * a fixed option table and hands its value to a typed sub-adapter. Unknown names are skipped.
 * analyticsEventName is required: an explicit null or a missing key adds an error message, and all
 * errors are thrown together as one JsonDataException after the object is closed. toJson writes
 * all eight keys in a fixed order and rejects a null value.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefundWithOptionsFlowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefundWithOptionsFlow>() {
    /**
     * The position of each name here is the index that selectName returns, and it must match the
     * branches 0..7 below. Reordering this list without the branches mixes up the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "itemRefundSectionTitle",
        "itemRow",
        "replacementOptionsSectionTitle",
        "changeReplacementOptionsButtonTitle",
        "footer",
        "analyticsEventName"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullablePickingItemRowAdapter: JsonAdapter<PickingItemRow?> = moshi.adapter(PickingItemRow::class.java, emptySet(), "itemRow")
    private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java, emptySet(), "footer")
    /**
     * The Kotlin type is non-null, but the adapter can still return null for a JSON null, which is
     * why the result is checked when reading.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "analyticsEventName")

    override fun fromJson(reader: JsonReader): RefundWithOptionsFlow? {
        // As a Set, identical messages collapse into one.
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var description: String? = null
        var itemRefundSectionTitle: String? = null
        var itemRow: PickingItemRow? = null
        var replacementOptionsSectionTitle: String? = null
        var changeReplacementOptionsButtonTitle: String? = null
        var footer: Button? = null
        var analyticsEventName: String? = null
        // This flag keeps the two errors apart: {"analyticsEventName": null} records only the
        // unexpected-null message, while {} records only the missing-property message.
        var analyticsEventNameWasNull = false

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key is read again, and the later value overwrites the earlier one. For
            // example, a null followed by "x" still leaves the flag set and the error recorded, so
            // reading fails.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> itemRefundSectionTitle = nullableStringAdapter.fromJson(reader)
                3 -> itemRow = nullablePickingItemRowAdapter.fromJson(reader)
                4 -> replacementOptionsSectionTitle = nullableStringAdapter.fromJson(reader)
                5 -> changeReplacementOptionsButtonTitle = nullableStringAdapter.fromJson(reader)
                6 -> footer = nullableButtonAdapter.fromJson(reader)
                7 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // Collect the error and keep reading so all problems are reported together
                        errors = errors + Util.unexpectedNull("analyticsEventName", "analyticsEventName", reader).message
                        analyticsEventNameWasNull = true
                    } else {
                        analyticsEventName = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so unknown structured
                    // fields are passed over safely.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // This check runs only after endObject, so the whole object has been consumed before
        // failing.
        if (!analyticsEventNameWasNull && analyticsEventName == null) {
            errors = errors + Util.missingProperty("analyticsEventName", "analyticsEventName", reader).message
        }
        if (errors.size != 0) {
            // Each message goes on its own line, one per problem found.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The !! cannot fail here: reaching this point means no error was recorded, so
        // analyticsEventName was read as a non-null value.
        return RefundWithOptionsFlow(
            title,
            description,
            itemRefundSectionTitle,
            itemRow,
            replacementOptionsSectionTitle,
            changeReplacementOptionsButtonTitle,
            footer,
            analyticsEventName!!
        )
    }

    /**
     * Only non-null values are accepted. A nullable field of this type needs an adapter wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RefundWithOptionsFlow?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table, and the nullable fields still
        // get their names written.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("itemRefundSectionTitle")
        nullableStringAdapter.toJson(writer, value.itemRefundSectionTitle)
        writer.name("itemRow")
        nullablePickingItemRowAdapter.toJson(writer, value.itemRow)
        writer.name("replacementOptionsSectionTitle")
        nullableStringAdapter.toJson(writer, value.replacementOptionsSectionTitle)
        writer.name("changeReplacementOptionsButtonTitle")
        nullableStringAdapter.toJson(writer, value.changeReplacementOptionsButtonTitle)
        writer.name("footer")
        nullableButtonAdapter.toJson(writer, value.footer)
        writer.name("analyticsEventName")
        stringAdapter.toJson(writer, value.analyticsEventName)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length of the result: "GeneratedJsonAdapter" (20) + "(" (1) +
     * "RefundWithOptionsFlow" (21) + ")" (1).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RefundWithOptionsFlow")
        append(')')
    }
}
