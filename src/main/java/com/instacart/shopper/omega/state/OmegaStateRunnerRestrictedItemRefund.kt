/*
 * Defines a state record holding an id, a type, an optional screen, a map from move type to moves,
 * and a meta block of batch, order delivery and work unit ids. It maps to JSON through the Moshi
 * @Json names and is carried across Android Parcels by hand. Each writeToParcel and Creator pair
 * lays out fields in one fixed sequence. The outer pair hands the meta block to the meta's own
 * pair at the end, so a change to one side of a pair must be mirrored on the other.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStateRunnerRestrictedItemRefund(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund
) : OmegaState<OmegaStateRunnerRestrictedItemRefund.MetaRunnerRestrictedItemRefund>(
        _id, _type, _meta, _events, _screen
) {

    /**
     * The listOf() defaults apply only when a constructor call leaves an argument out; workUnitIds
     * is the only list that may be null, and the parcel format keeps null distinct from an empty
     * list.
     */
    @JsonClass(generateAdapter = true)
    data class MetaRunnerRestrictedItemRefund(
        @Json(name = "batch_ids") override val batchIds: List<Long> = listOf(),
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = listOf(),
        @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>? = listOf()
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaRunnerRestrictedItemRefund> = Creator()
        }

        class Creator : Parcelable.Creator<MetaRunnerRestrictedItemRefund> {
            override fun createFromParcel(source: Parcel): MetaRunnerRestrictedItemRefund {
                // Each list is read as an int count followed by that many longs, in the same order
                // writeToParcel uses.
                val batchCount = source.readInt()
                val batchIds = ArrayList<Long>(batchCount)
                repeat(batchCount) { batchIds.add(source.readLong()) }
                val deliveryCount = source.readInt()
                val orderDeliveryIds = ArrayList<Long>(deliveryCount)
                repeat(deliveryCount) { orderDeliveryIds.add(source.readLong()) }
                val workUnitIds: ArrayList<Long>?
                if (source.readInt() == 0) {
                    workUnitIds = null
                } else {
                    val workUnitCount = source.readInt()
                    workUnitIds = ArrayList(workUnitCount)
                    repeat(workUnitCount) { workUnitIds.add(source.readLong()) }
                }
                return MetaRunnerRestrictedItemRefund(batchIds, orderDeliveryIds, workUnitIds)
            }

            override fun newArray(size: Int): Array<out MetaRunnerRestrictedItemRefund?> =
                    arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(batchIds.size)
            for (id in batchIds) {
                writeLong(id)
            }
            writeInt(orderDeliveryIds.size)
            for (id in orderDeliveryIds) {
                writeLong(id)
            }
            // The local copy lets the null check smart-cast, which an overridden property does not
            // allow directly.
            val workUnitIds = workUnitIds
            if (workUnitIds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(workUnitIds.size)
                for (id in workUnitIds) {
                    writeLong(id)
                }
            }
        }
    }

    companion object {
        @JvmField
        @Suppress("MemberVisibilityCanPrivate")
        val CREATOR: Parcelable.Creator<OmegaStateRunnerRestrictedItemRefund> = Creator()
    }

    class Creator : Parcelable.Creator<OmegaStateRunnerRestrictedItemRefund> {
        override fun createFromParcel(source: Parcel): OmegaStateRunnerRestrictedItemRefund {
            // A missing string throws NullPointerException at !!, and a name not in the enum makes
            // valueOf throw IllegalArgumentException.
            val id = source.readString()!!
            val type = OmegaState.Type.valueOf(source.readString()!!)
            val screen = if (source.readInt() == 0) null else OmegaState.Screen.valueOf(source.readString()!!)
            val eventCount = source.readInt()
            // LinkedHashMap keeps entries in the order they were read, which is the iteration
            // order of _events when it was written.
            val events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(eventCount)
            repeat(eventCount) {
                val moveType = OmegaState.MoveType.valueOf(source.readString()!!)
                val moveCount = source.readInt()
                val moves = ArrayList<OmegaState.Move>(moveCount)
                // No class name is written before each move, so moves are read with the Move
                // creator directly, and every entry must have been written by a Move's own
                // writeToParcel.
                repeat(moveCount) { moves.add(parcelableCreator<OmegaState.Move>().createFromParcel(source)) }
                events[moveType] = moves
            }
            // The meta block comes last in the parcel and is read through its own CREATOR,
            // matching _meta.writeToParcel at the end of writeToParcel.
            val meta = MetaRunnerRestrictedItemRefund.CREATOR.createFromParcel(source)
            return OmegaStateRunnerRestrictedItemRefund(id, type, screen, events, meta)
        }

        override fun newArray(size: Int): Array<out OmegaStateRunnerRestrictedItemRefund?> =
                arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(_id)
        // Enums are stored by name and rebuilt with valueOf in Creator.
        writeString(_type.name)
        val screen = _screen
        // Screen uses the same 0/1 presence flag as workUnitIds, with the name following only
        // after a 1.
        if (screen == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(screen.name)
        }
        writeInt(_events.size)
        // Each entry is written as the move type name, then the move count, then each move's own
        // parcel data.
        for ((moveType, moves) in _events) {
            writeString(moveType.name)
            writeInt(moves.size)
            for (move in moves) {
                move.writeToParcel(this, flags)
            }
        }
        _meta.writeToParcel(this, flags)
    }
}
