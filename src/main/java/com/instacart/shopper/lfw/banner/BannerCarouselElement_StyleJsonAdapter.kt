/*
 * Decodes and encodes a BannerCarouselElement.Style, which holds six color strings, between the
 * Kotlin type and a JSON object with snake_case keys. fromJson reads the object once and matches
 * keys through options. It stores each value and records in a bit mask which optional keys were
 * read; title_color is the only required key. Problems with title_color are collected while
 * reading and thrown together as one JsonDataException after the object ends. toJson writes all
 * six keys in a fixed order, using the same two string adapters.
 */
package com.instacart.shopper.lfw.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class BannerCarouselElement_StyleJsonAdapter(moshi: Moshi) : JsonAdapter<BannerCarouselElement.Style>() {

    /**
     * Key order sets the indices selectName returns, from 0 for leading_icon_color to 5 for
     * border_color, and these match the when branches below.
     */
    val options: JsonReader.Options = JsonReader.Options.of("leading_icon_color", "title_color", "subtitle_color", "trailing_icon_color", "background_color", "border_color")

    /**
     * Shared by the five nullable color fields; titleColor alone uses stringAdapter.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "leadingIconColor")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "titleColor")

    override fun fromJson(reader: JsonReader): BannerCarouselElement.Style? {
        // Starts with every bit set, and reading an optional key clears its bit; bit 0x2 belongs
        // to title_color and is never cleared.
        var mask0 = 0xffffffff.toInt()
        var leadingIconColor: String? = null
        var titleColor: String? = null
        var subTitleColor: String? = null
        var trailingIconColor: String? = null
        var backgroundColor: String? = null
        var borderColor: String? = null
        reader.beginObject()
        // Messages are gathered here instead of being thrown at once; only title_color adds to
        // this set.
        var missingProperties: MutableSet<String?> = mutableSetOf()
        // Set when title_color is present but null, so the missing-property check after the loop
        // does not add a second message for the same key.
        var titleColor_isPresent = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    leadingIconColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        // Only the exception's message is kept; the exception itself is not thrown
                        // here.
                        missingProperties.add(Util.unexpectedNull("titleColor", "title_color", reader).message)
                        titleColor_isPresent = true
                    } else {
                        titleColor = result
                    }
                }
                2 -> {
                    subTitleColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    trailingIconColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    borderColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when title_color never appeared, because a non-null read would have filled
        // titleColor.
        if (!titleColor_isPresent && titleColor == null) {
            missingProperties.add(Util.missingProperty("titleColor", "title_color", reader).message)
        }
        if (missingProperties.size == 0) {
            // 0xffffffc2 is the starting mask with bits 0x1, 0x4, 0x8, 0x10 and 0x20 cleared,
            // which means all five optional keys were read. Example: an object with only
            // title_color and border_color leaves 0xffffffdf, so the branch below runs.
            if (mask0 == 0xffffffc2.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly.
                return BannerCarouselElement.Style(
                        leadingIconColor,
                        titleColor!!,
                        subTitleColor,
                        trailingIconColor,
                        backgroundColor,
                        borderColor
                )
            } else {
                // Properties that were never read are passed as null.
                return BannerCarouselElement.Style(
                        if ((mask0 and 0x00000001) != 0) null else leadingIconColor,
                        titleColor!!,
                        if ((mask0 and 0x00000004) != 0) null else subTitleColor,
                        if ((mask0 and 0x00000008) != 0) null else trailingIconColor,
                        if ((mask0 and 0x00000010) != 0) null else backgroundColor,
                        if ((mask0 and 0x00000020) != 0) null else borderColor
                )
            }
        } else {
            // Messages are joined one per line; the titleColor!! calls above run only when this
            // set is empty, and then titleColor has been filled.
            throw JsonDataException(missingProperties
                    .joinToString(separator = "\n"))
        }
    }

    /**
     * Writes all six keys in the order of options; whether null values appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BannerCarouselElement.Style?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leading_icon_color")
        nullableStringAdapter.toJson(writer, value.leadingIconColor)
        writer.name("title_color")
        stringAdapter.toJson(writer, value.titleColor)
        writer.name("subtitle_color")
        nullableStringAdapter.toJson(writer, value.subtitleColor)
        writer.name("trailing_icon_color")
        nullableStringAdapter.toJson(writer, value.trailingIconColor)
        writer.name("background_color")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("border_color")
        nullableStringAdapter.toJson(writer, value.borderColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerCarouselElement.Style)"
}
