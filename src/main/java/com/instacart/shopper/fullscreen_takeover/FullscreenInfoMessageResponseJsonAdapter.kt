/*
 * Converts FullscreenInfoMessageResponse to and from Moshi JSON, mapping the snake_case keys to
 * Kotlin properties. fromJson reads each known key into a local variable, skips unknown keys, and
 * treats title and body as required. Every null or missing required field is collected and
 * reported in a single JsonDataException once the object ends. toJson writes all five keys in a
 * fixed order through the same delegate adapters.
 */
package com.instacart.shopper.fullscreen_takeover

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FullscreenInfoMessageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FullscreenInfoMessageResponse>() {
    /**
     * fromJson's when branches use these positions (0 is title, 4 is actions), so reordering this
     * list would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "body", "image_url", "help_center_url", "actions"
    )

    /**
     * Reads title and body; a null it returns is recorded as an error rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val nullableFullscreenMessageActionsAdapter:
            JsonAdapter<FullscreenMessageActions?> =
        moshi.adapter(FullscreenMessageActions::class.java, emptySet(), "actions")

    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("FullscreenInfoMessageResponse").append(')') }

    public override fun fromJson(reader: JsonReader): FullscreenInfoMessageResponse {
        // Errors are collected and reported together after the whole object is read
        var errors: Set<String?> = emptySet()
        var title: String? = null
        // Marks an explicit JSON null that has already been reported, so the missing-key check
        // after the loop does not add a second message.
        var titleWasNull = false
        var body: String? = null
        var bodyWasNull = false
        var imageUrl: String? = null
        var helpCenterUrl: String? = null
        var actions: FullscreenMessageActions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the position of the key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // For example, {"title": null, "body": "x"} adds one unexpected-null
                        // message here and sets the flag, so the check at the end skips title.
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("body", "body", reader).message
                        bodyWasNull = true
                    } else {
                        body = value
                    }
                }
                // For these keys an explicit null and an absent key both leave null; if a key
                // repeats, the later value replaces the earlier one.
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> helpCenterUrl = nullableStringAdapter.fromJson(reader)
                4 -> actions = nullableFullscreenMessageActionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards both the unknown key and its whole value, which may be nested, so
                    // the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the title key never appeared at all.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!bodyWasNull && body == null) {
            errors = errors + Util.missingProperty("body", "body", reader).message
        }
        // For example, {} fails both checks and produces two messages joined by a newline.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // The non-null assertions hold because an empty error set means title and body were both
        // assigned.
        return FullscreenInfoMessageResponse(
            title = title!!,
            body = body!!,
            imageUrl = imageUrl,
            helpCenterUrl = helpCenterUrl,
            actions = actions
        )
    }

    public override fun toJson(writer: JsonWriter, value: FullscreenInfoMessageResponse?) {
        // A null root value is rejected; callers that need to write null must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("help_center_url")
        nullableStringAdapter.toJson(writer, value.helpCenterUrl)
        writer.name("actions")
        nullableFullscreenMessageActionsAdapter.toJson(writer, value.actions)
        writer.endObject()
    }
}
