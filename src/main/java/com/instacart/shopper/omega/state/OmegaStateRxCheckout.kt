/*
 * Holds one checkout state: an id, a type, an optional screen, move lists grouped by move type,
 * and a metadata block of batch, delivery, warehouse and work-unit ids. The constructor passes all
 * five values on to the OmegaState base class in the order id, type, meta, events, screen. Moshi
 * builds it from JSON through the generated adapter. Android moves it between components as a
 * Parcelable. Parceling writes id, type, screen, events and then hands the same parcel to the
 * metadata. CREATOR reads the fields back in exactly that order and ends by calling the metadata's
 * own CREATOR, so the metadata block must stay last.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable

import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStateRxCheckout(
        @Json(name = "id") val _id: String,
        @Json(name = "type") val _type: OmegaState.Type,

        @Json(name = "screen") val _screen: OmegaState.Screen?,
        @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,

        @Json(name = "meta") val _meta: MetaRxCheckout
) : OmegaState<OmegaStateRxCheckout.MetaRxCheckout>(
        _id,
        _type,
        _meta,
        _events,
        _screen
) {

    /**
     * Every property has a default, so it can be built with no arguments. workUnitIds may be null
     * and defaults to an empty list, and parceling keeps null and empty apart.
     */
    @JsonClass(generateAdapter = true)
    data class MetaRxCheckout(
            @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
            @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = emptyList(),
            @Json(name = "warehouse_location_id") override val warehouseLocationId: Long? = null,
            @Json(name = "warehouse_id") override val warehouseId: Long? = null,
            @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>? = emptyList()
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse, OmegaMetaWithWorkUnits {

        /**
         * Zero declares that the parcel carries no file descriptors.
         */
        override fun describeContents() = 0

        // Lists are written as size followed by the values; nullable values are preceded by a presence flag.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // The order of writes here must match the order of reads in createFromParcel below, or
            // every later value is read from the wrong position.
            writeInt(batchIds.size)
            for (batchId in batchIds) writeLong(batchId)
            writeInt(orderDeliveryIds.size)
            for (orderDeliveryId in orderDeliveryIds) writeLong(orderDeliveryId)
            // A flag of 0 means null and 1 means a value follows.
            if (warehouseLocationId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(warehouseLocationId)
            }
            if (warehouseId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(warehouseId)
            }
            // The list gets a presence flag and then its size, so [7, 8] writes 1, 2, 7, 8, an
            // empty list writes 1, 0, and null writes just 0.
            if (workUnitIds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(workUnitIds.size)
                for (workUnitId in workUnitIds) writeLong(workUnitId)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaRxCheckout> = object : Parcelable.Creator<MetaRxCheckout> {
                override fun createFromParcel(source: Parcel): MetaRxCheckout {
                    val batchIdCount = source.readInt()
                    // Capacity comes from the stored count; a negative count makes the ArrayList
                    // constructor throw IllegalArgumentException.
                    val batchIds = ArrayList<Long>(batchIdCount)
                    repeat(batchIdCount) { batchIds.add(source.readLong()) }
                    val orderDeliveryIdCount = source.readInt()
                    val orderDeliveryIds = ArrayList<Long>(orderDeliveryIdCount)
                    repeat(orderDeliveryIdCount) { orderDeliveryIds.add(source.readLong()) }
                    // Only a flag of exactly 0 reads as null, and any other value is taken as
                    // "present".
                    val warehouseLocationId = if (source.readInt() == 0) null else source.readLong()
                    val warehouseId = if (source.readInt() == 0) null else source.readLong()
                    val workUnitIds = if (source.readInt() == 0) {
                        null
                    } else {
                        val workUnitIdCount = source.readInt()
                        val ids = ArrayList<Long>(workUnitIdCount)
                        repeat(workUnitIdCount) { ids.add(source.readLong()) }
                        ids
                    }
                    return MetaRxCheckout(batchIds, orderDeliveryIds, warehouseLocationId, warehouseId, workUnitIds)
                }

                override fun newArray(size: Int): Array<MetaRxCheckout?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(_id)
        // Enums are stored by name, and reading them back calls valueOf, which throws if the name
        // matches no constant.
        writeString(_type.name)
        if (_screen == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(_screen.name)
        }
        // Each map entry is written as the key name, then the move count, then each move through
        // its own writeToParcel.
        writeInt(_events.size)
        for ((moveType, moves) in _events) {
            writeString(moveType.name)
            writeInt(moves.size)
            for (move in moves) move.writeToParcel(this, flags)
        }
        // The metadata goes last because createFromParcel reads it last.
        _meta.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OmegaStateRxCheckout> = object : Parcelable.Creator<OmegaStateRxCheckout> {
            override fun createFromParcel(source: Parcel): OmegaStateRxCheckout {
                // readString returns null when null was written, and the !! turns that into a
                // NullPointerException.
                val id = source.readString()!!
                val type = OmegaState.Type.valueOf(source.readString()!!)
                val screen = if (source.readInt() == 0) null else OmegaState.Screen.valueOf(source.readString()!!)
                val eventCount = source.readInt()
                // A LinkedHashMap keeps the entries in the order they were written.
                val events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(eventCount)
                repeat(eventCount) {
                    val moveType = OmegaState.MoveType.valueOf(source.readString()!!)
                    val moveCount = source.readInt()
                    val moves = ArrayList<OmegaState.Move>(moveCount)
                    // Each move is read with Move's own Parcelable creator, which mirrors
                    // move.writeToParcel above.
                    repeat(moveCount) { moves.add(parcelableCreator<OmegaState.Move>().createFromParcel(source)) }
                    events[moveType] = moves
                }
                return OmegaStateRxCheckout(
                        _id = id,
                        _type = type,
                        _screen = screen,
                        _events = events,
                        _meta = OmegaStateRxCheckout.MetaRxCheckout.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<OmegaStateRxCheckout?> = arrayOfNulls(size)
        }
    }
}
