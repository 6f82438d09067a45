/*
 * Converts an ISEarningsDayBatch to and from a JSON object whose keys are snake_case. The
 * constructor asks Moshi for one child adapter per property type, and properties of the same type
 * share an adapter. fromJson matches each key by its position in options and stores the value in a
 * local. It records presence flags and null problems as it goes, then throws them together or
 * builds the object in one constructor call. toJson writes every key back in the same fixed order
 * through the same child adapters.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.data.batch.ISWarehouse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The child adapters are resolved once here, at construction, and every fromJson and toJson call
 * reuses them.
 */
class ISEarningsDayBatchJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISEarningsDayBatch>() {

    /**
     * A key's position in this list is the number selectName returns, and the when in fromJson
     * dispatches on those numbers, so adding, removing or reordering a key means renumbering the
     * branches too. Four keys fill a property with a different name: earnings_summary fills
     * earningsSection, details_summary fills detailsSection, combined_timeline fills timelineSteps
     * and jurisdiction_receipt fills savableReceipt; toJson writes the same names back.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "notice_message",
        "has_peak_boost",
        "distance",
        "time_zone",
        "duration",
        "assigned_at",
        "assignment_location",
        "picking_started_at",
        "earnings_total",
        "distance_to_warehouse",
        "earnings",
        "warehouse",
        "warehouse_location",
        "order_deliveries",
        "earnings_summary",
        "details_summary",
        "tip_card",
        "warehouse_map_view_data",
        "warehouse_timeline_data",
        "map_pins",
        "combined_timeline",
        "batch_earnings_overview",
        "batch_description_overview",
        "tip_reimbursement_sheet",
        "heavy_pay_eligibility",
        "jurisdiction_receipt",
        "expandable_section"
    )

    /**
     * Shared by notice_message, picking_started_at and distance_to_warehouse; the last argument
     * names only the first of them.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "noticeMessage"
    )
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "hasPeakBoost"
    )
    /**
     * Shared by distance, time_zone, duration, assigned_at and earnings_total; fromJson treats a
     * null from it as an error instead of storing it.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "distance"
    )
    /**
     * Used for both assignment_location and warehouse_location.
     */
    val nullableISEarningsAddressAdapter: JsonAdapter<ISEarningsAddress?> = moshi.adapter(
        ISEarningsAddress::class.java,
        emptySet(),
        "assignmentLocation"
    )
    /**
     * Declared with a non-null list type, and fromJson rejects a null result for earnings; the
     * element type comes from the parameterized List type built here.
     */
    val earningsAdapter: JsonAdapter<List<ISEarningsBreakdown>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ISEarningsBreakdown::class.java
        ),
        emptySet(),
        "earnings"
    )
    val nullableISWarehouseAdapter: JsonAdapter<ISWarehouse?> = moshi.adapter(
        ISWarehouse::class.java,
        emptySet(),
        "warehouse"
    )
    /**
     * fromJson stores a null from this adapter as is, with no error; the same holds for the map
     * view, timeline, map pin and step list adapters below.
     */
    val orderDeliveriesAdapter: JsonAdapter<List<ISEarningsOrderDelivery>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ISEarningsOrderDelivery::class.java
        ),
        emptySet(),
        "orderDeliveries"
    )
    /**
     * Serves both earnings_summary and details_summary, since both hold an EarningsSection.
     */
    val nullableEarningsSectionAdapter: JsonAdapter<EarningsSection?> = moshi.adapter(
        EarningsSection::class.java,
        emptySet(),
        "earningsSection"
    )
    val nullableTipCardAdapter: JsonAdapter<TipCard?> = moshi.adapter(
        TipCard::class.java,
        emptySet(),
        "tipCard"
    )
    val warehouseMapViewDataAdapter: JsonAdapter<List<WarehouseMapViewData>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WarehouseMapViewData::class.java
        ),
        emptySet(),
        "warehouseMapViewData"
    )
    val warehouseTimelineDataAdapter: JsonAdapter<List<WarehouseTimelineData>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WarehouseTimelineData::class.java
        ),
        emptySet(),
        "warehouseTimelineData"
    )
    val mapPinsAdapter: JsonAdapter<List<MapPin>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            MapPin::class.java
        ),
        emptySet(),
        "mapPins"
    )
    val timelineStepsAdapter: JsonAdapter<List<TimelineStep>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TimelineStep::class.java
        ),
        emptySet(),
        "timelineSteps"
    )
    val nullableBatchEarningsOverviewAdapter: JsonAdapter<BatchEarningsOverview?> = moshi.adapter(
        BatchEarningsOverview::class.java,
        emptySet(),
        "batchEarningsOverview"
    )
    val nullableBatchDescriptionOverviewAdapter: JsonAdapter<BatchDescriptionOverview?> = moshi.adapter(
        BatchDescriptionOverview::class.java,
        emptySet(),
        "batchDescriptionOverview"
    )
    val nullableInfoSheetAdapter: JsonAdapter<InfoSheet?> = moshi.adapter(
        InfoSheet::class.java,
        emptySet(),
        "tipReimbursementSheet"
    )
    val nullableNavigationRowAdapter: JsonAdapter<NavigationRow?> = moshi.adapter(
        NavigationRow::class.java,
        emptySet(),
        "heavyPayEligibility"
    )
    val nullableSavableReceiptAdapter: JsonAdapter<SavableReceipt?> = moshi.adapter(
        SavableReceipt::class.java,
        emptySet(),
        "savableReceipt"
    )
    val nullableExpandableSectionAdapter: JsonAdapter<ExpandableSection?> = moshi.adapter(
        ExpandableSection::class.java,
        emptySet(),
        "expandableSection"
    )

    /**
     * Values are held in locals until the end and then passed to a single constructor call, so
     * input with a recorded problem never yields a partly filled ISEarningsDayBatch. Only the null
     * checks below are collected; an exception thrown inside a child adapter, such as a malformed
     * element in the earnings array, propagates at once and stops reading.
     */
    override fun fromJson(reader: JsonReader): ISEarningsDayBatch {
        // Problems are collected while reading and reported together at the end.
        var errors: Set<String?> = emptySet()
        var noticeMessage: String? = null
        var hasPeakBoost = false
        var distance: String? = null
        var timeZone: String? = null
        var duration: String? = null
        var assignedAt: String? = null
        var assignmentLocation: ISEarningsAddress? = null
        var pickingStartedAt: String? = null
        var earningsTotal: String? = null
        var distanceToWarehouse: String? = null
        var earnings: List<ISEarningsBreakdown>? = null
        var warehouse: ISWarehouse? = null
        var warehouseLocation: ISEarningsAddress? = null
        var orderDeliveries: List<ISEarningsOrderDelivery>? = null
        var earningsSection: EarningsSection? = null
        var detailsSection: EarningsSection? = null
        var tipCard: TipCard? = null
        var warehouseMapViewData: List<WarehouseMapViewData>? = null
        var warehouseTimelineData: List<WarehouseTimelineData>? = null
        var mapPins: List<MapPin>? = null
        var timelineSteps: List<TimelineStep>? = null
        var batchEarningsOverview: BatchEarningsOverview? = null
        var batchDescriptionOverview: BatchDescriptionOverview? = null
        var tipReimbursementSheet: InfoSheet? = null
        var heavyPayEligibility: NavigationRow? = null
        var savableReceipt: SavableReceipt? = null
        var expandableSection: ExpandableSection? = null

        // These flags record that a key appeared at all, which separates an absent key from one
        // whose value matched the default.
        var hasPeakBoostIsSet = false
        var earningsIsSet = false
        var pickingStartedAtIsSet = false

        reader.beginObject()
        // Keys may arrive in any order; a repeated key overwrites the earlier value, though any
        // error recorded for the earlier one stays.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> noticeMessage = nullableStringAdapter.fromJson(reader)
                // {"has_peak_boost": null} records an error, while leaving the key out keeps the
                // false default.
                1 -> {
                    booleanAdapter.fromJson(reader).let {
                        if (it == null) {
                            errors = errors + Util.unexpectedNull("hasPeakBoost", "has_peak_boost", reader).message
                        } else {
                            hasPeakBoost = it
                        }
                    }
                    hasPeakBoostIsSet = true
                }
                // For this key and time_zone, duration, assigned_at and earnings_total, an
                // explicit null is an error but absence is not: {"earnings": []} yields distance
                // "" through the default below, while {"distance": null, "earnings": []} throws.
                2 -> stringAdapter.fromJson(reader).let {
                    if (it == null) {
                        errors = errors + Util.unexpectedNull("distance", "distance", reader).message
                    } else {
                        distance = it
                    }
                }
                3 -> stringAdapter.fromJson(reader).let {
                    if (it == null) {
                        errors = errors + Util.unexpectedNull("timeZone", "time_zone", reader).message
                    } else {
                        timeZone = it
                    }
                }
                4 -> stringAdapter.fromJson(reader).let {
                    if (it == null) {
                        errors = errors + Util.unexpectedNull("duration", "duration", reader).message
                    } else {
                        duration = it
                    }
                }
                5 -> stringAdapter.fromJson(reader).let {
                    if (it == null) {
                        errors = errors + Util.unexpectedNull("assignedAt", "assigned_at", reader).message
                    } else {
                        assignedAt = it
                    }
                }
                6 -> assignmentLocation = nullableISEarningsAddressAdapter.fromJson(reader)
                // An explicit null and an absent key both end as null, so the flag does not change
                // the result.
                7 -> {
                    pickingStartedAt = nullableStringAdapter.fromJson(reader)
                    pickingStartedAtIsSet = true
                }
                8 -> stringAdapter.fromJson(reader).let {
                    if (it == null) {
                        errors = errors + Util.unexpectedNull("earningsTotal", "earnings_total", reader).message
                    } else {
                        earningsTotal = it
                    }
                }
                9 -> distanceToWarehouse = nullableStringAdapter.fromJson(reader)
                // earnings is the only property whose absence fails the read; the flag lets the
                // check after the loop tell absent from present.
                10 -> {
                    earningsAdapter.fromJson(reader).let {
                        if (it == null) {
                            errors = errors + Util.unexpectedNull(
                                "earnings",
                                "earnings",
                                reader
                            ).message
                        } else {
                            earnings = it
                        }
                    }
                    earningsIsSet = true
                }
                11 -> warehouse = nullableISWarehouseAdapter.fromJson(reader)
                12 -> warehouseLocation = nullableISEarningsAddressAdapter.fromJson(reader)
                13 -> orderDeliveries = orderDeliveriesAdapter.fromJson(reader)
                14 -> earningsSection = nullableEarningsSectionAdapter.fromJson(reader)
                15 -> detailsSection = nullableEarningsSectionAdapter.fromJson(reader)
                16 -> tipCard = nullableTipCardAdapter.fromJson(reader)
                17 -> warehouseMapViewData = warehouseMapViewDataAdapter.fromJson(reader)
                18 -> warehouseTimelineData = warehouseTimelineDataAdapter.fromJson(reader)
                19 -> mapPins = mapPinsAdapter.fromJson(reader)
                20 -> timelineSteps = timelineStepsAdapter.fromJson(reader)
                21 -> batchEarningsOverview = nullableBatchEarningsOverviewAdapter.fromJson(reader)
                22 -> batchDescriptionOverview = nullableBatchDescriptionOverviewAdapter.fromJson(reader)
                23 -> tipReimbursementSheet = nullableInfoSheetAdapter.fromJson(reader)
                24 -> heavyPayEligibility = nullableNavigationRowAdapter.fromJson(reader)
                25 -> savableReceipt = nullableSavableReceiptAdapter.fromJson(reader)
                26 -> expandableSection = nullableExpandableSectionAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming the name, so both skips are needed
                    // to move past an unknown key and its value before the next selectName.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before any collected error is thrown.
        reader.endObject()

        // An absent earnings key adds a missing-property message. A present null already added its
        // unexpected-null message and set the flag, so it is not reported twice.
        if (!earningsIsSet && earnings == null) {
            errors = errors + Util.missingProperty("earnings", "earnings", reader).message
        }
        // All messages go into one exception, one per line; for example, a null distance together
        // with a missing earnings key gives two lines.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // Reaching here means no errors were recorded, so earnings is non-null and the !! cannot
        // throw. Absent required strings become "" and an absent has_peak_boost becomes false.
        return ISEarningsDayBatch(
            noticeMessage = noticeMessage,
            hasPeakBoost = if (hasPeakBoostIsSet) hasPeakBoost else false,
            distance = distance ?: "",
            timeZone = timeZone ?: "",
            duration = duration ?: "",
            assignedAt = assignedAt ?: "",
            assignmentLocation = assignmentLocation,
            pickingStartedAt = if (pickingStartedAtIsSet) pickingStartedAt else null,
            earningsTotal = earningsTotal ?: "",
            distanceToWarehouse = distanceToWarehouse,
            earnings = earnings!!,
            warehouse = warehouse,
            warehouseLocation = warehouseLocation,
            orderDeliveries = orderDeliveries,
            earningsSection = earningsSection ?: null,
            detailsSection = detailsSection ?: null,
            tipCard = tipCard,
            warehouseMapViewData = warehouseMapViewData,
            warehouseTimelineData = warehouseTimelineData,
            mapPins = mapPins,
            timelineSteps = timelineSteps,
            batchEarningsOverview = batchEarningsOverview ?: null,
            batchDescriptionOverview = batchDescriptionOverview ?: null,
            tipReimbursementSheet = tipReimbursementSheet ?: null,
            heavyPayEligibility = heavyPayEligibility ?: null,
            savableReceipt = savableReceipt ?: null,
            expandableSection = expandableSection ?: null
        )
    }

    /**
     * Writes every property under its key, using the same adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, value: ISEarningsDayBatch?) {
        if (value == null) {
            // A null batch is rejected here; the message points to nullSafe() for callers that
            // need to write null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 27 keys are written in the same order as options, including null-valued ones.
        // Whether those keys appear in the output depends on the writer's serializeNulls setting.
        // Defaults filled in by fromJson, such as "" for an absent distance, are written back as
        // "", so the output can differ from input that lacked them.
        writer.beginObject()
        writer.name("notice_message")
        nullableStringAdapter.toJson(writer, value.noticeMessage)
        writer.name("has_peak_boost")
        booleanAdapter.toJson(writer, value.hasPeakBoost)
        writer.name("distance")
        stringAdapter.toJson(writer, value.distance)
        writer.name("time_zone")
        stringAdapter.toJson(writer, value.timeZone)
        writer.name("duration")
        stringAdapter.toJson(writer, value.duration)
        writer.name("assigned_at")
        stringAdapter.toJson(writer, value.assignedAt)
        writer.name("assignment_location")
        nullableISEarningsAddressAdapter.toJson(writer, value.assignmentLocation)
        writer.name("picking_started_at")
        nullableStringAdapter.toJson(writer, value.pickingStartedAt)
        writer.name("earnings_total")
        stringAdapter.toJson(writer, value.earningsTotal)
        writer.name("distance_to_warehouse")
        nullableStringAdapter.toJson(writer, value.distanceToWarehouse)
        writer.name("earnings")
        // Always written, since the property is a non-null list.
        earningsAdapter.toJson(writer, value.earnings)
        writer.name("warehouse")
        nullableISWarehouseAdapter.toJson(writer, value.warehouse)
        writer.name("warehouse_location")
        nullableISEarningsAddressAdapter.toJson(writer, value.warehouseLocation)
        writer.name("order_deliveries")
        orderDeliveriesAdapter.toJson(writer, value.orderDeliveries)
        writer.name("earnings_summary")
        nullableEarningsSectionAdapter.toJson(writer, value.earningsSection)
        writer.name("details_summary")
        // detailsSection goes out under details_summary, the key that fills it in fromJson.
        nullableEarningsSectionAdapter.toJson(writer, value.detailsSection)
        writer.name("tip_card")
        nullableTipCardAdapter.toJson(writer, value.tipCard)
        writer.name("warehouse_map_view_data")
        warehouseMapViewDataAdapter.toJson(writer, value.warehouseMapViewData)
        writer.name("warehouse_timeline_data")
        warehouseTimelineDataAdapter.toJson(writer, value.warehouseTimelineData)
        writer.name("map_pins")
        mapPinsAdapter.toJson(writer, value.mapPins)
        writer.name("combined_timeline")
        // timelineSteps is written under combined_timeline, matching index 20 in options.
        timelineStepsAdapter.toJson(writer, value.timelineSteps)
        writer.name("batch_earnings_overview")
        nullableBatchEarningsOverviewAdapter.toJson(writer, value.batchEarningsOverview)
        writer.name("batch_description_overview")
        nullableBatchDescriptionOverviewAdapter.toJson(writer, value.batchDescriptionOverview)
        writer.name("tip_reimbursement_sheet")
        nullableInfoSheetAdapter.toJson(writer, value.tipReimbursementSheet)
        writer.name("heavy_pay_eligibility")
        nullableNavigationRowAdapter.toJson(writer, value.heavyPayEligibility)
        writer.name("jurisdiction_receipt")
        // savableReceipt goes out under jurisdiction_receipt, matching index 25 in options.
        nullableSavableReceiptAdapter.toJson(writer, value.savableReceipt)
        writer.name("expandable_section")
        nullableExpandableSectionAdapter.toJson(writer, value.expandableSection)
        writer.endObject()
    }

    /**
     * A fixed label shown when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ISEarningsDayBatch)"
}
