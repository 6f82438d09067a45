/*
 * Holds the state for the delivery-list screen, which is read from JSON through a Moshi-generated
 * adapter and passed between Android components as a Parcelable with a hand-written layout. The
 * outer writeToParcel writes the id, the type, an optional screen and the moves map, then hands
 * off to MetaDeliveryList.writeToParcel. The two CREATOR companions read these values back in that
 * same sequence. Parcel is a flat stream with no field names, so the reader takes values strictly
 * in the order they were written. A field added on one side must be added on the other side at the
 * same position.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.instacart.shopper.omega.state.meta.DeliveryWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveryProgressMap
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.instacart.shopper.omega.state.meta.OrientationEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStateDeliveryList(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: Type,
    @Json(name = "screen") val _screen: Screen?,
    @Json(name = "events") val _events: Map<MoveType, List<Move>>,
    @Json(name = "meta") val _meta: MetaDeliveryList
) : OmegaState<OmegaStateDeliveryList.MetaDeliveryList>(
    id = _id,
    type = _type,
    screen = Screen.DeliveryList,
    movesMap = _events,
    meta = _meta
), Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(_type.name)
        // A presence int comes before the nullable screen: 1 means the name follows and 0 means
        // null. The reader treats any nonzero value as present.
        if (_screen != null) {
            dest.writeInt(1)
            dest.writeString(_screen.name)
        } else {
            dest.writeInt(0)
        }
        // The moves map is written as an entry count, then for each entry the MoveType name, the
        // list size and each Move through its own writeToParcel. For example, two types with 3 and
        // 1 moves write 2, name, 3, three moves, name, 1, one move.
        dest.writeInt(_events.size)
        _events.forEach {
            dest.writeString(it.key.name)
            dest.writeInt(it.value.size)
            it.value.forEach { move ->
                move.writeToParcel(dest, flags)
            }
        }
        // The meta block goes last because CREATOR reads it after the events map.
        _meta.writeToParcel(dest, flags)
    }

    /**
     * The defaults let Moshi fill missing JSON keys with empty collections or null. workUnitIds
     * defaults to an empty list but can still be null when the JSON gives an explicit null.
     */
    @JsonClass(generateAdapter = true)
    data class MetaDeliveryList(
        @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_progress") override val deliveryProgressMap: Map<String, DeliveryProgress> = emptyMap(),
        @Json(name = "order_delivery_to_warehouse") val deliveryWarehousesMap: Map<String, DeliveryWarehouse> = emptyMap(),
        @Json(name = "orientations") val orientationEvents: List<OrientationEvent>? = null,
        @Json(name = "warehouse_location_id") override val warehouseLocationId: Long? = null,
        @Json(name = "warehouse_id") override val warehouseId: Long? = null,
        @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>? = emptyList()
    ) : OmegaMeta, OmegaMetaWithDeliveryProgressMap, OmegaMetaWithDeliveries,
        OmegaMetaWithWorkUnits, OmegaMetaWithWarehouse, Parcelable {
        /**
         * Rebuilds the meta in the field order of writeToParcel below. Each list or map is read as
         * a count followed by that many elements.
         */
        companion object CREATOR : Parcelable.Creator<MetaDeliveryList> {
            override fun createFromParcel(parcel: Parcel) = MetaDeliveryList(
                batchIds = mutableListOf<Long>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readLong())
                    }
                },
                orderDeliveryIds = mutableListOf<Long>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readLong())
                    }
                },
                deliveryProgressMap = mutableMapOf<String, DeliveryProgress>().apply {
                    // Each map key goes through requireNotNull, so a null string in a key position
                    // throws IllegalArgumentException instead of adding a null key.
                    repeat(parcel.readInt()) {
                        put(
                            requireNotNull(parcel.readString()),
                            parcelableCreator<DeliveryProgress>().createFromParcel(parcel)
                        )
                    }
                },
                deliveryWarehousesMap = mutableMapOf<String, DeliveryWarehouse>().apply {
                    repeat(parcel.readInt()) {
                        put(
                            requireNotNull(parcel.readString()),
                            parcelableCreator<DeliveryWarehouse>().createFromParcel(parcel)
                        )
                    }
                },
                orientationEvents = when (parcel.readInt()) {
                    0 -> null
                    else -> mutableListOf<OrientationEvent>().apply {
                        repeat(parcel.readInt()) {
                            add(
                                parcelableCreator<OrientationEvent>().createFromParcel(parcel)
                            )
                        }
                    }
                },
                warehouseLocationId = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readLong()
                },
                warehouseId = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readLong()
                },
                workUnitIds = when (parcel.readInt()) {
                    0 -> null
                    else -> mutableListOf<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    }
                }
            )

            /**
             * Fills the array the Parcelable.Creator contract asks for with null slots of the
             * requested length.
             */
            override fun newArray(size: Int): Array<MetaDeliveryList?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        /**
         * Counts are written before elements so that createFromParcel can rebuild each collection
         * with repeat(count).
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(batchIds.size)
            batchIds.forEach {
                dest.writeLong(it)
            }
            dest.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach {
                dest.writeLong(it)
            }
            dest.writeInt(deliveryProgressMap.size)
            deliveryProgressMap.forEach {
                dest.writeString(it.key)
                it.value.writeToParcel(dest, flags)
            }
            // Each warehouse entry is written as its string key followed only by the warehouseId
            // long.
            dest.writeInt(deliveryWarehousesMap.size)
            deliveryWarehousesMap.forEach {
                dest.writeString(it.key)
                dest.writeLong(it.value.warehouseId)
            }
            // A non-null list writes 1, then its size, then each event. An empty list writes 1 and
            // 0, which the reader restores as an empty list, not null.
            if (orientationEvents != null) {
                dest.writeInt(1)
                dest.writeInt(orientationEvents.size)
                orientationEvents.forEach {
                    it.writeToParcel(dest, flags)
                }
            } else {
                dest.writeInt(0)
            }
            // For example, warehouseLocationId = 42 writes 1 and then 42L, while null writes only
            // 0. The reader therefore takes one int in the null case and an int plus a long
            // otherwise.
            if (warehouseLocationId != null) {
                dest.writeInt(1)
                dest.writeLong(requireNotNull(warehouseLocationId))
            } else {
                dest.writeInt(0)
            }
            if (warehouseId != null) {
                dest.writeInt(1)
                dest.writeLong(requireNotNull(warehouseId))
            } else {
                dest.writeInt(0)
            }
            if (workUnitIds != null) {
                dest.writeInt(1)
                dest.writeInt(requireNotNull(workUnitIds).size)
                requireNotNull(workUnitIds).forEach {
                    dest.writeLong(it)
                }
            } else {
                dest.writeInt(0)
            }
        }
    }

    /**
     * Reads the outer fields in the order writeToParcel wrote them. Type, Screen and MoveType are
     * restored with valueOf, which throws IllegalArgumentException for a name that matches no
     * constant.
     */
    companion object CREATOR : Parcelable.Creator<OmegaStateDeliveryList> {
        override fun createFromParcel(parcel: Parcel) = OmegaStateDeliveryList(
            _id = requireNotNull(parcel.readString()),
            _type = Type.valueOf(requireNotNull(parcel.readString())),
            _screen = when (parcel.readInt()) {
                0 -> null
                else -> Screen.valueOf(requireNotNull(parcel.readString()))
            },
            _events = mutableMapOf<MoveType, List<Move>>().apply {
                // For each entry, reads the MoveType name, then the move count, then that many
                // Moves through the Parcelize-generated creator.
                repeat(parcel.readInt()) {
                    put(
                        MoveType.valueOf(
                            requireNotNull(parcel.readString())
                        ),
                        mutableListOf<Move>().apply {
                            repeat(parcel.readInt()) {
                                add(parcelableCreator<Move>().createFromParcel(parcel))
                            }
                        }
                    )
                }
            },
            _meta = MetaDeliveryList.CREATOR.createFromParcel(parcel)
        )

        /**
         * Gives Android a typed array of the requested length, with null slots, for unparceling
         * arrays of this state.
         */
        override fun newArray(size: Int): Array<OmegaStateDeliveryList?> = arrayOfNulls(size)
    }
}
