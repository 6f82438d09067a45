/*
 * Converts TakeoverContents to and from a JSON object with Moshi. fromJson walks the object's keys
 * once, matching each against options to pick which local variable to fill, then builds the data
 * class from what it read. toJson writes all seven keys in a fixed order. Both directions share
 * one string adapter for the five text fields and one CTAAction adapter for the two actions.
 */
package com.instacart.shopper.fullscreen_takeover

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

@Suppress("unused", "UNCHECKED_CAST")
internal class TakeoverContentsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TakeoverContents>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; for example "image_url" is index 3 and fills imageUrl.
     */
    private val options = JsonReader.Options.of(
        "id",
        "title",
        "body",
        "image_url",
        "help_article_url",
        "primary_action",
        "secondary_action"
    )
    /**
     * Reused for all five string fields, not just id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    /**
     * Reused for both primary_action and secondary_action.
     */
    private val nullableCTAActionAdapter: JsonAdapter<CTAAction?> = moshi.adapter(
        CTAAction::class.java,
        emptySet(),
        "primaryAction"
    )

    override fun fromJson(reader: JsonReader): TakeoverContents {
        val missingAttrs = emptySet<Any>()
        reader.beginObject()
        // Keys absent from the JSON leave their variable null, so they become null properties; a
        // key repeated in the object is read again and its last value wins.
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var imageUrl: String? = null
        var helpArticle: String? = null
        var primaryAction: CTAAction? = null
        var secondaryAction: CTAAction? = null
        var seenAttrsMask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    seenAttrsMask = seenAttrsMask and 0x1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    seenAttrsMask = seenAttrsMask and 0x2.inv()
                }
                2 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    seenAttrsMask = seenAttrsMask and 0x4.inv()
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    seenAttrsMask = seenAttrsMask and 0x8.inv()
                }
                4 -> {
                    helpArticle = nullableStringAdapter.fromJson(reader)
                    seenAttrsMask = seenAttrsMask and 0x10.inv()
                }
                5 -> {
                    primaryAction = nullableCTAActionAdapter.fromJson(reader)
                    seenAttrsMask = seenAttrsMask and 0x20.inv()
                }
                6 -> {
                    secondaryAction = nullableCTAActionAdapter.fromJson(reader)
                    seenAttrsMask = seenAttrsMask and 0x40.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        val entity = TakeoverContents(
            id = id,
            title = title,
            body = body,
            imageUrl = imageUrl,
            helpArticleUrl = helpArticle,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
        )

        val result = if (missingAttrs.isEmpty()) {
            entity
        } else {
            throw JsonDataException(missingAttrs.joinToString(prefix = "", separator = "\n"))
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: TakeoverContents?) {
        // A null value is rejected here; callers that need to write null must use this adapter's
        // nullSafe() wrapper.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("help_article_url")
        nullableStringAdapter.toJson(writer, value.helpArticleUrl)
        writer.name("primary_action")
        nullableCTAActionAdapter.toJson(writer, value.primaryAction)
        writer.name("secondary_action")
        nullableCTAActionAdapter.toJson(writer, value.secondaryAction)
        writer.endObject()
    }

    private val message: String =
        "GeneratedJsonAdapter(" + "TakeoverContents" + ")"

    override fun toString(): String = message
}
