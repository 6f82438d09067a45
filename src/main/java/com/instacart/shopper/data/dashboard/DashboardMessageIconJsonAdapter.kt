/*
 * Converts DashboardMessageIcon to and from JSON with keys title, badge_text, type and deeplink.
 * The optional strings share one nullable adapter, type goes through the DashboardMessageType
 * adapter, and deeplink through a non-null string adapter. fromJson tracks the two optional keys
 * with mask bits and the two required ones with set flags. It gathers all errors, then picks a
 * constructor call from the mask. toJson writes the four keys in a fixed order.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DashboardMessageIconJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardMessageIcon>() {
    /**
     * Indexes 0 to 3 match title, badge_text, type and deeplink in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "badge_text", "type",
            "deeplink")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val dashboardMessageTypeAdapter: JsonAdapter<DashboardMessageType> =
            moshi.adapter(DashboardMessageType::class.java, emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deeplink")

    override fun toString(): String = "GeneratedJsonAdapter(DashboardMessageIcon)"

    override fun fromJson(reader: JsonReader): DashboardMessageIcon {
        // Errors are collected and reported together once the object has been read.
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var badgeText: String? = null
        var type: DashboardMessageType? = null
        var typeSet = false
        var deeplink: String? = null
        var deeplinkSet = false
        // Bit 0x1 tracks title and 0x2 badge_text; both start set, meaning absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here and simply stored, unlike type and deeplink,
                    // which record an error.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    badgeText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    val value__ = dashboardMessageTypeAdapter.fromJson(reader)
                    if (value__ == null) {
                        errors = errors + Util.unexpectedNull("type", "type", reader).message
                        // typeSet stops the missing-property check from reporting the same null
                        // type a second time.
                        typeSet = true
                    } else {
                        type = value__
                    }
                }
                3 -> {
                    val value__ = stringAdapter.fromJson(reader)
                    if (value__ == null) {
                        errors = errors + Util.unexpectedNull("deeplink", "deeplink", reader).message
                        deeplinkSet = true
                    } else {
                        deeplink = value__
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with type but no deeplink adds one missing-property error here and
        // throws below.
        if (!typeSet && type == null) {
            errors = errors + Util.missingProperty("type", "type", reader).message
        }
        if (!deeplinkSet && deeplink == null) {
            errors = errors + Util.missingProperty("deeplink", "deeplink", reader).message
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Clearing both bits turns -1 into -4, so both optional keys were present and are used as
        // read.
        return if (mask0 == -4) {
            DashboardMessageIcon(
                title = title,
                badgeText = badgeText,
                type = type!!,
                deeplink = deeplink!!
            )
        } else {
            // If either key was absent, its bit is still set and null is passed, the same as the
            // constructor default.
            DashboardMessageIcon(
                title = if ((mask0 and 0x1) != 0) null else title,
                badgeText = if ((mask0 and 0x2) != 0) null else badgeText,
                type = type!!,
                deeplink = deeplink!!
            )
        }
    }

    /**
     * Null input throws; a null title or badge text is handed to the nullable adapter rather than
     * skipped.
     */
    override fun toJson(writer: JsonWriter, value: DashboardMessageIcon?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("badge_text")
        nullableStringAdapter.toJson(writer, value.badgeText)
        writer.name("type")
        dashboardMessageTypeAdapter.toJson(writer, value.type)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.endObject()
    }
}
