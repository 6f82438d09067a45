/*
 * Holds the delivery-screen state and its delivery metadata, parsed from JSON through Moshi's
 * generated adapters and carried between Android components through hand-written Parcelable code.
 * Each writeToParcel has a matching CREATOR that reads the same fields in the same order. Nullable
 * objects and numbers are preceded by an int flag, 0 for null and 1 for present. Lists and maps
 * are preceded by their size. The two extension functions at the end return the metadata as
 * MetaDelivery, or throw OmegaCheckException when the state or target is of another kind.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.instacart.shopper.omega.state.meta.DeliveryWarehouse
import com.instacart.shopper.omega.state.meta.ItemRestrictionDetail
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithItemRestriction
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * The superclass always receives OmegaState.Screen.Delivery as its screen, whatever _screen holds;
 * _screen is still kept and parceled on its own, so the two can differ.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateDelivery(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaDelivery?
) : OmegaState<OmegaStateDelivery.MetaDelivery>(_id, _type, _meta, _events, OmegaState.Screen.Delivery) {

    /**
     * When a JSON key is missing, the default gives an empty list or map, null, or false.
     * workUnitIds and itemRestrictionDetails are nullable, and the parcel format below keeps their
     * null apart from an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class MetaDelivery(
        @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_progress") val deliveryProgress: DeliveryProgress? = null,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_to_warehouse") val deliveryWarehousesMap: Map<String, DeliveryWarehouse> = emptyMap(),
        @Json(name = "warehouse_location_id") override val warehouseLocationId: Long? = null,
        @Json(name = "warehouse_id") override val warehouseId: Long? = null,
        @Json(name = "is_runner_to_driver") val isRunnerToDriver: Boolean = false,
        @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>? = emptyList(),
        @Json(name = "item_restrictions_details") override val itemRestrictionDetails: List<ItemRestrictionDetail>? = null,
        @Json(name = "allow_unattended") val allowUnattended: Boolean = false,
        @Json(name = "delivery_only_bag_code") val deliveryOnlyBagCode: String? = null,
        @Json(name = "delivery_scanout_required") val scanOutRequired: Boolean = false,
        @Json(name = "handoff_customer_code") val handoffCustomerCode: String? = null,
        @Json(name = "shopper_safety_row") val shopperSafetyRow: ShopperSafetyRow? = null,
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse, OmegaMetaWithItemRestriction,
        OmegaMetaWithWorkUnits {

        // Returns 0 because nothing written here is a file descriptor.
        override fun describeContents(): Int = 0
        // The write order here is the parcel format; createFromParcel reads it back field by
        // field, so adding, removing or reordering a field must be done in both places or every
        // later read is shifted.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Lists are written as a count followed by the items, so batchIds [7, 9] becomes 2, 7,
            // 9 and the reader knows how many longs to take.
            dest.writeInt(batchIds.size)
            for (batchId in batchIds) {
                dest.writeLong(batchId)
            }
            // Presence flag: the reader checks it before calling the DeliveryProgress creator, so
            // an absent value takes only one int.
            if (deliveryProgress == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                deliveryProgress.writeToParcel(dest, flags)
            }
            dest.writeInt(orderDeliveryIds.size)
            for (orderDeliveryId in orderDeliveryIds) {
                dest.writeLong(orderDeliveryId)
            }
            dest.writeInt(deliveryWarehousesMap.size)
            for ((key, warehouse) in deliveryWarehousesMap) {
                dest.writeString(key)
                dest.writeLong(warehouse.warehouseId)
            }
            if (warehouseLocationId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(warehouseLocationId)
            }
            if (warehouseId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(warehouseId)
            }
            // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
            dest.writeInt(if (isRunnerToDriver) 1 else 0)
            // A null list writes just 0, while an empty list writes 1 then 0, so after a round
            // trip null and empty stay distinct.
            if (workUnitIds == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(workUnitIds.size)
                for (workUnitId in workUnitIds) {
                    dest.writeLong(workUnitId)
                }
            }
            // Each detail writes its own fields after the count, and the reader rebuilds each one
            // with the ItemRestrictionDetail creator.
            if (itemRestrictionDetails == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(itemRestrictionDetails.size)
                for (detail in itemRestrictionDetails) {
                    detail.writeToParcel(dest, flags)
                }
            }
            dest.writeInt(if (allowUnattended) 1 else 0)
            // writeString accepts null and readString gives it back as null, so nullable strings
            // need no separate flag.
            dest.writeString(deliveryOnlyBagCode)
            dest.writeInt(if (scanOutRequired) 1 else 0)
            dest.writeString(handoffCustomerCode)
            if (shopperSafetyRow == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                shopperSafetyRow.writeToParcel(dest, flags)
            }
        }

        // Android finds CREATOR as a static field through reflection, which @JvmField provides;
        // nothing in Kotlin calls it directly, hence the unused suppression.
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<MetaDelivery> = object : Parcelable.Creator<MetaDelivery> {
                override fun createFromParcel(parcel: Parcel): MetaDelivery {
                    // The list is created with the written count as its capacity, then filled with
                    // exactly that many longs.
                    val batchIdsSize = parcel.readInt()
                    val batchIds = ArrayList<Long>(batchIdsSize)
                    for (i in 0 until batchIdsSize) {
                        batchIds.add(parcel.readLong())
                    }
                    // The flag int is read first; a 0 skips the creator entirely, and
                    // parcelableCreator looks up the CREATOR of DeliveryProgress.
                    val deliveryProgress =
                        if (parcel.readInt() == 0) null else parcelableCreator<DeliveryProgress>().createFromParcel(parcel)
                    val orderDeliveryIdsSize = parcel.readInt()
                    val orderDeliveryIds = ArrayList<Long>(orderDeliveryIdsSize)
                    for (i in 0 until orderDeliveryIdsSize) {
                        orderDeliveryIds.add(parcel.readLong())
                    }
                    val warehousesSize = parcel.readInt()
                    val deliveryWarehousesMap = LinkedHashMap<String, DeliveryWarehouse>(warehousesSize)
                    for (i in 0 until warehousesSize) {
                        deliveryWarehousesMap[parcel.readString()!!] = parcelableCreator<DeliveryWarehouse>().createFromParcel(parcel)
                    }
                    // The flag is read before the long in the same expression, matching the write
                    // side; a 0 flag means no long follows.
                    val warehouseLocationId = if (parcel.readInt() == 0) null else parcel.readLong()
                    val warehouseId = if (parcel.readInt() == 0) null else parcel.readLong()
                    val isRunnerToDriver = parcel.readInt() != 0
                    val workUnitIds: ArrayList<Long>?
                    if (parcel.readInt() == 0) {
                        workUnitIds = null
                    } else {
                        val workUnitIdsSize = parcel.readInt()
                        workUnitIds = ArrayList(workUnitIdsSize)
                        for (i in 0 until workUnitIdsSize) {
                            workUnitIds.add(parcel.readLong())
                        }
                    }
                    val itemRestrictionDetails: ArrayList<ItemRestrictionDetail>?
                    if (parcel.readInt() == 0) {
                        itemRestrictionDetails = null
                    } else {
                        val detailsSize = parcel.readInt()
                        itemRestrictionDetails = ArrayList(detailsSize)
                        for (i in 0 until detailsSize) {
                            itemRestrictionDetails.add(parcelableCreator<ItemRestrictionDetail>().createFromParcel(parcel))
                        }
                    }
                    // These four reads follow the order allowUnattended, bag code, scan-out flag,
                    // customer code, the same order used when writing.
                    val allowUnattended = parcel.readInt() != 0
                    val deliveryOnlyBagCode = parcel.readString()
                    val scanOutRequired = parcel.readInt() != 0
                    val handoffCustomerCode = parcel.readString()
                    // The condition is reversed from the earlier reads (nonzero means present),
                    // but it has the same meaning.
                    val shopperSafetyRow =
                        if (parcel.readInt() != 0) ShopperSafetyRow.CREATOR.createFromParcel(parcel) else null
                    // The rebuilt ArrayList and LinkedHashMap instances are handed to the
                    // constructor typed as read-only List and Map.
                    return MetaDelivery(
                        batchIds = batchIds,
                        deliveryProgress = deliveryProgress,
                        orderDeliveryIds = orderDeliveryIds,
                        deliveryWarehousesMap = deliveryWarehousesMap,
                        warehouseLocationId = warehouseLocationId,
                        warehouseId = warehouseId,
                        isRunnerToDriver = isRunnerToDriver,
                        workUnitIds = workUnitIds,
                        itemRestrictionDetails = itemRestrictionDetails,
                        allowUnattended = allowUnattended,
                        deliveryOnlyBagCode = deliveryOnlyBagCode,
                        scanOutRequired = scanOutRequired,
                        handoffCustomerCode = handoffCustomerCode,
                        shopperSafetyRow = shopperSafetyRow,
                    )
                }

                // Android uses newArray to size arrays of this type; each slot starts as null.
                override fun newArray(size: Int): Array<MetaDelivery?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * All three strings are non-null, and the creator enforces this with !! when reading.
     */
    @JsonClass(generateAdapter = true)
    data class ShopperSafetyRow(
        @Json(name = "icon") val icon: String,
        @Json(name = "title") val title: String,
        @Json(name = "subtitle") val subtitle: String
    ) : Parcelable {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(icon)
            dest.writeString(title)
            dest.writeString(subtitle)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShopperSafetyRow> = object : Parcelable.Creator<ShopperSafetyRow> {
                // The strings are read in the order they were written (icon, title, subtitle); a
                // null string in the parcel makes !! throw NullPointerException.
                override fun createFromParcel(parcel: Parcel): ShopperSafetyRow =
                    ShopperSafetyRow(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<ShopperSafetyRow?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Enums are written by name, not ordinal, so reordering constants does not change the format.
     * Renaming a constant does, because the reader resolves names with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(_type.name)
        if (_screen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(_screen.name)
        }
        // The events map is written as its entry count, then for each entry the move type name,
        // the move count, and each move's own fields.
        dest.writeInt(_events.size)
        for ((moveType, moves) in _events) {
            dest.writeString(moveType.name)
            dest.writeInt(moves.size)
            for (move in moves) {
                move.writeToParcel(dest, flags)
            }
        }
        // Meta uses the same flag convention, and the reader goes straight to MetaDelivery.CREATOR
        // when the flag is nonzero.
        if (_meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            _meta.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OmegaStateDelivery> = object : Parcelable.Creator<OmegaStateDelivery> {
            override fun createFromParcel(parcel: Parcel): OmegaStateDelivery {
                val id = parcel.readString()!!
                // valueOf throws IllegalArgumentException if the parcel holds a name that no
                // constant of the enum has.
                val type = OmegaState.Type.valueOf(parcel.readString()!!)
                val screen = if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!)
                val eventsSize = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were written, which is the
                // iteration order of _events on the writing side.
                val events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(eventsSize)
                for (i in 0 until eventsSize) {
                    val moveType = OmegaState.MoveType.valueOf(parcel.readString()!!)
                    val movesSize = parcel.readInt()
                    val moves = ArrayList<OmegaState.Move>(movesSize)
                    for (j in 0 until movesSize) {
                        // Each move is rebuilt with the creator for OmegaState.Move, matching
                        // move.writeToParcel on the write side.
                        moves.add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel))
                    }
                    events[moveType] = moves
                }
                val meta = if (parcel.readInt() != 0) MetaDelivery.CREATOR.createFromParcel(parcel) else null
                // Rebuilding through the constructor passes Screen.Delivery to the superclass
                // again, the same as when parsing from JSON.
                return OmegaStateDelivery(id, type, screen, events, meta)
            }

            override fun newArray(size: Int): Array<OmegaStateDelivery?> = arrayOfNulls(size)
        }
    }
}

/**
 * The safe cast gives null both when meta is of another type and when meta is null, so both cases
 * throw OmegaCheckException and not ClassCastException.
 */
@Throws(OmegaCheckException::class)
fun OmegaTarget.metaDelivery(): OmegaStateDelivery.MetaDelivery {
    return meta as? OmegaStateDelivery.MetaDelivery
        ?: throw OmegaCheckException("meta is not a MetaDelivery")
}

/**
 * The runtime type is checked before checkMeta is called, so a state that is not a delivery state
 * fails with this specific message.
 */
@Throws(OmegaCheckException::class)
fun OmegaState<*>.metaDelivery(): OmegaStateDelivery.MetaDelivery {
    if (this !is OmegaStateDelivery) {
        throw OmegaCheckException("State is not a OmegaStateDelivery")
    }
    return checkMeta()
}
