/*
 * Defines the runner order-handoff state and its meta payload, which Moshi-generated adapters read
 * from JSON and hand-written code flattens into an Android Parcel. writeToParcel on the state
 * writes the id, the type name, the optional screen, the events map and finally the meta. CREATOR
 * reads the same fields back in the same order, so any change to one side must be mirrored on the
 * other. Meta fields default to empty lists and zero when JSON leaves them out.
 */
package com.instacart.shopper.omega.state

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithRunnerHandoffs
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Each underscored property is passed straight to the OmegaState constructor, which receives id,
 * type, meta, events and screen in that order.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateRunnerOrderHandoff (
    @Json(name = "id") val `_id`: String,
    @Json(name = "type") val `_type`: OmegaState.Type,
    @Json(name = "screen") val `_screen`: OmegaState.Screen?,
    @Json(name = "events") val `_events`: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val `_meta`: MetaOrderHandoff
) : OmegaState<OmegaStateRunnerOrderHandoff.MetaOrderHandoff>(
    `_id`, `_type`, `_meta`, `_events`, `_screen`
) {
    /**
     * Parcel layout: batch ids as a count followed by the longs, then order delivery ids the same
     * way. Next comes a 0/1 presence flag for workUnitIds, followed by its count and longs when
     * the flag is 1. runnerHandoffsRemaining comes last.
     */
    @JsonClass(generateAdapter = true)
    data class MetaOrderHandoff(
        @Json(name = "batch_ids") override val batchIds: List<Long> = emptyList(),
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long> = emptyList(),
        @Json(name = "ordered_work_unit_ids") override val workUnitIds: List<Long>? = emptyList(),
        @Json(name = "runner_handoffs_remaining") override val runnerHandoffsRemaining: Int = 0,
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits, OmegaMetaWithRunnerHandoffs {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaOrderHandoff> = object : Parcelable.Creator<MetaOrderHandoff> {
                override fun createFromParcel(parcel: Parcel): MetaOrderHandoff {
                    val batchIdsCount = parcel.readInt()
                    val batchIds = ArrayList<Long>(batchIdsCount).apply {
                        for (i in 0 until batchIdsCount) {
                            add(parcel.readLong())
                        }
                    }

                    val orderDeliveryIdsCount = parcel.readInt()
                    val orderDeliveryIds = ArrayList<Long>(orderDeliveryIdsCount).apply {
                        for (i in 0 until orderDeliveryIdsCount) {
                            add(parcel.readLong())
                        }
                    }

                    // A flag of 0 restores null, which keeps null distinct from an empty list
                    // across the round trip.
                    val workUnitIds = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val workUnitIdsCount = parcel.readInt()
                        ArrayList<Long>(workUnitIdsCount).apply {
                            for (i in 0 until workUnitIdsCount) {
                                add(parcel.readLong())
                            }
                        }
                    }

                    // runnerHandoffsRemaining is read here, after the lists, because writeToParcel
                    // writes it last. Arguments are evaluated in order, so this read follows the
                    // work-unit read.
                    return MetaOrderHandoff(
                        batchIds = batchIds,
                        orderDeliveryIds = orderDeliveryIds,
                        workUnitIds = workUnitIds,
                        runnerHandoffsRemaining = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<MetaOrderHandoff?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Must stay in step with createFromParcel field by field, because an extra or reordered
         * write shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(batchIds.size)
            for (id in batchIds) {
                writeLong(id)
            }
            writeInt(orderDeliveryIds.size)
            for (id in orderDeliveryIds) {
                writeLong(id)
            }
            if (workUnitIds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(workUnitIds.size)
                for (id in workUnitIds) {
                    writeLong(id)
                }
            }
            writeInt(runnerHandoffsRemaining)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(`_id`)
        // Enums travel as their names and are rebuilt with valueOf, which throws if a name no
        // longer exists.
        writeString(`_type`.name)

        if (`_screen` == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(`_screen`.name)
        }

        // Each entry is written as its move-type name, then a move count, then each move's own
        // parcel data.
        writeInt(`_events`.size)
        for ((type, moves) in `_events`) {
            writeString(type.name)
            writeInt(moves.size)
            for (move in moves) {
                move.writeToParcel(dest, flags)
            }
        }

        // Meta goes last, and CREATOR reads it after the events.
        _meta.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OmegaStateRunnerOrderHandoff> =
            object : Parcelable.Creator<OmegaStateRunnerOrderHandoff> {
                override fun createFromParcel(parcel: Parcel): OmegaStateRunnerOrderHandoff =
                    OmegaStateRunnerOrderHandoff(
                        _id = parcel.readString()!!,
                        _type = OmegaState.Type.valueOf(parcel.readString()!!),
                        _screen = parcel.readInt().let {
                            if (it == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!)
                        },
                        _events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>().apply {
                            // The range is built once, so readInt is called a single time for the
                            // entry count. For example, a count of 2 means two name/count/moves
                            // groups are read.
                            for (i in 0 until parcel.readInt()) {
                                put(
                                    OmegaState.MoveType.valueOf(parcel.readString()!!),
                                    parcel.readInt().let { count ->
                                        ArrayList<OmegaState.Move>(count).apply {
                                            for (j in 0 until count) {
                                                // Each move is rebuilt by the Move type's own
                                                // Parcelable creator, matching move.writeToParcel on
                                                // the write side.
                                                add(parcelableCreator<OmegaState.Move>().createFromParcel(parcel))
                                            }
                                        }
                                    }
                                )
                            }
                        },
                        _meta = MetaOrderHandoff.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<OmegaStateRunnerOrderHandoff?> =
                    arrayOfNulls(size)
            }
    }
}
