/*
 * Converts between a JSON object with five optional snake_case keys and ElementStyle.Value,
 * accepting any subset of keys and writing all five back. fromJson records in a bitmask which keys
 * appeared, then builds the value with the plain constructor when all were read, or through the
 * reflective defaults constructor, which gets the mask so that absent keys take their declared
 * defaults.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker

internal class OmegaStateTaskPlatformTaskStepInfo_ElementStyle_ValueJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.ElementStyle.Value>() {
    /**
     * Order matters: selectName returns the index in this list, which picks the branch in fromJson
     * and the mask bit that branch clears (index n clears bit 1 shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text_style",
        "is_collapsed_by_default", "expanded_state_text", "collapsed_state_text", "style")

    /**
     * This one adapter serves all four string keys, for reading and for writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
        "textStyle")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCollapsedByDefault")

    public override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTaskStepInfo.ElementStyle.Value {
        val errors: Set<Throwable> = emptySet()
        var textStyle: String? = null
        var isCollapsedByDefault: Boolean? = null
        var expandedStateText: String? = null
        var collapsedStateText: String? = null
        var style: String? = null
        // Starts with every bit set, and each key read clears its bit, so a set bit means that key
        // was absent. A JSON null still clears the bit, so it reaches the constructor as null and
        // is not replaced by a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The name and the value of an unknown key are both consumed, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    textStyle = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    isCollapsedByDefault =
                        this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    expandedStateText = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    collapsedStateText = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    style = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffffe0 has the low five bits clear, which happens only when all five keys were read.
        // For example, with only text_style present the mask is 0xfffffffe, so the reflective path
        // is taken.
        if (mask0 == 0xffffffe0.toInt()) {
            return OmegaStateTaskPlatformTaskStepInfo.ElementStyle.Value(
                textStyle = textStyle,
                isCollapsedByDefault = isCollapsedByDefault,
                expandedStateText = expandedStateText,
                collapsedStateText = collapsedStateText,
                style = style
            )
        } else {
            // Finds the constructor that takes the five fields plus an int mask and a
            // DefaultConstructorMarker, makes it accessible, and calls it with the mask and a null
            // marker. The lookup repeats on every call that reaches this branch.
            return OmegaStateTaskPlatformTaskStepInfo.ElementStyle.Value::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, Integer.TYPE, DefaultConstructorMarker::class.java
            ).apply { isAccessible = true }.newInstance(
                textStyle,
                isCollapsedByDefault,
                expandedStateText,
                collapsedStateText,
                style,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter,
            value: OmegaStateTaskPlatformTaskStepInfo.ElementStyle.Value?) {
        // A null value is rejected rather than written, so callers that need nulls must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text_style")
        this.nullableStringAdapter.toJson(writer, value.textStyle)
        writer.name("is_collapsed_by_default")
        this.nullableBooleanAdapter.toJson(writer, value.isCollapsedByDefault)
        writer.name("expanded_state_text")
        this.nullableStringAdapter.toJson(writer, value.expandedStateText)
        writer.name("collapsed_state_text")
        this.nullableStringAdapter.toJson(writer, value.collapsedStateText)
        writer.name("style")
        this.nullableStringAdapter.toJson(writer, value.style)
        writer.endObject()
    }

    public override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTaskStepInfo.ElementStyle.Value").append(')')
    }
}
