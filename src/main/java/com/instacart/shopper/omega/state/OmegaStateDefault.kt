/*
 * Models an Omega state as an immutable value that can be carried both as JSON, through Moshi's
 * annotated field names, and through an Android Parcel, through hand-written writeToParcel and
 * CREATOR pairs. The outer state writes id, type, an optional screen, the events map and an
 * optional meta in a fixed order, and its creator reads them back in that same order. Each Move
 * and the MetaDefault are written and read by their own parcel routines. Each nullable field is
 * preceded by a 0/1 presence int, and each list or map by its element count, so the reader knows
 * how many values follow.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Default implementation of [OmegaState]
 */
@JsonClass(generateAdapter = true)
data class OmegaStateDefault(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: Type,
    @Json(name = "screen") val _screen: Screen?,
    @Json(name = "events") val _events: Map<MoveType, List<Move>>,
    @Json(name = "meta") val _meta: MetaDefault?
) : OmegaState<OmegaStateDefault.MetaDefault>(_id, _type, _meta, _events, _screen) {

    /**
     * Holds the batch and order delivery ids; both lists default to empty when the JSON omits
     * them.
     */
    @JsonClass(generateAdapter = true)
    data class MetaDefault(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = emptyList(),

        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long> = emptyList()

    ) : OmegaMeta, OmegaMetaWithDeliveries {
        /**
         * Returns 0 because the parcel holds only ints and longs, with no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes each list as a count followed by its values, so [7, 9] becomes 2, 7, 9;
         * createFromParcel must read in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)
            batchIds.forEach { parcel.writeLong(it) }
            parcel.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach { parcel.writeLong(it) }
        }

        companion object CREATOR : Parcelable.Creator<MetaDefault> {
            override fun createFromParcel(parcel: Parcel): MetaDefault {
                val batchIdsSize = parcel.readInt()
                val batchIds = ArrayList<Long>(batchIdsSize)
                // When the size is 0 the range 0..-1 is empty, so no longs are read and the list
                // stays empty.
                for (i in 0..batchIdsSize - 1) batchIds.add(parcel.readLong())
                val orderDeliveryIdsSize = parcel.readInt()
                val orderDeliveryIds = ArrayList<Long>(orderDeliveryIdsSize)
                for (i in 0..orderDeliveryIdsSize - 1) orderDeliveryIds.add(parcel.readLong())
                return MetaDefault(batchIds, orderDeliveryIds)
            }

            /**
             * Lets the platform allocate typed arrays when unparcelling arrays of MetaDefault.
             */
            override fun newArray(size: Int): Array<MetaDefault?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the contract with createFromParcel below; reordering either side
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        // Enums travel by name and are restored with valueOf, so renaming a constant breaks
        // parcels that were written before the rename.
        parcel.writeString(_type.name)
        if (_screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        }
        // The map is written as an entry count, then for each entry the key name, a move count and
        // the moves themselves.
        parcel.writeInt(_events.size)
        _events.forEach { entry ->
            parcel.writeString(entry.key.name)
            parcel.writeInt(entry.value.size)
            entry.value.forEach { move ->
                move.writeToParcel(parcel, flags)
            }
        }
        // A 0 flag means no meta follows; a 1 flag is followed by MetaDefault's own layout.
        if (_meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            _meta.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateDefault> {
        override fun createFromParcel(parcel: Parcel): OmegaStateDefault {
            val id = parcel.readString()
            val type = Type.valueOf(parcel.readString())
            // Mirrors the presence flag: 0 gives a null screen without reading a string.
            val screen = if (parcel.readInt() == 0) {
                null
            } else {
                Screen.valueOf(parcel.readString())
            }

            val eventsSize = parcel.readInt()

            // LinkedHashMap keeps the entries in the order they were written, which is the
            // iteration order of the map at write time.
            val events: LinkedHashMap<MoveType, List<Move>> = LinkedHashMap(eventsSize)
            for (i in 0..eventsSize - 1) {
                val moveType = MoveType.valueOf(parcel.readString())
                val movesSize = parcel.readInt()
                val moves = ArrayList<Move>(movesSize)
                for (x in 0..movesSize - 1) {
                    // Moves are rebuilt with the creator that parcelableCreator resolves for Move,
                    // so Move's own write and read must stay paired.
                    val move = parcelableCreator<Move>().createFromParcel(parcel)
                    moves.add(move)
                }

                events.put(moveType, moves)
            }

            val meta = if (parcel.readInt() == 0) {
                null
            } else {
                MetaDefault.createFromParcel(parcel)
            }

            return OmegaStateDefault(
                id,
                type,
                screen,
                events,
                meta
            )
        }

        override fun newArray(size: Int): Array<OmegaStateDefault?> {
            return arrayOfNulls(size)
        }
    }

}
