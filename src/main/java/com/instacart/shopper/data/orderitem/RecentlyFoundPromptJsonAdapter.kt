/*
 * Reads and writes RecentlyFoundPrompt objects as JSON with Moshi, mapping six keys to constructor
 * arguments. fromJson walks the object once and routes each key through the options table to a
 * String or Button adapter. It gathers every null or missing required field into one error set and
 * throws a single JsonDataException if any were found. A bit mask records whether
 * analyticsEventName was seen, so that an absent value can fall back to an empty string. toJson
 * writes the same six keys in a fixed order and refuses a null prompt.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecentlyFoundPromptJsonAdapter(moshi: Moshi) : JsonAdapter<RecentlyFoundPrompt>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * rely on it, so reordering or inserting names means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "description", "primaryButton", "secondaryButton", "analyticsEventName")
    /**
     * One String adapter serves the required title, description and analyticsEventName, while
     * subtitle goes through the nullable one.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "title")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "subtitle")
    /**
     * Shared by primaryButton and secondaryButton, both of which accept null.
     */
    val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter<Button?>(
        Button::class.java, emptySet(), "primaryButton")

    override fun fromJson(reader: JsonReader): RecentlyFoundPrompt {
        val localOptions = options
        val localStringAdapter = stringAdapter
        val localNullableStringAdapter = nullableStringAdapter
        val localNullableButtonAdapter = nullableButtonAdapter
        // Collects every problem so they can be reported together.
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var primaryButton: Button? = null
        var secondaryButton: Button? = null
        var analyticsEventName: String? = null
        var titleWasNull = false
        var descriptionWasNull = false

        // Bit 5 (value 32) starts set and is cleared when analyticsEventName is read: -1 and -33
        // equals -33, so after the loop -33 means the key was seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1; a repeated key runs its branch again and the later value
            // wins.
            when (reader.selectName(localOptions)) {
                0 -> {
                    val value = localStringAdapter.fromJson(reader)
                    // A null result for a required string adds an unexpected-null message and
                    // parsing goes on; since errors is a Set, identical messages are kept once.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                // Subtitle may be null, so whatever the adapter returns, null included, is stored
                // directly and never adds an error.
                1 -> subtitle = localNullableStringAdapter.fromJson(reader)
                2 -> {
                    val value = localStringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("description", "description", reader).message
                        descriptionWasNull = true
                    } else {
                        description = value
                    }
                }
                3 -> primaryButton = localNullableButtonAdapter.fromJson(reader)
                4 -> secondaryButton = localNullableButtonAdapter.fromJson(reader)
                // The mask bit is cleared even when the value is null; that case still throws
                // below because errors is then non-empty.
                5 -> {
                    val value = localStringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("analyticsEventName", "analyticsEventName", reader).message
                    } else {
                        analyticsEventName = value
                    }
                    // Unset the mask field.
                    mask0 = mask0 and -33
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only absent keys reach this message: a key that was present but null was already
        // reported, and the flag stops a second message for it. analyticsEventName has no such
        // check because its absence is allowed.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!descriptionWasNull && description == null) {
            errors = errors + Util.missingProperty("description", "description", reader).message
        }
        // Example: {"subtitle":"s"} yields two missing-property messages, for title and
        // description, joined by a newline into one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // With {"title":"t","description":"d"}, mask0 stays -1 and the else branch supplies an
        // empty string; adding "analyticsEventName":"e" makes mask0 -33 and "e" is passed on. The
        // !! calls cannot fail because every null case has thrown above.
        if (mask0 == -33) {
            return RecentlyFoundPrompt(
                title = title!!,
                subtitle = subtitle,
                description = description!!,
                primaryButton = primaryButton,
                secondaryButton = secondaryButton,
                analyticsEventName = analyticsEventName!!
            )
        } else {
            return RecentlyFoundPrompt(
                title = title!!,
                subtitle = subtitle,
                description = description!!,
                primaryButton = primaryButton,
                secondaryButton = secondaryButton,
                analyticsEventName = analyticsEventName ?: ""
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RecentlyFoundPrompt?) {
        if (value == null) {
            // Only non-null prompts are accepted; wrapping this adapter with nullSafe() lets null
            // be written.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are passed to the writer in this order, and nullable fields go through
        // their nullable adapters.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("primaryButton")
        nullableButtonAdapter.toJson(writer, value.primaryButton)
        writer.name("secondaryButton")
        nullableButtonAdapter.toJson(writer, value.secondaryButton)
        writer.name("analyticsEventName")
        stringAdapter.toJson(writer, value.analyticsEventName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RecentlyFoundPrompt"})"
}
