/*
 * Holds one OmegaState with an id, type, optional screen, moves keyed by MoveType and a
 * MetaPickingUpOrderDelivery payload, and carries it across Android Parcels and JSON. The
 * constructor passes these fields on to OmegaState along with the fixed argument
 * Screen.FindStagingArea. The outer writeToParcel writes its own fields and then hands the rest of
 * the parcel to the nested meta's writeToParcel. The outer CREATOR reads the same fields in the
 * same order and then passes the parcel to the meta CREATOR. The parcel carries no field names, so
 * any change to the write order must be made the same way in the matching read.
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
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStatePickingUpOrderDelivery(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: Type,
    @Json(name = "screen") val _screen: Screen?,
    @Json(name = "events") val _events: Map<MoveType, List<Move>>,
    @Json(name = "meta") val _meta: MetaPickingUpOrderDelivery
) : OmegaState<OmegaStatePickingUpOrderDelivery.MetaPickingUpOrderDelivery>(
    _id,
    _type,
    _meta,
    _events,
    Screen.FindStagingArea
), Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel layout: id, type name, a 0/1 flag and then the screen name, the event count, then for
     * each entry its key name, its move count and its moves, and last the meta block. Example: a
     * null screen and one MoveType with two moves writes id, type, 0, 1, key, 2, move, move, meta.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(_type.name)
        // The flag lets createFromParcel tell a null screen from a present one before it tries to
        // read a string.
        if (_screen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(_screen.name)
        }
        // The count must come first because createFromParcel loops exactly that many times; an
        // empty map writes only 0.
        val amountOfEvents = this._events.size
        dest.writeInt(amountOfEvents)
        this._events.forEach { event ->
            dest.writeString(event.key.name)
            val amountOfMoves = event.value.size
            dest.writeInt(amountOfMoves)
            event.value.forEach { move ->
                move.writeToParcel(dest, flags)
            }
        }
        // Meta goes last because the outer CREATOR reads it only after all events.
        this._meta.writeToParcel(dest, flags)
    }

    /**
     * Every property has a default, so JSON without a key yields an empty list, null or false for
     * that field.
     */
    @JsonClass(generateAdapter = true)
    data class MetaPickingUpOrderDelivery(
        @Json(name = "batch_ids") override val batchIds: List<Long> = listOf(),
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = listOf(),
        @Json(name = "warehouse_location_id") override val warehouseLocationId: Long? = null,
        @Json(name = "warehouse_id") override val warehouseId: Long? = null,
        @Json(name = "is_runner_to_driver") val isRunnerToDriver: Boolean = false,
        @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>? = listOf()
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse, OmegaMetaWithWorkUnits, Parcelable {

        /**
         * Reads fields in the exact order writeToParcel writes them: two counted lists, two
         * flagged nullable longs, a boolean stored as an int, then a flagged counted list.
         */
        companion object CREATOR : Parcelable.Creator<MetaPickingUpOrderDelivery> {
            override fun createFromParcel(parcel: Parcel): MetaPickingUpOrderDelivery {
                return MetaPickingUpOrderDelivery(
                    batchIds = MutableList(parcel.readInt()) {
                        parcel.readLong()
                    },
                    orderDeliveryIds = MutableList(parcel.readInt()) {
                        parcel.readLong()
                    },
                    warehouseLocationId = if (parcel.readInt() != 0) {
                        parcel.readLong()
                    } else null,
                    warehouseId = if (parcel.readInt() != 0) {
                        parcel.readLong()
                    } else null,
                    isRunnerToDriver = parcel.readInt() != 0,
                    workUnitIds = if (parcel.readInt() != 0) {
                        MutableList(parcel.readInt()) {
                            parcel.readLong()
                        }
                    } else null
                )
            }

            override fun newArray(size: Int): Array<MetaPickingUpOrderDelivery?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each list writes its size first so the reader's MutableList(size) reads exactly that
         * many longs; for example, batchIds [5, 9] writes 2, 5, 9.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(this.batchIds.size)
            this.batchIds.forEach {
                dest.writeLong(it)
            }
            dest.writeInt(this.orderDeliveryIds.size)
            this.orderDeliveryIds.forEach {
                dest.writeLong(it)
            }
            if (this.warehouseLocationId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(this.warehouseLocationId)
            }
            if (this.warehouseId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(this.warehouseId)
            }
            dest.writeInt(if (this.isRunnerToDriver) 1 else 0)
            if (this.workUnitIds == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.workUnitIds.size)
                this.workUnitIds.forEach {
                    dest.writeLong(it)
                }
            }
        }

    }

    /**
     * Reads the outer fields in writeToParcel's order, then passes the same parcel, now positioned
     * at the meta block, to the meta CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<OmegaStatePickingUpOrderDelivery> {
        override fun createFromParcel(parcel: Parcel): OmegaStatePickingUpOrderDelivery {
            val id = parcel.readString()
            val type = parcel.readString()
            val screen = if (parcel.readInt() != 0) {
                parcel.readString()
            } else null
            val eventsSize = parcel.readInt()
            val events: MutableMap<MoveType, List<Move>> = mutableMapOf()

            for (x in 0 until eventsSize) {
                val eventName = parcel.readString()
                val moveSize = parcel.readInt()
                val moves: MutableList<OmegaState.Move> = mutableListOf()

                for (y in 0 until moveSize) {
                    // Each move is built by the creator that kotlinx.parcelize provides for Move,
                    // and it reads what move.writeToParcel wrote.
                    moves.add(parcelableCreator<Move>().createFromParcel(parcel))
                }
                // Keys were written by name, so valueOf turns them back into MoveType; a name that
                // is not in the enum throws IllegalArgumentException.
                events[MoveType.valueOf(eventName!!)] = moves
            }

            // id and type were read as nullable strings and are forced non-null here; the screen
            // stays null when its flag was 0.
            return OmegaStatePickingUpOrderDelivery(
                id!!,
                Type.valueOf(type!!),
                if (screen == null) null else Screen.valueOf(screen),
                events,
                MetaPickingUpOrderDelivery.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OmegaStatePickingUpOrderDelivery?> {
            return arrayOfNulls(size)
        }
    }
}
