/*
 * Holds one workflow state for a return-receipt upload step. JSON keys map onto underscored
 * constructor properties that are also passed to the OmegaState base. The state is written to and
 * read from an Android Parcel by hand: the outer writeToParcel emits id, type, an optional screen,
 * the events map and finally the nested meta. The outer CREATOR reads the same fields in the same
 * order, then hands the rest of the parcel to the meta's CREATOR. The parcel carries no field
 * names, so any change to a write sequence must be mirrored in the matching read.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithReturn
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStateReturnReceiptUpload(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaReturnReceiptUpload
) : OmegaState<OmegaStateReturnReceiptUpload.MetaReturnReceiptUpload>(_id, _type, _meta, _events, _screen) {

    /**
     * Every list defaults to empty and each optional number to null when JSON omits it.
     * workUnitIds is the only list that may itself be null, so its parcel form carries an extra
     * presence flag.
     */
    @JsonClass(generateAdapter = true)
    data class MetaReturnReceiptUpload(
        @Json(name = "batch_ids") override val batchIds: List<Long> = listOf(),
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = listOf(),
        @Json(name = "warehouse_location_id") override val warehouseLocationId: Long? = null,
        @Json(name = "warehouse_id") override val warehouseId: Long? = null,
        @Json(name = "shopper_order_item_return_ids") override val shopperOrderItemReturnIds: List<Long> = listOf(),
        @Json(name = "due_at") val dueAt: String? = null,
        @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>? = listOf()
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse, OmegaMetaWithReturn, OmegaMetaWithWorkUnits {

        companion object CREATOR : Parcelable.Creator<MetaReturnReceiptUpload> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Each list is read as an int count followed by that many longs, matching
                // writeToParcel; a count of 0 gives an empty list.
                val batchIds = List(readInt()) { readLong() }
                val orderDeliveryIds = List(readInt()) { readLong() }
                // A presence int of 0 means null and no long follows, so a null warehouseId takes
                // up just one int.
                val warehouseLocationId = if (readInt() == 0) null else readLong()
                val warehouseId = if (readInt() == 0) null else readLong()
                val shopperOrderItemReturnIds = List(readInt()) { readLong() }
                // dueAt uses the Parcel string encoding, which round-trips null, so it needs no
                // separate flag.
                val dueAt = readString()
                // Two ints precede these longs: the presence flag, then the count, so [7, 9]
                // arrives as 1, 2, 7, 9.
                val workUnitIds = if (readInt() == 0) null else List(readInt()) { readLong() }
                MetaReturnReceiptUpload(
                    batchIds,
                    orderDeliveryIds,
                    warehouseLocationId,
                    warehouseId,
                    shopperOrderItemReturnIds,
                    dueAt,
                    workUnitIds
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MetaReturnReceiptUpload?>(size)
        }

        override fun describeContents() = 0

        /**
         * Writes fields in exactly the order createFromParcel reads them; reordering either side
         * shifts every later value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(batchIds.size)
            batchIds.forEach { writeLong(it) }
            writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach { writeLong(it) }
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
            writeInt(shopperOrderItemReturnIds.size)
            shopperOrderItemReturnIds.forEach { writeLong(it) }
            writeString(dueAt)
            if (workUnitIds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(workUnitIds.size)
                workUnitIds.forEach { writeLong(it) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateReturnReceiptUpload> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The !! makes a missing id or enum name throw rather than yield null, and valueOf
            // throws IllegalArgumentException for a name that is not in the enum.
            val id = readString()!!
            val type = OmegaState.Type.valueOf(readString()!!)
            val screen = if (readInt() == 0) null else OmegaState.Screen.valueOf(readString()!!)
            val eventsSize = readInt()
            // A LinkedHashMap keeps the move types in the order they were written.
            val events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(eventsSize)
            repeat(eventsSize) {
                val moveType = OmegaState.MoveType.valueOf(readString()!!)
                // Each entry is a name, a count, and then that many Move records, each decoded by
                // the Move class's own creator.
                events[moveType] = List(readInt()) { parcelableCreator<OmegaState.Move>().createFromParcel(parcel) }
            }
            // The meta is read last because writeToParcel appends it after the events.
            OmegaStateReturnReceiptUpload(
                id,
                type,
                screen,
                events,
                MetaReturnReceiptUpload.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OmegaStateReturnReceiptUpload?>(size)
    }

    override fun describeContents() = 0

    /**
     * Enums are stored by name, and screen uses the same 0/1 presence flag as the meta's optional
     * ids.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(_id)
        writeString(_type.name)
        if (_screen == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(_screen.name)
        }
        writeInt(_events.size)
        for ((moveType, moves) in _events) {
            writeString(moveType.name)
            writeInt(moves.size)
            for (move in moves) {
                move.writeToParcel(dest, flags)
            }
        }
        _meta.writeToParcel(dest, flags)
    }
}
