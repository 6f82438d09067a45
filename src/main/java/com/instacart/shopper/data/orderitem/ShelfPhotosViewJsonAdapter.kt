/*
 * Converts ShelfPhotosView to and from JSON using the keys title, subtitle and button_overlay.
 * fromJson fills three nullable locals in one pass over the object, skips unknown keys, and builds
 * the view from whatever it found. A missing or null key leaves that field null, and fromJson adds
 * no error of its own. toJson names each key in fixed order and passes the value, null included,
 * to its child adapter.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

internal class ShelfPhotosViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShelfPhotosView>() {
    /**
     * Indexes 0, 1 and 2 here select the title, subtitle and button_overlay branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "subtitle", "button_overlay")

    /**
     * A single adapter instance serves both title and subtitle, since they share a type.
     */
    private val nullableIDSTextEntityAdapter: JsonAdapter<IDSTextEntity?> =
        moshi.adapter(IDSTextEntity::class.java, emptySet(), "title")

    private val nullableButtonOverlayAdapter: JsonAdapter<ButtonOverlay?> =
        moshi.adapter(ButtonOverlay::class.java, emptySet(), "buttonOverlay")

    override fun toString(): String = "GeneratedJsonAdapter(ShelfPhotosView)"

    override fun fromJson(reader: JsonReader): ShelfPhotosView {
        var title: IDSTextEntity? = null
        var subtitle: IDSTextEntity? = null
        var buttonOverlay: ButtonOverlay? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableIDSTextEntityAdapter.fromJson(reader)
                }
                1 -> {
                    // A repeated key overwrites the earlier value, including with null.
                    subtitle = nullableIDSTextEntityAdapter.fromJson(reader)
                }
                2 -> {
                    buttonOverlay = nullableButtonOverlayAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Every field may be null, so a view is built even from an empty object {}.
        return ShelfPhotosView(
            title = title,
            subtitle = subtitle,
            buttonOverlay = buttonOverlay
        )
    }

    override fun toJson(writer: JsonWriter, value: ShelfPhotosView?) {
        if (value == null) {
            // Null is rejected instead of written; wrap this adapter with nullSafe() to allow
            // null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableIDSTextEntityAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableIDSTextEntityAdapter.toJson(writer, value.subtitle)
        writer.name("button_overlay")
        nullableButtonOverlayAdapter.toJson(writer, value.buttonOverlay)
        writer.endObject()
    }
}
