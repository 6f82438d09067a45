/*
 * Holds one Omega state of the delivery-only call-store kind: an id, a type, an optional screen,
 * moves grouped by move type, and a meta of batch, order-delivery and work-unit ids. Moshi reads
 * and writes it through the generated adapter, keyed on the @Json names. Android Parcel transport
 * goes through hand-written writeToParcel and CREATOR pairs instead. Each writer and its CREATOR
 * must handle fields in the same order. The outer state writes its meta last, so the meta's
 * CREATOR picks up exactly where the outer read stops.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStateDeliveryOnlyCallStore(
    @Json(name = "id")
    val _id: String,

    @Json(name = "type")
    val _type: OmegaState.Type,

    @Json(name = "screen")
    val _screen: OmegaState.Screen?,

    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,

    @Json(name = "meta")
    val _meta: MetaDeliveryOnlyCallStore
) : OmegaState<OmegaStateDeliveryOnlyCallStore.MetaDeliveryOnlyCallStore>(
    _id,
    _type,
    _meta,
    _events,
    _screen
) {

    /**
     * Meta for this state, with all three id lists defaulting to empty. Only workUnitIds may be
     * null, which is why only it carries a presence marker in the parcel.
     */
    @JsonClass(generateAdapter = true)
    data class MetaDeliveryOnlyCallStore(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = emptyList(),

        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long> = emptyList(),

        @Json(name = "ordered_work_unit_ids")
        override val workUnitIds: List<Long>? = emptyList()
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits {

        /**
         * Each list is written as its size followed by its longs. For example, batchIds [7, 9]
         * writes 2, 7, 9, and an empty list writes just 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)
            batchIds.forEach { parcel.writeLong(it) }
            parcel.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach { parcel.writeLong(it) }
            // A leading 0/1 marks whether the nullable list follows
            if (workUnitIds == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(workUnitIds.size)
                workUnitIds.forEach { parcel.writeLong(it) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MetaDeliveryOnlyCallStore> {

            /**
             * Reads the three lists in the same order writeToParcel wrote them. A size read out of
             * step with the writer would misread every value after it.
             */
            override fun createFromParcel(parcel: Parcel): MetaDeliveryOnlyCallStore {
                val batchIds: ArrayList<Long> = parcel.let { p ->
                    val n = p.readInt()
                    ArrayList<Long>(n).also { for (i in 0 until n) it.add(p.readLong()) }
                }
                val orderDeliveryIds: ArrayList<Long> = parcel.let { p ->
                    val n = p.readInt()
                    ArrayList<Long>(n).also { for (i in 0 until n) it.add(p.readLong()) }
                }
                // A 0 marker means no size or elements follow, so null round-trips as null rather
                // than as an empty list.
                val workUnitIds: ArrayList<Long>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.let { p ->
                        val n = p.readInt()
                        ArrayList<Long>(n).also { for (i in 0 until n) it.add(p.readLong()) }
                    }
                }
                return MetaDeliveryOnlyCallStore(batchIds, orderDeliveryIds, workUnitIds)
            }

            override fun newArray(size: Int): Array<MetaDeliveryOnlyCallStore?> {
                return arrayOfNulls(size)
            }
        }

    }


    // Parcelable implementation
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id and type are written as strings, and the type uses its enum name. The reader
        // turns that name back with valueOf, which throws on a name the enum doesn't have.
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        // Uses the same 0/1 presence marker as the meta's workUnitIds: 0 alone for no screen, or 1
        // followed by the screen's enum name.
        if (_screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        }
        // The map is written as an entry count, then for each entry the move-type name, the move
        // count and each move's own parcel form. Iteration order decides the order of the entries.
        parcel.writeInt(_events.size)
        _events.forEach { (eventType, moves) ->
            parcel.writeString(eventType.name)
            parcel.writeInt(moves.size)
            moves.forEach { it.writeToParcel(parcel, flags) }
        }
        // Meta must stay last because the CREATOR reads it after the events.
        _meta.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateDeliveryOnlyCallStore> {
        override fun createFromParcel(parcel: Parcel): OmegaStateDeliveryOnlyCallStore {
            return OmegaStateDeliveryOnlyCallStore(
                _id = requireNotNull(parcel.readString()),
                _type = OmegaState.Type.valueOf(requireNotNull(parcel.readString())),
                _screen = if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(
                    requireNotNull(
                        parcel.readString()
                    )
                ),
                _events = mutableMapOf<OmegaState.MoveType, List<OmegaState.Move>>().apply {
                    // Reads as many entries as were counted. mutableMapOf keeps them in read
                    // order, so a written map comes back with the same entry order.
                    repeat(parcel.readInt()) {
                        put(
                            OmegaState.MoveType.valueOf(parcel.readString()!!),
                            mutableListOf<OmegaState.Move>().apply {
                                repeat(parcel.readInt()) {
                                    // Each move is rebuilt by Move's own creator. The round trip
                                    // holds only if that creator consumes exactly what
                                    // Move.writeToParcel wrote.
                                    add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel))
                                }
                            }
                        )
                    }
                },
                _meta = MetaDeliveryOnlyCallStore.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OmegaStateDeliveryOnlyCallStore?> {
            return arrayOfNulls(size)
        }
    }
}
