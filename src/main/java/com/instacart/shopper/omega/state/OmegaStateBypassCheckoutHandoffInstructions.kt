/*
 * Holds one state of a state machine: its id, type, optional screen, moves grouped by move type,
 * and a meta block with batch ids, delivery ids and a current instruction index. Moshi reads it
 * from JSON, and it crosses Android component boundaries as a Parcel. writeToParcel and the
 * CREATOR companion must agree field for field and in order: id, type name, a screen flag and
 * name, the event map, and the meta last. The nested meta class has its own write and read pair,
 * which the outer pair calls at the end.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStateBypassCheckoutHandoffInstructions(
    @Json(name = "id")
    val _id: String,
    @Json(name = "type")
    val _type: OmegaState.Type,
    @Json(name = "screen")
    val _screen: OmegaState.Screen?,
    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta")
    val _meta: MetaBypassCheckoutHandoffInstructions
) : OmegaState<OmegaStateBypassCheckoutHandoffInstructions.MetaBypassCheckoutHandoffInstructions>(
    _id,
    _type,
    _meta,
    _events,
    _screen
), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        // A 0 or 1 flag says whether a screen name follows, because createFromParcel reads the
        // flag before deciding whether to read a string.
        if (_screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        }
        // The map size goes first so the reader knows how many groups follow; e.g. two move types
        // holding 3 and 1 moves write 2, name, 3, three moves, name, 1, one move.
        parcel.writeInt(_events.size)
        _events.forEach {
            parcel.writeString(it.key.name)
            parcel.writeInt(it.value.size)
            it.value.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Meta is written last because createFromParcel reads it only after the whole event map.
        _meta.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    @JsonClass(generateAdapter = true)
    data class MetaBypassCheckoutHandoffInstructions(
        @Json(name = "batch_ids")
        override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long>,
        @Json(name = "current_instruction_index")
        val currentInstructionIndex: Int
    ) : OmegaMeta, OmegaMetaWithDeliveries, Parcelable {
        /**
         * Each list is written as its size followed by its longs, then the index; createFromParcel
         * below reads in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)
            batchIds.forEach {
                parcel.writeLong(it)
            }
            parcel.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach {
                parcel.writeLong(it)
            }
            parcel.writeInt(currentInstructionIndex)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MetaBypassCheckoutHandoffInstructions> {
            override fun createFromParcel(parcel: Parcel): MetaBypassCheckoutHandoffInstructions {
                // An empty list was written as a bare 0, so the loop runs zero times and yields an
                // empty list.
                val batchIdsSize = parcel.readInt()
                val batchIds = mutableListOf<Long>()
                (0 until batchIdsSize).forEach { _ ->
                    batchIds.add(parcel.readLong())
                }
                val deliveriesSize = parcel.readInt()
                val deliveriesIds = mutableListOf<Long>()
                (0 until deliveriesSize).forEach { _ ->
                    deliveriesIds.add(parcel.readLong())
                }
                val currentInstructionIndex = parcel.readInt()
                return MetaBypassCheckoutHandoffInstructions(
                    batchIds,
                    deliveriesIds,
                    currentInstructionIndex
                )
            }

            override fun newArray(size: Int): Array<MetaBypassCheckoutHandoffInstructions?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<OmegaStateBypassCheckoutHandoffInstructions> {
        override fun createFromParcel(parcel: Parcel): OmegaStateBypassCheckoutHandoffInstructions {
            val id = parcel.readString()
            // valueOf needs the exact constant name that writeToParcel wrote from name, so
            // renaming an enum constant breaks parcels made earlier.
            val type = OmegaState.Type.valueOf(parcel.readString())
            val screen = if (parcel.readInt() == 0) {
                null
            } else {
                OmegaState.Screen.valueOf(parcel.readString())
            }
            val eventsSize = parcel.readInt()
            // A map written by writeToParcel has no repeated keys, so each key here is set once.
            val events = mutableMapOf<OmegaState.MoveType, List<OmegaState.Move>>()
            (0 until eventsSize).forEach { _ ->
                val moveType = OmegaState.MoveType.valueOf(parcel.readString())
                val listSize = parcel.readInt()
                val list = mutableListOf<OmegaState.Move>()
                (0 until listSize).forEach { _ ->
                    list.add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel))
                }
                events[moveType] = list
            }
            // The nested creator reads the meta from the same position, which is why the meta must
            // stay last on both sides.
            val meta = MetaBypassCheckoutHandoffInstructions.createFromParcel(parcel)
            return OmegaStateBypassCheckoutHandoffInstructions(
                id,
                type,
                screen,
                events,
                meta,
            )
        }

        override fun newArray(size: Int): Array<OmegaStateBypassCheckoutHandoffInstructions?> {
            return arrayOfNulls(size)
        }
    }

}
