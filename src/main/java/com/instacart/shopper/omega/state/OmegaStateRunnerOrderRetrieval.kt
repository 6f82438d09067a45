/*
 * Holds one runner order-retrieval state (id, type, optional screen, events grouped by move type,
 * and meta id lists) and writes it to and reads it back from an Android Parcel by hand.
 * writeToParcel emits the fields in a fixed order, and the nested Creator reads them back in
 * exactly that order, so the two must always change together. A nullable value is preceded by an
 * int flag (1 present, 0 absent), and each collection is preceded by its int count. The meta part
 * is parceled by MetaOrderRetrieval's own writer and CREATOR, which follow the same flag-and-count
 * scheme.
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
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStateRunnerOrderRetrieval(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: Type,
    @Json(name = "screen") val _screen: Screen?,
    @Json(name = "events") val _events: Map<MoveType, List<Move>>,
    @Json(name = "meta") val _meta: MetaOrderRetrieval
) : OmegaState<OmegaStateRunnerOrderRetrieval.MetaOrderRetrieval>(_id, _type, _meta, _events, _screen) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(_id)
            writeString(_type.name)

            // The presence flag tells Creator whether a screen name follows; without it the reader
            // could not tell a null screen from the next field.
            if (_screen != null) {
                writeInt(1)
                writeString(_screen.name)
            } else {
                writeInt(0)
            }
            // Each events entry is written as the key name, then the list size, then each Move;
            // for example, one key holding two moves writes 1, the key name, 2, move one, move
            // two.
            writeInt(_events.size)
            _events.forEach { (key, moveList) ->
                writeString(key.name)
                writeInt(moveList.size)
                moveList.forEach { move: Move ->
                    move.writeToParcel(dest, flags)
                }
            }
            // Meta is written last, so Creator must read it only after every event entry.
            _meta.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<OmegaStateRunnerOrderRetrieval> {
        override fun createFromParcel(source: Parcel): OmegaStateRunnerOrderRetrieval {
            // readString()!! throws if the parcel holds a null string, and valueOf throws when a
            // stored name no longer matches a constant.
            val id = source.readString()!!
            val type: Type = Type.valueOf(source.readString()!!)
            val screenExists = source.readInt() != 0
            val screen: Screen?
            if (screenExists) {
                screen = Screen.valueOf(source.readString()!!)
            } else {
                screen = null
            }
            val eventsSize = source.readInt()
            val eventsMap = mutableMapOf<MoveType, MutableList<Move>>()
            for (index in 0 until eventsSize) {
                val key = MoveType.valueOf(source.readString()!!)
                val moveListSize = source.readInt()
                val moveList = mutableListOf<Move>()
                for (moveListIndex in 0 until moveListSize) {
                    // parcelableCreator looks up Move's CREATOR, which must mirror
                    // move.writeToParcel above.
                    moveList.add(parcelableCreator<Move>().createFromParcel(source))
                }
                eventsMap[key] = moveList
            }
            val oMeta = MetaOrderRetrieval.CREATOR.createFromParcel(source)
            return OmegaStateRunnerOrderRetrieval(id, type, screen, eventsMap, oMeta)
        }

        override fun newArray(size: Int): Array<OmegaStateRunnerOrderRetrieval?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OmegaStateRunnerOrderRetrieval> = Creator()
    }

    /**
     * Each meta list defaults to empty when absent from JSON; only workUnitIds may also be null,
     * and the parcel format keeps null distinct from an empty list.
     */
    @JsonClass(generateAdapter = true)
    data class MetaOrderRetrieval(
        @Json(name = "batch_ids")
        override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids")
        override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "ordered_work_unit_ids")
        override val workUnitIds: List<Long>? = emptyList()
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits {

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<MetaOrderRetrieval> {
            override fun createFromParcel(parcel: Parcel): MetaOrderRetrieval {
                val batchIdsQuantity = parcel.readInt()
                val ids = mutableListOf<Long>()
                for(i in 0 until batchIdsQuantity) {
                    ids.add(parcel.readLong())
                }
                val orderDeliveryIdsQuantity = parcel.readInt()
                val orderDeliveryIds = mutableListOf<Long>()
                for(i in 0 until orderDeliveryIdsQuantity) {
                    orderDeliveryIds.add(parcel.readLong())
                }
                // Flag 0 means null was written rather than an empty list; flag 1 followed by
                // count 0 yields an empty list.
                val hasWorkUnits = parcel.readInt() != 0
                val workUnits: MutableList<Long>?
                if (hasWorkUnits) {
                    val workUnitsQuantity = parcel.readInt()
                    workUnits = mutableListOf()
                    for(i in 0 until workUnitsQuantity) {
                        workUnits.add(parcel.readLong())
                    }
                } else {
                    workUnits = null
                }
                return MetaOrderRetrieval(ids, orderDeliveryIds, workUnits)
            }
            override fun newArray(size: Int): Array<MetaOrderRetrieval?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaOrderRetrieval> = Creator()
        }

        /**
         * Each list is written as its count followed by each Long; for example, batchIds [5, 7]
         * with no delivery ids and null work units writes 2, 5, 7, 0, 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeInt(batchIds.size)
                batchIds.forEach {
                    writeLong(it)
                }
                writeInt(orderDeliveryIds.size)
                orderDeliveryIds.forEach {
                    writeLong(it)
                }
                if (workUnitIds != null) {
                    writeInt(1)
                    writeInt(workUnitIds.size)
                    workUnitIds.forEach {
                        writeLong(it)
                    }
                } else {
                    writeInt(0)
                }
            }
        }
    }
}
