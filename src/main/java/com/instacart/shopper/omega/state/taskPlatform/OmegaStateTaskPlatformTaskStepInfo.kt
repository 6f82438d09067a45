/*
 * Models one task-platform screen state that Moshi decodes from JSON through generated adapters
 * and that is copied through an Android Parcel by hand-written writeToParcel and CREATOR pairs.
 * The outer state writes its id, type, optional screen and event map, then hands off to
 * MetaTaskStepInfo, which writes its ids and a TaskStep that in turn writes its elements, buttons
 * and their nested values. Each createFromParcel must read fields in exactly the order and with
 * exactly the types its writeToParcel wrote them, or every later read is shifted. Nullable
 * numbers, booleans, lists and parcelables are preceded by an int flag, 0 for null and 1 for
 * present, while nullable strings rely on writeString and readString carrying null themselves.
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
 * The superclass always receives OmegaState.Screen.TaskPlatformTaskStepInfo as its screen,
 * whatever was parsed, so the JSON "screen" value lives only in _screen and is parcelled
 * separately from the superclass state.
 */
@JsonClass(generateAdapter = true)
data class OmegaStateTaskPlatformTaskStepInfo(
    @Json(name = "id") val _id: String,
    @Json(name = "type") val _type: OmegaState.Type,
    @Json(name = "screen") val _screen: OmegaState.Screen?,
    @Json(name = "events") val _events: Map<OmegaState.MoveType, List<OmegaState.Move>>,
    @Json(name = "meta") val _meta: MetaTaskStepInfo
) : OmegaState<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo>(_id, _type, _meta, _events, OmegaState.Screen.TaskPlatformTaskStepInfo) {

    /**
     * Returns 0, the Parcelable value meaning no special contents flag is set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, type name, screen flag and name, event count, then per event its key name, move
     * count and moves, and finally meta. For example events {K: [m1, m2]} is written as 1, "K", 2,
     * m1, m2.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        // The enum is stored by name and read back with valueOf, so a name that no longer matches
        // a constant makes reading throw.
        dest.writeString(_type.name)
        // Flag 0 means null and nothing follows; flag 1 means the screen name follows, matching
        // the check in CREATOR.
        if (_screen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(_screen.name)
        }
        // The count goes first so the reader knows how many key and move-list pairs to consume.
        dest.writeInt(_events.size)
        for ((key, moves) in _events) {
            dest.writeString(key.name)
            dest.writeInt(moves.size)
            // Each move writes itself; CREATOR reads them back through parcelableCreator for
            // OmegaState.Move.
            moves.forEach { i -> i.writeToParcel(dest, flags) }
        }
        // Meta goes last because CREATOR reads it after the event map.
        _meta.writeToParcel(dest, flags)
    }

    /**
     * Holds the meta for this state, supplying batchIds and orderDeliveryIds to the OmegaMeta and
     * OmegaMetaWithDeliveries interfaces along with the task step to show.
     */
    @JsonClass(generateAdapter = true)
    data class MetaTaskStepInfo(
        @Json(name = "batch_ids") override val batchIds: List<Long>,
        @Json(name = "order_delivery_ids") override val orderDeliveryIds: List<Long>,
        @Json(name = "business_entity_id") val businessEntityId: Long,
        @Json(name = "feature_id") val featureId: Long?,
        @Json(name = "subject_id") val subjectId: String?,
        @Json(name = "partner_task_id") val partnerTaskId: Long,
        @Json(name = "task_step") val taskStep: TaskStep,
        @Json(name = "workflow_state_name") val workflowStateName: String?
    ) : OmegaMeta, OmegaMetaWithDeliveries {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes each id list as a count followed by its longs, for example batchIds [7, 9] as 2,
         * 7, 9, then the scalar fields, the task step and the workflow state name, in the order
         * CREATOR reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(batchIds.size)
            batchIds.forEach { i -> dest.writeLong(i) }
            dest.writeInt(orderDeliveryIds.size)
            orderDeliveryIds.forEach { i -> dest.writeLong(i) }
            dest.writeLong(businessEntityId)
            // A Long cannot go to writeLong as null, so a 0 or 1 flag marks whether a value
            // follows.
            if (featureId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(featureId)
            }
            // No flag is needed here because writeString accepts null and readString returns it.
            dest.writeString(subjectId)
            dest.writeLong(partnerTaskId)
            taskStep.writeToParcel(dest, flags)
            dest.writeString(workflowStateName)
        }

        companion object CREATOR : Parcelable.Creator<MetaTaskStepInfo> {
            /**
             * List(n) runs its lambda for indices 0 to n-1 in order, and named arguments are
             * evaluated in the order written, so the reads happen in the same sequence as
             * writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): MetaTaskStepInfo {
                return MetaTaskStepInfo(
                    batchIds = List(parcel.readInt()) { parcel.readLong() },
                    orderDeliveryIds = List(parcel.readInt()) { parcel.readLong() },
                    businessEntityId = parcel.readLong(),
                    featureId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    subjectId = parcel.readString(),
                    partnerTaskId = parcel.readLong(),
                    taskStep = TaskStep.CREATOR.createFromParcel(parcel),
                    workflowStateName = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MetaTaskStepInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Defaults let JSON without title, elements or buttons decode to an empty title and empty
         * lists.
         */
        @JsonClass(generateAdapter = true)
        data class TaskStep(
            @Json(name = "title") val title: String = "",
            @Json(name = "elements") val elements: List<StepElement> = emptyList(),
            @Json(name = "buttons") val buttons: List<StepButton> = emptyList()
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the title, then the element count and elements, then the button count and
             * buttons.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeInt(elements.size)
                elements.forEach {
                    it.writeToParcel(dest, flags)
                }
                dest.writeInt(buttons.size)
                buttons.forEach {
                    it.writeToParcel(dest, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<TaskStep> {
                /**
                 * A null title read back becomes "" through orEmpty, so the field is never null
                 * after a round trip.
                 */
                override fun createFromParcel(parcel: Parcel): TaskStep {
                    return TaskStep(
                        parcel.readString().orEmpty(),
                        List(parcel.readInt()) { StepElement.CREATOR.createFromParcel(parcel) },
                        List(parcel.readInt()) { StepButton.CREATOR.createFromParcel(parcel) }
                    )
                }

                override fun newArray(size: Int): Array<TaskStep?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * One typed row of a step; its value is a StepValue, which may in turn hold a StepElement
         * in event, so writing and reading recurse through both types.
         */
        @JsonClass(generateAdapter = true)
        data class StepElement(
            @Json(name = "type") val type: String,
            @Json(name = "value") val value: StepValue?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the type, then a 0 flag for no value or a 1 flag followed by the value.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type)
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1);
                    value.writeToParcel(dest, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<StepElement> {
                /**
                 * A null type read back becomes "", and the flag decides whether a StepValue is
                 * read.
                 */
                override fun createFromParcel(parcel: Parcel): StepElement {
                    return StepElement(
                        parcel.readString().orEmpty(),
                        if (parcel.readInt() == 0) null else StepValue.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<StepElement?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Holds the display data of one element. Most fields are optional, and isDetailViewEnabled
         * defaults to false, which is a different state from an explicit null.
         */
        @JsonClass(generateAdapter = true)
        data class StepValue(
            @Json(name = "text") val text: String? = null,
            @Json(name = "subtext") val subtext: String? = null,
            @Json(name = "date_text") val dateText: String? = null,
            @Json(name = "context_text") val contextText: String? = null,
            @Json(name = "rank") val rank: Int? = null,
            @Json(name = "url") val url: String? = null,
            @Json(name = "leading_accessory") val leadingAccessory: RowAccessory? = null,

            @Json(name = "omega_event") val omegaEvent: String? = null,
            @Json(name = "subject_id") val subjectId: String? = null,

            @Json(name = "style") val style: String? = null,
            @Json(name = "size") val size: String? = null,
            @Json(name = "is_detail_view_enabled") val isDetailViewEnabled: Boolean? = false,
            @Json(name = "element_styles") val elementStyles: List<ElementStyle>? = null,
            @Json(name = "images") val images: List<StepImage>? = null,
            @Json(name = "list") val list: List<StepValue>? = null,
            @Json(name = "task_action_id") val taskActionId: Long? = null,
            @Json(name = "action_result_id") val actionResultId: Long? = null,
            @Json(name = "value") val value: String = "",
            @Json(name = "alignment") val alignment: String? = null,
            @Json(name = "color") val color: String? = null,
            @Json(name = "event") val event: StepElement? = null
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            // Writes every field in declaration order. Nullable strings go straight to
            // writeString; nullable Int, Long, Boolean, lists and parcelables are each preceded by
            // a 0 or 1 flag, and lists also by their size, so images [a, b] is written as 1, 2, a,
            // b and a null list as 0.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
                dest.writeString(subtext)
                dest.writeString(dateText)
                dest.writeString(contextText)
                if (rank == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(rank)
                }
                dest.writeString(url)
                if (leadingAccessory == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    leadingAccessory.writeToParcel(dest, flags)
                }
                dest.writeString(omegaEvent)
                dest.writeString(subjectId)
                dest.writeString(style)
                dest.writeString(size)
                // Three states are kept: null as 0, false as 1 then 0, and true as 1 then 1; the
                // reader treats any non-zero second int as true.
                if (isDetailViewEnabled == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (isDetailViewEnabled) 1 else 0)
                }
                if (elementStyles == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(elementStyles.size)
                    elementStyles.forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
                if (images == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(images.size)
                    images.forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
                // Each nested StepValue writes itself with this same method, so the depth of the
                // written data follows the depth of the list.
                if (list == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(list.size)
                    list.forEach {
                        it.writeToParcel(dest, flags)
                    }
                }
                if (taskActionId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(taskActionId)
                }
                if (actionResultId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(actionResultId)
                }
                // value is non-null, so it is written without a flag and read back with orEmpty.
                dest.writeString(value)
                dest.writeString(alignment)
                dest.writeString(color)
                // event is a StepElement whose own value is again a StepValue, so this call
                // recurses.
                if (event == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    event.writeToParcel(dest, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<StepValue> {
                /**
                 * Reads in the same order as writeToParcel, checking each flag before the field it
                 * guards; for a list the flag is read first, then the size, then that many items.
                 */
                override fun createFromParcel(parcel: Parcel): StepValue {
                    return StepValue(
                        text = parcel.readString(),
                        subtext = parcel.readString(),
                        dateText = parcel.readString(),
                        contextText = parcel.readString(),
                        rank = if (parcel.readInt() == 0) null else parcel.readInt(),
                        url = parcel.readString(),
                        leadingAccessory = if (parcel.readInt() == 0) null else RowAccessory.CREATOR.createFromParcel(parcel),
                        omegaEvent = parcel.readString(),
                        subjectId = parcel.readString(),
                        style = parcel.readString(),
                        size = parcel.readString(),
                        isDetailViewEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        elementStyles = if (parcel.readInt() == 0) null else List(parcel.readInt()) { ElementStyle.CREATOR.createFromParcel(parcel) },
                        images = if (parcel.readInt() == 0) null else List(parcel.readInt()) { StepImage.CREATOR.createFromParcel(parcel) },
                        list = if (parcel.readInt() == 0) null else List(parcel.readInt()) { StepValue.CREATOR.createFromParcel(parcel) },
                        taskActionId = if (parcel.readInt() == 0) null else parcel.readLong(),
                        actionResultId = if (parcel.readInt() == 0) null else parcel.readLong(),
                        value = parcel.readString().orEmpty(),
                        alignment = parcel.readString(),
                        color = parcel.readString(),
                        event = if (parcel.readInt() == 0) null else StepElement.CREATOR.createFromParcel(parcel)
                    )
                }

                /**
                 * Returns an empty array of the requested size, as the Parcelable.Creator contract
                 * requires.
                 */
                override fun newArray(size: Int): Array<StepValue?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A button row; ctaEvent is non-null and is written with no flag, while ctaEvents is
         * always a list and auxiliaryAction is optional.
         */
        @JsonClass(generateAdapter = true)
        data class StepButton(
            @Json(name = "style") val style: String,
            @Json(name = "cta_text") val ctaText: String,
            @Json(name = "cta_event") val ctaEvent: StepElement,
            @Json(name = "cta_events") val ctaEvents : List<StepElement>,
            @Json(name = "auxiliary_action") val auxiliaryAction: AuxiliaryAction?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes style, text, the single event, the event count and events, then the flag and
             * optional auxiliary action.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(style)
                dest.writeString(ctaText)
                ctaEvent.writeToParcel(dest, flags)
                dest.writeInt(ctaEvents.size)
                ctaEvents.forEach {
                    it.writeToParcel(dest, flags)
                }
                if (auxiliaryAction == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    auxiliaryAction.writeToParcel(dest, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<StepButton> {
                /**
                 * Positional arguments are read in constructor order, which matches the write
                 * order; null strings read back become "".
                 */
                override fun createFromParcel(parcel: Parcel): StepButton {
                    return StepButton(
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                        StepElement.CREATOR.createFromParcel(parcel),
                        List(parcel.readInt()) { StepElement.CREATOR.createFromParcel(parcel) },
                        if (parcel.readInt() == 0) null else AuxiliaryAction.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<StepButton?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Optional extra action on a button; its value, when present, describes a sheet.
         */
        @JsonClass(generateAdapter = true)
        data class AuxiliaryAction(
            @Json(name = "type") val type: String?,
            @Json(name = "value") val value: SheetData?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * type is a nullable string written directly, and value is guarded by a 0 or 1 flag.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type)
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    value.writeToParcel(dest, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<AuxiliaryAction> {
                /**
                 * Reads type as nullable, then the flag and, if it is 1, the SheetData.
                 */
                override fun createFromParcel(parcel: Parcel): AuxiliaryAction {
                    return AuxiliaryAction(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else SheetData.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<AuxiliaryAction?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * An image with a required url and an optional caption text.
         */
        @JsonClass(generateAdapter = true)
        data class StepImage(
            @Json(name = "url") val url: String,
            @Json(name = "text") val text: String?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes url then text; both go through writeString, so no flags are used.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(url)
                dest.writeString(text)
            }

            companion object CREATOR : Parcelable.Creator<StepImage> {
                override fun createFromParcel(parcel: Parcel): StepImage {
                    // A null url read back becomes "", while text stays nullable.
                    return StepImage(parcel.readString().orEmpty(), parcel.readString())
                }

                override fun newArray(size: Int): Array<StepImage?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * An accessory shown at the start of a row, with a required type and an optional value.
         */
        @JsonClass(generateAdapter = true)
        data class RowAccessory(
            @Json(name = "type") val type: String,
            @Json(name = "value") val value: RowAccessoryValue?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes the type, then a 0 flag or a 1 flag followed by the value.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(type)
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    value.writeToParcel(dest, flags)
                }
            }

            companion object CREATOR : Parcelable.Creator<RowAccessory> {
                /**
                 * A null type read back becomes "", and the flag decides whether a
                 * RowAccessoryValue is read.
                 */
                override fun createFromParcel(parcel: Parcel): RowAccessory {
                    return RowAccessory(
                        parcel.readString().orEmpty(),
                        if (parcel.readInt() == 0) null else RowAccessoryValue.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }

                override fun newArray(size: Int): Array<RowAccessory?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Icon details of an accessory, all optional and defaulting to null.
         */
        @JsonClass(generateAdapter = true)
        data class RowAccessoryValue(
            @Json(name = "icon_id") val iconId: String? = null,
            @Json(name = "rank") val rank: Int? = null,
            @Json(name = "icon_tint") val iconTint: String? = null
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes iconId, the flagged rank and iconTint; the rank flag is needed because Int
             * cannot be null in writeInt.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(iconId)
                if (rank == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(rank)
                }
                dest.writeString(iconTint)
            }

            companion object CREATOR : Parcelable.Creator<RowAccessoryValue> {
                override fun createFromParcel(parcel: Parcel): RowAccessoryValue {
                    // Reads iconId, the rank flag and rank if present, then iconTint, matching the
                    // write order.
                    return RowAccessoryValue(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<RowAccessoryValue?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Content of a sheet with a required description and action titles and an optional title
         * and image url.
         */
        @JsonClass(generateAdapter = true)
        data class SheetData(
            @Json(name = "title") val title: String?,
            @Json(name = "description") val description: String,
            @Json(name = "primary_action_title") val primaryActionTitle: String,
            @Json(name = "secondary_action_title") val secondaryActionTitle: String,
            @Json(name = "image_url") val imageUrl: String?
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes all five strings in declaration order; writeString carries any null itself.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(description)
                dest.writeString(primaryActionTitle)
                dest.writeString(secondaryActionTitle)
                dest.writeString(imageUrl)
            }

            companion object CREATOR : Parcelable.Creator<SheetData> {
                /**
                 * title and imageUrl stay nullable, while the three required strings fall back to
                 * "" if read as null.
                 */
                override fun createFromParcel(parcel: Parcel): SheetData {
                    return SheetData(
                        parcel.readString(),
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SheetData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Declared in the outer class rather than in MetaTaskStepInfo; StepValue's elementStyles refer
     * to it from there. Its value is required and written with no flag.
     */
    @JsonClass(generateAdapter = true)
    data class ElementStyle(
        @Json(name = "type") val type: String,
        @Json(name = "value") val value: Value
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the type, then the value directly, since value is non-null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            value.writeToParcel(dest, flags)
        }

        /**
         * Optional styling of an element; isCollapsedByDefault defaults to false, which differs
         * from an explicit null.
         */
        @JsonClass(generateAdapter = true)
        data class Value(
            @Json(name = "text_style") val textStyle: String? = null,
            @Json(name = "is_collapsed_by_default") val isCollapsedByDefault: Boolean? = false,
            @Json(name = "expanded_state_text") val expandedStateText: String? = null,
            @Json(name = "collapsed_state_text") val collapsedStateText: String? = null,
            @Json(name = "style") val style: String? = null
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * isCollapsedByDefault is written as a flag and then 1 or 0, so null, false and true
             * survive a round trip as distinct states.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(textStyle)
                if (isCollapsedByDefault == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (isCollapsedByDefault) 1 else 0)
                }
                dest.writeString(expandedStateText)
                dest.writeString(collapsedStateText)
                dest.writeString(style)
            }

            companion object CREATOR : Parcelable.Creator<Value> {
                /**
                 * Reads textStyle, the boolean flag and value, then the three remaining strings,
                 * matching the write order.
                 */
                override fun createFromParcel(parcel: Parcel): Value {
                    return Value(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Value?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<ElementStyle> {
            override fun createFromParcel(parcel: Parcel): ElementStyle {
                // Reads the type, with null becoming "", then always reads a Value, since
                // writeToParcel always writes one.
                return ElementStyle(parcel.readString().orEmpty(), Value.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<ElementStyle?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Recreates the outer state in the exact order writeToParcel used: id, type, screen, events,
     * meta.
     */
    companion object CREATOR : Parcelable.Creator<OmegaStateTaskPlatformTaskStepInfo> {
        /**
         * The `!!` reads and valueOf calls throw if a stored name is null or matches no enum
         * constant, so a parcel from another layout of these enums cannot be read.
         */
        override fun createFromParcel(parcel: Parcel): OmegaStateTaskPlatformTaskStepInfo {
            return OmegaStateTaskPlatformTaskStepInfo(
                _id = parcel.readString().orEmpty(),
                _type = OmegaState.Type.valueOf(parcel.readString()!!),
                _screen = if (parcel.readInt() == 0) null else OmegaState.Screen.valueOf(parcel.readString()!!),
                _events = parcel.readInt().let { count ->
                    val events = LinkedHashMap<OmegaState.MoveType, List<OmegaState.Move>>(count)
                    // A LinkedHashMap keeps entries in the order they were written, so iteration
                    // order after a round trip matches the order the source map had when it was
                    // written.
                    repeat(count) {
                        // Keys come from the written map, so each name appears once and no entry
                        // overwrites another.
                        events[OmegaState.MoveType.valueOf(parcel.readString()!!)] =
                            List(parcel.readInt()) { parcelableCreator<OmegaState.Move>().createFromParcel(parcel) }
                    }
                    // Returned as the _events value for the constructor.
                    events
                },
                _meta = MetaTaskStepInfo.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an empty array of the requested size, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<OmegaStateTaskPlatformTaskStepInfo?> {
            return arrayOfNulls(size)
        }
    }
}
