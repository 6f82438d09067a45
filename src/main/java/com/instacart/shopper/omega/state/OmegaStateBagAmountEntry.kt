/*
 * Holds one bag-amount-entry state read from JSON under the @Json key names, and moves it between
 * Android components by writing and reading it as a Parcel by hand. The outer class writes its id,
 * enum names, optional screen and the events map, then hands the same Parcel to the nested meta
 * class. Each CREATOR must read fields in exactly the order the matching writeToParcel wrote them.
 * A nullable value is written as a 0/1 int flag followed by the value, a list as its size followed
 * by that many longs, and a boolean as a 0 or 1 int.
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

/**
 * The underscore-named properties are passed straight to the OmegaState constructor.
 * OmegaStateBagAmountEntryJsonAdapter builds instances from the "id", "type", "screen", "events"
 * and "meta" keys.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateBagAmountEntry(
    @Json(name = "id")
    val _id: String,
    @Json(name = "type")
    val _type: OmegaState.Type,
    @Json(name = "screen")
    val _screen: OmegaState.Screen?,
    @Json(name = "events")
    val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta")
    val _meta: MetaBagAmountEntry
) : OmegaState<OmegaStateBagAmountEntry.MetaBagAmountEntry>(_id, _type, _meta, _events, _screen) {

    /**
     * Fields that override the OmegaMeta interfaces hold batch, delivery, warehouse and work-unit
     * ids. Title, subtitle and the two flags belong only to this screen's meta.
     */
    @JsonClass(generateAdapter = true)
    data class MetaBagAmountEntry(
        @Json(name = "batch_ids")
        override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long>,
        @Json(name = "warehouse_location_id")
        override val warehouseLocationId: Long?,
        @Json(name = "warehouse_id")
        override val warehouseId: Long,
        @Json(name = "ordered_work_unit_ids")
        override val workUnitIds: List<Long>?,
        @Json(name = "title")
        val title: String,
        @Json(name = "bag_amount_entry_detail_text")
        val subtitle: String,
        @Json(name = "count_required")
        val countRequired: Boolean,
        @Json(name = "group_items_by_temperature")
        val groupByTemperature: Boolean,
    ): OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWarehouse, OmegaMetaWithWorkUnits {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaBagAmountEntry> = object : Parcelable.Creator<MetaBagAmountEntry> {
                // Kotlin evaluates named arguments in the order they are written, so this argument
                // list is also the read order. It must match writeToParcel field for field, or
                // every later read lands on the wrong bytes. Title and subtitle are read with !!,
                // which throws if the parcel holds a null string there.
                override fun createFromParcel(parcel: Parcel): MetaBagAmountEntry =
                    MetaBagAmountEntry(
                        batchIds = parcel.readInt().let { size -> ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } } },
                        orderDeliveryIds = parcel.readInt()
                            .let { size -> ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } } },
                        warehouseLocationId = if (parcel.readInt() == 0) null else parcel.readLong(),
                        warehouseId = parcel.readLong(),
                        workUnitIds = if (parcel.readInt() == 0) null else
                            parcel.readInt().let { size -> ArrayList<Long>(size).apply { repeat(size) { add(parcel.readLong()) } } },
                        title = parcel.readString()!!,
                        subtitle = parcel.readString()!!,
                        countRequired = parcel.readInt() != 0,
                        groupByTemperature = parcel.readInt() != 0,
                    )

                override fun newArray(size: Int): Array<MetaBagAmountEntry?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * For example, batchIds [3], orderDeliveryIds [], a null warehouseLocationId and null
         * workUnitIds are written as 1, 3L, 0, 0, then warehouseId, then 0, then title, subtitle
         * and the two flag ints.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)
            batchIds.forEach { parcel.writeLong(it) }
            parcel.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach { parcel.writeLong(it) }
            // The flag comes before the value so the reader knows whether a long follows. The
            // reader takes 0 as null and any other flag as present.
            if (warehouseLocationId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(warehouseLocationId)
            }
            parcel.writeLong(warehouseId)
            if (workUnitIds == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size is written after the presence flag, so a non-null list costs two ints
                // before its ids. For example, [7, 9] is written as 1, 2, 7L, 9L.
                parcel.writeInt(workUnitIds.size)
                workUnitIds.forEach { parcel.writeLong(it) }
            }
            parcel.writeString(title)
            parcel.writeString(subtitle)
            // Booleans travel as ints, and the reader restores them with != 0.
            parcel.writeInt(if (countRequired) 1 else 0)
            parcel.writeInt(if (groupByTemperature) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Enums travel as their name strings and are restored with valueOf. valueOf throws
     * IllegalArgumentException if the name no longer exists in the enum.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        if (_screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        }
        // Events are written as the entry count, then for each entry the key name, the move count
        // and each move. The reader rebuilds them into a LinkedHashMap, which keeps the written
        // order.
        parcel.writeInt(_events.size)
        _events.entries.forEach {
            parcel.writeString(it.key.name)
            parcel.writeInt(it.value.size)
            // Each Move writes its own format. The reader restores it through
            // parcelableCreator<Move>(), so Move's writer and creator must agree for the events
            // that follow to line up.
            it.value.forEach { move -> move.writeToParcel(parcel, flags) }
        }
        // The meta goes last, so its fields sit right after the events in the same parcel. The
        // reader's last argument reads it through MetaBagAmountEntry.CREATOR.
        _meta.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OmegaStateBagAmountEntry> = object : Parcelable.Creator<OmegaStateBagAmountEntry> {
            // The argument order mirrors writeToParcel: id, type, screen flag and name, events,
            // then meta.
            override fun createFromParcel(parcel: Parcel): OmegaStateBagAmountEntry =
                OmegaStateBagAmountEntry(
                    _id = parcel.readString()!!,
                    _type = Type.valueOf(parcel.readString()!!),
                    _screen =
                    if (parcel.readInt() == 0) null else Screen.valueOf(parcel.readString()!!),
                    _events = parcel.readInt().let { size ->
                        LinkedHashMap<MoveType, List<Move>>(size).apply {
                            repeat(size) {
                                val key = MoveType.valueOf(parcel.readString()!!)
                                // For each key, a move count is read, followed by that many moves,
                                // before the entry is put into the map.
                                val value = parcel.readInt().let { count -> ArrayList<Move>(count).apply { repeat(count) { add(parcelableCreator<Move>().createFromParcel(parcel)) } } }
                                put(key, value)
                            }
                        }
                    },
                    _meta = MetaBagAmountEntry.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<OmegaStateBagAmountEntry?> = arrayOfNulls(size)
        }
    }
}
