/*
 * Converts SelectReplacementOptionsFlow.SearchFlow to and from a JSON object whose five string
 * fields are all required. fromJson matches each key to its position in the options table and
 * reads the value through one shared non-null String adapter. Every null or absent field is
 * collected into a set of messages, and the object is built only when that set is empty; otherwise
 * the messages become one JsonDataException. toJson writes the five keys in the same order through
 * the same adapter.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The only state is the options table and one String adapter, both fixed at construction. Each
 * fromJson call keeps its parsing state in locals.
 */
internal class SelectReplacementOptionsFlow_SearchFlowJsonAdapter(moshi: Moshi) : JsonAdapter<SelectReplacementOptionsFlow.SearchFlow>() {

    /**
     * selectName returns 0 to 4 by position in this list, and the when branches in fromJson are
     * keyed on those numbers. Reordering the names here would route each value to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "searchTitle", "searchSubtitle", "searchDescription",
        "searchInputPlaceholderText", "scanItemInsteadButtonText"
    )

    /**
     * One adapter serves all five fields in both directions. The "searchTitle" argument names only
     * the first of them for Moshi's lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "searchTitle")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SelectReplacementOptionsFlow.SearchFlow)"
    }

    /**
     * The reader must be positioned at the start of an object. Keys may come in any order, and a
     * repeated key overwrites the earlier value, while any error recorded for the first occurrence
     * remains.
     */
    override fun fromJson(reader: JsonReader): SelectReplacementOptionsFlow.SearchFlow {
        // Because this is a Set, a message repeated with the same text and path is stored only
        // once.
        var errors: Set<String?> = emptySet()
        var searchTitle: String? = null
        var searchSubtitle: String? = null
        var searchDescription: String? = null
        var searchInputPlaceholderText: String? = null
        var scanItemInsteadButtonText: String? = null
        // These flags separate a key given as JSON null from a key that never appeared. They
        // ensure a null field gets only its unexpected-null message and not also a
        // missing-property one.
        var searchTitleNull = false
        var searchSubtitleNull = false
        var searchDescriptionNull = false
        var searchInputPlaceholderTextNull = false
        var scanItemInsteadButtonTextNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this@SelectReplacementOptionsFlow_SearchFlowJsonAdapter.options)) {
                -1 -> {
                    // Index -1 means the key is not in options. The key and its entire value,
                    // nested content included, are skipped and parsing moves on.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result adds an unexpected-null message with the reader's current path
                    // and sets the flag instead of throwing, so the remaining keys are still read.
                    // The other four branches follow the same pattern.
                    searchTitle = this@SelectReplacementOptionsFlow_SearchFlowJsonAdapter.stringAdapter.fromJson(reader)
                    if (searchTitle == null) {
                        errors = errors + Util.unexpectedNull(
                            "searchTitle",
                            "searchTitle",
                            reader
                        ).message
                        searchTitleNull = true
                    }
                }
                1 -> {
                    searchSubtitle = this@SelectReplacementOptionsFlow_SearchFlowJsonAdapter.stringAdapter.fromJson(reader)
                    if (searchSubtitle == null) {
                        errors = errors + Util.unexpectedNull(
                            "searchSubtitle",
                            "searchSubtitle",
                            reader
                        ).message
                        searchSubtitleNull = true
                    }
                }
                2 -> {
                    searchDescription = this@SelectReplacementOptionsFlow_SearchFlowJsonAdapter.stringAdapter.fromJson(reader)
                    if (searchDescription == null) {
                        errors = errors + Util.unexpectedNull(
                            "searchDescription",
                            "searchDescription",
                            reader
                        ).message
                        searchDescriptionNull = true
                    }
                }
                3 -> {
                    searchInputPlaceholderText = this@SelectReplacementOptionsFlow_SearchFlowJsonAdapter.stringAdapter.fromJson(reader)
                    if (searchInputPlaceholderText == null) {
                        errors = errors + Util.unexpectedNull(
                            "searchInputPlaceholderText", "searchInputPlaceholderText", reader
                        ).message
                        searchInputPlaceholderTextNull = true
                    }
                }
                4 -> {
                    scanItemInsteadButtonText = this@SelectReplacementOptionsFlow_SearchFlowJsonAdapter.stringAdapter.fromJson(reader)
                    if (scanItemInsteadButtonText == null) {
                        errors = errors + Util.unexpectedNull(
                            "scanItemInsteadButtonText",
                            "scanItemInsteadButtonText",
                            reader
                        ).message
                        scanItemInsteadButtonTextNull = true
                    }
                }
            }
        }
        // The closing brace is consumed first, so absence is judged only after all keys are seen.
        // For example, {"searchTitle":"a","searchSubtitle":null} ends with one unexpected-null
        // message for searchSubtitle and three missing-property messages for the other fields.
        reader.endObject()
        if (!searchTitleNull && searchTitle == null) {
            errors = errors + Util.missingProperty("searchTitle", "searchTitle", reader).message
        }
        if (!searchSubtitleNull && searchSubtitle == null) {
            errors = errors + Util.missingProperty("searchSubtitle", "searchSubtitle", reader).message
        }
        if (!searchDescriptionNull && searchDescription == null) {
            errors = errors + Util.missingProperty("searchDescription", "searchDescription", reader).message
        }
        if (!searchInputPlaceholderTextNull && searchInputPlaceholderText == null) {
            errors = errors + Util.missingProperty("searchInputPlaceholderText", "searchInputPlaceholderText", reader).message
        }
        if (!scanItemInsteadButtonTextNull && scanItemInsteadButtonText == null) {
            errors = errors + Util.missingProperty("scanItemInsteadButtonText", "scanItemInsteadButtonText", reader).message
        }
        // All collected messages are thrown together, joined by newlines. When none exist, all
        // five locals are non-null, so the !! operators below cannot throw.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The arguments are passed by position, in the same order as the options table.
        return SelectReplacementOptionsFlow.SearchFlow(
            searchTitle!!, searchSubtitle!!, searchDescription!!, searchInputPlaceholderText!!,
            scanItemInsteadButtonText!!
        )
    }

    /**
     * A null value throws KotlinNullPointerException rather than writing JSON null. A nullable
     * context must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SelectReplacementOptionsFlow.SearchFlow?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The five keys are written in options order, each through the shared String adapter.
        writer.beginObject()
        writer.name("searchTitle")
        this@SelectReplacementOptionsFlow_SearchFlowJsonAdapter.stringAdapter.toJson(writer, value.searchTitle)
        writer.name("searchSubtitle")
        this@SelectReplacementOptionsFlow_SearchFlowJsonAdapter.stringAdapter.toJson(writer, value.searchSubtitle)
        writer.name("searchDescription")
        this@SelectReplacementOptionsFlow_SearchFlowJsonAdapter.stringAdapter.toJson(writer, value.searchDescription)
        writer.name("searchInputPlaceholderText")
        this@SelectReplacementOptionsFlow_SearchFlowJsonAdapter.stringAdapter.toJson(writer, value.searchInputPlaceholderText)
        writer.name("scanItemInsteadButtonText")
        this@SelectReplacementOptionsFlow_SearchFlowJsonAdapter.stringAdapter.toJson(writer, value.scanItemInsteadButtonText)
        writer.endObject()
    }
}
