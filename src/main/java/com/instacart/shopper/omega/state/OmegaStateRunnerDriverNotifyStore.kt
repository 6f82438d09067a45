/*
 * Defines a runner-driver-notify-store state and its meta, which generated Moshi adapters
 * serialize to JSON and hand-written code writes to Android Parcels. writeToParcel and the CREATOR
 * handle the same fields in the same order. That order is the id, the type name, a screen presence
 * flag and name, the events map as counted entries of move lists, and finally the meta. The meta
 * writes its own count-prefixed id lists. Any change to a write sequence needs the matching change
 * in its reader, or later fields are read from the wrong offsets.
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
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStateRunnerDriverNotifyStore(
        @Json(name = "id") val _id: String,
        @Json(name = "type") val _type: Type,
        @Json(name = "screen") val _screen: Screen?,
        @Json(name = "events") val _events: Map<MoveType, List<Move>>,
        @Json(name = "meta") val _meta: MetaRunnerDriverNotifyStore
) : OmegaState<OmegaStateRunnerDriverNotifyStore.MetaRunnerDriverNotifyStore>(_id, _type, _meta, _events, _screen), Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        // Enums travel as their names and are rebuilt with valueOf, so renaming a constant makes
        // older parcels fail to read.
        dest.writeString(_type.name)
        // Flag 0 means there is no screen and nothing else is written; flag 1 is followed by the
        // name.
        if (_screen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(_screen?.name)
        }
        // Each entry is written as its key name, its move count, then each move through that
        // move's own writeToParcel.
        dest.writeInt(_events.size)
        _events.forEach {
            dest.writeString(it.key.name)
            dest.writeInt(it.value.size)
            for (i in it.value) {
                i.writeToParcel(dest, flags)
            }
        }
        _meta.writeToParcel(dest, flags)
    }

    /**
     * Keys absent from the JSON become empty lists, while ordered_work_unit_ids can still hold an
     * explicit null.
     */
    @JsonClass(generateAdapter = true)
    data class MetaRunnerDriverNotifyStore(
            @Json(name = "batch_ids") override val batchIds: List<Long> = listOf(),
            @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = listOf(),
            @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>? = listOf()
    ) : OmegaMeta, OmegaMetaWithWorkUnits, OmegaMetaWithDeliveries, Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(batchIds.size)
            batchIds.forEach { dest.writeLong(it) }
            dest.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach { dest.writeLong(it) }
            // A presence flag keeps null apart from an empty list: [7, 9] writes 1, 2, 7, 9; null
            // writes only 0; an empty list writes 1, 0.
            workUnitIds?.let {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { id -> dest.writeLong(id) }
            } ?: run { dest.writeInt(0) }
        }

        companion object CREATOR : Parcelable.Creator<MetaRunnerDriverNotifyStore> {
            override fun createFromParcel(source: Parcel): MetaRunnerDriverNotifyStore {
                // Each list is read as its count followed by that many longs, mirroring
                // writeToParcel.
                val batchIdsCount = source.readInt()
                val batchIds = ArrayList<Long>(batchIdsCount)
                for (i in 0 until batchIdsCount) {
                    batchIds.add(source.readLong())
                }
                val orderDeliveryIdsCount = source.readInt()
                val orderDeliveryIds = ArrayList<Long>(orderDeliveryIdsCount)
                for (i in 0 until orderDeliveryIdsCount) {
                    orderDeliveryIds.add(source.readLong())
                }
                return MetaRunnerDriverNotifyStore(
                        batchIds = batchIds,
                        orderDeliveryIds = orderDeliveryIds,
                        workUnitIds = if (source.readInt() == 0) {
                            null
                        } else {
                            val workUnitIdsCount = source.readInt()
                            val workUnitIds = ArrayList<Long>(workUnitIdsCount)
                            for (i in 0 until workUnitIdsCount) {
                                workUnitIds.add(source.readLong())
                            }
                            workUnitIds
                        }
                )
            }

            override fun newArray(size: Int): Array<MetaRunnerDriverNotifyStore?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateRunnerDriverNotifyStore> {
        override fun createFromParcel(source: Parcel): OmegaStateRunnerDriverNotifyStore {
            // The id and type are always written non-null, so !! fails only if the parcel is out
            // of step.
            val id = source.readString()!!
            val type = Type.valueOf(source.readString()!!)
            val screen = if (source.readInt() == 0) {
                null
            } else {
                Screen.valueOf(source.readString()!!)
            }
            // mutableMapOf keeps insertion order, so the events come back in the order they were
            // written.
            val events = mutableMapOf<MoveType, MutableList<Move>>()
            val eventsCount = source.readInt()
            for (i in 0 until eventsCount) {
                val moveType = MoveType.valueOf(source.readString()!!)
                val moves = mutableListOf<Move>()
                val movesCount = source.readInt()
                for (j in 0 until movesCount) {
                    // Each Move is rebuilt by the creator that kotlinx.parcelize resolves for
                    // Move, which must read exactly what Move.writeToParcel wrote.
                    val move = parcelableCreator<Move>().createFromParcel(source)
                    moves.add(move)
                }
                events[moveType] = moves
            }
            // The meta comes last in the parcel, so it is read only after every event.
            val meta = MetaRunnerDriverNotifyStore.CREATOR.createFromParcel(source)
            return OmegaStateRunnerDriverNotifyStore(id, type, screen, events, meta)
        }

        override fun newArray(size: Int): Array<OmegaStateRunnerDriverNotifyStore?> {
            return arrayOfNulls(size)
        }
    }
}
