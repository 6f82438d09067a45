/*
 * Holds one leave-bags state, which Moshi-generated adapters read from JSON and which hand-written
 * code writes to and restores from an Android Parcel. The outer state writes its id, type,
 * optional screen and event map, then hands off to MetaLeaveBags. The meta writes its id lists,
 * nullable ids and optional DropOffInstructions, and the instructions in turn write each Step.
 * Each createFromParcel must read fields in exactly the order its writeToParcel wrote them, so
 * adding, removing or reordering a field means changing both sides together. Nullable values carry
 * a leading int flag: 0 for null, 1 for present.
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
 * The values go to the OmegaState constructor as id, type, meta, events, screen, which is not the
 * order of this class's own parameters.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateLeaveBags(
    @Json(name = "id")
    val _id: String,
    @Json(name = "type")
    val _type: OmegaState.Type,
    @Json(name = "screen")
    val _screen: OmegaState.Screen?,
    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta")
    val _meta: MetaLeaveBags
) : OmegaState<OmegaStateLeaveBags.MetaLeaveBags>(
    _id, _type, _meta, _events, _screen
) {

    /**
     * workUnitId and dropOffInstructions belong to this class alone; the other five properties
     * override members of the four meta interfaces it implements.
     */
    @JsonClass(generateAdapter = true)
    data class MetaLeaveBags(
        @Json(name = "batch_ids")
        override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long>,
        @Json(name = "work_unit_id")
        val workUnitId: Long?,
        @Json(name = "warehouse_id")
        override val warehouseId: Long?,
        @Json(name = "warehouse_location_id")
        override val warehouseLocationId: Long?,
        @Json(name = "ordered_work_unit_ids")
        override val workUnitIds: List<Long>?,
        @Json(name = "drop_off_instructions")
        val dropOffInstructions: DropOffInstructions?,
    ) : OmegaMeta, OmegaMetaWithWarehouse, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits {

        /**
         * In a parcel the title comes first, then the step count, then each step's fields in turn.
         */
        @JsonClass(generateAdapter = true)
        data class DropOffInstructions(
            @Json(name = "title")
            val title: String,
            @Json(name = "steps")
            val steps: List<Step>
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                // The size goes ahead of the steps so createFromParcel knows how many Step records
                // to read; an empty list writes only the count 0.
                with(steps) {
                    dest.writeInt(size)
                    forEach { it.writeToParcel(dest, flags) }
                }
            }

            companion object CREATOR : Parcelable.Creator<DropOffInstructions> {

                override fun createFromParcel(parcel: Parcel): DropOffInstructions {
                    // The !! throws NullPointerException if a null string is read, as happens when
                    // the parcel position has drifted from what was written.
                    val title = parcel.readString()!!
                    // List(n) runs the lambda n times in order, and each run reads one Step from
                    // the current position; a count of 2 reads two topic, message and imageUrl
                    // triples.
                    val steps = List(parcel.readInt()) { Step.CREATOR.createFromParcel(parcel) }
                    return DropOffInstructions(title, steps)
                }

                override fun newArray(size: Int): Array<DropOffInstructions?> {
                    return arrayOfNulls(size)
                }
            }

            @JsonClass(generateAdapter = true)
            data class Step(
                @Json(name = "topic")
                val topic: String,
                @Json(name = "message")
                val message: String,
                @Json(name = "image_url")
                val imageUrl: String
            ) : Parcelable {

                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // createFromParcel below passes the three strings to the constructor in the
                    // order they are read, so this write order must match the constructor's
                    // parameter order.
                    dest.writeString(topic)
                    dest.writeString(message)
                    dest.writeString(imageUrl)
                }

                companion object CREATOR : Parcelable.Creator<Step> {

                    override fun createFromParcel(source: Parcel): Step {
                        return Step(source.readString()!!, source.readString()!!, source.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Step?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each list is written as its count followed by its longs; batchIds [7, 9] writes int
            // 2, long 7, long 9.
            dest.writeInt(batchIds.size)
            batchIds.forEach { dest.writeLong(it) }
            dest.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach { dest.writeLong(it) }
            // A null id writes only the flag 0, and a present one writes 1 followed by the long,
            // so the reader knows whether a long follows.
            if (workUnitId == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(workUnitId)
            }
            if (warehouseId == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(warehouseId)
            }
            if (warehouseLocationId == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeLong(warehouseLocationId)
            }
            // The flag keeps null apart from an empty list: null writes 0, while an empty list
            // writes 1 and then the count 0.
            if (workUnitIds == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                with(workUnitIds) {
                    dest.writeInt(size)
                    forEach { dest.writeLong(it) }
                }
            }
            if (dropOffInstructions == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dropOffInstructions.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<MetaLeaveBags> {
            override fun createFromParcel(parcel: Parcel): MetaLeaveBags {
                val batchIds = List(parcel.readInt()) { parcel.readLong() }
                val orderDeliveryIds = List(parcel.readInt()) { parcel.readLong() }
                // A flag of 0 yields null without reading a long; any other flag value reads the
                // long that follows.
                val workUnitId = if (parcel.readInt() == 0) null else parcel.readLong()
                val warehouseId = if (parcel.readInt() == 0) null else parcel.readLong()
                val warehouseLocationId = if (parcel.readInt() == 0) null else parcel.readLong()
                val workUnitIds = if (parcel.readInt() == 0) null else {
                    List(parcel.readInt()) { parcel.readLong() }
                }
                // The nested instructions are read only when the flag is non-zero, and from the
                // position right after workUnitIds.
                val dropOffInstructions = if (parcel.readInt() == 0) null else {
                    MetaLeaveBags.DropOffInstructions.CREATOR.createFromParcel(parcel)
                }
                return MetaLeaveBags(
                    batchIds, orderDeliveryIds, workUnitId, warehouseId,
                    warehouseLocationId, workUnitIds, dropOffInstructions
                )
            }

            override fun newArray(size: Int): Array<MetaLeaveBags?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        // Enums travel by name, and valueOf when reading throws IllegalArgumentException if the
        // name is no longer a constant.
        dest.writeString(_type.name)
        if (_screen == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(_screen.name)
        }
        // Each entry writes its key name, its move count, then each move's own parcel data.
        with(_events) {
            dest.writeInt(size)
            forEach {
                dest.writeString(it.key.name)
                dest.writeInt(it.value.size)
                it.value.forEach { move -> move.writeToParcel(dest, flags) }
            }
        }
        // The meta goes last, so MetaLeaveBags.CREATOR starts reading exactly where the final
        // event entry ends.
        _meta.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateLeaveBags> {
        override fun createFromParcel(parcel: Parcel): OmegaStateLeaveBags {
            val id = parcel.readString()!!
            val type = OmegaState.Type.valueOf(parcel.readString()!!)
            val screen = if (parcel.readInt() == 0) null else {
                OmegaState.Screen.valueOf(parcel.readString()!!)
            }
            // Entries go into a fresh mutable map, so a key name read twice would overwrite the
            // earlier list.
            val events = mutableMapOf<OmegaState.MoveType, List<OmegaState.Move>>().apply {
                repeat(parcel.readInt()) {
                    this[OmegaState.MoveType.valueOf(parcel.readString()!!)] = List(parcel.readInt()) {
                        // The Move creator is looked up through kotlinx.parcelize for each move
                        // read.
                        parcelableCreator<OmegaState.Move>().createFromParcel(parcel)
                    }
                }
            }
            val meta = MetaLeaveBags.CREATOR.createFromParcel(parcel)
            return OmegaStateLeaveBags(id, type, screen, events, meta)
        }

        override fun newArray(size: Int): Array<OmegaStateLeaveBags?> {
            return arrayOfNulls(size)
        }
    }
}
