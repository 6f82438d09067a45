/*
 * Converts ISBatch values to and from JSON objects with Moshi, mapping 50 snake_case or camelCase
 * names onto the ISBatch constructor parameters. The constructor resolves one delegate adapter per
 * distinct property type and qualifier, and both directions reuse those delegates. fromJson reads
 * names in any order and records which positions were present in two bit masks. It collects null
 * violations for non-null properties and throws them together. It then calls the primary
 * constructor when every name was seen, and otherwise calls Kotlin's defaults constructor by
 * reflection so that absent properties take their declared defaults. toJson writes the same names
 * back in the fixed order of the options table.
 */
package com.instacart.shopper.data.batch

import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.driver.ISZone
import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.instacart.shopper.moshi.adapter.TrueIfNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.util.Date

/**
 * Every delegate adapter is resolved from the supplied Moshi instance when this object is built,
 * so a type Moshi cannot handle (for example Date, if no Date adapter is registered) makes
 * construction fail rather than the first parse.
 */
class ISBatchJsonAdapter(moshi: Moshi) : JsonAdapter<ISBatch>() {
    /**
     * The position of each name here is the number that selectName returns, and fromJson's when
     * branches and mask bits are keyed on those positions. A new name must therefore be appended
     * with a matching branch and bit, not inserted, or every later index shifts. Positions 0–31
     * map to bits of mask0 and positions 32–49 map to bits of mask1.
     */
    private val options = JsonReader.Options.of("id", "batch_type", "decline_buttons", "driver_id",
            "earnings", "expiration_duration", "order_deliveries", "suggested_warehouse_location",
            "on_demand", "warehouse", "all_warehouses", "assigned_at", "done_at", "goal_time",
            "warehouse_location", "workflow", "demo", "require_suggested_warehouse_location",
            "shopper", "show_no_timer_orientation", "timer_started_at", "warehouse_locations",
            "primary_warehouse_locations", "all_potential_warehouse_locations", "zone", "zone_id",
            "club_memberships", "current_virtual_card", "metrics", "silence_accept_timer",
            "hide_decline_survey", "use_machine", "machine_id", "is_partner_pick",
            "shopping_location_check", "support_dap", "is_chat_allowed", "bypass_use_single_barcode",
            "is_loud_mode", "involves_running_customer", "involves_running_driver",
            "hide_with_cause_reasons", "badge_modifier", "include_batch_id_on_bag_creation",
            "label_generation_template", "task_types", "possible_cart_positions",
            "isThinFromAssignment", "clientSettings", "show_picking_coachmark")

