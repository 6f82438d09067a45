/*
 * Holds the return-initiation state: an id, a type, an optional screen, a map from move type to
 * moves, and a meta block of batch, order delivery and work unit ids. Moshi annotations map it to
 * JSON. Hand-written writeToParcel methods pack it into an Android Parcel, and their CREATOR
 * objects read the fields back in exactly the order they were written. The outer state writes its
 * own fields first and then hands off to the meta block, so the meta bytes always come last. The
 * superclass receives a fixed ReturnInitiation screen rather than the nullable _screen value.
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
data class OmegaStateReturnInitiation(
    @Json(name = "id")
    val _id: String,
    @Json(name = "type")
    val _type: OmegaState.Type,
    @Json(name = "screen")
    val _screen: OmegaState.Screen?,
    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta")
    val _meta: MetaReturnInitiation
) : OmegaState<OmegaStateReturnInitiation.MetaReturnInitiation>(_id, _type, _meta, _events, OmegaState.Screen.ReturnInitiation) {

    /**
     * Of the three id lists, only workUnitIds is nullable, so its parcel encoding needs a presence
     * flag that the other two lists lack.
     */
    @JsonClass(generateAdapter = true)
    data class MetaReturnInitiation(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "ordered_work_unit_ids")
        override val workUnitIds: List<Long>? = emptyList()
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits {

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<MetaReturnInitiation> = object : Parcelable.Creator<MetaReturnInitiation> {

                // Reads the layout that writeToParcel below produces: a count and that many longs
                // for batch ids, the same for order delivery ids, then a presence int and, if it
                // is nonzero, a count and longs for work unit ids. For batchIds [7, 9], no order
                // deliveries and null work units, the parcel holds int 2, longs 7 and 9, int 0,
                // int 0.
                override fun createFromParcel(source: Parcel): MetaReturnInitiation {
                    val batchIdCount = source.readInt()
                    // Sized to the count just read; the loop reads exactly that many longs, so a
                    // count of 0 gives an empty list.
                    val batchIds = ArrayList<Long>(batchIdCount)
                    for (index in 0 until batchIdCount) {
                        batchIds.add(source.readLong())
                    }
                    val orderDeliveryIdCount = source.readInt()
                    val orderDeliveryIds = ArrayList<Long>(orderDeliveryIdCount)
                    for (index in 0 until orderDeliveryIdCount) {
                        orderDeliveryIds.add(source.readLong())
                    }
                    // A leading 0 marks an absent work unit list
                    val workUnitIds: ArrayList<Long>? = if (source.readInt() == 0) {
                        null
                    } else {
                        val workUnitIdCount = source.readInt()
                        val ids = ArrayList<Long>(workUnitIdCount)
                        for (index in 0 until workUnitIdCount) {
                            ids.add(source.readLong())
                        }
                        ids
                    }
                    return MetaReturnInitiation(batchIds, orderDeliveryIds, workUnitIds)
                }

                override fun newArray(size: Int): Array<MetaReturnInitiation?> {
                    // Returns an array of nulls of the requested size for the framework to fill.
                    return kotlin.arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        /**
         * The write order here must match createFromParcel exactly, because adding or reordering a
         * write shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(batchIds.size)
            for (id in batchIds) {
                dest.writeLong(id)
            }
            dest.writeInt(orderDeliveryIds.size)
            for (id in orderDeliveryIds) {
                dest.writeLong(id)
            }
            // Copied to a local so that the null check smart-casts it for the loop below.
            val workUnitIds = this.workUnitIds
            if (workUnitIds == null) {
                // A null list costs a single flag int. An empty list writes flag 1 and count 0,
                // and it reads back as empty rather than null.
                dest.writeInt(0)
                return
            }
            dest.writeInt(1)
            dest.writeInt(workUnitIds.size)
            for (id in workUnitIds) {
                dest.writeLong(id)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OmegaStateReturnInitiation> = object : Parcelable.Creator<OmegaStateReturnInitiation> {

            // Reads in the order writeToParcel writes: id, type name, screen flag and name, the
            // event count with each move type name and its moves, then the meta block. valueOf
            // throws if a stored name matches no enum constant.
            override fun createFromParcel(source: Parcel): OmegaStateReturnInitiation {
                return OmegaStateReturnInitiation(
                    source.readString()!!,
                    OmegaState.Type.valueOf(source.readString()!!),
                    when (source.readInt() != 0) {
                        true -> OmegaState.Screen.valueOf(source.readString()!!)
                        else -> null
                    },
                    source.readInt().let { eventCount ->
                        val events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(eventCount)
                        for (index in 0 until eventCount) {
                            val moveType = OmegaState.MoveType.valueOf(source.readString()!!)
                            val moveCount = source.readInt()
                            val moves = ArrayList<OmegaState.Move>(moveCount)
                            for (moveIndex in 0 until moveCount) {
                                // Each move is read by the creator that parcelableCreator finds
                                // for OmegaState.Move. It must consume exactly the bytes that
                                // Move.writeToParcel produced, or the next move type name is
                                // misread.
                                moves.add(parcelableCreator<OmegaState.Move>().createFromParcel(source))
                            }
                            events[moveType] = moves
                        }
                        events
                    },
                    MetaReturnInitiation.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<OmegaStateReturnInitiation?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Enums are stored by name, so renaming a constant stops older parcels from reading back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.let {
        it.writeString(_id)
        it.writeString(_type.name)
        when (_screen) {
            null -> it.writeInt(0)
            else -> {
                it.writeInt(1)
                it.writeString(_screen.name)
            }
        }
        it.writeInt(_events.size)
        for ((moveType, moves) in _events) {
            it.writeString(moveType.name)
            it.writeInt(moves.size)
            for (move in moves) {
                move.writeToParcel(it, flags)
            }
        }
        _meta.writeToParcel(dest, flags)
    }
}
