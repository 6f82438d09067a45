/*
 * Maps CategoryOption to a JSON object with a numeric category_id and a string name, and back
 * again. fromJson takes keys in any order, ignores unknown ones, and records a message for each
 * null or absent field. If any message exists it throws one JsonDataException listing them all;
 * otherwise it builds the object. toJson writes category_id first, then name.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryOption>() {
        public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CategoryOption").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("category_id", "name")

    /**
     * category_id is read through Moshi's long adapter, so a JSON number outside the Long range or
     * with a fractional part makes the reader throw at once instead of being added to errors.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "categoryID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    public override fun fromJson(reader: JsonReader): CategoryOption? {
        // Collects all errors so they can be reported together
        var errors: Set<String?> = emptySet()
        var categoryIDValue: Long? = null
        var nameValue: String? = null
        var _set__0: Boolean = false
        var _set__1: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("categoryID", "category_id", reader).message
                        _set__0 = true
                    } else {
                        categoryIDValue = result
                    }
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader).message
                        _set__1 = true
                    } else {
                        nameValue = result
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name": "Produce"} leaves categoryIDValue null with its flag still false,
        // so this adds a missing-property message for category_id.
        if (!_set__0 && categoryIDValue == null) {
            errors = errors + Util.missingProperty("categoryID", "category_id", reader).message
        }
        if (!_set__1 && nameValue == null) {
            errors = errors + Util.missingProperty("name", "name", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Reached only with an empty error set, which guarantees both values were assigned.
        return CategoryOption(
            categoryID = categoryIDValue!!,
            name = nameValue!!,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CategoryOption?): Unit {
        // Null input throws rather than being written as JSON null; wrap the adapter with
        // nullSafe() where a value may be null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_id")
        longAdapter.toJson(writer, value_.categoryID)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
