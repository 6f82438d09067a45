/*
 * Reads and writes a Banner as a JSON object with five snake_case keys, using one delegate adapter
 * per property type, with title and background_color sharing the String adapter. fromJson reads
 * the object in one pass and keeps each recognized value in a local. Only after endObject does it
 * check the required properties, and it throws a single JsonDataException listing every problem
 * before any Banner is built. A bit mask records which optional keys appeared so the constructor
 * call can use defaults for absent keys.
 */
package com.instacart.shopper.lfw.banner

import com.instacart.shopper.data.click.OnClick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [BatchListSection.Banner] that collects all missing or null required
 * properties and reports them together in a single [JsonDataException].
 */
class BatchListSection_BannerJsonAdapter(moshi: Moshi) : JsonAdapter<BatchListSection.Banner>() {

    /**
     * selectName returns a key's position in this list, so this order fixes the when branches in
     * fromJson: icon is 0 and on_click is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "secondary_icon", "title",
            "background_color", "on_click")
    private val bannerIdsIconAdapter: JsonAdapter<BannerIdsIcon> = moshi.adapter<BannerIdsIcon>(BannerIdsIcon::class.java, emptySet(), "icon")
    private val nullableBannerIdsIconAdapter: JsonAdapter<BannerIdsIcon?> = moshi.adapter<BannerIdsIcon?>(BannerIdsIcon::class.java, emptySet(), "secondaryIcon")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val nullableOnClickAdapter: JsonAdapter<OnClick?> = moshi.adapter<OnClick?>(OnClick::class.java, emptySet(), "onClick")

    override fun toString(): String = "GeneratedJsonAdapter(BatchListSection.Banner)"

    override fun fromJson(reader: JsonReader): BatchListSection.Banner? {
        // A set, so identical messages collapse into one line.
        var errors = emptySet<String?>()
        // All 32 bits start set, and a set bit means that optional key has not been seen yet: 0x2
        // stands for secondary_icon and 0x10 for on_click.
        var mask1 = -1
        var icon: BannerIdsIcon? = null
        var secondaryIcon: BannerIdsIcon? = null
        var title: String? = null
        var backgroundColor: String? = null
        var onClick: OnClick? = null
        reader.beginObject()
        // An explicit null is reported once here and not again as a missing property.
        var iconWasNull = false
        var titleWasNull = false
        var backgroundWasNull = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, but an explicit null seen at any
                // point still ends in an error, even if a later duplicate supplies a value.
                0 -> {
                    val value = bannerIdsIconAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("icon", "icon", reader).message
                        iconWasNull = true
                    } else {
                        icon = value
                    }
                }

                // An explicit null is accepted here and still counts as the key being present.
                1 -> {
                    secondaryIcon = nullableBannerIdsIconAdapter.fromJson(reader)
                    // Remove this optional property from the mask
                    mask1 = mask1 and 0x0000002.inv()
                }

                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader).message
                        titleWasNull = true
                    } else {
                        title = value
                    }
                }

                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("backgroundColor", "background_color", reader).message
                        backgroundWasNull = true
                    } else {
                        backgroundColor = value
                    }
                }

                4 -> {
                    onClick = nullableOnClickAdapter.fromJson(reader)
                    // Remove this optional property from the mask
                    mask1 = mask1 and 0x0000010.inv()
                }
            }
        }
        reader.endObject()
        // Missing-property messages join the null errors in the same set, so a body without icon
        // and with title set to null yields two lines in one exception.
        if (!iconWasNull && icon == null) {
            errors = errors + Util.missingProperty("icon", "icon", reader).message
        }
        if (!titleWasNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader).message
        }
        if (!backgroundWasNull && backgroundColor == null) {
            errors = errors + Util.missingProperty("backgroundColor", "background_color", reader).message
        }
        // Throwing here guarantees that the !! below cannot fire, because each required local is
        // non-null once errors is empty.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xFFFFFFED is every bit except 0x2 and 0x10, meaning both optional keys appeared. If
        // only on_click is present, the mask is 0xFFFFFFEF, so the else branch runs and
        // secondaryIcon is null.
        return if (mask1 == 0xFFFFFFED.toInt()) {
            BatchListSection.Banner(
                icon = icon!!,
                secondaryIcon = secondaryIcon,
                title = title!!,
                backgroundColor = backgroundColor!!,
                onClick = onClick
            )
        } else {
            // Optional properties absent from the JSON fall back to null.
            BatchListSection.Banner(
                icon = icon!!,
                secondaryIcon = if ((mask1 and 0x2) != 0) null else secondaryIcon,
                title = title!!,
                backgroundColor = backgroundColor!!,
                onClick = if ((mask1 and 0x10) != 0) null else onClick
            )
        }
    }

    /**
     * Writes all five names in a fixed order; whether a null optional value appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BatchListSection.Banner?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        bannerIdsIconAdapter.toJson(writer, value.icon)
        writer.name("secondary_icon")
        nullableBannerIdsIconAdapter.toJson(writer, value.secondaryIcon)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("background_color")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("on_click")
        nullableOnClickAdapter.toJson(writer, value.onClick)
        writer.endObject()
    }
}
