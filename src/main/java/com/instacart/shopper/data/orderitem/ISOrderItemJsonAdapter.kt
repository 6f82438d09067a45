/*
 * Converts between JSON objects and ISOrderItem values with Moshi, reading and writing 59
 * snake_case keys through sub-adapter fields that are resolved once from the given Moshi. fromJson
 * scans the object key by key and keeps each value in a local. For each key it sees, it clears one
 * bit in mask0 or mask1. It also collects every null violation so they can all be thrown together
 * at the end. When every key is present it calls ISOrderItem's constructor directly; otherwise it
 * calls the default-arguments constructor by reflection with both masks, so absent keys take their
 * declared defaults. toJson writes the same keys in the same order.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemSetVia
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus
import com.instacart.shopper.data.orderitem.configurable.ISUnitConfiguration
import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.instacart.shopper.moshi.adapter.TrueIfNull
import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Every property below is a sub-adapter looked up from this moshi during construction. Moshi's
 * lookup throws IllegalArgumentException when nothing can handle a type, so construction fails
 * before any parse. The third argument of each lookup is a field name that Moshi uses when it
 * describes a failed lookup. Where one field serves several keys, that name matches only one of
 * them.
 */
class ISOrderItemJsonAdapter(moshi: Moshi) : JsonAdapter<ISOrderItem>() {

    /**
     * The index order in this list is the contract for fromJson. selectName returns the position
     * of a matched key. Position i picks the branch numbered i and the bit it clears: bit i of
     * mask0 for 0 to 31, and bit i minus 32 of mask1 for 32 to 58. Inserting a key anywhere but
     * the end shifts every later branch and bit. The when branches, the mask literals and the
     * all-present constant must then all move together.
     */
    private val options = JsonReader.Options.of(
        "id",
        "order_delivery_id",
        "added_by_driver_id",
        "item",
        "ordered_weight",
        "picked_at",
        "ordered_quantity",
        "replacement_notes",
        "replacement_policy",
        "item_replacement_allowed",
        "skip_refund_customer_review",
        "skip_replace_customer_review",
        "special_instructions",
        "order_item_id",
        "recently_found_items",
        "order_ahead",
        "unit_configurations",
        "is_rx_item",
        "is_ebt_funded",
        "status",
        "picked_via",
        "scans",
        "order_item_changes",
        "delivered_weight",
        "delivered_quantity",
        "certified_delivery_item",
        "needs_id_verification",
        "added_by_customer_after_picking_started",
        "can_force_not_found_aisle_photo",
        "bypass_weight_input_enabled",
        "should_pick",
        "retailer_balance_on_hand_qty",
        "retailer_stock_level",
        "substitute",
        "inFlightId",
        "is_esl_flash_available",
        "is_deferred",
        "balance_on_hand_prompt",
        "unfound_flow",
        "order_item_change_flow",
        "original_item_row",
        "substitute_item_row",
        "requires_item_image_match",
        "nearby_items",
        "shelf_visualization",
        "is_critical_item",
        "requires_sourced_imagery",
        "synchronized_at",
        "parent_order_item_id",
        "parent_partial_replacement",
        "is_refund_not_allowed",
        "partial_replacement_flow",
        "preference_picker_flow",
        "multi_scan_flow",
        "validation_rules",
        "substitute_validation_rules",
        "store_view_features",
        "bin_assignment_flow",
        "bin_assignment"
    )

