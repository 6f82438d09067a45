/*
 * Converts CarouselItem to and from a JSON object in which title and description are required
 * strings and image_url and lottie_url are optional nullable strings. fromJson collects every
 * unexpected-null and missing-property message for the two required fields and throws them
 * together as one JsonDataException once the whole object is read. It records in a bit mask
 * whether each optional key appeared and picks the constructor call from that mask. toJson writes
 * the four keys in fixed order and passes the URLs through the nullable adapter.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarouselItemJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselItem>() {

    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("title", "description",
            "image_url", "lottie_url")

    @JvmField
    val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * A separate nullable adapter for the URL fields, so a JSON null there is accepted rather than
     * reported as an error.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun fromJson(reader: JsonReader): CarouselItem {
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var titleWasNull = false
        var description: String? = null
        var descriptionWasNull = false
        var imageUrl: String? = null
        var lottieUrl: String? = null
        // Bits 0x4 and 0x8 stay set while image_url and lottie_url are absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("description", "description", reader).message
                        descriptionWasNull = true
                    } else {
                        description = value
                    }
                }
                2 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit records that the key appeared, even when its value was
                    // null.
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    lottieUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing is reported only when the key never carried a JSON null, so one property never
        // yields two messages.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!descriptionWasNull && description == null) {
            errors = errors + Util.missingProperty("description", "description", reader).message
        }
        // Thrown before construction, so the !! on title and description below never meets null.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -13 is -1 with bits 0x4 and 0x8 cleared (-1 and 12.inv()), meaning both URL keys were
        // present. An object with only title and description leaves mask0 at -1 and takes the else
        // branch.
        return if (mask0 == -13) {
            CarouselItem(
                    title = title!!,
                    description = description!!,
                    imageUrl = imageUrl,
                    lottieUrl = lottieUrl
            )
        } else {
            CarouselItem(
                    title!!,
                    description!!,
                    if ((mask0 and 0x4) != 0) null else imageUrl,
                    if ((mask0 and 0x8) != 0) null else lottieUrl
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CarouselItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("lottie_url")
        nullableStringAdapter.toJson(writer, value.lottieUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarouselItem)"
}
