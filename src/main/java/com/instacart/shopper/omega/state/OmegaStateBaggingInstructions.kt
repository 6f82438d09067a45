/*
 * Bagging-instruction state arrives from JSON through Moshi-generated adapters keyed by the @Json
 * names, and it is written to and rebuilt from an Android Parcel by hand. The outer class writes
 * its id, type, optional screen and events map, then passes the same parcel to the nested meta
 * class. Each CREATOR must read fields in exactly the order the matching writeToParcel emits them.
 * A nullable non-string value is preceded by an int flag (0 for null, 1 for present), and a list
 * by its size.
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
 * The underscore properties are handed straight to the OmegaState constructor, and the JSON "meta"
 * object is decoded into the nested MetaBaggingInstructions.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateBaggingInstructions(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaBaggingInstructions
) : OmegaState<OmegaStateBaggingInstructions.MetaBaggingInstructions>(_id, _type, _meta, _events, _screen) {

    @JsonClass(generateAdapter = true)
    data class MetaBaggingInstructions(

        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
        @Json(name = "warehouse_location_id") override val warehouseLocationId: Long?,
        @Json(name = "warehouse_id") override val warehouseId: Long,
        @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>?,

        @Json(name = "image_url") val imageUrl: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "bagging_instructions_detail_text") val subTitle: String?,
        @Json(name = "show_bag_estimate") val showBagEstimate: Boolean?,
        @Json(name = "button_text") val buttonText: String?,
        @Json(name = "screen_type") val screenType: String?
    ) : OmegaMeta,
        OmegaMetaWithWarehouse,
        OmegaMetaWithDeliveries,
        OmegaMetaWithWorkUnits {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // Each list is written as its size followed by that many longs, so an empty list
                // writes only 0 and reads back as an empty list.
                writeInt(batchIds.size)
                batchIds.forEach { writeLong(it) }
                writeInt(orderDeliveryIds.size)
                orderDeliveryIds.forEach { writeLong(it) }
                if (warehouseLocationId == null) writeInt(0) else {
                    writeInt(1)
                    writeLong(warehouseLocationId)
                }
                writeLong(warehouseId)
                // A present list takes two ints before its longs, so [7, 9] writes 1, 2, 7, 9,
                // while null writes only 0.
                if (workUnitIds == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(workUnitIds.size)
                    workUnitIds.forEach { writeLong(it) }
                }
                // writeString accepts null and readString returns it, so the string fields need no
                // presence flag.
                writeString(imageUrl)
                writeString(title)
                writeString(subTitle)
                // A Boolean? is stored as up to two ints: null writes 0, true writes 1 then 1, and
                // false writes 1 then 0.
                if (showBagEstimate == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(if (showBagEstimate) 1 else 0)
                }
                writeString(buttonText)
                writeString(screenType)
            }
        }

        companion object CREATOR : Parcelable.Creator<MetaBaggingInstructions> {
            /**
             * Kotlin evaluates these arguments left to right, so the reads follow the
             * constructor's parameter order, which matches writeToParcel. Reordering either side
             * shifts every later read.
             */
            override fun createFromParcel(parcel: Parcel): MetaBaggingInstructions = MetaBaggingInstructions(
                mutableListOf<Long>().apply { repeat(parcel.readInt()) { add(parcel.readLong()) } },
                mutableListOf<Long>().apply { repeat(parcel.readInt()) { add(parcel.readLong()) } },
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else mutableListOf<Long>().apply {
                    repeat(parcel.readInt()) { add(parcel.readLong()) }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<MetaBaggingInstructions?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(_id)
            // Enums travel by name, and createFromParcel restores them with valueOf, which throws
            // IllegalArgumentException for a name that matches no constant.
            writeString(_type.name)
            if (_screen == null) writeInt(0) else {
                writeInt(1)
                writeString(_screen.name)
            }
            writeInt(_events.size)
            // Each entry is written as the move type name, the move count, and then each Move's
            // own parcel data, in the map's iteration order.
            _events.entries.map {
                writeString(it.key.name)
                writeInt(it.value.size)
                it.value.map {
                    it.writeToParcel(parcel, flags)
                }
            }
            // Meta goes last, so it is read only after every event has been consumed from the
            // parcel.
            _meta.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateBaggingInstructions> {
        override fun createFromParcel(parcel: Parcel): OmegaStateBaggingInstructions {
            return with(parcel) {
                OmegaStateBaggingInstructions(
                    _id = readString()!!,
                    _type = OmegaState.Type.valueOf(readString()!!),
                    _screen = if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(readString()!!),
                    _events = mutableMapOf<OmegaState.MoveType, MutableList<OmegaState.Move>>().apply {
                        repeat(readInt()) {
                            put(
                                OmegaState.MoveType.valueOf(readString()!!),
                                mutableListOf<OmegaState.Move>().apply {
                                    repeat(readInt()) {
                                        // parcelableCreator returns Move's CREATOR, which consumes
                                        // exactly the bytes Move.writeToParcel produced.
                                        add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel))
                                    }
                                }
                            )
                        }
                    },
                    _meta = MetaBaggingInstructions.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<OmegaStateBaggingInstructions?> = arrayOfNulls(size)
    }
}
