/*
 * Converts CarouselContent to and from a JSON object with the keys button_title and
 * carousel_items. The string goes through a Moshi String adapter, and the list goes through
 * whatever adapter Moshi resolves for List<CarouselItem>. fromJson reads the whole object first,
 * collecting a message for each required property that was null or missing. Only after endObject
 * does it throw them together as one JsonDataException, so a caller sees every problem at once.
 * toJson writes both keys in fixed order and rejects a null CarouselContent.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CarouselContentJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselContent>() {

    /**
     * Position in this list is what selectName returns: 0 for button_title, 1 for carousel_items
     * and -1 for any other key.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("button_title", "carousel_items")

    @JvmField
    val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "buttonTitle")

    @JvmField
    val listOfNullableEAdapter: JsonAdapter<List<CarouselItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CarouselItem::class.java),
                    emptySet(), "carouselItems")

    override fun fromJson(reader: JsonReader): CarouselContent {
        // Held in a set, so identical messages appear once; elements are nullable because an
        // exception's message is String?.
        var errors: Set<String?> = emptySet()
        var buttonTitle: String? = null
        var buttonTitleWasNull = false
        var carouselItems: List<CarouselItem>? = null
        var carouselItemsWasNull = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        // A later duplicate button_title with a value fills buttonTitle but does
                        // not clear this error, so {"button_title":null,"button_title":"Go"} still
                        // throws.
                        errors = errors + Util.unexpectedNull("buttonTitle", "button_title", reader).message
                        buttonTitleWasNull = true
                    } else {
                        buttonTitle = value
                    }
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("carouselItems", "carousel_items", reader).message
                        carouselItemsWasNull = true
                    } else {
                        carouselItems = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A property already reported as an unexpected null is not reported as missing too.
        if (!buttonTitleWasNull && buttonTitle == null) {
            errors = errors + Util.missingProperty("buttonTitle", "button_title", reader).message
        }
        if (carouselItems == null && !carouselItemsWasNull) {
            errors = errors + Util.missingProperty("carouselItems", "carousel_items", reader).message
        }
        // The !! calls below run only when errors is empty, which rules out either value still
        // being null.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return CarouselContent(
                buttonTitle = buttonTitle!!,
                carouselItems = carouselItems!!
        )
    }

    override fun toJson(writer: JsonWriter, value: CarouselContent?) {
        // The parameter is nullable only to match JsonAdapter; nullable values must be written
        // through nullSafe() instead of reaching here.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("button_title")
        stringAdapter.toJson(writer, value.buttonTitle)
        writer.name("carousel_items")
        listOfNullableEAdapter.toJson(writer, value.carouselItems)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarouselContent)"
}
