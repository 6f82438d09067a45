/*
 * Converts a HealthCareSubsidyStatusResponse to and from a JSON object with Moshi, mapping
 * snake_case keys to the response's fields. fromJson reads each key once and passes its value to
 * the adapter for that type. It marks which optional keys were seen by clearing bits in a mask,
 * and it gathers null or absent required values so that one JsonDataException reports them all.
 * toJson writes every field, nulls included, in a fixed key order.
 */
package com.instacart.shopper.health_care_subsidy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

@Suppress("unused", "DEPRECATION")
internal class HealthCareSubsidyStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HealthCareSubsidyStatusResponse>() {

    /**
     * The order of these names sets the indexes that selectName returns, so adding or reordering a
     * key means renumbering the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "show_back_button",
        "title",
        "image_url",
        "body",
        "help_article_url",
        "primary_action",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "showBackButton")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "body")

    private val nullablePrimaryActionAdapter: JsonAdapter<PrimaryAction?> =
        moshi.adapter(PrimaryAction::class.java, emptySet(), "primaryAction")

    override fun toString(): String = "GeneratedJsonAdapter(HealthCareSubsidyStatusResponse)"

    override fun fromJson(reader: JsonReader): HealthCareSubsidyStatusResponse {
        var showBackButton = false
        var title: String? = null
        var imageUrl: String? = null
        var body: String? = null
        var helpArticleUrl: String? = null
        var primaryAction: PrimaryAction? = null
        // Every bit starts set. Each optional key that appears clears its own bit:
        // show_back_button bit 0, title 1, image_url 2, help_article_url 4, primary_action 5. The
        // required body key leaves the mask alone.
        var mask0 = 0xffffffff.toInt()
        // Set when "body" was present but null, so it is not reported twice
        var bodyWasNull = false

        // Holds the messages for required values that are null or absent; it is checked only after
        // the whole object has been read.
        var missingField: MutableSet<String> = mutableSetOf()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so the reader moves on to
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val resolved = booleanAdapter.fromJson(reader)
                    // A JSON null for show_back_button is an error, but the bit is still cleared
                    // below; the stored message stops parsing before the value is used.
                    if (resolved == null) {
                        missingField.add(
                            Util.unexpectedNull("showBackButton", "show_back_button", reader).message.orEmpty()
                        )
                    } else {
                        showBackButton = resolved
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    val resolved = stringAdapter.fromJson(reader)
                    if (resolved == null) {
                        missingField.add(Util.unexpectedNull("body", "body", reader).message.orEmpty())
                        bodyWasNull = true
                    } else {
                        body = resolved
                    }
                }

                4 -> {
                    helpArticleUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    primaryAction = nullablePrimaryActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()

        // Only a body key that never appeared gets the missing-property message, since a null body
        // already has its unexpected-null message.
        if (!bodyWasNull && body == null) {
            missingField.add(Util.missingProperty("body", "body", reader).message.orEmpty())
        }

        if (missingField.isNotEmpty()) {
            throw JsonDataException(missingField.joinToString("\n"))
        }

        // 0xffffffc8 is all bits set minus 1+2+4+16+32, which means all five optional keys were
        // present, so the parsed values go straight to the constructor.
        if (mask0 == 0xffffffc8.toInt()) {
            return HealthCareSubsidyStatusResponse(
                showBackButton,
                title,
                imageUrl,
                body!!,
                helpArticleUrl,
                primaryAction,
            )
        }

        // Each key that was not seen falls back to a default, so {"body":"x"} yields
        // showBackButton true and null for title, image URL, help URL and action. body!! holds
        // because a null or absent body has already thrown.
        return HealthCareSubsidyStatusResponse(
            showBackButton = if ((mask0 and 1) == 0) showBackButton else true,
            title = if ((mask0 and 2) == 0) title else null,
            imageUrl = if ((mask0 and 4) == 0) imageUrl else null,
            body = body!!,
            helpArticleUrl = if ((mask0 and 16) == 0) helpArticleUrl else null,
            primaryAction = if ((mask0 and 32) == 0) primaryAction else null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: HealthCareSubsidyStatusResponse?) {
        // Writing needs a non-null response; null is rejected rather than written as JSON null.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("show_back_button")
        booleanAdapter.toJson(writer, value_.showBackButton)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("help_article_url")
        nullableStringAdapter.toJson(writer, value_.helpArticleUrl)
        writer.name("primary_action")
        nullablePrimaryActionAdapter.toJson(writer, value_.primaryAction)
        writer.endObject()
    }
}
