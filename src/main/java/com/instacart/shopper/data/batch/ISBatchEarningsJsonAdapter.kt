/*
 * Converts ISBatchEarnings to and from a 25-key JSON object. Reading keeps one local per property
 * and records in the bit mask mask0 which keys were seen. It also collects null errors for
 * peak_boost, info_title and info_description, so all of them are reported in one
 * JsonDataException. When every key was present, the primary constructor is called directly;
 * otherwise the Kotlin synthetic default-arguments constructor, found by reflection once and then
 * cached, receives the mask so that it can treat absent properties as defaulted. Writing emits all
 * 25 keys in a fixed order.
 */
package com.instacart.shopper.data.batch

import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ISBatchEarningsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISBatchEarnings>() {

    /**
     * Order matters here: selectName returns the index in this list, each index picks a when
     * branch, and the same index is the bit cleared in mask0, so inserting a key shifts every
     * later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "estimate",
        "distance",
        "estimated_distance",
        "peak_boost_amount",
        "peak_boost",
        "heavy_batch",
        "tip",
        "should_hide_empty_tips",
        "batch_payment",
        "batch_promotion",
        "estimate_tooltip_text",
        "info_title",
        "info_description",
        "info_link_text",
        "info_link_url",
        "safe_mode_description",
        "footnote",
        "estimated_distance_detail",
        "peak_boost_description",
        "heavy_batch_description",
        "batch_list_card_banner",
        "hide_distance",
        "description_breakdown",
        "distance_icon",
        "info_button_orientation_tooltip"
    )

    /**
     * The trailing name is used in lookup error messages, and this one adapter serves every
     * optional string property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "estimate"
    )

    /**
     * peak_boost maps to a non-null Kotlin Boolean, so a JSON null from this adapter is turned
     * into a collected error in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "peakBoost"
    )

    /**
     * Uses the boxed Boolean type so that a JSON null is kept as null for heavy_batch,
     * should_hide_empty_tips and hide_distance.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "heavyBatch"
    )

    /**
     * Used for info_title and info_description, whose explicit JSON nulls are reported as errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "infoTitle"
    )

    /**
     * Nested object types get their own adapters from the same Moshi instance.
     */
    private val nullableBatchListCardBannerAdapter: JsonAdapter<BatchListCardBanner?> =
        moshi.adapter(
            BatchListCardBanner::class.java,
            emptySet(), "batchListCardBanner"
        )

    /**
     * Built from a parameterized List<CompositeTextPart> type so that Moshi picks an adapter for
     * the element type.
     */
    private val nullableListOfCompositeTextPartAdapter: JsonAdapter<List<CompositeTextPart>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CompositeTextPart::class.java
            ),
            emptySet(), "descriptionBreakdown"
        )

    private val nullableInfoButtonTooltipAdapter: JsonAdapter<InfoButtonTooltip?> =
        moshi.adapter(
            InfoButtonTooltip::class.java,
            emptySet(), "infoButtonTooltip"
        )

    // Cached synthetic constructor that applies defaults for absent properties.
    @Volatile
    private var constructorRef: Constructor<ISBatchEarnings>? = null

    /**
     * Reads one object. An absent key leaves its local at null or false and its mask bit set,
     * while a present key clears the bit, even when it holds null.
     */
    override fun fromJson(reader: JsonReader): ISBatchEarnings {
        // Null errors are gathered rather than thrown at once, so one exception lists every
        // offending key; because this is a Set, identical messages collapse into one.
        var errors: Set<String?> = emptySet()
        var estimate: String? = null
        var distance: String? = null
        var estimatedDistance: String? = null
        var peakBoostAmount: String? = null
        // false fills the primitive slot. When peak_boost is absent, its bit stays set and the
        // synthetic constructor call receives this false together with that bit.
        var peakBoost = false
        var heavyBatch: Boolean? = null
        var tip: String? = null
        var shouldHideEmptyTips: Boolean? = null
        var batchPayment: String? = null
        var batchPromotion: String? = null
        var estimateTooltipText: String? = null
        var infoTitle: String? = null
        var infoDescription: String? = null
        var infoLinkText: String? = null
        var infoLinkUrl: String? = null
        var safeModeDescription: String? = null
        var footnote: String? = null
        var estimatedDistanceDetail: String? = null
        var peakBoostDescription: String? = null
        var heavyBatchDescription: String? = null
        var batchListCardBanner: BatchListCardBanner? = null
        var hideDistance: Boolean? = null
        var descriptionBreakdown: List<CompositeTextPart>? = null
        var distanceIcon: String? = null
        var infoButtonTooltip: InfoButtonTooltip? = null

        // All bits start set, and bits 0 to 24 stand for the properties. Each branch below clears
        // its own bit by and-ing with the complement of 1 shl index; for example, index 5
        // (heavy_batch) uses -33, which is the complement of 32.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    estimate = nullableStringAdapter.fromJson(reader)
                    // Index 0 clears bit 0: -2 is the complement of 1.
                    mask0 = mask0 and -2
                }
                1 -> {
                    distance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    estimatedDistance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    peakBoostAmount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    // A JSON null here does not stop parsing. The error is recorded, peakBoost
                    // stays false and the bit is still cleared, but the exception after endObject
                    // ends the read.
                    val peakBoostValue = booleanAdapter.fromJson(reader)
                    if (peakBoostValue == null) {
                        errors = errors + Util.unexpectedNull("peakBoost", "peak_boost", reader).message
                    } else {
                        peakBoost = peakBoostValue
                    }
                    mask0 = mask0 and -17
                }
                5 -> {
                    // A JSON null and an absent key both leave heavyBatch null, but only the JSON
                    // null clears bit 5, so an absent key still lets the constructor's default
                    // handling apply.
                    heavyBatch = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    tip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    shouldHideEmptyTips = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    batchPayment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    batchPromotion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    estimateTooltipText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    // stringAdapter yields null for an explicit JSON null; the error is recorded
                    // and infoTitle stays null until the throw after the loop.
                    infoTitle = stringAdapter.fromJson(reader)
                    if (infoTitle == null) {
                        errors = errors + Util.unexpectedNull("infoTitle", "info_title", reader).message
                    }
                    mask0 = mask0 and -2049
                }
                12 -> {
                    infoDescription = stringAdapter.fromJson(reader)
                    if (infoDescription == null) {
                        errors = errors + Util.unexpectedNull("infoDescription", "info_description", reader).message
                    }
                    mask0 = mask0 and -4097
                }
                13 -> {
                    infoLinkText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    infoLinkUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }
                15 -> {
                    safeModeDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }
                16 -> {
                    footnote = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    estimatedDistanceDetail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    peakBoostDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                19 -> {
                    heavyBatchDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }
                20 -> {
                    batchListCardBanner = nullableBatchListCardBannerAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    hideDistance = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    descriptionBreakdown = nullableListOfCompositeTextPartAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
                23 -> {
                    distanceIcon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }
                24 -> {
                    infoButtonTooltip = nullableInfoButtonTooltipAdapter.fromJson(reader)
                    // Bit 24 is the last property bit: -16777217 is the complement of 1 shl 24.
                    mask0 = mask0 and -16777217
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its whole value, including any nested objects,
                    // are consumed so that the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Thrown only after endObject, so the reader has consumed the full object; the messages
        // are joined one per line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -33554432 is -1 with bits 0 to 24 cleared, that is -(1 shl 25). It means every key
        // appeared, and since no errors were thrown, infoTitle and infoDescription are non-null,
        // which makes the casts below hold.
        return if (mask0 == -33554432) {
            // Fast path: all properties were supplied, so the primary constructor runs without
            // reflection.
            @Suppress("UNCHECKED_CAST") ISBatchEarnings(
                estimate = estimate,
                distance = distance,
                estimatedDistance = estimatedDistance,
                peakBoostAmount = peakBoostAmount,
                peakBoost = peakBoost,
                heavyBatch = heavyBatch,
                tip = tip,
                shouldHideEmptyTips = shouldHideEmptyTips,
                batchPayment = batchPayment,
                batchPromotion = batchPromotion,
                estimateTooltipText = estimateTooltipText,
                infoTitle = infoTitle as String,
                infoDescription = infoDescription as String,
                infoLinkText = infoLinkText,
                infoLinkUrl = infoLinkUrl,
                safeModeDescription = safeModeDescription,
                footnote = footnote,
                estimatedDistanceDetail = estimatedDistanceDetail,
                peakBoostDescription = peakBoostDescription,
                heavyBatchDescription = heavyBatchDescription,
                batchListCardBanner = batchListCardBanner,
                hideDistance = hideDistance,
                descriptionBreakdown = descriptionBreakdown,
                distanceIcon = distanceIcon,
                infoButtonTooltip = infoButtonTooltip
            )
        } else {
            // Slow path for any absent key. The lookup lists the 25 property types in declaration
            // order, then the Int mask and the marker type that Kotlin appends to its synthetic
            // constructor. peakBoost uses the primitive boolean type because it is non-nullable,
            // while the other Booleans use the boxed type.
            val localConstructor = this.constructorRef ?: ISBatchEarnings::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                BatchListCardBanner::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                String::class.java,
                InfoButtonTooltip::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Caching spares later reads the reflective lookup. Concurrent first calls may
                // each do the lookup, and whichever write lands last is kept; both refer to the
                // same constructor.
                this.constructorRef = it
            }
            // Arguments mirror the lookup order: mask0's set bits mark absent properties, and the
            // final null fills the marker slot.
            localConstructor.newInstance(
                estimate,
                distance,
                estimatedDistance,
                peakBoostAmount,
                peakBoost,
                heavyBatch,
                tip,
                shouldHideEmptyTips,
                batchPayment,
                batchPromotion,
                estimateTooltipText,
                infoTitle,
                infoDescription,
                infoLinkText,
                infoLinkUrl,
                safeModeDescription,
                footnote,
                estimatedDistanceDetail,
                peakBoostDescription,
                heavyBatchDescription,
                batchListCardBanner,
                hideDistance,
                descriptionBreakdown,
                distanceIcon,
                infoButtonTooltip,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property, including nulls, which are passed to the nullable adapters instead of
     * being skipped here.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ISBatchEarnings?
    ) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("estimate")
        nullableStringAdapter.toJson(writer, value.estimate)
        writer.name("distance")
        nullableStringAdapter.toJson(writer, value.distance)
        writer.name("estimated_distance")
        nullableStringAdapter.toJson(writer, value.estimatedDistance)
        writer.name("peak_boost_amount")
        nullableStringAdapter.toJson(writer, value.peakBoostAmount)
        writer.name("peak_boost")
        booleanAdapter.toJson(writer, value.peakBoost)
        writer.name("heavy_batch")
        nullableBooleanAdapter.toJson(writer, value.heavyBatch)
        writer.name("tip")
        nullableStringAdapter.toJson(writer, value.tip)
        writer.name("should_hide_empty_tips")
        nullableBooleanAdapter.toJson(writer, value.shouldHideEmptyTips)
        writer.name("batch_payment")
        nullableStringAdapter.toJson(writer, value.batchPayment)
        writer.name("batch_promotion")
        nullableStringAdapter.toJson(writer, value.batchPromotion)
        writer.name("estimate_tooltip_text")
        nullableStringAdapter.toJson(writer, value.estimateTooltipText)
        writer.name("info_title")
        stringAdapter.toJson(writer, value.infoTitle)
        writer.name("info_description")
        stringAdapter.toJson(writer, value.infoDescription)
        writer.name("info_link_text")
        nullableStringAdapter.toJson(writer, value.infoLinkText)
        writer.name("info_link_url")
        nullableStringAdapter.toJson(writer, value.infoLinkUrl)
        writer.name("safe_mode_description")
        nullableStringAdapter.toJson(writer, value.safeModeDescription)
        writer.name("footnote")
        nullableStringAdapter.toJson(writer, value.footnote)
        writer.name("estimated_distance_detail")
        nullableStringAdapter.toJson(writer, value.estimatedDistanceDetail)
        writer.name("peak_boost_description")
        nullableStringAdapter.toJson(writer, value.peakBoostDescription)
        writer.name("heavy_batch_description")
        nullableStringAdapter.toJson(writer, value.heavyBatchDescription)
        writer.name("batch_list_card_banner")
        nullableBatchListCardBannerAdapter.toJson(writer, value.batchListCardBanner)
        writer.name("hide_distance")
        nullableBooleanAdapter.toJson(writer, value.hideDistance)
        writer.name("description_breakdown")
        nullableListOfCompositeTextPartAdapter.toJson(writer, value.descriptionBreakdown)
        writer.name("distance_icon")
        nullableStringAdapter.toJson(writer, value.distanceIcon)
        // The JSON key info_button_orientation_tooltip feeds the infoButtonTooltip property, so
        // the names differ between the two sides.
        writer.name("info_button_orientation_tooltip")
        nullableInfoButtonTooltipAdapter.toJson(writer, value.infoButtonTooltip)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISBatchEarnings)"
}
