/*
 * Reads and writes TrackerData as a JSON object by handing each known key to a delegate adapter
 * obtained from Moshi. fromJson fills local holders as keys arrive in any order and skips unknown
 * keys. Only after the closing brace does it throw for collected null errors or build the object
 * with defaults. toJson writes the three keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrackerDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackerData>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson: 0 trackers, 1 banner, 2 tooltip.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "trackers",
            "promo_completion_banner",
            "orientation_tooltip",
        )

    val listOfNullableEAdapter: JsonAdapter<List<Tracker>> = moshi.adapter(Types.newParameterizedType(List::class.java, Tracker::class.java), emptySet(), "trackers")

    val nullablePromoCompletionBannerAdapter: JsonAdapter<PromoCompletionBanner?> = moshi.adapter(PromoCompletionBanner::class.java, emptySet(), "promoCompletionBanner")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orientationTooltip")

    override fun fromJson(reader: JsonReader): TrackerData {
        // Nulls for non-null properties are collected and reported together after reading.
        var errors: Set<String?> = emptySet()
        // Null here means the key never appeared; an explicit JSON null for trackers is recorded
        // as an error instead of being stored.
        var trackers: List<Tracker>? = null
        var promoCompletionBanner: PromoCompletionBanner? = null
        var orientationTooltip: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    // Reading continues after a null so the rest of the object is still consumed
                    // and every null error can be reported at once.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("trackers", "trackers", reader).message
                    } else {
                        trackers = value
                    }
                }
                1 -> promoCompletionBanner = nullablePromoCompletionBannerAdapter.fromJson(reader)
                2 -> orientationTooltip = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"trackers": null} throws JsonDataException here, while {} returns a
        // TrackerData with an empty list and null banner and tooltip.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return TrackerData(
            trackers = trackers ?: emptyList(),
            promoCompletionBanner = promoCompletionBanner,
            orientationTooltip = orientationTooltip,
        )
    }

    override fun toJson(writer: JsonWriter, value: TrackerData?) {
        // A null value cannot be written by this adapter; callers wrap it with nullSafe() to allow
        // null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trackers")
        listOfNullableEAdapter.toJson(writer, value.trackers)
        writer.name("promo_completion_banner")
        nullablePromoCompletionBannerAdapter.toJson(writer, value.promoCompletionBanner)
        writer.name("orientation_tooltip")
        nullableStringAdapter.toJson(writer, value.orientationTooltip)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"TrackerData"})"
}
