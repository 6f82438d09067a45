/*
 * Events the task step screen sends into its MVI flow: screen load, back press, badge and alert
 * changes, carousel toggles, row choices, input edits, button clicks, detail image views and
 * support launches.
 */
package com.instacart.shopper.task.platform.taskStep

import com.instacart.shopper.mvi.MviEvent

sealed class TaskStepEvent: MviEvent() {
    class ScreenLoad: TaskStepEvent()
    class OnBackPressed: TaskStepEvent()
    class ShowBadge: TaskStepEvent()
    class RemoveAlert: TaskStepEvent()
    data class ToggleCarouselState(val indexOfElement: Int) : TaskStepEvent()
    data class RowSelected(val positionData: RowPosition, val dataUpdate: DataUpdate.SingleChoiceUpdate): TaskStepEvent()
    /**
     * Also serves as the primary action of the sheets the transformer builds, with didConfirm set
     * on the info.
     */
    data class ButtonClick(val info: ButtonInfo): TaskStepEvent()
    data class LaunchDetailImageView(val url: String): TaskStepEvent()
    data class InputUpdate(val dataUpdate: DataUpdate.InputUpdate): TaskStepEvent()
    /**
     * Primary action of the fallback support sheet.
     */
    class LaunchSupport : TaskStepEvent()
}
