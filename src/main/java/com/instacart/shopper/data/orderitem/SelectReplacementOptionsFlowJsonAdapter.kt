/*
 * Converts SelectReplacementOptionsFlow to and from a JSON object with Moshi. fromJson reads the
 * object's keys once in whatever order they arrive and matches each one to a position in the
 * options table. It hands each value to a per-type delegate adapter that is looked up from the
 * Moshi instance when the adapter is built. It does not throw at the first bad field: every null
 * or missing required field is added to one set of messages, which becomes a single
 * JsonDataException. A bit mask records whether the last two keys were seen, which decides whether
 * the parsed values or false reach the constructor. toJson writes every property under its key in
 * a fixed order, using the same delegate adapters.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only in the property initializers below, to fetch delegate adapters
 * once. After construction the adapter holds only read-only fields, and fromJson keeps all parsing
 * state in locals.
 */
internal class SelectReplacementOptionsFlowJsonAdapter(moshi: Moshi) : JsonAdapter<SelectReplacementOptionsFlow>() {

    /**
     * Position in this list is what selectName returns, so index 0 is title and index 16 is
     * disableAddingManualItems. Each branch of the when in fromJson depends on these indexes, and
     * so do the mask bits 15 and 16. Inserting or reordering a name here shifts all of them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "ratingProtectionEnabled", "searchForItemButtonText",
        "carouselText", "replacementCarouselItems",
        "scannedItemLimit", "scannedItemDisplayEnabled", "autoProceedOnMaxScan",
        "skipScanningItemsFromSearch", "noOptionsFooter", "doneScanningFooter",
        "complianceLoadingContent", "refundFlow", "searchFlow",
        "analyticsEventName", "blockScanningOriginalItem", "disableAddingManualItems"
    )

    /**
     * This one String? adapter serves title, searchForItemButtonText and carouselText. The last
     * argument is the property name Moshi puts in its lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Boolean::class.java asks for the primitive boolean adapter. It is shared by
     * ratingProtectionEnabled, scannedItemDisplayEnabled, autoProceedOnMaxScan,
     * skipScanningItemsFromSearch and disableAddingManualItems, for both reading and writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "ratingProtectionEnabled")

    /**
     * A class literal cannot carry a type argument, so Types.newParameterizedType builds
     * List<PickingItemRow> at runtime for the lookup. Elements are then read and written through
     * whatever adapter Moshi holds for PickingItemRow.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<@JvmSuppressWildcards PickingItemRow>> = moshi.adapter(Types.newParameterizedType(List::class.java, PickingItemRow::class.java), emptySet(), "replacementCarouselItems")

    /**
     * This adapter is used only for scannedItemLimit, which is a required field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "scannedItemLimit")

    /**
     * Shared by noOptionsFooter and doneScanningFooter. Both are optional and accept JSON null
     * without error.
     */
    private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java, emptySet(), "noOptionsFooter")

    private val nullableComplianceLoadingContentAdapter: JsonAdapter<ComplianceLoadingContent?> = moshi.adapter(ComplianceLoadingContent::class.java, emptySet(), "complianceLoadingContent")

    private val nullableRefundFlowAdapter: JsonAdapter<RefundFlow?> = moshi.adapter(RefundFlow::class.java, emptySet(), "refundFlow")

    private val nullableSearchFlowAdapter: JsonAdapter<SelectReplacementOptionsFlow.SearchFlow?> = moshi.adapter(SelectReplacementOptionsFlow.SearchFlow::class.java, emptySet(), "searchFlow")

    /**
     * This is a separate non-null String adapter, used only for analyticsEventName. It is kept
     * apart from the nullable one above because that property is required and a null for it is
     * reported as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "analyticsEventName")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can come back as null for
     * blockScanningOriginalItem. The primitive adapter above is the one used for the required
     * flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blockScanningOriginalItem")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SelectReplacementOptionsFlow)"
    }

    /**
     * Expects the reader to be positioned at the start of an object. If a key is repeated, the
     * later value overwrites the earlier local, but an error already recorded for the first
     * occurrence remains. The result is either a fully built object or one exception listing every
     * problem found, for example both a null scannedItemLimit and an absent analyticsEventName.
     */
    override fun fromJson(reader: JsonReader): SelectReplacementOptionsFlow {
        // Because this is a Set, an identical message added twice, such as from the same null key
        // at the same path, is kept only once.
        var errors: Set<String?> = emptySet()
        var title: String? = null
        var ratingProtectionEnabled: Boolean? = null
        var searchForItemButtonText: String? = null
        var carouselText: String? = null
        var replacementCarouselItems: List<PickingItemRow>? = null
        var scannedItemLimit: Int? = null
        var scannedItemDisplayEnabled: Boolean? = null
        var autoProceedOnMaxScan: Boolean? = null
        var skipScanningItemsFromSearch: Boolean? = null
        var noOptionsFooter: Button? = null
        var doneScanningFooter: Button? = null
        var complianceLoadingContent: ComplianceLoadingContent? = null
        var refundFlow: RefundFlow? = null
        var searchFlow: SelectReplacementOptionsFlow.SearchFlow? = null
        var analyticsEventName: String? = null
        var blockScanningOriginalItem: Boolean? = null
        // This local starts at false rather than null because it is passed as a non-null Boolean.
        // Whether the key was actually present is tracked by bit 16 of mask, not by nullness.
        var disableAddingManualItems: Boolean = false
        // Bits 15 and 16 stay set while the properties with default values are absent
        var mask: Int = -1
        // These flags tell "key present with a null value" apart from "key absent". Once an
        // unexpected-null message has been recorded, the flag stops the end-of-object check from
        // adding a second, missing-property message for the same field.
        var ratingProtectionEnabledNull = false
        var replacementCarouselItemsNull = false
        var scannedItemLimitNull = false
        var scannedItemDisplayEnabledNull = false
        var autoProceedOnMaxScanNull = false
        var skipScanningItemsFromSearchNull = false
        var analyticsEventNameNull = false
        // beginObject fails if the next token is not the start of an object, for example an array.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this@SelectReplacementOptionsFlowJsonAdapter.options)) {
                -1 -> {
                    // Index -1 means the key is not in options. skipName and skipValue discard the
                    // key and its entire value, including nested objects, so unknown keys do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Optional fields simply take whatever the delegate returns, JSON null
                    // included, with no error.
                    title = this@SelectReplacementOptionsFlowJsonAdapter.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // For a required field, a null result adds an unexpected-null message that
                    // carries the reader's current path. It also sets the flag and continues with
                    // the next key instead of throwing.
                    ratingProtectionEnabled = this@SelectReplacementOptionsFlowJsonAdapter.booleanAdapter.fromJson(reader)
                    if (ratingProtectionEnabled == null) {
                        errors = errors + Util.unexpectedNull(
                            "ratingProtectionEnabled",
                            "ratingProtectionEnabled",
                            reader
                        ).message
                        ratingProtectionEnabledNull = true
                    }
                }
                2 -> {
                    searchForItemButtonText = this@SelectReplacementOptionsFlowJsonAdapter.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    carouselText = this@SelectReplacementOptionsFlowJsonAdapter.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // A null here means the whole list value was null. Null elements inside the
                    // list are handled, if at all, by the PickingItemRow adapter.
                    replacementCarouselItems = this@SelectReplacementOptionsFlowJsonAdapter.listOfNullableEAdapter.fromJson(reader)
                    if (replacementCarouselItems == null) {
                        errors = errors + Util.unexpectedNull(
                            "replacementCarouselItems",
                            "replacementCarouselItems",
                            reader
                        ).message
                        replacementCarouselItemsNull = true
                    }
                }
                5 -> {
                    scannedItemLimit = this@SelectReplacementOptionsFlowJsonAdapter.intAdapter.fromJson(reader)
                    if (scannedItemLimit == null) {
                        errors = errors + Util.unexpectedNull(
                            "scannedItemLimit",
                            "scannedItemLimit",
                            reader
                        ).message
                        scannedItemLimitNull = true
                    }
                }
                6 -> {
                    scannedItemDisplayEnabled = this@SelectReplacementOptionsFlowJsonAdapter.booleanAdapter.fromJson(reader)
                    if (scannedItemDisplayEnabled == null) {
                        errors = errors + Util.unexpectedNull(
                            "scannedItemDisplayEnabled",
                            "scannedItemDisplayEnabled",
                            reader
                        ).message
                        scannedItemDisplayEnabledNull = true
                    }
                }
                7 -> {
                    autoProceedOnMaxScan = this@SelectReplacementOptionsFlowJsonAdapter.booleanAdapter.fromJson(reader)
                    if (autoProceedOnMaxScan == null) {
                        errors = errors + Util.unexpectedNull(
                            "autoProceedOnMaxScan",
                            "autoProceedOnMaxScan",
                            reader
                        ).message
                        autoProceedOnMaxScanNull = true
                    }
                }
                8 -> {
                    skipScanningItemsFromSearch = this@SelectReplacementOptionsFlowJsonAdapter.booleanAdapter.fromJson(reader)
                    if (skipScanningItemsFromSearch == null) {
                        errors = errors + Util.unexpectedNull(
                            "skipScanningItemsFromSearch",
                            "skipScanningItemsFromSearch",
                            reader
                        ).message
                        skipScanningItemsFromSearchNull = true
                    }
                }
                9 -> {
                    noOptionsFooter = this@SelectReplacementOptionsFlowJsonAdapter.nullableButtonAdapter.fromJson(reader)
                }
                10 -> {
                    doneScanningFooter = this@SelectReplacementOptionsFlowJsonAdapter.nullableButtonAdapter.fromJson(reader)
                }
                11 -> {
                    complianceLoadingContent = this@SelectReplacementOptionsFlowJsonAdapter.nullableComplianceLoadingContentAdapter.fromJson(reader)
                }
                12 -> {
                    refundFlow = this@SelectReplacementOptionsFlowJsonAdapter.nullableRefundFlowAdapter.fromJson(reader)
                }
                13 -> {
                    searchFlow = this@SelectReplacementOptionsFlowJsonAdapter.nullableSearchFlowAdapter.fromJson(reader)
                }
                14 -> {
                    // The reader must already be past the name here, so the error path built from
                    // the reader points at this key.
                    analyticsEventName = this@SelectReplacementOptionsFlowJsonAdapter.stringAdapter.fromJson(reader)
                    if (analyticsEventName == null) {
                        errors = errors + Util.unexpectedNull(
                            "analyticsEventName",
                            "analyticsEventName",
                            reader
                        ).message
                        analyticsEventNameNull = true
                    }
                }
                15 -> {
                    // A JSON null is accepted here without error. The parsed value may be null or
                    // a Boolean.
                    blockScanningOriginalItem = this@SelectReplacementOptionsFlowJsonAdapter.nullableBooleanAdapter.fromJson(reader)
                    // 0xFFFF7FFF is every bit except 0x8000. Clearing bit 15 marks the key as seen
                    // even when its value is null, so a present null later stays null instead of
                    // being replaced by false.
                    mask = mask and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    // The value is read into a temporary so that, on null, the local keeps its
                    // false default. The recorded error still makes the whole call fail.
                    val result = this@SelectReplacementOptionsFlowJsonAdapter.booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull(
                            "disableAddingManualItems",
                            "disableAddingManualItems",
                            reader
                        ).message
                    } else {
                        disableAddingManualItems = result
                    }
                    // 0xFFFEFFFF clears bit 16 whether the value was null or not, so presence is
                    // recorded by the key alone.
                    mask = mask and 0xFFFEFFFF.toInt()
                }
            }
        }
        // endObject consumes the closing brace. The required-field checks below run only after
        // every key has been read.
        reader.endObject()
        // A required local that is still null and has no flag set means the key never appeared, so
        // missingProperty records it. For example, an object holding only a title yields seven
        // missing-property messages, one for each required field.
        if (!ratingProtectionEnabledNull && ratingProtectionEnabled == null) {
            errors = errors + Util.missingProperty("ratingProtectionEnabled", "ratingProtectionEnabled", reader).message
        }
        if (!replacementCarouselItemsNull && replacementCarouselItems == null) {
            errors = errors + Util.missingProperty("replacementCarouselItems", "replacementCarouselItems", reader).message
        }
        if (!scannedItemLimitNull && scannedItemLimit == null) {
            errors = errors + Util.missingProperty("scannedItemLimit", "scannedItemLimit", reader).message
        }
        if (!scannedItemDisplayEnabledNull && scannedItemDisplayEnabled == null) {
            errors = errors + Util.missingProperty("scannedItemDisplayEnabled", "scannedItemDisplayEnabled", reader).message
        }
        if (!autoProceedOnMaxScanNull && autoProceedOnMaxScan == null) {
            errors = errors + Util.missingProperty("autoProceedOnMaxScan", "autoProceedOnMaxScan", reader).message
        }
        if (!skipScanningItemsFromSearchNull && skipScanningItemsFromSearch == null) {
            errors = errors + Util.missingProperty("skipScanningItemsFromSearch", "skipScanningItemsFromSearch", reader).message
        }
        if (!analyticsEventNameNull && analyticsEventName == null) {
            errors = errors + Util.missingProperty("analyticsEventName", "analyticsEventName", reader).message
        }
        // All messages are joined with newlines into one JsonDataException. Beyond this point
        // every required local is non-null, so none of the !! operators below can throw.
        if (errors.size != 0) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xFFFE7FFF is -1 with both bit 15 and bit 16 cleared, meaning both keys were present. In
        // that case the parsed values are passed straight to the constructor.
        if (mask == 0xFFFE7FFF.toInt()) {
            return SelectReplacementOptionsFlow(
                title, ratingProtectionEnabled!!, searchForItemButtonText,
                carouselText, replacementCarouselItems!!, scannedItemLimit!!,
                scannedItemDisplayEnabled!!, autoProceedOnMaxScan!!, skipScanningItemsFromSearch!!,
                noOptionsFooter, doneScanningFooter,
                complianceLoadingContent, refundFlow, searchFlow, analyticsEventName!!,
                blockScanningOriginalItem, disableAddingManualItems
            )
        } else {
            // Here at least one of the two keys was absent, and a still-set bit substitutes false
            // for that argument. For example, JSON with blockScanningOriginalItem but no
            // disableAddingManualItems leaves mask at 0xFFFF7FFF. Bit 0x10000 is still set, so the
            // last argument becomes false while blockScanningOriginalItem keeps its parsed value.
            return SelectReplacementOptionsFlow(
                title, ratingProtectionEnabled!!,
                searchForItemButtonText, carouselText, replacementCarouselItems!!, scannedItemLimit!!,
                scannedItemDisplayEnabled!!, autoProceedOnMaxScan!!, skipScanningItemsFromSearch!!,
                noOptionsFooter, doneScanningFooter, complianceLoadingContent,
                refundFlow, searchFlow, analyticsEventName!!,
                if ((mask and 0x8000) != 0) false else blockScanningOriginalItem,
                if ((mask and 0x10000) != 0) false else disableAddingManualItems
            )
        }
    }

    /**
     * Only a non-null value can be written; null throws KotlinNullPointerException. Callers
     * holding a possibly null value need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: SelectReplacementOptionsFlow?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, each through the same delegate
        // adapter that fromJson uses for it. Whether null values appear in the output is left to
        // the writer and the delegate adapters.
        writer.beginObject()
        writer.name("title")
        this@SelectReplacementOptionsFlowJsonAdapter.nullableStringAdapter.toJson(writer, value.title)
        writer.name("ratingProtectionEnabled")
        this@SelectReplacementOptionsFlowJsonAdapter.booleanAdapter.toJson(writer, value.ratingProtectionEnabled)
        writer.name("searchForItemButtonText")
        this@SelectReplacementOptionsFlowJsonAdapter.nullableStringAdapter.toJson(writer, value.searchForItemButtonText)
        writer.name("carouselText")
        this@SelectReplacementOptionsFlowJsonAdapter.nullableStringAdapter.toJson(writer, value.carouselText)
        writer.name("replacementCarouselItems")
        this@SelectReplacementOptionsFlowJsonAdapter.listOfNullableEAdapter.toJson(writer, value.replacementCarouselItems)
        writer.name("scannedItemLimit")
        this@SelectReplacementOptionsFlowJsonAdapter.intAdapter.toJson(writer, value.scannedItemLimit)
        writer.name("scannedItemDisplayEnabled")
        this@SelectReplacementOptionsFlowJsonAdapter.booleanAdapter.toJson(writer, value.scannedItemDisplayEnabled)
        writer.name("autoProceedOnMaxScan")
        this@SelectReplacementOptionsFlowJsonAdapter.booleanAdapter.toJson(writer, value.autoProceedOnMaxScan)
        writer.name("skipScanningItemsFromSearch")
        this@SelectReplacementOptionsFlowJsonAdapter.booleanAdapter.toJson(writer, value.skipScanningItemsFromSearch)
        writer.name("noOptionsFooter")
        this@SelectReplacementOptionsFlowJsonAdapter.nullableButtonAdapter.toJson(writer, value.noOptionsFooter)
        writer.name("doneScanningFooter")
        this@SelectReplacementOptionsFlowJsonAdapter.nullableButtonAdapter.toJson(writer, value.doneScanningFooter)
        writer.name("complianceLoadingContent")
        this@SelectReplacementOptionsFlowJsonAdapter.nullableComplianceLoadingContentAdapter.toJson(writer, value.complianceLoadingContent)
        writer.name("refundFlow")
        this@SelectReplacementOptionsFlowJsonAdapter.nullableRefundFlowAdapter.toJson(writer, value.refundFlow)
        writer.name("searchFlow")
        this@SelectReplacementOptionsFlowJsonAdapter.nullableSearchFlowAdapter.toJson(writer, value.searchFlow)
        writer.name("analyticsEventName")
        this@SelectReplacementOptionsFlowJsonAdapter.stringAdapter.toJson(writer, value.analyticsEventName)
        writer.name("blockScanningOriginalItem")
        this@SelectReplacementOptionsFlowJsonAdapter.nullableBooleanAdapter.toJson(writer, value.blockScanningOriginalItem)
        writer.name("disableAddingManualItems")
        // The primitive adapter is used here, matching the property's non-null type, while
        // blockScanningOriginalItem just above goes through the boxed one.
        this@SelectReplacementOptionsFlowJsonAdapter.booleanAdapter.toJson(writer, value.disableAddingManualItems)
        writer.endObject()
    }
}