    /**
     * The third argument of each lookup is the Kotlin property name, which Moshi uses in lookup
     * failure messages. This one is shared by "id" and "zone_id".
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    /**
     * The only adapter used solely for batch_type. Its result is non-null on success, so fromJson
     * treats a null as an error.
     */
    private val iSBatchTypeAdapter: JsonAdapter<ISBatchType> = moshi.adapter(ISBatchType::class.java, emptySet(), "batchType")
    /**
     * The three List delegates for decline buttons, order deliveries and all warehouses are built
     * with Types.newParameterizedType so Moshi can pick the element adapter. Because of erasure,
     * the element type exists only in this lookup and not at runtime.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<BatchDeclineBtn>> = moshi.adapter(Types.newParameterizedType(List::class.java, BatchDeclineBtn::class.java), emptySet(), "declineButtons")
    /**
     * Resolved with the boxed Long type, so a JSON null becomes a Kotlin null instead of an error.
     * Contrast it with longAdapter above, which uses the primitive type.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "driverId")
    private val nullableISBatchEarningsAdapter: JsonAdapter<ISBatchEarnings?> = moshi.adapter(ISBatchEarnings::class.java, emptySet(), "earnings")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "expirationDuration")
    private val listOfNullableEAdapter1: JsonAdapter<List<ISOrderDelivery>> = moshi.adapter(Types.newParameterizedType(List::class.java, ISOrderDelivery::class.java), emptySet(), "orderDeliveries")
    private val nullableISWarehouseLocationAdapter: JsonAdapter<ISWarehouseLocation?> = moshi.adapter(ISWarehouseLocation::class.java, emptySet(), "suggestedWarehouseLocation")
    /**
     * Shared by every plain non-null boolean property (on_demand, demo, use_machine,
     * is_partner_pick and several more). A null result from it is always reported as an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "onDemand")
    private val nullableISWarehouseAdapter: JsonAdapter<ISWarehouse?> = moshi.adapter(ISWarehouse::class.java, emptySet(), "warehouse")
    private val listOfNullableEAdapter2: JsonAdapter<List<ISWarehouse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ISWarehouse::class.java), emptySet(), "allWarehouses")
    /**
     * Serves assigned_at, done_at and timer_started_at. It depends on the Moshi instance having a
     * Date adapter registered.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "assignedAt")
    /**
     * Used only for goal_time. Like the other primitive adapters, its local in fromJson starts at
     * 0 and is replaced only by a non-null read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "goalTime")
    private val iSWorkflowAdapter: JsonAdapter<ISWorkflow> = moshi.adapter(ISWorkflow::class.java, emptySet(), "workflow")
    private val nullableISDriverAdapter: JsonAdapter<ISDriver?> = moshi.adapter(ISDriver::class.java, emptySet(), "shopper")
    /**
     * One list adapter serves three properties: warehouse_locations, primary_warehouse_locations
     * and all_potential_warehouse_locations.
     */
    private val listOfNullableEAdapter3: JsonAdapter<List<ISWarehouseLocation>> = moshi.adapter(Types.newParameterizedType(List::class.java, ISWarehouseLocation::class.java), emptySet(), "warehouseLocations")
    private val nullableISZoneAdapter: JsonAdapter<ISZone?> = moshi.adapter(ISZone::class.java, emptySet(), "zone")
    /**
     * The adapter type is a nullable list, so a JSON null for club_memberships is stored as null,
     * not reported. The same holds for the other two nullable list adapters below.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<ISClubMembership>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ISClubMembership::class.java), emptySet(), "clubMemberships")
    private val nullableISCardAdapter: JsonAdapter<ISCard?> = moshi.adapter(ISCard::class.java, emptySet(), "currentVirtualCard")
    private val nullableISBatchMetricsAdapter: JsonAdapter<ISBatchMetrics?> = moshi.adapter(ISBatchMetrics::class.java, emptySet(), "metrics")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "machineId")
    /**
     * The TrueIfNull qualifier makes Moshi look up whatever adapter is registered for that
     * annotation rather than the plain boolean adapter. The adapter's handling of null comes from
     * that registration.
     */
    private val booleanAtTrueIfNullAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, setOf(TrueIfNull()), "isChatAllowed")
    /**
     * Three separate FalseIfNull-qualified lookups are kept, one per property
     * (bypass_use_single_barcode, is_loud_mode, hide_with_cause_reasons), even though they share
     * the same type and qualifier.
     */
    private val booleanAtFalseIfNullAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, setOf(FalseIfNull()), "bypassUseSingleBarcode")
    private val booleanAtFalseIfNullAdapter1: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, setOf(FalseIfNull()), "isLoudMode")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "involvesRunningCustomer")
    private val booleanAtFalseIfNullAdapter2: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, setOf(FalseIfNull()), "hideWithCauseReasons")
    /**
     * The nested ISBatch.BatchModifier type is read from the JSON name badge_modifier but passed
     * to the constructor parameter batchModifier.
     */
    private val nullableBatchModifierAdapter: JsonAdapter<ISBatch.BatchModifier?> = moshi.adapter(ISBatch.BatchModifier::class.java, emptySet(), "batchModifier")
    private val nullableLabelGenerationTemplateAdapter: JsonAdapter<ISBatch.LabelGenerationTemplate?> = moshi.adapter(ISBatch.LabelGenerationTemplate::class.java, emptySet(), "labelGenerationTemplate")
    private val nullableListOfNullableEAdapter1: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "taskTypes")
    /**
     * Looked up with the boxed Int type as the element, because a List can only hold objects.
     */
    private val nullableListOfNullableEAdapter2: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "possibleCartPositions")
    /**
     * Non-null type: a null clientSettings value is reported as an error, not stored.
     */
    private val batchClientSettingsAdapter: JsonAdapter<BatchClientSettings> = moshi.adapter(BatchClientSettings::class.java, emptySet(), "clientSettings")

    /**
     * Reads the whole object in one pass, then decides how to build the result. Each property's
     * local starts as null, 0 or false. When a name is read, its bit is cleared whether or not the
     * value was usable. An unexpected null leaves the local unchanged and adds a message that is
     * thrown after endObject. If no errors occurred, the fast path or the reflective path builds
     * the instance. Example: {"id":5,"metrics":null} has no errors and leaves most bits set, so it
     * goes through the defaults constructor.
     */
    override fun fromJson(reader: JsonReader): ISBatch? {
        // Messages for non-null properties that were null; all of them are reported together after reading.
        var errors: Set<String?> = emptySet()
        // Primitive locals hold a placeholder when their name is absent. The defaults constructor
        // ignores that placeholder because the matching mask bit is still set.
        var id = 0L
        // A cleared bit marks a property present in the JSON; set bits let the constructor use its default.
        var mask0 = -1
        // Reference locals for non-null properties stay null when the name is absent. The fast
        // path only dereferences them when all names were seen.
        var batchType: ISBatchType? = null
        var declineButtons: List<BatchDeclineBtn>? = null
        var driverId: Long? = null
        var earnings: ISBatchEarnings? = null
        var expirationDuration: Int? = null
        var orderDeliveries: List<ISOrderDelivery>? = null
        var suggestedWarehouseLocation: ISWarehouseLocation? = null
        var onDemand = false
        var warehouse: ISWarehouse? = null
        var allWarehouses: List<ISWarehouse>? = null
        var assignedAt: Date? = null
        var doneAt: Date? = null
        var goalTime = 0
        var warehouseLocation: ISWarehouseLocation? = null
        var workflow: ISWorkflow? = null
        var demo = false
        var requireSuggestedWarehouseLocation = false
        var shopper: ISDriver? = null
        var showNoTimerOrientation = false
        var timerStartedAt: Date? = null
        var warehouseLocations: List<ISWarehouseLocation>? = null
        var primaryWarehouseLocations: List<ISWarehouseLocation>? = null
        var allPotentialWarehouseLocations: List<ISWarehouseLocation>? = null
        var zone: ISZone? = null
        var zoneId = 0L
        // Declared with nullable elements to match the adapter's result. The fast path narrows it
        // with an unchecked cast, which is possible only because list element types are erased at
        // runtime.
        var clubMemberships: List<ISClubMembership?>? = null
        var currentVirtualCard: ISCard? = null
        var metrics: ISBatchMetrics? = null
        var silenceAcceptTimer = false
        var hideDeclineSurvey = false
        var useMachine = false
        var machineId: String? = null
        // Second presence mask for positions 32 onward. Like mask0 it starts at -1, with all bits
        // set, meaning nothing has been seen yet.
        var mask1 = -1
        var isPartnerPick = false
        var shouldCheckShoppingLocation = false
        var supportDap: String? = null
        var chatAllowed = false
        var bypassUseSingleBarcode = false
        var loudMode = false
        var involvesRunningCustomer: Boolean? = null
        var involvesRunningDriver: Boolean? = null
        var hideWithCauseReasons = false
        var badgeModifier: ISBatch.BatchModifier? = null
        var includeBatchIdOnBagCreation: Boolean? = null
        var labelGenerationTemplate: ISBatch.LabelGenerationTemplate? = null
        var taskTypes: List<String?>? = null
        var possibleCartPositions: List<Int?>? = null
        var isThinFromAssignment = false
        var clientSettings: BatchClientSettings? = null
        var shouldShowPickingCoachmark = false
        // beginObject throws if the next token is not an object, so a top-level array or scalar
        // never reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against the prebuilt options and returns its index,
            // or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed along with their whole value, including nested
                    // objects, so extra server fields are tolerated and leave both masks
                    // untouched.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a name appears twice, the later value overwrites the earlier one. Clearing
                // the bit again has no effect, so duplicates are accepted silently.
                0 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        // unexpectedNull takes the property name, the JSON name and the reader, so
                        // the message can point at the current path. errors is a Set, so two
                        // identical messages collapse into one.
                        errors = errors + Util.unexpectedNull("id", "id", reader).message
                    } else {
                        id = result
                    }
                    // Position n clears bit n: here 0xfffffffe removes bit 0. For position 5
                    // below, 0xffffffdf removes bit 5 (value 32).
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val result = iSBatchTypeAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("batchType", "batch_type", reader).message
                    } else {
                        batchType = result
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val result = listOfNullableEAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("declineButtons", "decline_buttons", reader).message
                    } else {
                        declineButtons = result
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Nullable property: a JSON null is stored directly, no error is recorded, and
                    // the bit still marks the name as present.
                    driverId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    earnings = nullableISBatchEarningsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    expirationDuration = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    val result = listOfNullableEAdapter1.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveries", "order_deliveries", reader).message
                    } else {
                        orderDeliveries = result
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    suggestedWarehouseLocation = nullableISWarehouseLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("onDemand", "on_demand", reader).message
                    } else {
                        onDemand = result
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    warehouse = nullableISWarehouseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    val result = listOfNullableEAdapter2.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("allWarehouses", "all_warehouses", reader).message
                    } else {
                        allWarehouses = result
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    assignedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    doneAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("goalTime", "goal_time", reader).message
                    } else {
                        goalTime = result
                    }
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    warehouseLocation = nullableISWarehouseLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    val result = iSWorkflowAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("workflow", "workflow", reader).message
                    } else {
                        workflow = result
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    // The message uses the property name isDemo while the JSON name is "demo".
                    // This is the same name split seen in the constructor call further down.
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("isDemo", "demo", reader).message
                    } else {
                        demo = result
                    }
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("isRequireSuggestedWarehouseLocation", "require_suggested_warehouse_location", reader).message
                    } else {
                        requireSuggestedWarehouseLocation = result
                    }
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    shopper = nullableISDriverAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("showNoTimerOrientation", "show_no_timer_orientation", reader).message
                    } else {
                        showNoTimerOrientation = result
                    }
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    timerStartedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    val result = listOfNullableEAdapter3.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("warehouseLocations", "warehouse_locations", reader).message
                    } else {
                        warehouseLocations = result
                    }
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    // Same delegate as position 21. Only the target local and the error names
                    // differ.
                    val result = listOfNullableEAdapter3.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("primaryWarehouseLocations", "primary_warehouse_locations", reader).message
                    } else {
                        primaryWarehouseLocations = result
                    }
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    val result = listOfNullableEAdapter3.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("allPotentialWarehouseLocations", "all_potential_warehouse_locations", reader).message
                    } else {
                        allPotentialWarehouseLocations = result
                    }
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    zone = nullableISZoneAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("zoneId", "zone_id", reader).message
                    } else {
                        zoneId = result
                    }
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    // A null list is kept as null. Null elements inside the list are not checked
                    // here.
                    clubMemberships = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    currentVirtualCard = nullableISCardAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    metrics = nullableISBatchMetricsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("silenceAcceptTimer", "silence_accept_timer", reader).message
                    } else {
                        silenceAcceptTimer = result
                    }
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("hideDeclineSurvey", "hide_decline_survey", reader).message
                    } else {
                        hideDeclineSurvey = result
                    }
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("useMachine", "use_machine", reader).message
                    } else {
                        useMachine = result
                    }
                    // Bit 31 is the sign bit. 0x7fffffff already fits in an Int, so unlike the
                    // other masks it needs no toInt.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    machineId = nullableStringAdapter.fromJson(reader)
                    // Position 32 is the first one in mask1, so it clears bit 0 of the second mask
                    // (32 − 32 = 0).
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("isPartnerPick", "is_partner_pick", reader).message
                    } else {
                        isPartnerPick = result
                    }
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("shouldCheckShoppingLocation", "shopping_location_check", reader).message
                    } else {
                        shouldCheckShoppingLocation = result
                    }
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    supportDap = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    // The null check still applies here. It reports only if the
                    // TrueIfNull-qualified delegate returns null.
                    val result = booleanAtTrueIfNullAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("isChatAllowed", "is_chat_allowed", reader).message
                    } else {
                        chatAllowed = result
                    }
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    val result = booleanAtFalseIfNullAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("bypassUseSingleBarcode", "bypass_use_single_barcode", reader).message
                    } else {
                        bypassUseSingleBarcode = result
                    }
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    val result = booleanAtFalseIfNullAdapter1.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("isLoudMode", "is_loud_mode", reader).message
                    } else {
                        loudMode = result
                    }
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    // involves_running_customer, involves_running_driver and
                    // include_batch_id_on_bag_creation share this boxed boolean adapter. All three
                    // keep a JSON null as null.
                    involvesRunningCustomer = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    involvesRunningDriver = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    val result = booleanAtFalseIfNullAdapter2.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("hideWithCauseReasons", "hide_with_cause_reasons", reader).message
                    } else {
                        hideWithCauseReasons = result
                    }
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    badgeModifier = nullableBatchModifierAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    includeBatchIdOnBagCreation = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    labelGenerationTemplate = nullableLabelGenerationTemplateAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    taskTypes = nullableListOfNullableEAdapter1.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    possibleCartPositions = nullableListOfNullableEAdapter2.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                // The JSON name is camelCase, unlike most names in the table. Both arguments to
                // unexpectedNull are therefore the same string.
                47 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("isThinFromAssignment", "isThinFromAssignment", reader).message
                    } else {
                        isThinFromAssignment = result
                    }
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    // Position 48 clears bit 16 of mask1 (48 − 32). It is the last constructor
                    // property before the expiresAt slot, which no JSON name maps to.
                    val result = batchClientSettingsAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("clientSettings", "clientSettings", reader).message
                    } else {
                        clientSettings = result
                    }
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("shouldShowPickingCoachmark", "show_picking_coachmark", reader).message
                    } else {
                        shouldShowPickingCoachmark = result
                    }
                    // Bit 18 of mask1, after expiresAt's bit 17, which the JSON never clears.
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
            }
        }
        // endObject consumes the closing brace. It runs before the error check, so the reader is
        // left past this object even when the result is rejected.
        reader.endObject()
        // Messages are joined with newlines into one exception. Example: "id":null and
        // "workflow":null together produce a two-line message, and no ISBatch is built.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // This is the fast path, taken only when all 50 names appeared. mask0 == 0 means positions
        // 0–31 were all seen. -393216 is 0xfffa0000, meaning bits 0–16 and 18 of mask1 are cleared
        // and the others are still set. In that case every required reference was assigned, since its
        // name was present and a null would already have thrown. So the `!!` operators below
        // cannot see an unassigned value.
        if (mask0 == 0 && mask1 == -393216) {
            // Calls the primary constructor directly, with no reflection. Example of missing it:
            // if "metrics" (position 28) is absent, bit 28 of mask0 stays set, mask0 is 0x10000000
            // and not 0, and parsing falls through to the defaults constructor even though metrics
            // is nullable. Omitting any optional name also leaves expiresAt at its default.
            return ISBatch(
                    id = id,
                    batchType = batchType!!,
                    declineButtons = declineButtons!!,
                    driverId = driverId,
                    earnings = earnings,
                    expirationDuration = expirationDuration,
                    orderDeliveries = orderDeliveries!!,
                    suggestedWarehouseLocation = suggestedWarehouseLocation,
                    onDemand = onDemand,
                    warehouse = warehouse,
                    allWarehouses = allWarehouses!!,
                    assignedAt = assignedAt,
                    doneAt = doneAt,
                    goalTime = goalTime,
                    warehouseLocation = warehouseLocation,
                    workflow = workflow!!,
                    isDemo = demo,
                    isRequireSuggestedWarehouseLocation = requireSuggestedWarehouseLocation,
                    shopper = shopper,
                    showNoTimerOrientation = showNoTimerOrientation,
                    timerStartedAt = timerStartedAt,
                    warehouseLocations = warehouseLocations!!,
                    primaryWarehouseLocations = primaryWarehouseLocations!!,
                    allPotentialWarehouseLocations = allPotentialWarehouseLocations!!,
                    zone = zone,
                    zoneId = zoneId,
                    clubMemberships = clubMemberships as List<ISClubMembership>?,
                    currentVirtualCard = currentVirtualCard,
                    metrics = metrics,
                    silenceAcceptTimer = silenceAcceptTimer,
                    hideDeclineSurvey = hideDeclineSurvey,
                    useMachine = useMachine,
                    machineId = machineId,
                    isPartnerPick = isPartnerPick,
                    shouldCheckShoppingLocation = shouldCheckShoppingLocation,
                    supportDap = supportDap,
                    isChatAllowed = chatAllowed,
                    bypassUseSingleBarcode = bypassUseSingleBarcode,
                    isLoudMode = loudMode,
                    involvesRunningCustomer = involvesRunningCustomer,
                    involvesRunningDriver = involvesRunningDriver,
                    hideWithCauseReasons = hideWithCauseReasons,
                    batchModifier = badgeModifier,
                    includeBatchIdOnBagCreation = includeBatchIdOnBagCreation,
                    labelGenerationTemplate = labelGenerationTemplate,
                    taskTypes = taskTypes as List<String>?,
                    possibleCartPositions = possibleCartPositions as List<Int>?,
                    isThinFromAssignment = isThinFromAssignment,
                    clientSettings = clientSettings!!,
                    shouldShowPickingCoachmark = shouldShowPickingCoachmark
            )
        }
        // Kotlin's defaults constructor: the two masks mark which arguments take their default values.
        val defaultsConstructor = ISBatch::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, ISBatchType::class.java, List::class.java, Long::class.javaObjectType,
                ISBatchEarnings::class.java, Int::class.javaObjectType, List::class.java, ISWarehouseLocation::class.java,
                Boolean::class.javaPrimitiveType, ISWarehouse::class.java, List::class.java, Date::class.java,
                Date::class.java, Int::class.javaPrimitiveType, ISWarehouseLocation::class.java, ISWorkflow::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, ISDriver::class.java,
                Boolean::class.javaPrimitiveType, Date::class.java, List::class.java, List::class.java, List::class.java,
                ISZone::class.java, Long::class.javaPrimitiveType, List::class.java, ISCard::class.java,
                ISBatchMetrics::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType, ISBatch.BatchModifier::class.java,
                Boolean::class.javaObjectType, ISBatch.LabelGenerationTemplate::class.java, List::class.java,
                List::class.java, Boolean::class.javaPrimitiveType, BatchClientSettings::class.java,
                Date::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        // The order must match the parameter types listed above exactly: the 49 properties, a null
        // expiresAt (not in the JSON, so its mask1 bit stays set and it takes its default), the
        // coachmark flag, then mask0, mask1 and a null marker. Primitives are boxed into the Object array and unboxed
        // by reflection.
        val constructorArgs = arrayOf(
                id, batchType, declineButtons, driverId, earnings, expirationDuration,
                orderDeliveries, suggestedWarehouseLocation, onDemand, warehouse, allWarehouses,
                assignedAt, doneAt, goalTime, warehouseLocation, workflow, demo,
                requireSuggestedWarehouseLocation, shopper, showNoTimerOrientation, timerStartedAt,
                warehouseLocations, primaryWarehouseLocations, allPotentialWarehouseLocations, zone, zoneId,
                clubMemberships, currentVirtualCard, metrics, silenceAcceptTimer,
                hideDeclineSurvey, useMachine, machineId, isPartnerPick,
                shouldCheckShoppingLocation, supportDap, chatAllowed, bypassUseSingleBarcode,
                loudMode, involvesRunningCustomer, involvesRunningDriver, hideWithCauseReasons,
                badgeModifier, includeBatchIdOnBagCreation, labelGenerationTemplate, taskTypes,
                possibleCartPositions, isThinFromAssignment, clientSettings, null, shouldShowPickingCoachmark, mask0, mask1, null
        )
        // newInstance wraps any exception thrown by the constructor in an
        // InvocationTargetException. Each parameter whose bit is still set in mask0 or mask1 is
        // replaced by the default declared in ISBatch. The constructor is looked up by reflection
        // on every call that reaches this point.
        return defaultsConstructor.newInstance(*constructorArgs)
    }

    /**
     * Writes the value as one JSON object. Names are emitted in options order, and each value is
     * written by the same delegate used for reading. expiresAt has no JSON name here, so it is
     * never written, and a round trip leaves it at its default.
     */
    override fun toJson(writer: JsonWriter, value: ISBatch?) {
        // A null top-level value is refused rather than written as JSON null. Callers that need
        // null must wrap this adapter with nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written unconditionally. For nullable values the delegate writes a null,
        // and whether the name then appears in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("batch_type")
        iSBatchTypeAdapter.toJson(writer, value.batchType)
        writer.name("decline_buttons")
        listOfNullableEAdapter.toJson(writer, value.declineButtons)
        writer.name("driver_id")
        // Nullable properties such as driver_id go through their boxed or nullable delegates, so a
        // null property is written as a JSON null and not rejected.
        nullableLongAdapter.toJson(writer, value.driverId)
        writer.name("earnings")
        nullableISBatchEarningsAdapter.toJson(writer, value.earnings)
        writer.name("expiration_duration")
        nullableIntAdapter.toJson(writer, value.expirationDuration)
        writer.name("order_deliveries")
        listOfNullableEAdapter1.toJson(writer, value.orderDeliveries)
        writer.name("suggested_warehouse_location")
        nullableISWarehouseLocationAdapter.toJson(writer, value.suggestedWarehouseLocation)
        writer.name("on_demand")
        booleanAdapter.toJson(writer, value.onDemand)
        writer.name("warehouse")
        nullableISWarehouseAdapter.toJson(writer, value.warehouse)
        writer.name("all_warehouses")
        listOfNullableEAdapter2.toJson(writer, value.allWarehouses)
        writer.name("assigned_at")
        nullableDateAdapter.toJson(writer, value.assignedAt)
        writer.name("done_at")
        nullableDateAdapter.toJson(writer, value.doneAt)
        writer.name("goal_time")
        intAdapter.toJson(writer, value.goalTime)
        writer.name("warehouse_location")
        nullableISWarehouseLocationAdapter.toJson(writer, value.warehouseLocation)
        writer.name("workflow")
        iSWorkflowAdapter.toJson(writer, value.workflow)
        writer.name("demo")
        booleanAdapter.toJson(writer, value.isDemo)
        writer.name("require_suggested_warehouse_location")
        booleanAdapter.toJson(writer, value.isRequireSuggestedWarehouseLocation)
        writer.name("shopper")
        nullableISDriverAdapter.toJson(writer, value.shopper)
        writer.name("show_no_timer_orientation")
        booleanAdapter.toJson(writer, value.showNoTimerOrientation)
        writer.name("timer_started_at")
        nullableDateAdapter.toJson(writer, value.timerStartedAt)
        writer.name("warehouse_locations")
        listOfNullableEAdapter3.toJson(writer, value.warehouseLocations)
        writer.name("primary_warehouse_locations")
        listOfNullableEAdapter3.toJson(writer, value.primaryWarehouseLocations)
        writer.name("all_potential_warehouse_locations")
        listOfNullableEAdapter3.toJson(writer, value.allPotentialWarehouseLocations)
        writer.name("zone")
        nullableISZoneAdapter.toJson(writer, value.zone)
        writer.name("zone_id")
        longAdapter.toJson(writer, value.zoneId)
        writer.name("club_memberships")
        nullableListOfNullableEAdapter.toJson(writer, value.clubMemberships)
        writer.name("current_virtual_card")
        nullableISCardAdapter.toJson(writer, value.currentVirtualCard)
        writer.name("metrics")
        nullableISBatchMetricsAdapter.toJson(writer, value.metrics)
        writer.name("silence_accept_timer")
        booleanAdapter.toJson(writer, value.silenceAcceptTimer)
        writer.name("hide_decline_survey")
        booleanAdapter.toJson(writer, value.hideDeclineSurvey)
        writer.name("use_machine")
        booleanAdapter.toJson(writer, value.useMachine)
        writer.name("machine_id")
        nullableStringAdapter.toJson(writer, value.machineId)
        writer.name("is_partner_pick")
        booleanAdapter.toJson(writer, value.isPartnerPick)
        writer.name("shopping_location_check")
        booleanAdapter.toJson(writer, value.shouldCheckShoppingLocation)
        writer.name("support_dap")
        nullableStringAdapter.toJson(writer, value.supportDap)
        writer.name("is_chat_allowed")
        // Writing goes through the same TrueIfNull- and FalseIfNull-qualified delegates as
        // reading. Any output transformation therefore comes from those registered adapters.
        booleanAtTrueIfNullAdapter.toJson(writer, value.isChatAllowed)
        writer.name("bypass_use_single_barcode")
        booleanAtFalseIfNullAdapter.toJson(writer, value.bypassUseSingleBarcode)
        writer.name("is_loud_mode")
        booleanAtFalseIfNullAdapter1.toJson(writer, value.isLoudMode)
        writer.name("involves_running_customer")
        nullableBooleanAdapter.toJson(writer, value.involvesRunningCustomer)
        writer.name("involves_running_driver")
        nullableBooleanAdapter.toJson(writer, value.involvesRunningDriver)
        writer.name("hide_with_cause_reasons")
        booleanAtFalseIfNullAdapter2.toJson(writer, value.hideWithCauseReasons)
        writer.name("badge_modifier")
        nullableBatchModifierAdapter.toJson(writer, value.batchModifier)
        writer.name("include_batch_id_on_bag_creation")
        nullableBooleanAdapter.toJson(writer, value.includeBatchIdOnBagCreation)
        writer.name("label_generation_template")
        nullableLabelGenerationTemplateAdapter.toJson(writer, value.labelGenerationTemplate)
        writer.name("task_types")
        nullableListOfNullableEAdapter1.toJson(writer, value.taskTypes)
        writer.name("possible_cart_positions")
        nullableListOfNullableEAdapter2.toJson(writer, value.possibleCartPositions)
        writer.name("isThinFromAssignment")
        booleanAdapter.toJson(writer, value.isThinFromAssignment)
        writer.name("clientSettings")
        batchClientSettingsAdapter.toJson(writer, value.clientSettings)
        // The last name written is show_picking_coachmark. Its bit (18 of mask1) is the one placed
        // after the expiresAt slot during reading.
        writer.name("show_picking_coachmark")
        booleanAdapter.toJson(writer, value.shouldShowPickingCoachmark)
        writer.endObject()
    }

    /**
     * Returns a fixed label built from two string literals. It names the target type and shows
     * nothing of the adapter's state.
     */
    override fun toString(): String {
        return String.format("%s(%s)", "GeneratedJsonAdapter", "ISBatch")
    }
}