    /**
     * Plain primitive long adapter with no qualifier, shared by id, order_delivery_id and
     * inFlightId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    /**
     * Looked up with the ZeroIfNull qualifier, so Moshi returns whatever adapter is registered for
     * Long plus that annotation rather than the plain one. What happens to a JSON null is decided
     * by that registered adapter, not here.
     */
    private val longAtZeroIfNullAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            setOf(ZeroIfNull()),
            "addedByDriverId"
        )

    /**
     * Adapter for the required item key. Its nullable twin, nullableISItemAdapter, serves
     * substitute, and both resolve the same ISItem type.
     */
    private val iSItemAdapter: JsonAdapter<ISItem> = moshi.adapter(ISItem::class.java, emptySet(),
        "item")

    /**
     * Serves ordered_weight only. orderedQuantityAdapter is looked up with the identical type and
     * qualifier but is kept as its own field.
     */
    private val doubleAtZeroIfNullAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            setOf(ZeroIfNull()),
            "orderedWeight"
        )


    /**
     * Shared by picked_at and synchronized_at. Both are nullable, so fromJson stores the result
     * without a null check.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "pickedAt")

    /**
     * Same Double type and ZeroIfNull qualifier as doubleAtZeroIfNullAdapter, used for
     * ordered_quantity.
     */
    private val orderedQuantityAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            setOf(ZeroIfNull()),
            "orderedQuantity"
        )


    /**
     * Shared by replacement_notes, replacement_policy and special_instructions. All three are
     * assigned directly because null is an accepted value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "replacementNotes")

    /**
     * Plain primitive boolean adapter used for eight keys: item_replacement_allowed,
     * certified_delivery_item, needs_id_verification, added_by_customer_after_picking_started,
     * can_force_not_found_aisle_photo, bypass_weight_input_enabled, is_esl_flash_available and
     * requires_item_image_match. A null result for any of them is recorded as a violation.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "itemReplacementAllowed")


    /**
     * First of seven fields looked up with Boolean and the FalseIfNull qualifier, one field per
     * key. The keys are skip_refund_customer_review, skip_replace_customer_review, is_ebt_funded,
     * is_critical_item, requires_sourced_imagery, parent_partial_replacement and
     * is_refund_not_allowed.
     */
    private val skipRefundCustomerReviewAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(FalseIfNull()),
            "skipRefundCustomerReview"
        )

    private val skipReplaceCustomerReviewAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(FalseIfNull()),
            "skipReplaceCustomerReview"
        )

    /**
     * Serves order_item_id. It uses the same type and qualifier as longAtZeroIfNullAdapter but is
     * a separate field.
     */
    private val orderItemIdAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            setOf(ZeroIfNull()),
            "orderItemId"
        )

    /**
     * Serves the recently_found_items key, which fills recentlyFoundItemInfo. Null is stored as
     * given.
     */
    private val nullableISRecentlyFoundItemInfoAdapter: JsonAdapter<ISRecentlyFoundItemInfo?> =
        moshi.adapter(
            ISRecentlyFoundItemInfo::class.java, emptySet(), "recentlyFoundItemInfo")

    private val nullableOrderAheadAdapter: JsonAdapter<OrderAhead?> =
        moshi.adapter(OrderAhead::class.java, emptySet(), "orderAhead")

    /**
     * Built from a parameterized List of ISUnitConfiguration, because the raw List class would
     * lose the element type Moshi needs to pick the element adapter. Its result is assigned
     * without a null check.
     */
    private val unitConfigurationsAdapter: JsonAdapter<List<ISUnitConfiguration>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, ISUnitConfiguration::class.java
            ), emptySet(), "unitConfigurations"
        )

    /**
     * Uses the boxed Boolean type, so a JSON null can come back as null. Shared by is_rx_item and
     * is_deferred.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRxItem")

    private val isEbtFundedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(FalseIfNull()),
            "isEbtFunded"
        )

    /**
     * Nullable; status and picked_via are stored without null checks and write back whatever the
     * property holds.
     */
    private val nullableOrderItemStatusAdapter: JsonAdapter<OrderItemStatus?> =
        moshi.adapter(
            OrderItemStatus::class.java, emptySet(), "status")

    private val nullableOrderItemSetViaAdapter: JsonAdapter<OrderItemSetVia?> =
        moshi.adapter(
            OrderItemSetVia::class.java, emptySet(), "pickedVia")

    /**
     * Declared non-null, so in fromJson a null result for scans is recorded as a violation instead
     * of being stored.
     */
    private val scansAdapter: JsonAdapter<List<ISOrderItemScan>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, ISOrderItemScan::class.java
            ), emptySet(), "scans"
        )

    private val orderItemChangesAdapter: JsonAdapter<List<ISOrderItemChange>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, ISOrderItemChange::class.java
            ), emptySet(), "orderItemChanges"
        )

    /**
     * Boxed Double, shared by delivered_weight, delivered_quantity and
     * retailer_balance_on_hand_qty. All three are stored as given, including null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "deliveredWeight")

    /**
     * The only field looked up with TrueIfNull, and it serves should_pick. The local shouldPick in
     * fromJson still starts at false. That start value is ignored when the key is absent, because
     * the key's mask bit stays set.
     */
    private val shouldPickAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(TrueIfNull()),
            "shouldPick"
        )

    private val nullableStockLevelAdapter: JsonAdapter<StockLevel?> =
        moshi.adapter(StockLevel::class.java, emptySet(), "retailerStockLevel")

    /**
     * Nullable counterpart of iSItemAdapter, used for substitute, where null is stored instead of
     * being reported.
     */
    private val nullableISItemAdapter: JsonAdapter<ISItem?> =
        moshi.adapter(ISItem::class.java, emptySet(), "substitute")

    private val nullableISBalanceOnHandPromptAdapter: JsonAdapter<ISBalanceOnHandPrompt?> =
        moshi.adapter(
            ISBalanceOnHandPrompt::class.java, emptySet(), "balanceOnHandPrompt")

    private val nullableUnfoundFlowAdapter: JsonAdapter<UnfoundFlow?> =
        moshi.adapter(UnfoundFlow::class.java, emptySet(), "unfoundFlow")

    private val nullableOrderItemChangeFlowAdapter: JsonAdapter<OrderItemChangeFlow?> =
        moshi.adapter(
            OrderItemChangeFlow::class.java, emptySet(), "orderItemChangeFlow")

    /**
     * Shared by original_item_row and substitute_item_row.
     */
    private val nullablePickingItemRowAdapter: JsonAdapter<PickingItemRow?> =
        moshi.adapter(
            PickingItemRow::class.java, emptySet(), "originalItemRow")

    /**
     * Serves the nearby_items key, which fills the nearbyItemImages property. The list itself is
     * required, and its String elements come from Moshi's String adapter.
     */
    private val nearbyItemImagesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, String::class.java
            ), emptySet(), "nearbyItemImages"
        )

    private val nullableShelfVisualizationAdapter: JsonAdapter<ShelfVisualization?> =
        moshi.adapter(
            ShelfVisualization::class.java, emptySet(), "shelfVisualization")

    /**
     * Separate FalseIfNull field for is_critical_item; requiresSourcedImageryAdapter below follows
     * the same pattern for its own key.
     */
    private val isCriticalItemAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(FalseIfNull()),
            "isCriticalItem"
        )

    private val requiresSourcedImageryAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(FalseIfNull()),
            "requiresSourcedImagery"
        )

    /**
     * Boxed Long so parent_order_item_id can be null. Unlike with longAdapter, a null result is
     * stored, not reported.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "parentOrderItemId")

    /**
     * Serves the key parent_partial_replacement, which fills isParentOfPartialReplacement.
     */
    private val isParentOfPartialReplacementAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(FalseIfNull()),
            "isParentOfPartialReplacement"
        )

    private val isRefundNotAllowedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            setOf(FalseIfNull()),
            "isRefundNotAllowed"
        )

    private val nullablePartialReplacementFlowAdapter: JsonAdapter<PartialReplacementFlow?> =
        moshi.adapter(
            PartialReplacementFlow::class.java, emptySet(), "partialReplacementFlow")

    private val nullablePreferencePickerFlowAdapter: JsonAdapter<PreferencePickerFlow?> =
        moshi.adapter(
            PreferencePickerFlow::class.java, emptySet(), "preferencePickerFlow")

    private val nullableMultiScanFlowAdapter: JsonAdapter<MultiScanFlow?> =
        moshi.adapter(MultiScanFlow::class.java, emptySet(), "multiScanFlow")

    /**
     * Shared by validation_rules and substitute_validation_rules. Both lists are required, so a
     * null for either is reported under that list's own property name.
     */
    private val validationRulesAdapter: JsonAdapter<List<HydraValidationRule>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, HydraValidationRule::class.java
            ), emptySet(), "validationRules"
        )

    private val nullableStoreViewFeaturesAdapter: JsonAdapter<StoreViewFeatures?> =
        moshi.adapter(
            StoreViewFeatures::class.java, emptySet(), "storeViewFeatures")

    private val nullableBinAssignmentFlowAdapter: JsonAdapter<BinAssignmentFlow?> =
        moshi.adapter(
            BinAssignmentFlow::class.java, emptySet(), "binAssignmentFlow")

    /**
     * Serves bin_assignment, the last key: index 58, mask1 bit 26.
     */
    private val nullableBinAssignmentAdapter: JsonAdapter<BinAssignment?> =
        moshi.adapter(BinAssignment::class.java, emptySet(), "binAssignment")

    /**
     * Reads one JSON object into an ISOrderItem. A JSON null for a non-null property does not stop
     * the read: its message is collected and the whole object is still consumed. Then one
     * JsonDataException carrying every message is thrown. For an empty object no bit is cleared,
     * so mask0 and mask1 stay -1, and the defaults constructor is told to use the default for
     * every parameter.
     */
    override fun fromJson(reader: JsonReader): ISOrderItem {
        // A Set of messages from Util.unexpectedNull. Each message names the property, the JSON
        // key and the reader's path, so an identical message is kept only once.
        var missingProperties: MutableSet<String?> = mutableSetOf()

        reader.beginObject()
        // Bit i stands for options index i, from 0 to 31. The mask starts as all ones (-1), and a
        // bit is cleared when its key is read, so after the loop a set bit means the key was
        // absent. This matches Kotlin's default-arguments constructor, where a set bit selects the
        // declared default.
        var mask0 = -1
        // Same scheme for indices 32 to 58, which use bits 0 to 26. Bits 27 to 31 belong to no key
        // and stay set, which is why the all-present value is -134217728 rather than 0.
        var mask1 = -1
        // These start values reach the constructor for an absent key only through the defaults
        // path, where the set mask bit makes the constructor ignore them. They exist to fill the
        // argument list.
        var id = 0L
        var orderDeliveryId = 0L
        var addedByDriverId = 0L
        var item: ISItem? = null
        var orderedWeight = 0.0
        var pickedAt: Date? = null
        var orderedQuantity = 0.0
        var replacementNotes: String? = null
        var replacementPolicy: String? = null
        var itemReplacementAllowed = false
        var skipRefundCustomerReview = false
        var skipReplaceCustomerReview = false
        var specialInstructions: String? = null
        var orderItemId = 0L
        var recentlyFoundItemInfo: ISRecentlyFoundItemInfo? = null
        var orderAhead: OrderAhead? = null
        var unitConfigurations: List<ISUnitConfiguration>? = null
        var isRxItem: Boolean? = null
        var isEbtFunded = false
        var status: OrderItemStatus? = null
        var pickedVia: OrderItemSetVia? = null
        var scans: List<ISOrderItemScan>? = null
        var orderItemChanges: List<ISOrderItemChange>? = null
        var deliveredWeight: Double? = null
        var deliveredQuantity: Double? = null
        var certifiedDeliveryItem = false
        var needsIdVerification = false
        var addedByCustomerAfterPickingStarted = false
        // Filled from the key can_force_not_found_aisle_photo, not from a key spelled like its own
        // name.
        var hasOosFriction = false
        var isBypassWeightInputEnabled = false
        var shouldPick = false
        var retailerBalanceOnHandQty: Double? = null
        var retailerStockLevel: StockLevel? = null
        var substitute: ISItem? = null
        var inFlightId = 0L
        var isEslFlashAvailable = false
        var isDeferred: Boolean? = null
        var balanceOnHandPrompt: ISBalanceOnHandPrompt? = null
        var unfoundFlow: UnfoundFlow? = null
        var orderItemChangeFlow: OrderItemChangeFlow? = null
        var originalItemRow: PickingItemRow? = null
        var substituteItemRow: PickingItemRow? = null
        var requiresItemImageMatch = false
        var nearbyItemImages: List<String>? = null
        var shelfVisualization: ShelfVisualization? = null
        var isCriticalItem = false
        var requiresSourcedImagery = false
        var synchronizedAt: Date? = null
        var parentOrderItemId: Long? = null
        var isParentOfPartialReplacement = false
        var isRefundNotAllowed = false
        var partialReplacementFlow: PartialReplacementFlow? = null
        var preferencePickerFlow: PreferencePickerFlow? = null
        var multiScanFlow: MultiScanFlow? = null
        var validationRules: List<HydraValidationRule>? = null
        var substituteValidationRules: List<HydraValidationRule>? = null
        var storeViewFeatures: StoreViewFeatures? = null
        var binAssignmentFlow: BinAssignmentFlow? = null
        var binAssignment: BinAssignment? = null

        // Reads keys until the object ends. A key that appears twice is read twice and the later
        // value wins; clearing its bit again has no further effect.
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index. It returns -1
            // when the key is not in the list, and in that case the key has not been consumed yet.
            when (reader.selectName(options)) {
                0 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        // Util.unexpectedNull builds the exception that would be thrown, but only
                        // its message is kept. This lets reading continue, so every violation in
                        // the object is reported at once.
                        missingProperties.add(Util.unexpectedNull("id", "id", reader).message)
                    } else {
                        id = result
                    }
                    // 1.inv() is all ones except bit 0, matching index 0. The bit is cleared even
                    // after a null; any recorded message ends in a throw before the masks are
                    // used.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("orderDeliveryId", "order_delivery_id", reader).message)
                    } else {
                        orderDeliveryId = result
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    val result = longAtZeroIfNullAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("addedByDriverId", "added_by_driver_id", reader).message)
                    } else {
                        addedByDriverId = result
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    val result = iSItemAdapter.fromJson(reader)
                    if (result == null) {
                        // A null for item is reported. If the key is absent, item stays null and
                        // is passed to the defaults constructor with mask0 bit 3 still set.
                        missingProperties.add(Util.unexpectedNull("item", "item", reader).message)
                    } else {
                        item = result
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    val result = doubleAtZeroIfNullAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("orderedWeight", "ordered_weight", reader).message)
                    } else {
                        orderedWeight = result
                    }
                    // 0x10 is bit 4, matching index 4. Each branch's hex literal doubles the
                    // previous one, so index n clears the bit 1 shl n.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // A nullable key: the result, null included, is stored as is, and only the bit
                    // is cleared.
                    pickedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    val result = orderedQuantityAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("orderedQuantity", "ordered_quantity", reader).message)
                    } else {
                        orderedQuantity = result
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    replacementNotes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    replacementPolicy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("itemReplacementAllowed", "item_replacement_allowed", reader).message)
                    } else {
                        itemReplacementAllowed = result
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    val result = skipRefundCustomerReviewAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("skipRefundCustomerReview", "skip_refund_customer_review", reader).message)
                    } else {
                        skipRefundCustomerReview = result
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    val result = skipReplaceCustomerReviewAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("skipReplaceCustomerReview", "skip_replace_customer_review", reader).message)
                    } else {
                        skipReplaceCustomerReview = result
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    specialInstructions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    val result = orderItemIdAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("orderItemId", "order_item_id", reader).message)
                    } else {
                        orderItemId = result
                    }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // recently_found_items fills recentlyFoundItemInfo. It is index 14, so it
                    // clears bit 0x4000.
                    recentlyFoundItemInfo = nullableISRecentlyFoundItemInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    orderAhead = nullableOrderAheadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    // Stored as given. A null here is not reported because unitConfigurations is a
                    // nullable list, unlike scans, order_item_changes, nearby_items and both
                    // validation rule lists.
                    unitConfigurations = unitConfigurationsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    isRxItem = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    val result = isEbtFundedAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("isEbtFunded", "is_ebt_funded", reader).message)
                    } else {
                        isEbtFunded = result
                    }
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    status = nullableOrderItemStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    pickedVia = nullableOrderItemSetViaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    val result = scansAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("scans", "scans", reader).message)
                    } else {
                        scans = result
                    }
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    val result = orderItemChangesAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(
                            Util.unexpectedNull(
                                "orderItemChanges",
                                "order_item_changes",
                                reader
                            ).message
                        )
                    } else {
                        orderItemChanges = result
                    }
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    deliveredWeight = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    deliveredQuantity = nullableDoubleAdapter.fromJson(reader)
                    // From index 24 the inverted mask is written out directly: 0xfeffffff is all
                    // ones except bit 24 (0x01000000). toInt() is needed because the literal
                    // exceeds Int.MAX_VALUE, so it is a Long until converted.
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("certifiedDeliveryItem", "certified_delivery_item", reader).message)
                    } else {
                        certifiedDeliveryItem = result
                    }
                    // 0xfdffffff clears bit 25 (0x02000000), matching index 25.
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("needsIdVerification", "needs_id_verification", reader).message)
                    } else {
                        needsIdVerification = result
                    }
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(
                            Util.unexpectedNull(
                                "addedByCustomerAfterPickingStarted",
                                "added_by_customer_after_picking_started",
                                reader
                            ).message
                        )
                    } else {
                        addedByCustomerAfterPickingStarted = result
                    }
                    // -134217729 equals the inverse of 1 shl 27: every bit but 27 is set, which
                    // clears the bit for index 27.
                    mask0 = mask0 and -134217729
                }
                28 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("hasOosFriction", "can_force_not_found_aisle_photo", reader).message)
                    } else {
                        hasOosFriction = result
                    }
                    // -268435457 is the inverse of 1 shl 28, for index 28.
                    mask0 = mask0 and -268435457
                }
                29 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("isBypassWeightInputEnabled", "bypass_weight_input_enabled", reader).message)
                    } else {
                        isBypassWeightInputEnabled = result
                    }
                    // -536870913 is the inverse of 1 shl 29, for index 29.
                    mask0 = mask0 and -536870913
                }
                30 -> {
                    val result = shouldPickAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("shouldPick", "should_pick", reader).message)
                    } else {
                        shouldPick = result
                    }
                    // -1073741825 is the inverse of 1 shl 30, for index 30.
                    mask0 = mask0 and -1073741825
                }
                31 -> {
                    retailerBalanceOnHandQty = nullableDoubleAdapter.fromJson(reader)
                    // 0x7fffffff clears only bit 31, the sign bit, for index 31. Once all 32 keys
                    // of this range are read, mask0 is exactly 0.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    // retailer_stock_level, at index 32, is the first key tracked by mask1. From
                    // here, index k clears mask1 bit k minus 32.
                    retailerStockLevel = nullableStockLevelAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    substitute = nullableISItemAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    // The JSON key inFlightId is camelCase, while the other keys are snake_case or
                    // single words. toJson writes it back under the same spelling.
                    val result = longAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("inFlightId", "inFlightId", reader).message)
                    } else {
                        inFlightId = result
                    }
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("isEslFlashAvailable", "is_esl_flash_available", reader).message)
                    } else {
                        isEslFlashAvailable = result
                    }
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    // is_deferred shares nullableBooleanAdapter with is_rx_item, so null stays
                    // null.
                    isDeferred = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    balanceOnHandPrompt =
                        nullableISBalanceOnHandPromptAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
                38 -> {
                    unfoundFlow = nullableUnfoundFlowAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    orderItemChangeFlow =
                        nullableOrderItemChangeFlowAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }
                40 -> {
                    originalItemRow = nullablePickingItemRowAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    substituteItemRow = nullablePickingItemRowAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    val result = booleanAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("requiresItemImageMatch", "requires_item_image_match", reader).message)
                    } else {
                        requiresItemImageMatch = result
                    }
                    mask1 = mask1 and 0x400.inv()
                }
                43 -> {
                    val result = nearbyItemImagesAdapter.fromJson(reader)
                    if (result == null) {
                        // The message uses nearby_items as the JSON name and nearbyItemImages as
                        // the property name, matching the key at index 43 in options.
                        missingProperties.add(Util.unexpectedNull("nearbyItemImages", "nearby_items", reader).message)
                    } else {
                        nearbyItemImages = result
                    }
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    shelfVisualization =
                        nullableShelfVisualizationAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                45 -> {
                    val result = isCriticalItemAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("isCriticalItem", "is_critical_item", reader).message)
                    } else {
                        isCriticalItem = result
                    }
                    mask1 = mask1 and 0x2000.inv()
                }
                46 -> {
                    val result = requiresSourcedImageryAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("requiresSourcedImagery", "requires_sourced_imagery", reader).message)
                    } else {
                        requiresSourcedImagery = result
                    }
                    mask1 = mask1 and 0x4000.inv()
                }
                47 -> {
                    // synchronized_at reuses the date adapter from picked_at and clears mask1 bit
                    // 15, for index 47.
                    synchronizedAt = nullableDateAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8000.inv()
                }
                48 -> {
                    // A missing key and an explicit null both leave this local null; only the mask
                    // bit tells them apart. A missing key keeps the bit set so the constructor
                    // default applies, while an explicit null clears it so null is passed through.
                    parentOrderItemId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10000.inv()
                }
                49 -> {
                    val result = isParentOfPartialReplacementAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("isParentOfPartialReplacement", "parent_partial_replacement", reader).message)
                    } else {
                        isParentOfPartialReplacement = result
                    }
                    mask1 = mask1 and 0x20000.inv()
                }
                50 -> {
                    val result = isRefundNotAllowedAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("isRefundNotAllowed", "is_refund_not_allowed", reader).message)
                    } else {
                        isRefundNotAllowed = result
                    }
                    mask1 = mask1 and 0x40000.inv()
                }
                51 -> {
                    partialReplacementFlow =
                        nullablePartialReplacementFlowAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80000.inv()
                }
                52 -> {
                    preferencePickerFlow =
                        nullablePreferencePickerFlowAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100000.inv()
                }
                53 -> {
                    multiScanFlow = nullableMultiScanFlowAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200000.inv()
                }
                54 -> {
                    val result = validationRulesAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("validationRules", "validation_rules", reader).message)
                    } else {
                        validationRules = result
                    }
                    mask1 = mask1 and 0x400000.inv()
                }
                55 -> {
                    // Reuses validationRulesAdapter. Only the target local and the reported names
                    // differ from index 54.
                    val result = validationRulesAdapter.fromJson(reader)
                    if (result == null) {
                        missingProperties.add(Util.unexpectedNull("substituteValidationRules", "substitute_validation_rules", reader).message)
                    } else {
                        substituteValidationRules = result
                    }
                    mask1 = mask1 and 0x800000.inv()
                }
                56 -> {
                    storeViewFeatures = nullableStoreViewFeaturesAdapter.fromJson(reader)
                    // 0xfeffffff here clears mask1 bit 24, for index 56.
                    mask1 = mask1 and 0xfeffffff.toInt()
                }
                57 -> {
                    binAssignmentFlow =
                        nullableBinAssignmentFlowAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }
                58 -> {
                    binAssignment = nullableBinAssignmentAdapter.fromJson(reader)
                    // 0xfbffffff clears bit 26, the last key's bit. With all 27 bits for indices
                    // 32 to 58 cleared, mask1 equals 0xf8000000, which as an Int is -134217728.
                    mask1 = mask1 and 0xfbffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has already consumed the key, so skipValue discards its value,
                    // including a nested object or array.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace and is reached only after hasNext returns false.
        reader.endObject()

        // The throw comes after endObject, so the reader has already moved past this object. The
        // messages are joined one per line.
        if (missingProperties.isNotEmpty()) {
            throw JsonDataException(missingProperties.joinToString("\n"))
        }

        // Every property was present: use the primary constructor. Otherwise the
        // defaults constructor fills in ISOrderItem's default values for the absent ones.
        if (mask0 == 0 && mask1 == -134217728) {
            // -134217728 is 0xf8000000: mask1 with bits 0 to 26 cleared and the unused bits 27 to
            // 31 still set. With mask0 also at 0, every key was read. The !! operators rely on
            // that: each required value was read, and since no message was recorded, none is null.
            return ISOrderItem(
                id = id,
                orderDeliveryId = orderDeliveryId,
                addedByDriverId = addedByDriverId,
                item = item!!,
                orderedWeight = orderedWeight,
                pickedAt = pickedAt,
                orderedQuantity = orderedQuantity,
                replacementNotes = replacementNotes,
                replacementPolicy = replacementPolicy,
                itemReplacementAllowed = itemReplacementAllowed,
                skipRefundCustomerReview = skipRefundCustomerReview,
                skipReplaceCustomerReview = skipReplaceCustomerReview,
                specialInstructions = specialInstructions,
                orderItemId = orderItemId,
                recentlyFoundItemInfo = recentlyFoundItemInfo,
                orderAhead = orderAhead,
                unitConfigurations = unitConfigurations,
                isRxItem = isRxItem,
                isEbtFunded = isEbtFunded,
                status = status,
                pickedVia = pickedVia,
                scans = scans!!,
                orderItemChanges = orderItemChanges!!,
                deliveredWeight = deliveredWeight,
                deliveredQuantity = deliveredQuantity,
                certifiedDeliveryItem = certifiedDeliveryItem,
                needsIdVerification = needsIdVerification,
                addedByCustomerAfterPickingStarted = addedByCustomerAfterPickingStarted,
                hasOosFriction = hasOosFriction,
                isBypassWeightInputEnabled = isBypassWeightInputEnabled,
                shouldPick = shouldPick,
                retailerBalanceOnHandQty = retailerBalanceOnHandQty,
                retailerStockLevel = retailerStockLevel,
                substitute = substitute,
                inFlightId = inFlightId,
                isEslFlashAvailable = isEslFlashAvailable,
                isDeferred = isDeferred,
                balanceOnHandPrompt = balanceOnHandPrompt,
                unfoundFlow = unfoundFlow,
                orderItemChangeFlow = orderItemChangeFlow,
                originalItemRow = originalItemRow,
                substituteItemRow = substituteItemRow,
                requiresItemImageMatch = requiresItemImageMatch,
                nearbyItemImages = nearbyItemImages!!,
                shelfVisualization = shelfVisualization,
                isCriticalItem = isCriticalItem,
                requiresSourcedImagery = requiresSourcedImagery,
                synchronizedAt = synchronizedAt,
                parentOrderItemId = parentOrderItemId,
                isParentOfPartialReplacement = isParentOfPartialReplacement,
                isRefundNotAllowed = isRefundNotAllowed,
                partialReplacementFlow = partialReplacementFlow,
                preferencePickerFlow = preferencePickerFlow,
                multiScanFlow = multiScanFlow,
                validationRules = validationRules!!,
                substituteValidationRules = substituteValidationRules!!,
                storeViewFeatures = storeViewFeatures,
                binAssignmentFlow = binAssignmentFlow,
                binAssignment = binAssignment,
            )
        }
        // Looked up by reflection each time this path runs. The type list must match ISOrderItem's
        // parameter list in order, followed by two Ints for the masks and the marker class;
        // otherwise getDeclaredConstructor throws NoSuchMethodException. List stands for every
        // list-typed parameter because generic arguments are erased at runtime.
        val defaultsConstructor = ISOrderItem::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            ISItem::class.java,
            Double::class.javaPrimitiveType,
            Date::class.java,
            Double::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Long::class.javaPrimitiveType,
            ISRecentlyFoundItemInfo::class.java,
            OrderAhead::class.java,
            List::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            OrderItemStatus::class.java,
            OrderItemSetVia::class.java,
            List::class.java,
            List::class.java,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Double::class.javaObjectType,
            StockLevel::class.java,
            ISItem::class.java,
            Long::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaObjectType,
            ISBalanceOnHandPrompt::class.java,
            UnfoundFlow::class.java,
            OrderItemChangeFlow::class.java,
            PickingItemRow::class.java,
            PickingItemRow::class.java,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            ShelfVisualization::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Date::class.java,
            Long::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            PartialReplacementFlow::class.java,
            PreferencePickerFlow::class.java,
            MultiScanFlow::class.java,
            List::class.java,
            List::class.java,
            StoreViewFeatures::class.java,
            BinAssignmentFlow::class.java,
            BinAssignment::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        // Arguments follow the same order, and the primitives are boxed for the vararg. mask0 and
        // mask1 tell the constructor which parameters to replace with defaults. For example, a
        // body without should_pick leaves mask0 bit 30 set, so shouldPick takes its declared
        // default instead of the local false. The trailing null fills the marker slot. An
        // exception thrown inside the constructor arrives wrapped in InvocationTargetException.
        return defaultsConstructor.newInstance(
            id,
            orderDeliveryId,
            addedByDriverId,
            item,
            orderedWeight,
            pickedAt,
            orderedQuantity,
            replacementNotes,
            replacementPolicy,
            itemReplacementAllowed,
            skipRefundCustomerReview,
            skipReplaceCustomerReview,
            specialInstructions,
            orderItemId,
            recentlyFoundItemInfo,
            orderAhead,
            unitConfigurations,
            isRxItem,
            isEbtFunded,
            status,
            pickedVia,
            scans,
            orderItemChanges,
            deliveredWeight,
            deliveredQuantity,
            certifiedDeliveryItem,
            needsIdVerification,
            addedByCustomerAfterPickingStarted,
            hasOosFriction,
            isBypassWeightInputEnabled,
            shouldPick,
            retailerBalanceOnHandQty,
            retailerStockLevel,
            substitute,
            inFlightId,
            isEslFlashAvailable,
            isDeferred,
            balanceOnHandPrompt,
            unfoundFlow,
            orderItemChangeFlow,
            originalItemRow,
            substituteItemRow,
            requiresItemImageMatch,
            nearbyItemImages,
            shelfVisualization,
            isCriticalItem,
            requiresSourcedImagery,
            synchronizedAt,
            parentOrderItemId,
            isParentOfPartialReplacement,
            isRefundNotAllowed,
            partialReplacementFlow,
            preferencePickerFlow,
            multiScanFlow,
            validationRules,
            substituteValidationRules,
            storeViewFeatures,
            binAssignmentFlow,
            binAssignment,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Writes value as one object with all 59 keys in options order. The value itself must not be
     * null; a caller that needs null support wraps this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ISOrderItem?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are passed to their nullable adapters. Whether a name with a null value
        // appears in the output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("order_delivery_id")
        longAdapter.toJson(writer, value.orderDeliveryId)
        writer.name("added_by_driver_id")
        // Written with the same qualified adapter used for reading, so whatever null or zero
        // handling it has applies in both directions.
        longAtZeroIfNullAdapter.toJson(writer, value.addedByDriverId)
        writer.name("item")
        iSItemAdapter.toJson(writer, value.item)
        writer.name("ordered_weight")
        doubleAtZeroIfNullAdapter.toJson(writer, value.orderedWeight)
        writer.name("picked_at")
        nullableDateAdapter.toJson(writer, value.pickedAt)
        writer.name("ordered_quantity")
        orderedQuantityAdapter.toJson(writer, value.orderedQuantity)
        writer.name("replacement_notes")
        nullableStringAdapter.toJson(writer, value.replacementNotes)
        writer.name("replacement_policy")
        nullableStringAdapter.toJson(writer, value.replacementPolicy)
        writer.name("item_replacement_allowed")
        booleanAdapter.toJson(writer, value.itemReplacementAllowed)
        writer.name("skip_refund_customer_review")
        skipRefundCustomerReviewAdapter.toJson(writer, value.skipRefundCustomerReview)
        writer.name("skip_replace_customer_review")
        skipReplaceCustomerReviewAdapter.toJson(writer, value.skipReplaceCustomerReview)
        writer.name("special_instructions")
        nullableStringAdapter.toJson(writer, value.specialInstructions)
        writer.name("order_item_id")
        orderItemIdAdapter.toJson(writer, value.orderItemId)
        writer.name("recently_found_items")
        nullableISRecentlyFoundItemInfoAdapter.toJson(writer, value.recentlyFoundItemInfo)
        writer.name("order_ahead")
        nullableOrderAheadAdapter.toJson(writer, value.orderAhead)
        writer.name("unit_configurations")
        unitConfigurationsAdapter.toJson(writer, value.unitConfigurations)
        writer.name("is_rx_item")
        nullableBooleanAdapter.toJson(writer, value.isRxItem)
        writer.name("is_ebt_funded")
        isEbtFundedAdapter.toJson(writer, value.isEbtFunded)
        writer.name("status")
        nullableOrderItemStatusAdapter.toJson(writer, value.status)
        writer.name("picked_via")
        nullableOrderItemSetViaAdapter.toJson(writer, value.pickedVia)
        writer.name("scans")
        scansAdapter.toJson(writer, value.scans)
        writer.name("order_item_changes")
        orderItemChangesAdapter.toJson(writer, value.orderItemChanges)
        writer.name("delivered_weight")
        nullableDoubleAdapter.toJson(writer, value.deliveredWeight)
        writer.name("delivered_quantity")
        nullableDoubleAdapter.toJson(writer, value.deliveredQuantity)
        writer.name("certified_delivery_item")
        booleanAdapter.toJson(writer, value.certifiedDeliveryItem)
        writer.name("needs_id_verification")
        booleanAdapter.toJson(writer, value.needsIdVerification)
        writer.name("added_by_customer_after_picking_started")
        booleanAdapter.toJson(writer, value.addedByCustomerAfterPickingStarted)
        writer.name("can_force_not_found_aisle_photo")
        // hasOosFriction goes back out under can_force_not_found_aisle_photo, the same key
        // fromJson reads it from, so a round trip keeps the value.
        booleanAdapter.toJson(writer, value.hasOosFriction)
        writer.name("bypass_weight_input_enabled")
        booleanAdapter.toJson(writer, value.isBypassWeightInputEnabled)
        writer.name("should_pick")
        shouldPickAdapter.toJson(writer, value.shouldPick)
        writer.name("retailer_balance_on_hand_qty")
        nullableDoubleAdapter.toJson(writer, value.retailerBalanceOnHandQty)
        writer.name("retailer_stock_level")
        nullableStockLevelAdapter.toJson(writer, value.retailerStockLevel)
        writer.name("substitute")
        nullableISItemAdapter.toJson(writer, value.substitute)
        writer.name("inFlightId")
        // Uses the same camelCase key, inFlightId, as options.
        longAdapter.toJson(writer, value.inFlightId)
        writer.name("is_esl_flash_available")
        booleanAdapter.toJson(writer, value.isEslFlashAvailable)
        writer.name("is_deferred")
        nullableBooleanAdapter.toJson(writer, value.isDeferred)
        writer.name("balance_on_hand_prompt")
        nullableISBalanceOnHandPromptAdapter.toJson(writer, value.balanceOnHandPrompt)
        writer.name("unfound_flow")
        nullableUnfoundFlowAdapter.toJson(writer, value.unfoundFlow)
        writer.name("order_item_change_flow")
        nullableOrderItemChangeFlowAdapter.toJson(writer, value.orderItemChangeFlow)
        writer.name("original_item_row")
        nullablePickingItemRowAdapter.toJson(writer, value.originalItemRow)
        writer.name("substitute_item_row")
        nullablePickingItemRowAdapter.toJson(writer, value.substituteItemRow)
        writer.name("requires_item_image_match")
        booleanAdapter.toJson(writer, value.requiresItemImageMatch)
        writer.name("nearby_items")
        // nearbyItemImages is written under nearby_items, mirroring the read side.
        nearbyItemImagesAdapter.toJson(writer, value.nearbyItemImages)
        writer.name("shelf_visualization")
        nullableShelfVisualizationAdapter.toJson(writer, value.shelfVisualization)
        writer.name("is_critical_item")
        isCriticalItemAdapter.toJson(writer, value.isCriticalItem)
        writer.name("requires_sourced_imagery")
        requiresSourcedImageryAdapter.toJson(writer, value.requiresSourcedImagery)
        writer.name("synchronized_at")
        nullableDateAdapter.toJson(writer, value.synchronizedAt)
        writer.name("parent_order_item_id")
        nullableLongAdapter.toJson(writer, value.parentOrderItemId)
        writer.name("parent_partial_replacement")
        isParentOfPartialReplacementAdapter.toJson(writer, value.isParentOfPartialReplacement)
        writer.name("is_refund_not_allowed")
        isRefundNotAllowedAdapter.toJson(writer, value.isRefundNotAllowed)
        writer.name("partial_replacement_flow")
        nullablePartialReplacementFlowAdapter.toJson(writer, value.partialReplacementFlow)
        writer.name("preference_picker_flow")
        nullablePreferencePickerFlowAdapter.toJson(writer, value.preferencePickerFlow)
        writer.name("multi_scan_flow")
        nullableMultiScanFlowAdapter.toJson(writer, value.multiScanFlow)
        writer.name("validation_rules")
        validationRulesAdapter.toJson(writer, value.validationRules)
        writer.name("substitute_validation_rules")
        // The shared validationRulesAdapter serializes both rule lists.
        validationRulesAdapter.toJson(writer, value.substituteValidationRules)
        writer.name("store_view_features")
        nullableStoreViewFeaturesAdapter.toJson(writer, value.storeViewFeatures)
        writer.name("bin_assignment_flow")
        nullableBinAssignmentFlowAdapter.toJson(writer, value.binAssignmentFlow)
        writer.name("bin_assignment")
        nullableBinAssignmentAdapter.toJson(writer, value.binAssignment)
        // Closes the object. A key added to options also needs a matching name and adapter call
        // above; otherwise it is read but never written.
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the ISOrderItem adapter, used wherever this adapter is turned
     * into a string.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ISOrderItem)"
    }
}
