/*
 * Holds one receipt-check state that arrives as JSON through Moshi's generated adapters and is
 * passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the CREATOR reads them back in exactly that order, so the two must always change
 * together. The nested MetaReceiptCheck uses the same scheme and is written last by the outer
 * state. Each nullable value is preceded by a 0/1 presence int, and each list or map is preceded
 * by its size. The constructor passes id, type, meta, events and screen up to OmegaState.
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
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi maps the JSON keys onto the underscored properties. Screen may be null, while id, type,
 * events and meta have no defaults, so a payload missing any of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateReceiptCheck(
    @field:Json(name = "id") val _id: String,
    @field:Json(name = "type") val _type: OmegaState.Type,
    @field:Json(name = "screen") val _screen: OmegaState.Screen?,
    @field:Json(name = "events") val _events: Map<OmegaState.MoveType, @JvmSuppressWildcards List<OmegaState.Move>>,
    @field:Json(name = "meta") val _meta: MetaReceiptCheck
) : OmegaState<OmegaStateReceiptCheck.MetaReceiptCheck>(_id, _type, _meta, _events, _screen) {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OmegaStateReceiptCheck> {
            // Reads in the same order writeToParcel writes. A name that matches no enum constant
            // makes valueOf throw, and a null string fails at the !! check.
            override fun createFromParcel(parcel: Parcel): OmegaStateReceiptCheck = OmegaStateReceiptCheck(
                _id = parcel.readString()!!,
                _type = OmegaState.Type.valueOf(parcel.readString()!!),
                _screen = if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!),
                _events = run {
                    // The entry count comes first, followed, for each entry, by the move-type
                    // name, the move count and the moves themselves.
                    val eventCount = parcel.readInt()
                    // A LinkedHashMap keeps entries in the order they were written, so the map's
                    // iteration order survives a round trip.
                    val events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(eventCount)
                    for (i in 0 until eventCount) {
                        val moveType = OmegaState.MoveType.valueOf(parcel.readString()!!)
                        val moveCount = parcel.readInt()
                        val moves = ArrayList<OmegaState.Move>(moveCount)
                        for (j in 0 until moveCount) {
                            // Each move is rebuilt by its own Parcelable creator, matching
                            // move.writeToParcel on the write side.
                            moves.add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel))
                        }
                        events[moveType] = moves
                    }
                    events
                },
                _meta = MetaReceiptCheck.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<OmegaStateReceiptCheck>(size)
        }
    }

    /**
     * Zero, because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        // A 0 marks a missing screen, and a 1 is followed by the screen's enum name.
        val screen = _screen
        if (screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(screen.name)
        }
        parcel.writeInt(_events.size)
        for ((moveType, moves) in _events) {
            parcel.writeString(moveType.name)
            parcel.writeInt(moves.size)
            for (move in moves) {
                move.writeToParcel(parcel, flags)
            }
        }
        // Meta is written last because the CREATOR reads it after the events.
        _meta.writeToParcel(parcel, flags)
    }

    /**
     * Defaulted parameters fill in when their JSON key is missing. warehouseId has no default, so
     * a payload without warehouse_id is rejected by the generated adapter.
     */
    @JsonClass(generateAdapter = true)
    data class MetaReceiptCheck(
        @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "receipt_flags") val receiptFlags: Map<String, Map<String, @JvmSuppressWildcards Boolean>> = emptyMap(),
        @Json(name = "warehouse_location_id") override val warehouseLocationId: Long? = null,
        @Json(name = "warehouse_id") override val warehouseId: Long,
        @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>? = emptyList(),
        @Json(name = "customer_keeps_receipt") val customerKeepsReceipt: Boolean? = false,
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse, OmegaMetaWithWorkUnits {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MetaReceiptCheck> {
                // Arguments are read in constructor order, which must match the write order in
                // writeToParcel below.
                override fun createFromParcel(parcel: Parcel): MetaReceiptCheck = MetaReceiptCheck(
                    batchIds = run {
                        val size = parcel.readInt()
                        val ids = ArrayList<Long>(size)
                        for (i in 0 until size) ids.add(parcel.readLong())
                        ids
                    },
                    orderDeliveryIds = run {
                        val size = parcel.readInt()
                        val ids = ArrayList<Long>(size)
                        for (i in 0 until size) ids.add(parcel.readLong())
                        ids
                    },
                    receiptFlags = run {
                        // This is a two-level map: the outer size, then for each key its name, the
                        // inner size, and each flag name with its value stored as an int, where
                        // nonzero reads back as true.
                        val size = parcel.readInt()
                        val flagsByKey = LinkedHashMap<String, Map<String, Boolean>>(size)
                        for (i in 0 until size) {
                            val key = parcel.readString()!!
                            val flagCount = parcel.readInt()
                            val flagValues = LinkedHashMap<String, Boolean>(flagCount)
                            for (j in 0 until flagCount) {
                                flagValues[parcel.readString()!!] = parcel.readInt() != 0
                            }
                            flagsByKey[key] = flagValues
                        }
                        flagsByKey
                    },
                    warehouseLocationId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    warehouseId = parcel.readLong(),
                    workUnitIds = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Reached only when the presence int was 1. The size follows it, so an
                        // empty list (written as 1, 0) stays distinct from null (written as 0).
                        val size = parcel.readInt()
                        val ids = ArrayList<Long>(size)
                        for (i in 0 until size) ids.add(parcel.readLong())
                        ids
                    },
                    customerKeepsReceipt = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                )

                override fun newArray(size: Int) = arrayOfNulls<MetaReceiptCheck>(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Every slot is written even when it is empty, because the reader always expects a size or
         * presence int at each position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
            writeInt(batchIds.size)
            for (id in batchIds) writeLong(id)
            writeInt(orderDeliveryIds.size)
            for (id in orderDeliveryIds) writeLong(id)
            writeInt(receiptFlags.size)
            for ((key, flagValues) in receiptFlags) {
                writeString(key)
                writeInt(flagValues.size)
                for ((flagKey, flagValue) in flagValues) {
                    writeString(flagKey)
                    // Booleans are stored as ints because the reader turns any nonzero value back
                    // into true.
                    writeInt(if (flagValue) 1 else 0)
                }
            }
            // A presence int comes before the id: for 42 this writes 1 then 42, and for null it
            // writes only 0.
            val locationId = warehouseLocationId
            if (locationId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(locationId)
            }
            writeLong(warehouseId)
            // The flag comes before the size so that the reader can tell a null list from an empty
            // one.
            val unitIds = workUnitIds
            if (unitIds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(unitIds.size)
                for (id in unitIds) writeLong(id)
            }
            // Three states fit in at most two ints: null writes 0, false writes 1 then 0, and true
            // writes 1 then 1. The reader checks the first int before reading the second.
            val keepsReceipt = customerKeepsReceipt
            if (keepsReceipt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (keepsReceipt) 1 else 0)
            }
        }
    }
}
