/*
 * Holds the groceries staging-stage state, which Moshi builds from JSON through generated adapters
 * and which is passed between Android components through explicit Parcelable code. The outer state
 * writes its id, its type name, an optional screen and its events map, then hands off to its meta.
 * The meta writes its lists, optional values and staging map, then hands off to the drop-off
 * instructions, which write each of their steps. A Parcel stores no field names, so each
 * createFromParcel must read values in exactly the order its writeToParcel wrote them, and any
 * added or reordered field needs matching changes on both sides.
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
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStateStageGroceries(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: Type,
    @Json(name = "screen") val _screen: Screen?,
    @Json(name = "events") val _events: Map<MoveType, List<Move>>,
    @Json(name = "meta") val _meta: MetaStageGroceries
) : OmegaState<OmegaStateStageGroceries.MetaStageGroceries>(_id, _type, _meta, _events, _screen) {
    /**
     * Moshi's generated adapter uses these default values when a key is missing from the JSON. An
     * explicit JSON null for hide_report_printer_issue still yields null, not false.
     */
    @JsonClass(generateAdapter = true)
    data class MetaStageGroceries(
        @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "warehouse_location_id") override val warehouseLocationId: Long? = null,
        @Json(name = "warehouse_id") override val warehouseId: Long? = null,
        @Json(name = "require_staging_area_instructions") val requireStagingAreaInstructions: Map<String, Boolean> = emptyMap(),
        @Json(name = "drop_off_instructions") val dropOffInstructions: DropOffInstructions? = null,
        @Json(name = "hide_report_printer_issue") val hideReportPrinterIssue: Boolean? = false
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse {
        @JsonClass(generateAdapter = true)
        data class DropOffInstructions(
            @Json(name = "title") val title: String,
            @Json(name = "steps") val steps: List<Step>
        ) : Parcelable {
            @JsonClass(generateAdapter = true)
            data class Step(
                @Json(name = "topic") val topic: String,
                @Json(name = "message") val message: String,
                @Json(name = "image_url") val imageUrl: String
            ) : Parcelable {
                override fun describeContents() = 0

                /**
                 * Writes three strings in a fixed order, and createFromParcel reads them back in
                 * that same order.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(topic)
                    parcel.writeString(message)
                    parcel.writeString(imageUrl)
                }

                companion object CREATOR : Parcelable.Creator<Step> {
                    /**
                     * The non-null assertions throw if a stored string is null, but the writer
                     * only stores these non-null properties.
                     */
                    override fun createFromParcel(parcel: Parcel) =
                        Step(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

                    override fun newArray(size: Int) = arrayOfNulls<Step?>(size)
                }
            }

            override fun describeContents() = 0

            /**
             * The step count goes before the steps, which follow inline, so the reader knows how
             * many Step records to consume before the next field.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeInt(steps.size)
                steps.forEach { it.writeToParcel(parcel, flags) }
            }

            companion object CREATOR : Parcelable.Creator<DropOffInstructions> {
                override fun createFromParcel(parcel: Parcel): DropOffInstructions {
                    val title = parcel.readString()!!
                    val sizeOfSteps = parcel.readInt()
                    // The count sets both the list's starting capacity and the number of reads, so
                    // a count of zero gives an empty list.
                    val steps = ArrayList<Step>(sizeOfSteps).apply {
                        repeat(sizeOfSteps) { add(Step.CREATOR.createFromParcel(parcel)) }
                    }
                    return DropOffInstructions(title, steps)
                }

                override fun newArray(size: Int) = arrayOfNulls<DropOffInstructions>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Each list is written as an int count followed by that many longs. Each nullable value is
         * written as a presence flag, 0 or 1, followed by the value only when the flag is 1. For
         * example, a null warehouseId writes the single int 0, while a warehouseId of 42 writes 1
         * and then 42L.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)
            batchIds.forEach { parcel.writeLong(it) }
            parcel.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach { parcel.writeLong(it) }
            val warehouseLocationId = this.warehouseLocationId
            if (warehouseLocationId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(warehouseLocationId)
            }
            val warehouseId = this.warehouseId
            if (warehouseId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(warehouseId)
            }
            // The map is written as its size, then each key string followed by its Boolean encoded
            // as 1 or 0.
            parcel.writeInt(requireStagingAreaInstructions.size)
            requireStagingAreaInstructions.entries.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeInt(if (value) 1 else 0)
            }
            // When present, the instructions are written inline right after the flag, so their
            // title and steps sit between the staging map and the printer flag.
            val dropOffInstructions = this.dropOffInstructions
            if (dropOffInstructions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                dropOffInstructions.writeToParcel(parcel, flags)
            }
            // This field takes two ints when present and one when absent: true writes 1, 1; false
            // writes 1, 0; null writes only 0.
            val hideReportPrinterIssue = this.hideReportPrinterIssue
            if (hideReportPrinterIssue == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (hideReportPrinterIssue) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<MetaStageGroceries> {
            override fun createFromParcel(parcel: Parcel): MetaStageGroceries {
                val sizeOfBatchIds = parcel.readInt()
                val batchIds = ArrayList<Long>(sizeOfBatchIds).apply {
                    repeat(sizeOfBatchIds) { add(parcel.readLong()) }
                }
                val sizeOfOrderDeliveryIds = parcel.readInt()
                val orderDeliveryIds = ArrayList<Long>(sizeOfOrderDeliveryIds).apply {
                    repeat(sizeOfOrderDeliveryIds) { add(parcel.readLong()) }
                }
                // Reads the flag first and calls readLong only when the flag is non-zero, which
                // mirrors the writer's branches exactly.
                val warehouseLocationId = if (parcel.readInt() == 0) null else parcel.readLong()
                val warehouseId = if (parcel.readInt() == 0) null else parcel.readLong()
                val sizeOfInstructions = parcel.readInt()
                // A LinkedHashMap keeps entries in the order they were parceled.
                val requireStagingAreaInstructions = LinkedHashMap<String, Boolean>(sizeOfInstructions).apply {
                    repeat(sizeOfInstructions) {
                        val key = parcel.readString()!!
                        put(key, parcel.readInt() != 0)
                    }
                }
                val dropOffInstructions =
                    if (parcel.readInt() == 0) null else DropOffInstructions.CREATOR.createFromParcel(parcel)
                // The if condition consumes the presence flag before the branch reads the value.
                // With the written pair 1, 0, this returns false; with a lone 0, it returns null
                // and leaves the next value unread.
                val hideReportPrinterIssue = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                return MetaStageGroceries(
                    batchIds = batchIds,
                    orderDeliveryIds = orderDeliveryIds,
                    warehouseLocationId = warehouseLocationId,
                    warehouseId = warehouseId,
                    requireStagingAreaInstructions = requireStagingAreaInstructions,
                    dropOffInstructions = dropOffInstructions,
                    hideReportPrinterIssue = hideReportPrinterIssue
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MetaStageGroceries?>(size)
        }
    }

    /**
     * Enums are written by name and read back with valueOf, so renaming a constant makes parcels
     * written under the old name fail to read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        // Uses the same presence-flag scheme as the meta: 1 followed by the screen name, or just
        // 0.
        if (_screen != null) {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        } else {
            parcel.writeInt(0)
        }
        // Each event entry writes its key name, the number of moves, and then each Move through
        // the Move's own writeToParcel.
        parcel.writeInt(_events.size)
        _events.entries.forEach { (key, value) ->
            parcel.writeString(key.name)
            parcel.writeInt(value.size)
            value.forEach { it.writeToParcel(parcel, flags) }
        }
        // The meta must be written last, because createFromParcel reads it only after all events
        // have been consumed.
        _meta.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OmegaStateStageGroceries> {
        override fun createFromParcel(parcel: Parcel): OmegaStateStageGroceries {
            val id = parcel.readString()!!
            // valueOf throws IllegalArgumentException if the stored name matches no Type constant.
            val type = Type.valueOf(parcel.readString()!!)
            // The flag is read before the name, which matches the writer's order.
            val screen = if (parcel.readInt() != 0) Screen.valueOf(parcel.readString()!!) else null
            val sizeOfEvents = parcel.readInt()
            val events = LinkedHashMap<MoveType, List<Move>>(sizeOfEvents)
            (0 until sizeOfEvents).forEach {
                val moveType = MoveType.valueOf(parcel.readString()!!)
                val sizeOfMoves = parcel.readInt()
                events[moveType] = ArrayList<Move>(sizeOfMoves).apply {
                    // parcelableCreator obtains Move's Parcelable.Creator through
                    // kotlinx.parcelize. Each read must consume exactly what Move.writeToParcel
                    // wrote, or every later field will be misaligned.
                    repeat(sizeOfMoves) { add(parcelableCreator<Move>().createFromParcel(parcel)) }
                }
            }
            // Named arguments are evaluated in the order written here, so the meta is read from
            // the parcel only after the id, type, screen and events are already read.
            return OmegaStateStageGroceries(
                _id = id,
                _type = type,
                _screen = screen,
                _events = events,
                _meta = MetaStageGroceries.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OmegaStateStageGroceries?>(size)
    }
}
