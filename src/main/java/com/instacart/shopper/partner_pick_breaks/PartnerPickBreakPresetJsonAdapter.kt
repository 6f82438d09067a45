/*
 * Converts between PartnerPickBreakPreset and a JSON object with keys id and minutes. fromJson
 * accepts keys in any order and skips unknown ones. It gathers every null or absent required field
 * into one JsonDataException instead of stopping at the first. toJson writes both keys in that
 * order.
 */
package com.instacart.shopper.partner_pick_breaks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerPickBreakPresetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerPickBreakPreset>() {
    /**
     * Index 0 is id and 1 is minutes, and the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "minutes")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minutes")

    override fun fromJson(reader: JsonReader): PartnerPickBreakPreset {
        var id: Long? = null
        var minutes: Int? = null
        // Set when the JSON held an explicit null, so the field is not also reported as absent
        var idWasNull = false
        var minutesWasNull = false
        // Holds the error messages. As a Set, it keeps an identical message from a repeated key
        // only once.
        var missingProperty: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped along with their values, nested objects included,
                    // so extra fields do not fail parsing.
                    reader.skipValue()
                }
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("id", "id", reader).message
                        idWasNull = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("minutes", "minutes", reader).message
                        minutesWasNull = true
                    } else {
                        minutes = value
                    }
                }
            }
        }
        reader.endObject()
        // Only a field never seen at all gets a missing-property message, so one already reported
        // as null is not reported twice.
        if (!idWasNull && id == null) missingProperty = missingProperty + Util.missingProperty("id", "id", reader).message
        if (!minutesWasNull && minutes == null) missingProperty = missingProperty + Util.missingProperty("minutes", "minutes", reader).message
        // Example: {"id":7} adds one missing message for minutes and throws, while
        // {"id":7,"minutes":15} returns PartnerPickBreakPreset(7, 15). An empty set means both
        // fields were assigned, so the !! calls cannot fail.
        if (missingProperty.isNotEmpty()) throw JsonDataException(missingProperty.joinToString("\n")) else return PartnerPickBreakPreset(id!!, minutes!!)
    }

    override fun toJson(writer: JsonWriter, value: PartnerPickBreakPreset?) {
        // Writing a null preset throws, so callers must wrap this adapter with nullSafe() to allow
        // null.
        val nonNullValue = value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, nonNullValue.id)
        writer.name("minutes")
        intAdapter.toJson(writer, nonNullValue.minutes)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(PartnerPickBreakPreset)") }
}
