/*
 * Converts BannerCarouselElement.Styles, which has a required default Style and an optional
 * highlighted Style, to and from JSON. Each nested object is handed to a Style adapter obtained
 * from the Moshi instance. fromJson records in mask0 whether highlighted was read and in
 * missingProperties any problem with default. It then either builds the value or throws one
 * JsonDataException. toJson writes both keys in order.
 */
package com.instacart.shopper.lfw.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class BannerCarouselElement_StylesJsonAdapter(moshi: Moshi) : JsonAdapter<BannerCarouselElement.Styles>() {

    val options: JsonReader.Options = JsonReader.Options.of("default", "highlighted")

    /**
     * styleAdapter serves the required default key and nullableStyleAdapter the optional
     * highlighted key; both are looked up for the same Style class.
     */
    val styleAdapter: JsonAdapter<BannerCarouselElement.Style> = moshi.adapter(BannerCarouselElement.Style::class.java, emptySet(), "default")

    val nullableStyleAdapter: JsonAdapter<BannerCarouselElement.Style?> = moshi.adapter(BannerCarouselElement.Style::class.java, emptySet(),"highlighted")

    override fun fromJson(reader: JsonReader): BannerCarouselElement.Styles? {
        var default: BannerCarouselElement.Style? = null
        var highlighted: BannerCarouselElement.Style? = null
        // A value of -1 means highlighted is unread; reading it sets -3, which clears bit 0x2.
        var mask0 = -1
        reader.beginObject()
        var missingProperties: MutableSet<String?> = mutableSetOf()
        var default_isPresent = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An exception thrown by the nested adapter is not caught here and ends the
                    // whole decode.
                    val result = styleAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("default", "default", reader).message)
                        // Marks default as seen so that only the unexpected-null message is
                        // recorded, not a missing-property message as well.
                        default_isPresent = true
                    } else {
                        default = result
                    }
                }
                1 -> {
                    highlighted = nullableStyleAdapter.fromJson(reader)
                    mask0 = -3
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!default_isPresent && default == null) {
            missingProperties.add(Util.missingProperty("default", "default", reader).message)
        }
        if (missingProperties.size == 0) {
            // With mask0 still at -1 the branch below runs, and (-1 and 0x2) is 2, so highlighted
            // is passed as null.
            if (mask0 == -3) {
                // All parameters with defaults are set, invoke the constructor directly.
                return BannerCarouselElement.Styles(
                        default!!,
                        highlighted
                )
            } else {
                // A highlighted style that was never read is passed as null.
                return BannerCarouselElement.Styles(
                        default!!,
                        if ((mask0 and 0x00000002) == 0) highlighted else null
                )
            }
        } else {
            // Reached only when default was absent or null, and that message becomes the exception
            // text.
            throw JsonDataException(missingProperties
                    .joinToString(separator = "\n"))
        }
    }

    override fun toJson(writer: JsonWriter, value: BannerCarouselElement.Styles?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default")
        styleAdapter.toJson(writer, value.default)
        writer.name("highlighted")
        nullableStyleAdapter.toJson(writer, value.highlighted)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerCarouselElement.Styles)"
}
