/*
 * Models a state record that carries an id, a type, an optional screen, lists of moves keyed by
 * move type and a nested meta block. Moshi builds it from JSON through generated adapters, and
 * hand-written Parcelable code carries it between Android components. The private Parcel
 * constructors must read values in exactly the order that writeToParcel writes them. The outer
 * object writes its own fields, then each Move, then hands the same parcel to MetaPrepareBags. Any
 * field added to one side must be added to the other at the same position, or every later read
 * shifts.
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

/**
 * Moshi maps each JSON key to an underscore-prefixed property, and those values are passed
 * unchanged to the OmegaState constructor.
 */
@JsonClass(generateAdapter = true)
data class OmegaStatePrepareBags(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: OmegaStatePrepareBags.MetaPrepareBags
) : OmegaState<OmegaStatePrepareBags.MetaPrepareBags>(_id, _type, _meta, _events, _screen) {

    /**
     * Reads id, type name, screen flag and name, entry count, each entry's type name, move count
     * and moves, then meta. A null string fails at !!, and an unknown enum name makes valueOf
     * throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        OmegaState.Type.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!),
        parcel.readInt().let { size ->
            LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(size).also { map ->
                repeat(size) {
                    val moveType = OmegaState.MoveType.valueOf(parcel.readString()!!)
                    val moveCount = parcel.readInt()
                    val moves = ArrayList<OmegaState.Move>(moveCount)
                    repeat(moveCount) {
                        // parcelableCreator looks up Move's CREATOR, so each move consumes exactly
                        // the bytes its own writeToParcel produced.
                        moves.add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel))
                    }
                    map[moveType] = moves
                }
            }
        },
        MetaPrepareBags.CREATOR.createFromParcel(parcel)
    )

    /**
     * Zero means no file descriptors are among the parcelled contents.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        // A 0/1 flag precedes the screen name so the reader knows whether a string follows.
        if (_screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        }
        // For example, events {A: [m1, m2]} are written as 1, "A", 2, m1, m2, and an empty map is
        // written as just 0.
        parcel.writeInt(_events.size)
        for ((moveType, moves) in _events) {
            parcel.writeString(moveType.name)
            parcel.writeInt(moves.size)
            moves.forEach { it.writeToParcel(parcel, flags) }
        }
        // Meta goes last because the constructor reads it after the events map.
        _meta.writeToParcel(parcel, flags)
    }

    /**
     * Holds the ids and optional switches, exposing the ids through the warehouse, deliveries and
     * work-unit interfaces.
     */
    @JsonClass(generateAdapter = true)
    data class MetaPrepareBags(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
        @Json(name = "work_unit_id") val workUnitId: Long?,
        @Json(name = "warehouse_location_id") override val warehouseLocationId: Long?,
        @Json(name = "warehouse_id") override val warehouseId: Long?,
        @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>?,
        @Json(name = "hide_report_printer_issue") val hideReportPrinterIssue: Boolean?,
        @Json(name = "should_separate_heated_items") val shouldSeparateHeatedItems: Boolean?,
        @Json(name = "is_leave_bags_drop_zone") val isLeaveBagsDropZone: Boolean?,
        @Json(name = "staging_improvements_phase_b_enabled") val stagingImprovementsPhaseBEnabled: Boolean?
    ) : OmegaMeta, OmegaMetaWithWarehouse, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits {

        // Nullable values are preceded by a presence flag (0 = null, 1 = present).
        private constructor(parcel: Parcel) : this(
            parcel.readInt().let { size ->
                ArrayList<Long>(size).also { list ->
                    repeat(size) {
                        // Non-null lists get no presence flag, only a count followed by that many
                        // longs.
                        list.add(parcel.readLong())
                    }
                }
            },
            parcel.readInt().let { size ->
                ArrayList<Long>(size).also { list ->
                    repeat(size) {
                        list.add(parcel.readLong())
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<Long>(size).also { list ->
                    repeat(size) {
                        // Only a present workUnitIds list has its own count after the presence
                        // flag.
                        list.add(parcel.readLong())
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun describeContents() = 0

        /**
         * Write order is batchIds, orderDeliveryIds, workUnitId, warehouseLocationId, warehouseId,
         * workUnitIds, then the four booleans, which matches the constructor's read order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)
            batchIds.forEach(parcel::writeLong)
            parcel.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach(parcel::writeLong)
            if (workUnitId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(workUnitId)
            }
            if (warehouseLocationId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(warehouseLocationId)
            }
            if (warehouseId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(warehouseId)
            }
            // Null writes 0, an empty list writes 1, 0, and [7, 9] writes 1, 2, 7, 9.
            if (workUnitIds == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(workUnitIds.size)
                workUnitIds.forEach(parcel::writeLong)
            }
            // A Boolean takes two ints when present, so true is 1, 1, false is 1, 0 and null is a
            // single 0.
            if (hideReportPrinterIssue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (hideReportPrinterIssue) 1 else 0)
            }
            if (shouldSeparateHeatedItems == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (shouldSeparateHeatedItems) 1 else 0)
            }
            if (isLeaveBagsDropZone == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isLeaveBagsDropZone) 1 else 0)
            }
            if (stagingImprovementsPhaseBEnabled == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (stagingImprovementsPhaseBEnabled) 1 else 0)
            }
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks
         * up, and the outer constructor also calls it directly.
         */
        companion object CREATOR : Parcelable.Creator<MetaPrepareBags> {
            override fun createFromParcel(parcel: Parcel) = MetaPrepareBags(parcel)
            override fun newArray(size: Int) = arrayOfNulls<MetaPrepareBags?>(size)
        }
    }

    /**
     * Android uses this creator to rebuild the whole state, meta included, from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<OmegaStatePrepareBags> {
        override fun createFromParcel(parcel: Parcel) = OmegaStatePrepareBags(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OmegaStatePrepareBags?>(size)
    }
}
