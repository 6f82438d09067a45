/*
 * Holds a task-step form state with an id, a type, an optional screen, a map of move lists keyed
 * by move type and a MetaTaskStepForm, and lets it travel both as JSON through Moshi and through
 * an Android Parcel. Each Parcel writer puts its fields in one fixed order, and the matching
 * CREATOR reads them back in that same order. The outer state writes its meta last, so the meta's
 * own writer and reader follow straight on. Any change to a field list must be made on both sides
 * at once, or every later read lands on the wrong bytes.
 */
package com.instacart.shopper.omega.state.taskPlatform

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * The superclass always gets the fixed TaskPlatformTaskStepForm screen, while the screen read from
 * JSON or a Parcel is only kept in _screen and written back out unchanged.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateTaskPlatformTaskStepForm(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaTaskStepForm
) : OmegaState<OmegaStateTaskPlatformTaskStepForm.MetaTaskStepForm>(
    _id,
    _type,
    _meta,
    _events,
    OmegaState.Screen.TaskPlatformTaskStepForm
) {
    /**
     * Both Parcel sides use one layout: each list is its size as an Int followed by that many
     * Longs, and each nullable Long is an Int flag (0 for null, 1 for present) followed by the
     * value only when present. Nullable strings go through writeString and readString directly.
     */
    @JsonClass(generateAdapter = true)
    data class MetaTaskStepForm(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
        @Json(name = "business_entity_id") val businessEntityId: Long,
        @Json(name = "feature_id")  val featureId: Long?,
        @Json(name = "subject_id") val subjectId: String?,
        @Json(name = "partner_task_id") val partnerTaskId: Long,
        @Json(name = "partner_task_action_id") val partnerTaskActionId: Long?,
        @Json(name = "task_action_ids") val taskActionIds: List<Long>,
        @Json(name = "task_step") val taskStep: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.TaskStep,
        @Json(name = "workflow_state_name") val workflowStateName: String?,
    ) : OmegaMeta, OmegaMetaWithDeliveries {
        companion object CREATOR : Parcelable.Creator<MetaTaskStepForm> {
            override fun createFromParcel(parcel: Parcel): MetaTaskStepForm {
                // Arguments are read by position in writeToParcel's order; for example batchIds
                // [5, 7] was written as Int 2, Long 5, Long 7, so List(2) reads back two Longs.
                return MetaTaskStepForm(
                    List(parcel.readInt()) { parcel.readLong() },
                    List(parcel.readInt()) { parcel.readLong() },
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    List(parcel.readInt()) { parcel.readLong() },
                    OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.TaskStep.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<MetaTaskStepForm?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, p1: Int) {
            with(parcel) {
                writeInt(batchIds.size)
                batchIds.forEach { writeLong(it) }
                writeInt(orderDeliveryIds.size)
                orderDeliveryIds.forEach { writeLong(it) }
                writeLong(businessEntityId)
                if (featureId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(featureId)
                }
                writeString(subjectId)
                writeLong(partnerTaskId)
                if (partnerTaskActionId == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(partnerTaskActionId)
                }
                writeInt(taskActionIds.size)
                taskActionIds.forEach { writeLong(it) }
                taskStep.writeToParcel(this, p1)
                writeString(workflowStateName)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OmegaStateTaskPlatformTaskStepForm> {
        override fun createFromParcel(parcel: Parcel): OmegaStateTaskPlatformTaskStepForm {
            return OmegaStateTaskPlatformTaskStepForm(
                parcel.readString()!!,
                OmegaState.Type.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!),
                mutableMapOf<OmegaState.MoveType, List<OmegaState.Move>>().also {
                    repeat(parcel.readInt()) { _ ->
                        it[OmegaState.MoveType.valueOf(parcel.readString()!!)] =
                            List(parcel.readInt()) { parcelableCreator<OmegaState.Move>().createFromParcel(parcel) }
                    }
                },
                MetaTaskStepForm.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<OmegaStateTaskPlatformTaskStepForm?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(_id)
            writeString(_type.name)
            if (_screen == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(_screen.name)
            }
            writeInt(_events.size)
            _events.forEach { (key, value) ->
                writeString(key.name)
                writeInt(value.size)
                value.forEach { it.writeToParcel(this, flags) }
            }
            _meta.writeToParcel(parcel, flags)
        }
    }
}
