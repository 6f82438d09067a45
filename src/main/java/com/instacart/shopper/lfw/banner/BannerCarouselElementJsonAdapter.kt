/*
 * Reads and writes BannerCarouselElement as JSON with Moshi, mapping each snake_case key to a
 * property through adapters built once in the constructor. fromJson walks the object key by key
 * and records in a bit mask which optional keys appeared. It collects title errors in a set and
 * throws them together only after the whole object has been consumed. toJson writes all seven keys
 * in a fixed order and hands each value to the matching adapter.
 */
package com.instacart.shopper.lfw.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerCarouselElementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerCarouselElement>() {
    /**
     * Key order here fixes the index that selectName returns, so the when branches 0 to 6 must
     * keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("map_overlay_id",
        "leading_icon", "title", "subtitle", "trailing_icon", "deeplink", "styles")

    /**
     * The boxed Long type lets this adapter return null for a JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "mapOverlayId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "leadingIcon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableStylesAdapter: JsonAdapter<BannerCarouselElement.Styles?> =
        moshi.adapter(BannerCarouselElement.Styles::class.java, emptySet(), "styles")

    override fun fromJson(reader: JsonReader): BannerCarouselElement {
        var errors: Set<String> = emptySet()
        reader.beginObject()
        var mapOverlayId: Long? = null
        var leadingIcon: String? = null
        var title: String? = null
        var subtitle: String? = null
        var trailingIcon: String? = null
        var deeplink: String? = null
        var styles: BannerCarouselElement.Styles? = null

        // Bits are cleared for each optional property present in the JSON.
        var mask: Int = -1
        // Set only when title is an explicit JSON null, so the check after the loop does not also
        // report it as missing.
        var titleWasNull = false
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    mapOverlayId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    leadingIcon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                // Title clears no mask bit (0x4); whether it appeared is judged from title and
                // titleWasNull instead.
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    // The non-null adapter can still return null for a JSON null, so that case is
                    // checked here and recorded instead of failing at once.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    trailingIcon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    deeplink = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    styles = nullableStylesAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When title is absent, both title and titleWasNull stay unset, and this adds the
        // missing-property message.
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
        }
        // All errors are thrown together, joined by newlines, after endObject, so the reader has
        // already passed the whole object.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -124 is -1 with bits 0x1, 0x2, 0x8, 0x10, 0x20 and 0x40 cleared, leaving only title's
        // 0x4 set; it means every optional key appeared, so the values are used as read.
        return if (mask == -124) {
            BannerCarouselElement(
                mapOverlayId = mapOverlayId,
                leadingIcon = leadingIcon,
                title = title!!,
                subtitle = subtitle,
                trailingIcon = trailingIcon,
                deeplink = deeplink,
                styles = styles,
            )
        } else {
            // Any optional key that never appeared keeps its bit set and gets null; with only
            // title and styles present, mask is -65, so the other five optional fields become
            // null.
            BannerCarouselElement(
                mapOverlayId = if ((mask and 0x1) != 0) null else mapOverlayId,
                leadingIcon = if ((mask and 0x2) != 0) null else leadingIcon,
                title = title!!,
                subtitle = if ((mask and 0x8) != 0) null else subtitle,
                trailingIcon = if ((mask and 0x10) != 0) null else trailingIcon,
                deeplink = if ((mask and 0x20) != 0) null else deeplink,
                styles = if ((mask and 0x40) != 0) null else styles,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: BannerCarouselElement?,
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in this fixed order; nullable fields are passed through to their
        // adapters as null.
        writer.beginObject()
        writer.name("map_overlay_id")
        nullableLongAdapter.toJson(writer, value.mapOverlayId)
        writer.name("leading_icon")
        nullableStringAdapter.toJson(writer, value.leadingIcon)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("trailing_icon")
        nullableStringAdapter.toJson(writer, value.trailingIcon)
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.name("styles")
        nullableStylesAdapter.toJson(writer, value.styles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BannerCarouselElement)"
}
