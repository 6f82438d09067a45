/*
 * Models the runner item-refund state as an OmegaState carrying a MetaRunnerItemRefund with batch,
 * order delivery and work unit ids. A Moshi-generated adapter handles its JSON, and Parcelable
 * support moves it between Android components. The outer state and the nested meta each write
 * their fields to a Parcel by hand, and each CREATOR reads them back in exactly the same order, so
 * a change on one side of a writeToParcel/createFromParcel pair must be mirrored on the other. The
 * outer parcel ends with the meta block, which the outer CREATOR decodes by calling the meta
 * CREATOR directly.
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
data class OmegaStateRunnerItemRefund(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaRunnerItemRefund
) : OmegaState<OmegaStateRunnerItemRefund.MetaRunnerItemRefund>(_id, _type, _meta, _events, _screen) {

    @JsonClass(generateAdapter = true)
    data class MetaRunnerItemRefund(
        @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>? = emptyList(),
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(batchIds.size)
            batchIds.forEach(this::writeLong)
            writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach(this::writeLong)
            val nonNullWorkUnitIds = workUnitIds
            // A 0/1 flag comes before the list so that createFromParcel can tell null from an
            // empty list; a null list writes only the 0.
            if (nonNullWorkUnitIds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(nonNullWorkUnitIds.size)
                nonNullWorkUnitIds.forEach(this::writeLong)
            }
        }

        companion object CREATOR : Parcelable.Creator<MetaRunnerItemRefund> {
            override fun newArray(size: Int): Array<MetaRunnerItemRefund?> = arrayOfNulls<MetaRunnerItemRefund>(size)
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Each list is rebuilt by reading its size n and mapping 1..n to readLong calls,
                // so a size of 0 gives the empty range 1..0 and an empty list; for work unit ids
                // the flag is read first and the size only when the flag is non-zero.
                MetaRunnerItemRefund(
                    batchIds = (1..readInt()).map { readLong() },
                    orderDeliveryIds = (1..readInt()).map { readLong() },
                    workUnitIds = if (readInt() == 0) null else (1..readInt()).map { readLong() }
                )
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(_id)
        // Enums travel as their constant names and come back through valueOf, so renaming a Type,
        // Screen or MoveType constant makes previously written parcels fail with
        // IllegalArgumentException when read.
        writeString(_type.name)
        // Screen uses the same 0/1 null flag as workUnitIds, and its name follows only when it is
        // present.
        _screen
            .let { if (it == null) writeInt(0) else with(writeInt(1)) { writeString(it.name) } }
        // Events are written as an entry count, then for each entry the MoveType name, the move
        // count and each Move's own parcel data.
        writeInt(_events.size)
        _events.forEach {
            writeString(it.key.name)
            writeInt(it.value.size)
            it.value.forEach { move -> move.writeToParcel(parcel, flags) }
        }
        _meta.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateRunnerItemRefund> {
        override fun newArray(size: Int): Array<OmegaStateRunnerItemRefund?> = arrayOfNulls<OmegaStateRunnerItemRefund>(size)
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Fields are read in the exact order writeToParcel wrote them, and each Move is
            // rebuilt through the parcelize creator for OmegaState.Move; a readString that returns
            // null fails on its !!.
            OmegaStateRunnerItemRefund(
                _id = readString()!!,
                _type = OmegaState.Type.valueOf(readString()!!),
                _screen = if (readInt() == 0) null else OmegaState.Screen.valueOf(readString()!!),
                _events = (1..readInt()).associate { OmegaState.MoveType.valueOf(readString()!!) to (1..readInt()).map { parcelableCreator<OmegaState.Move>().createFromParcel(parcel) } },
                _meta = MetaRunnerItemRefund.createFromParcel(parcel)
            )
        }
    }
}
