/*
 * Converts EarningsBanner to and from JSON, with title required and subtitle and deeplink_url
 * optional. fromJson reads keys through a fixed option table and records a null or absent title as
 * an error. It clears mask0 bits for the two optional keys. It then throws the gathered errors or
 * builds the banner, leaving unseen optional keys null.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class EarningsBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EarningsBanner>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
            "deeplink_url")

    public override fun fromJson(reader: JsonReader): EarningsBanner? {
        var errors: Set<Throwable> = emptySet()
        var title: String? = null
        // Marks a title that was present but null, so the check after the loop adds a
        // missing-property error only when the key never appeared.
        var titleSet = false
        var subtitle: String? = null
        var deepLinkUrl: String? = null
        // Bits 1 and 2 track subtitle and deeplink_url; title has no bit, so bit 0 stays set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader)
                        titleSet = true
                    }
                }
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    deepLinkUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (!titleSet && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffff9 is -1 with bits 1 and 2 cleared. If only title is sent, mask0 stays -1, the
        // fallback runs and both optional fields become null.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EarningsBanner(
                title = title as String,
                subtitle = subtitle,
                deepLinkUrl = deepLinkUrl)
        }
        // Properties missing from the JSON take their default values
        return EarningsBanner(
            title = title as String,
            subtitle = if ((mask0 and 0x00000002) != 0) null else subtitle,
            deepLinkUrl = if ((mask0 and 0x00000004) != 0) null else deepLinkUrl)
    }

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(),
            "title")

    /**
     * Serves both subtitle and deeplink_url, which accept a JSON null and store it as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            kotlin.collections.emptySet(), "subtitle")

    /**
     * A null banner throws instead of producing JSON null; all three keys are written in order,
     * nullable ones included.
     */
    public override fun toJson(writer: JsonWriter, value: EarningsBanner?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("deeplink_url")
        nullableStringAdapter.toJson(writer, value.deepLinkUrl)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("EarningsBanner").append(')')
        }
}
