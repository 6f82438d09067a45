/*
 * Reads and writes EarningsSection as JSON through Moshi. fromJson matches each key against
 * options, decodes its value with the adapter for that property's type, and clears one bit of
 * _mask per key seen. After endObject it throws any collected errors, then builds the section,
 * using the constructor defaults for keys that never appeared. No key is required, so an empty
 * object yields all nulls and showDividers false. toJson always writes all five keys, in the same
 * order as options.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.earnings.endpoint.models.EarningsSection.RichTextSectionFooter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EarningsSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EarningsSection>() {
    /**
     * Positions 0 to 4 are the branch numbers in fromJson's when and the bit indexes cleared in
     * _mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section_header",
            "section_footer", "rich_text_section_footers", "receipt_line_items",
            "show_group_dividers")

    /**
     * Shared by section_header and section_footer, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sectionHeader")

    private val nullableListOfNullableEAdapter: JsonAdapter<List<RichTextSectionFooter>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RichTextSectionFooter::class.java),
        emptySet(), "richTextSectionFooters")

    /**
     * Decodes receipt_line_items as a list of lists, keeping each inner list of ISEarningsLineItem
     * values as its own group.
     */
    private val nullableListOfNullableListAdapter: JsonAdapter<List<List<ISEarningsLineItem>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java,
        ISEarningsLineItem::class.java)), emptySet(), "lineItems")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "showDividers")

    override fun toString(): String = "GeneratedJsonAdapter(EarningsSection)"

    override fun fromJson(reader: JsonReader): EarningsSection {
        // Problems are collected and reported together once the object has been read.
        var errors: Set<String> = emptySet()
        var sectionHeader: String? = null
        var sectionFooter: String? = null
        var richTextSectionFooters: List<RichTextSectionFooter>? = null
        var lineItems: List<List<ISEarningsLineItem>>? = null
        var showDividers = false
        // All bits begin set, and each key read clears its own bit, so bit i still being set means
        // key i was absent from the JSON.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sectionHeader = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    sectionFooter = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    richTextSectionFooters = nullableListOfNullableEAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                3 -> {
                    lineItems = nullableListOfNullableListAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // A JSON null for this non-nullable Boolean is recorded as an error rather
                    // than thrown at once, and the bit is still cleared below; the error is thrown
                    // after the object ends.
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("showDividers", "show_group_dividers", reader).message.orEmpty()
                    } else {
                        showDividers = result
                    }
                    _mask = _mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Only show_group_dividers can add an error here, because every other property accepts
        // null.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Clearing all five low bits turns -1 into -32, so that case means every key was present.
        // Otherwise, for example, an object holding only show_group_dividers: true leaves -1 and
        // 0xffffffef, which is -17; bits 0 to 3 stay set, so the four string and list properties
        // become null, and showDividers becomes true.
        return when (_mask) {
            // Every argument was present in the JSON, so we instantiate directly
            // instead of filling in the arguments with default values.
            -32 -> EarningsSection(
                    sectionHeader = sectionHeader,
                    sectionFooter = sectionFooter,
                    richTextSectionFooters = richTextSectionFooters,
                    lineItems = lineItems,
                    showDividers = showDividers
                )
            else -> EarningsSection(
                    sectionHeader = if (_mask and 0b00001 == 0) sectionHeader else null,
                    sectionFooter = if (_mask and 0b00010 == 0) sectionFooter else null,
                    richTextSectionFooters = if (_mask and 0b00100 == 0) richTextSectionFooters else null,
                    lineItems = if (_mask and 0b01000 == 0) lineItems else null,
                    showDividers = if (_mask and 0b10000 == 0) showDividers else false
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EarningsSection?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section_header")
        nullableStringAdapter.toJson(writer, value.sectionHeader)
        writer.name("section_footer")
        nullableStringAdapter.toJson(writer, value.sectionFooter)
        writer.name("rich_text_section_footers")
        nullableListOfNullableEAdapter.toJson(writer, value.richTextSectionFooters)
        // Written with the same nested-list adapter that fromJson reads it with, so a round trip
        // keeps the inner groups.
        writer.name("receipt_line_items")
        nullableListOfNullableListAdapter.toJson(writer, value.lineItems)
        writer.name("show_group_dividers")
        booleanAdapter.toJson(writer, value.showDividers)
        writer.endObject()
    }
}
