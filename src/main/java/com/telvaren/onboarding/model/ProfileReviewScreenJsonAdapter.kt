/*
 * Reads and writes ProfileReviewScreen as a JSON object keyed by the snake_case names in options.
 * It uses one Moshi adapter per field type: strings, a list of IconItem, and ButtonData. Every
 * field is nullable with a null default, so reading needs no presence mask. Any key left out stays
 * null, and the six-argument constructor is called directly. Writing uses the same keys in the
 * same order and rejects a null screen.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class ProfileReviewScreenJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileReviewScreen?>() {
    /**
     * The indexes 0 to 5 that selectName returns follow this order and pick the matching when
     * branch, so reordering names means reordering branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "image_url", "items", "primary_cta", "secondary_cta")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Types.newParameterizedType builds the List<IconItem> type, so Moshi supplies a list adapter
     * that converts each element with the adapter for IconItem.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<IconItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, IconItem::class.java), emptySet(), "items")
    /**
     * primary_cta and secondary_cta share this adapter because they have the same type.
     */
    private val nullableButtonDataAdapter: JsonAdapter<ButtonData?> = moshi.adapter(ButtonData::class.java, emptySet(),"primaryCta")
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileReviewScreen)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProfileReviewScreen {
        reader.beginObject()
        var title: String? = null
        var message: String? = null
        var image_url: String? = null
        var items: List<IconItem>? = null
        var primary_cta: ButtonData? = null
        var secondary_cta: ButtonData? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit JSON null gives the same
            // result as leaving the key out.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> image_url = nullableStringAdapter.fromJson(reader)
                3 -> items = nullableListOfNullableEAdapter.fromJson(reader)
                4 -> primary_cta = nullableButtonDataAdapter.fromJson(reader)
                5 -> secondary_cta = nullableButtonDataAdapter.fromJson(reader)
                -1-> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"Hi"} yields a screen with title Hi and the other five fields
        // null, which matches the constructor defaults.
        return ProfileReviewScreen(
            title,
            message,
            image_url,
            items,
            primary_cta,
            secondary_cta
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProfileReviewScreen?) {
        // The check comes before beginObject, so nothing is written for a rejected value.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("items")
        nullableListOfNullableEAdapter.toJson(writer, value_.items)
        writer.name("primary_cta")
        nullableButtonDataAdapter.toJson(writer, value_.primaryCta)
        writer.name("secondary_cta")
        nullableButtonDataAdapter.toJson(writer, value_.secondaryCta)
        writer.endObject()
    }
}
