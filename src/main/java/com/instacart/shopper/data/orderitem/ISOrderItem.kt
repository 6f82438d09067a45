/*
 * Models one order line that a shopper picks. Moshi fills it from JSON through the generated
 * adapter, and it travels between Android components as a Parcelable. Derived getters choose
 * between weight and quantity based on the item. Status checks combine the item status, the latest
 * order item change and the replacement settings to decide whether the line is still to do, can be
 * replaced or is waiting on a response. writeToParcel and the Parcel constructor must handle
 * fields in exactly the same order, with an int flag of 0 or 1 before each nullable value.
 * Top-level extensions find the latest customer replacement request, merge instructions into one
 * string and compute a deferral flag.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.dao.orderitem.toOrderItem
import com.instacart.shopper.data.OrderItemDbo
import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import com.instacart.shopper.ext.round
import android.os.Parcelable
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus.FOUND
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus.NOT_FOUND
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus.REPLACED
import com.instacart.shopper.data.orderitem.ISOrderItem.OrderItemStatus.TO_REFUND
import com.instacart.shopper.data.orderitem.ISOrderItemChange.ChangeStatus.COMPLETED
import com.instacart.shopper.data.orderitem.ISOrderItemChange.ChangeStatus.SHOPPER_RESPONSE_PENDING
import com.instacart.shopper.data.orderitem.ISOrderItemChange.ChangeStatus.USER_RESPONSE_PENDING
import com.instacart.shopper.data.orderitem.ISOrderItemChange.CreatedBy.Driver
import com.instacart.shopper.data.orderitem.ISOrderItemChange.CreatedBy.User
import com.instacart.shopper.data.orderitem.ISOrderItemChange.Request.REFUND_REQUEST_BY_USER
import com.instacart.shopper.data.orderitem.ISOrderItemChange.Response.PENDING
import com.instacart.shopper.data.orderitem.configurable.ISUnitConfiguration
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.instacart.shopper.moshi.adapter.TrueIfNull
import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISOrderItem constructor(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "order_delivery_id")
    val orderDeliveryId: Long = 0,
    @ZeroIfNull
    @Json(name = "added_by_driver_id")
    val addedByDriverId: Long = 0,
    @Json(name = "item")
    val item: ISItem = ISItem(),
    @ZeroIfNull
    @Json(name = "ordered_weight")
    val orderedWeight: Double = 0.0,
    @Json(name = "picked_at")
    val pickedAt: Date? = null,
    @ZeroIfNull
    @Json(name = "ordered_quantity")
    val orderedQuantity: Double = 0.0,
    @Json(name = "replacement_notes")
    val replacementNotes: String? = null,
    @Json(name = "replacement_policy")
    val replacementPolicy: String? = null,
    @Json(name = "item_replacement_allowed")
    val itemReplacementAllowed: Boolean = true,
    @Json(name = "skip_refund_customer_review")
    @FalseIfNull
    val skipRefundCustomerReview: Boolean = false,
    @Json(name = "skip_replace_customer_review")
    @FalseIfNull
    val skipReplaceCustomerReview: Boolean = false,
    @Json(name = "special_instructions")
    val specialInstructions: String? = null,
    @ZeroIfNull
    @Json(name = "order_item_id")
    val orderItemId: Long = 0,
    @Json(name = "recently_found_items")
    val recentlyFoundItemInfo: ISRecentlyFoundItemInfo? = null,
    @Json(name = "order_ahead")
    val orderAhead: OrderAhead? = null,
    @Json(name = "unit_configurations")
    val unitConfigurations: List<ISUnitConfiguration>? = null,
    @Json(name = "is_rx_item")
    val isRxItem: Boolean? = null,
    @Json(name = "is_ebt_funded")
    @FalseIfNull
    val isEbtFunded: Boolean = false,
    @Json(name = "status")
    val status: OrderItemStatus? = null,
    @Json(name = "picked_via")
    val pickedVia: OrderItemSetVia? = null,
    @Json(name = "scans")
    val scans: List<ISOrderItemScan> = arrayListOf(),
    @Json(name = "order_item_changes")
    val orderItemChanges: List<ISOrderItemChange> = emptyList(),
    @Json(name = "delivered_weight")
    val deliveredWeight: Double? = 0.0,
    @Json(name = "delivered_quantity")
    val deliveredQuantity: Double? = 0.0,
    @Json(name = "certified_delivery_item")
    val certifiedDeliveryItem: Boolean = false,
    @Json(name = "needs_id_verification")
    val needsIdVerification: Boolean = false,
    @Json(name = "added_by_customer_after_picking_started")
    val addedByCustomerAfterPickingStarted: Boolean = false,
    @Json(name = "can_force_not_found_aisle_photo")
    val hasOosFriction: Boolean = false,
    @Json(name = "bypass_weight_input_enabled")
    val isBypassWeightInputEnabled: Boolean = false,
    @Json(name = "should_pick")
    @TrueIfNull
    val shouldPick: Boolean = true,
    @Json(name = "retailer_balance_on_hand_qty")
    val retailerBalanceOnHandQty: Double? = null,
    @Json(name = "retailer_stock_level")
    val retailerStockLevel: StockLevel? = null,
    val substitute: ISItem? = null,
    val inFlightId: Long = 0,
    @Json(name = "is_esl_flash_available")
    val isEslFlashAvailable: Boolean = false,
    @Json(name = "is_deferred")
    val isDeferred: Boolean? = false,
    @Json(name = "balance_on_hand_prompt")
    val balanceOnHandPrompt: ISBalanceOnHandPrompt? = null,
    @Json(name = "unfound_flow")
    val unfoundFlow: UnfoundFlow? = null,
    @Json(name = "order_item_change_flow")
    val orderItemChangeFlow: OrderItemChangeFlow? = null,
    @Json(name = "original_item_row")
    val originalItemRow: PickingItemRow? = null,
    @Json(name = "substitute_item_row")
    val substituteItemRow: PickingItemRow? = null,
    @Json(name = "requires_item_image_match")
    val requiresItemImageMatch: Boolean = false,
    @Json(name = "nearby_items")
    val nearbyItemImages: List<String> = emptyList(),
    @Json(name = "shelf_visualization")
    val shelfVisualization: ShelfVisualization? = null,
    @Json(name = "is_critical_item")
    @FalseIfNull
    val isCriticalItem: Boolean = false,
    @Json(name = "requires_sourced_imagery")
    @FalseIfNull
    val requiresSourcedImagery: Boolean = false,
    @Json(name = "synchronized_at")
    val synchronizedAt: Date? = null,
    @Json(name = "parent_order_item_id")
    val parentOrderItemId: Long? = null,
    @Json(name = "parent_partial_replacement")
    @FalseIfNull
    val isParentOfPartialReplacement: Boolean = false,
    @Json(name = "is_refund_not_allowed")
    @FalseIfNull
    val isRefundNotAllowed: Boolean = false,
    @Json(name = "partial_replacement_flow")
    val partialReplacementFlow: PartialReplacementFlow? = null,
    @Json(name = "preference_picker_flow")
    val preferencePickerFlow: PreferencePickerFlow? = null,
    @Json(name = "multi_scan_flow")
    val multiScanFlow: MultiScanFlow? = null,
    @Json(name = "validation_rules")
    val validationRules: List<HydraValidationRule> = emptyList(),
    @Json(name = "substitute_validation_rules")
    val substituteValidationRules: List<HydraValidationRule> = emptyList(),
    @Json(name = "store_view_features")
    val storeViewFeatures: StoreViewFeatures? = null,
    @Json(name = "bin_assignment_flow")
    val binAssignmentFlow: BinAssignmentFlow? = null,
    @Json(name = "bin_assignment")
    val binAssignment: BinAssignment? = null
) : Comparable<ISOrderItem>, Parcelable {

    // The @Json names are what Moshi reads and writes. The parcel code stores the constant's name
    // and restores it with valueOf, so renaming a constant changes what a parcel holds.
    enum class OrderItemStatus constructor(val value: String) {
        @Json(name = "not_found")
        NOT_FOUND("not_found"),

        @Json(name = "found")
        FOUND("found"),

        @Json(name = "replaced")
        REPLACED("replaced"),

        @Json(name = "to_refund")
        TO_REFUND("to_refund")
    }

    // ADMIN has the highest sortPriority (4) and FORCE_BUTTON the lowest (1). No code here sorts
    // by it.
    enum class OrderItemSetVia(val sortPriority: Int, val value: String) {
        @Json(name = "scanner")
        SCANNER(3, "scanner"),

        @Json(name = "button")
        BUTTON(2, "button"),

        @Json(name = "force_button")
        FORCE_BUTTON(1, "force_button"),

        @Json(name = "admin")
        ADMIN(4, "admin")
    }

    // Weighted items count in weight, all others in quantity. For example, an item that uses
    // weight, with orderedWeight 1.5 and orderedQuantity 2.0, gives 1.5.
    val orderedUnits get() = item.useWeightAsUnit().let { if (it) orderedWeight else orderedQuantity }
    // Follows the same weight-or-quantity choice as orderedUnits, but reads the null-safe
    // delivered values, so a missing delivery counts as 0.0.
    val deliveredUnits get() = item.useWeightAsUnit().let { if (it) deliveredWeightSafe else deliveredQuantitySafe }
    val deliveredQuantitySafe get() = deliveredQuantity ?: 0.0
    val deliveredWeightSafe get() = deliveredWeight ?: 0.0
    // The substitute wins whenever one is set, so callers see the item actually handed over.
    val finalItem get() = substitute ?: item
    // Null when there are no changes. Only this last entry drives the pending-status logic below.
    val lastOrderItemChange get() = orderItemChanges.lastOrNull()
    // Ordered units times the item's cost per unit, passed through round(2). For example, 2.0
    // units at 3.49 give 6.98.
    val orderedTotalPrice get() = (orderedUnits * item.costPricePerUnit).round(2)

    // Returns an empty string when the product code list is null or empty.
    fun itemProductCode() = item.productCodes?.getOrNull(0) ?: ""

    /** Property form of [isTodo], as callers read it. */
    val isTodo: Boolean
        // Both this getter and the isTodo() function would compile to the same JVM method name, so
        // the getter is renamed to keep them apart.
        @JvmName("isTodoValue") get() = isTodo()

    fun isTodo(): Boolean {
        // An item with no status yet, or one marked not found, still needs work. FOUND, REPLACED
        // and TO_REFUND all count as done.
        return status == null || status == NOT_FOUND
    }

    fun shouldBeQuantified(): Boolean {
        return isRxItem != true &&
            (orderedQuantity != 1.0 ||
                item.useWeightAsUnit() ||
                addedByDriverId > 0 ||
                !isTodo())
    }

    // Every status, including null, simply passes the flag through, except TO_REFUND, which is
    // never restricted. Because the when covers every enum constant and null, adding a status will
    // not compile until it gets a branch here.
    fun isRestricted(x18PopupFeatureOff: Boolean) = when (status) {
        NOT_FOUND, FOUND, REPLACED -> x18PopupFeatureOff
        null -> x18PopupFeatureOff
        TO_REFUND -> false
    }

    /** Property form of [isCustomerRequestingRefund], as callers read it. */
    val isCustomerRequestingRefund: Boolean
        // Renamed for the same JVM name clash as isTodo.
        @JvmName("isCustomerRequestingRefundValue") get() = isCustomerRequestingRefund()

    fun isCustomerRequestingRefund(): Boolean {
        // The with block runs on a nullable receiver, hence the null check first. Only the newest
        // change counts: an older user refund request followed by any later change gives false.
        with(lastOrderItemChange) {
            return this != null && User == createdByType && REFUND_REQUEST_BY_USER == request
        }
    }

    fun isPendingShopperResponse(): Boolean {
        // This is true only when the latest change has a pending response and was not created by
        // the Driver.
        return SHOPPER_RESPONSE_PENDING == changeStatusForPendingChecks
    }

    fun isToBeShoppedLater(toBeShoppedLaterFeatureFF: Boolean): Boolean {
        // A null isDeferred counts as not deferred, and the feature flag must also be on.
        return toBeShoppedLaterFeatureFF && isDeferred == true
    }

    // The checks run in a fixed order, and the first match wins: FOUND, then the latest change,
    // then shopper-added items, then the refund state. Moving a check changes the result. For
    // example, a FOUND item with a pending change reports COMPLETED.
    internal val changeStatusForPendingChecks: ISOrderItemChange.ChangeStatus
        get() {
            if (FOUND == status) {
                return COMPLETED
            }

            // order item Change
            val lastOrderItemChange = lastOrderItemChange
            // Once any change exists, its response alone decides the result, and the refund branch
            // below is never reached. A pending change from the Driver waits on the user, a
            // pending change from anyone else waits on the shopper, and any other response is
            // complete.
            if (lastOrderItemChange != null) {
                return when (lastOrderItemChange.response) {
                    PENDING -> if (Driver == lastOrderItemChange.createdByType) {
                        USER_RESPONSE_PENDING
                    } else {
                        SHOPPER_RESPONSE_PENDING
                    }
                    else -> {
                        COMPLETED
                    }
                }
            }

            // A shopper-added item with no changes has nothing to wait for.
            if (isShopperAdded) {
                return COMPLETED
            }

            // refund state
            return if (TO_REFUND == status) {
                // A refund waits on the customer only if the item may be replaced, the customer
                // did not ask for the refund, and customer review is not skipped.
                if (this.canReplace &&
                    !isCustomerRequestingRefund() &&
                    !skipRefundCustomerReview
                ) {
                    USER_RESPONSE_PENDING
                } else {
                    COMPLETED
                }
            } else {
                // Reached for null, NOT_FOUND or REPLACED status when there are no changes and the
                // item is not shopper-added.
                ISOrderItemChange.ChangeStatus.NONE
            }
        }

    // The item must have been added by a driver id or flagged as shopper-added on the item, and
    // also have no parent order item. For example, addedByDriverId 42 with parentOrderItemId 7
    // gives false.
    val isShopperAdded get() = (addedByDriverId > 0 || item.isShopperAdded) && parentOrderItemId == null

    // Shopper-added items and items with a non-empty unit configuration list are never
    // replaceable. Otherwise the item must allow replacement and not be unlisted.
    fun isReplaceable(): Boolean {
        return if (isShopperAdded) {
            false
        } else if (unitConfigurations.isNotEmptyNorNull()) {
            false
        } else {
            itemReplacementAllowed &&
                !item.isUnlisted
        }
    }

    // Rx items can never be replaced. Under the "no_replacements" policy only unlisted items can.
    // Any other policy, including null, allows replacement.
    val canReplace get() = if (isRxItem == true) {
        false
    } else if (replacementPolicy == "no_replacements") {
        item.isUnlisted
    } else {
        true
    }

    // Arguments are read positionally in primary constructor order and must match writeToParcel
    // read for write. A presence int of 0 means null. Adding or moving a field needs the same
    // change in both places, or every later field is read from the wrong bytes.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        ISItem.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readSerializable() as Date?,
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readLong(),
        parcel.readSerializable() as ISRecentlyFoundItemInfo?,
        if (parcel.readInt() == 0) null else OrderAhead.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else arrayListOf<ISUnitConfiguration>().apply {
            (0 until parcel.readInt()).forEach {
                // The count is read once, when the range is built, and then that many serializable
                // entries follow.
                add(parcel.readSerializable() as ISUnitConfiguration)
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else OrderItemStatus.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else OrderItemSetVia.valueOf(parcel.readString()!!),
        arrayListOf<ISOrderItemScan>().apply {
            (0 until parcel.readInt()).forEach {
                add(parcel.readSerializable() as ISOrderItemScan)
            }
        },
        arrayListOf<ISOrderItemChange>().apply {
            (0 until parcel.readInt()).forEach {
                // Changes are restored with the parcelize-generated creator, matching their own
                // writeToParcel below.
                add(parcelableCreator<ISOrderItemChange>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else StockLevel.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else ISItem.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<ISBalanceOnHandPrompt>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<UnfoundFlow>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OrderItemChangeFlow.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<PickingItemRow>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<PickingItemRow>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else ShelfVisualization.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else PartialReplacementFlow.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PreferencePickerFlow.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MultiScanFlow.CREATOR.createFromParcel(parcel),
        arrayListOf<HydraValidationRule>().apply {
            (0 until parcel.readInt()).forEach {
                add(HydraValidationRule.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<HydraValidationRule>().apply {
            (0 until parcel.readInt()).forEach {
                add(HydraValidationRule.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcelableCreator<StoreViewFeatures>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BinAssignmentFlow.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BinAssignment.CREATOR.createFromParcel(parcel)
    )

    // Two order items holding equal items compare as equal, whatever their status or quantities.
    override fun compareTo(other: ISOrderItem) = item.compareTo(other.item)

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in the exact order the Parcel constructor reads them. Nullable values get a 1
    // or 0 flag first, and lists get their size first.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(orderDeliveryId)
        parcel.writeLong(addedByDriverId)
        // The item is never null, so it is written with no presence flag.
        item.writeToParcel(parcel, flags)
        parcel.writeDouble(orderedWeight)
        // The Date is written as Serializable, which also accepts null, so it needs no flag.
        parcel.writeSerializable(pickedAt)
        parcel.writeDouble(orderedQuantity)
        parcel.writeString(replacementNotes)
        parcel.writeString(replacementPolicy)
        parcel.writeInt(if (itemReplacementAllowed) 1 else 0)
        parcel.writeInt(if (skipRefundCustomerReview) 1 else 0)
        parcel.writeInt(if (skipReplaceCustomerReview) 1 else 0)
        parcel.writeString(specialInstructions)
        parcel.writeLong(orderItemId)
        parcel.writeSerializable(recentlyFoundItemInfo)
        // Each let block follows the same pattern: 0 for null, or 1 followed by the value.
        orderAhead.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        unitConfigurations.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // Each configuration is written as Serializable and read back with a cast.
                it.forEach(parcel::writeSerializable)
            }
        }
        isRxItem.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeInt(if (isEbtFunded) 1 else 0)
        status.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The constant's name is stored; valueOf throws IllegalArgumentException if no
                // constant has that name.
                parcel.writeString(it.name)
            }
        }
        pickedVia.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        // Scans are never null, so only the size goes first, then each scan as Serializable.
        parcel.writeInt(scans.size)
        scans.forEach(parcel::writeSerializable)
        parcel.writeInt(orderItemChanges.size)
        orderItemChanges.forEach { it.writeToParcel(parcel, flags) }
        // The flag keeps null apart from 0.0. Reading back through deliveredWeightSafe still
        // treats both as zero.
        deliveredWeight.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        deliveredQuantity.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeInt(if (certifiedDeliveryItem) 1 else 0)
        parcel.writeInt(if (needsIdVerification) 1 else 0)
        parcel.writeInt(if (addedByCustomerAfterPickingStarted) 1 else 0)
        parcel.writeInt(if (hasOosFriction) 1 else 0)
        parcel.writeInt(if (isBypassWeightInputEnabled) 1 else 0)
        parcel.writeInt(if (shouldPick) 1 else 0)
        retailerBalanceOnHandQty.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        retailerStockLevel.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        substitute.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // Written with no flag because it is a non-null Long, default 0.
        parcel.writeLong(inFlightId)
        parcel.writeInt(if (isEslFlashAvailable) 1 else 0)
        // The flag plus value keeps all three states, null, false and true, which
        // shouldMarkDeferred depends on.
        isDeferred.let { boolean ->
            if (boolean == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (boolean) 1 else 0)
            }
        }
        balanceOnHandPrompt.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        unfoundFlow.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        orderItemChangeFlow.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        originalItemRow.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        substituteItemRow.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(if (requiresItemImageMatch) 1 else 0)
        // The Parcel constructor reads this back with createStringArrayList.
        parcel.writeStringList(nearbyItemImages)
        shelfVisualization.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.webviewUrl)
            }
        }
        parcel.writeInt(if (isCriticalItem) 1 else 0)
        parcel.writeInt(if (requiresSourcedImagery) 1 else 0)
        // Written as Serializable, like pickedAt, so a null date needs no flag.
        parcel.writeSerializable(this.synchronizedAt)
        parentOrderItemId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeInt(if (isParentOfPartialReplacement) 1 else 0)
        parcel.writeInt(if (isRefundNotAllowed) 1 else 0)
        partialReplacementFlow.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        preferencePickerFlow.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        multiScanFlow.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // Each rule list is written as a size, then each rule through its own writeToParcel, and
        // read back with HydraValidationRule.CREATOR.
        parcel.writeInt(validationRules.size)
        validationRules.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(substituteValidationRules.size)
        substituteValidationRules.forEach { it.writeToParcel(parcel, flags) }
        storeViewFeatures.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        binAssignmentFlow.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // This is the last field; the Parcel constructor's read of binAssignment must stay last to
        // match.
        binAssignment.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // to rebuild parcelled objects.
    companion object CREATOR : Parcelable.Creator<ISOrderItem> {
        override fun createFromParcel(parcel: Parcel) = ISOrderItem(parcel)

        /**
         * The array starts filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<ISOrderItem?>(size)

        /** The item that a stored order item row holds. */
        fun fromDbo(dbo: OrderItemDbo): ISOrderItem = dbo.toOrderItem()
    }
}

/**
 * Returns null when no change holds a user replacement request. asReversed walks a reversed view,
 * so the list is not copied.
 */
fun ISOrderItem.findCustomerRequestedChange(): ISOrderItemChange? {
    // Look for the most recent item change where the request was made by the user and reverse
// iterate the list to get the most recent item change for this orderItem
    for (itemChange in orderItemChanges.asReversed()) {
        if (itemChange.request == ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER) {
            return itemChange
        }
    }
    return null
}

/**
 * The item's user description comes first, but only for user-added items, then the line's special
 * instructions. A newline goes between them only when both are present. For example, "ripe" and
 * "no bruises" give "ripe\nno bruises"; with neither, the result is an empty string.
 */
val ISOrderItem.consolidatedInstructionsHtml: String
    get() = buildString {
        item.run {
            // Inside run, isUserAdded and userDescription belong to the item, not to the order
            // line.
            if (isUserAdded && userDescription.isNotEmptyNorNull()) {
                append(userDescription)
            }
        }

        specialInstructions.takeIf { it.isNotEmptyNorNull() }?.let {
            // Here isNotEmpty checks the StringBuilder being built, so the newline appears only
            // after a user description was appended.
            if (isNotEmpty()) {
                appendLine()
            }
            append(it)
        }
    }

/** Function form of [consolidatedInstructionsHtml]. */
@JvmName("consolidatedInstructionsHtmlOf")
fun ISOrderItem.getConsolidatedInstructionsHtml(): String = consolidatedInstructionsHtml

/** Same, with the order item as argument. */
@JvmName("consolidatedInstructionsHtmlFor")
fun getConsolidatedInstructionsHtml(orderItem: ISOrderItem): String = orderItem.consolidatedInstructionsHtml

/**
 * This never returns true: true becomes false, false stays false, and null stays null.
 */
fun ISOrderItem.shouldMarkDeferred(): Boolean? =
    if (isDeferred == true) {
        false
    } else {
        isDeferred
    }
