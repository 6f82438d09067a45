/*
 * Defines a task-platform state that Moshi reads from JSON and that Android can pass between
 * components as a Parcelable. The outer class forwards its id, type, meta and events to
 * OmegaState, and it always passes the fixed screen TaskPlatformActionableSubjectList there, so
 * the parsed screen lives only in its own _screen field. The nested meta class holds batch,
 * delivery and task ids and has its own Parcelable code. The outer writeToParcel writes its own
 * fields and then lets the meta write itself, and the outer CREATOR reads in that same order, so
 * both sides must change together.
 */
package com.instacart.shopper.omega.state.taskPlatform

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OmegaStateTaskPlatformActionableSubjectList(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: Type,
    @Json(name = "screen") val _screen: Screen?,
    @Json(name = "events") val _events: Map<MoveType, List<Move>>,
    @Json(name = "meta") val _meta: MetaActionableSubjectListStep
) : OmegaState<OmegaStateTaskPlatformActionableSubjectList.MetaActionableSubjectListStep>(
                                                                    _id,
                                                                    _type,
                                                                    _meta,
                                                                    _events,
                                                                    Screen.TaskPlatformActionableSubjectList
                                                                    ), Parcelable {

    /**
     * Meta for this state: the batch and order delivery id lists fulfil OmegaMetaWithDeliveries,
     * and of the other task fields only featureId and workflowStateName may be null.
     */
    @JsonClass(generateAdapter = true)
    data class MetaActionableSubjectListStep(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
        @Json(name = "business_entity_id") val businessEntityId: Long,
        @Json(name = "feature_id") val featureId: Long?,
        @Json(name = "partner_task_id") val partnerTaskId: Long,
        @Json(name = "workflow_state_name") val workflowStateName: String?
    ) : OmegaMeta, OmegaMetaWithDeliveries, Parcelable {

        override fun describeContents() = 0

        /**
         * Each list goes out as its size and then that many longs, so [7, 9] becomes the int 2
         * followed by the longs 7 and 9; createFromParcel reads the size first to know how many
         * longs follow.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(batchIds.size)
            batchIds.forEach(parcel::writeLong)
            parcel.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach(parcel::writeLong)
            parcel.writeLong(businessEntityId)
            // A plain long cannot carry null, so an int flag comes first: 0 means featureId is
            // null and nothing more is written, and 1 means a long follows.
            if (featureId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(featureId)
            }
            parcel.writeLong(partnerTaskId)
            // writeString accepts null, so workflowStateName needs no flag and comes back from
            // readString as null.
            parcel.writeString(workflowStateName)
        }

        companion object CREATOR : Parcelable.Creator<MetaActionableSubjectListStep> {
            override fun createFromParcel(parcel: Parcel): MetaActionableSubjectListStep {
                val batchIdsSize = parcel.readInt()
                // The size read just before sets the capacity; a list written with size 0 makes
                // the loop read nothing.
                val batchIds = ArrayList<Long>(batchIdsSize)
                for (i in 0 until batchIdsSize) {
                    batchIds.add(parcel.readLong())
                }
                val orderDeliveryIdsSize = parcel.readInt()
                val orderDeliveryIds = ArrayList<Long>(orderDeliveryIdsSize)
                for (i in 0 until orderDeliveryIdsSize) {
                    orderDeliveryIds.add(parcel.readLong())
                }
                val businessEntityId = parcel.readLong()

                // Mirrors the flag from writeToParcel; any value other than 0 makes it read the
                // long.
                val featureIdInt = parcel.readInt()
                val featureId = if (featureIdInt == 0) {
                    null
                } else {
                    parcel.readLong()
                }
                // partnerTaskId and workflowStateName are read inside the argument list, and
                // Kotlin evaluates arguments left to right, so the long is still read before the
                // string, as they were written.
                return MetaActionableSubjectListStep(
                    batchIds,
                    orderDeliveryIds,
                    businessEntityId,
                    featureId,
                    parcel.readLong(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MetaActionableSubjectListStep?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Enums travel as their names, and the meta goes last because the CREATOR reads it last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(_type.name)
        // Uses the same flag scheme as featureId: a lone 0 for a null screen, or 1 followed by the
        // screen's name.
        if (_screen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(_screen.name)
        }
        // Each event entry is written as its key's name, then its number of moves, then each Move
        // writing itself.
        parcel.writeInt(_events.size)
        _events.forEach {
            parcel.writeString(it.key.name)
            parcel.writeInt(it.value.size)
            it.value.forEach { move ->
                move.writeToParcel(parcel, flags)
            }
        }
        _meta.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateTaskPlatformActionableSubjectList> {
        /**
         * Reads fields in write order; readString()!! throws if the string is null, and valueOf
         * throws for a name that is not a constant of the enum.
         */
        override fun createFromParcel(parcel: Parcel) = OmegaStateTaskPlatformActionableSubjectList(
                /* _id = */ parcel.readString()!!,
                /* _type = */ Type.valueOf(parcel.readString()!!),
                /* _screen = */ if (parcel.readInt() == 0) null else Screen.valueOf(parcel.readString()!!),
                /* _events = */ LinkedHashMap<MoveType, List<Move>>().also {
                // A LinkedHashMap keeps the entries in the order they were written.
                val eventsSize = parcel.readInt()
                for (i in 0 until eventsSize) {
                    val key = MoveType.valueOf(parcel.readString()!!)
                    val statesList = mutableListOf<Move>()
                    val statesSize = parcel.readInt()
                    for (j in 0 until statesSize) {
                        // Each Move is rebuilt with the Parcelable creator that parcelize finds
                        // for Move.
                        statesList += parcelableCreator<Move>().createFromParcel(parcel)
                    }
                    it[key] = statesList
                }
            },
                /* _meta = */ MetaActionableSubjectListStep.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<OmegaStateTaskPlatformActionableSubjectList?> {
            return arrayOfNulls(size)
        }
    }
}
