/*
 * Defines the closed set of MVI results a task step can produce: a loaded screen state, an error,
 * navigation, a sheet, input and button updates, and choice and carousel changes. Empty and
 * RemoveAlert are plain classes, so each instance equals only itself.
 */
package com.instacart.shopper.task.platform.taskStep

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class TaskStepResult : MviResult() {
    class Empty : TaskStepResult()
    data class ScreenLoad(val state: TaskStepState) : TaskStepResult()
    data class Error(val throwable: Throwable) : TaskStepResult()
    data class EffectResult(val effect: TaskStepEffect.Navigate) :
        TaskStepResult() {
        /**
         * The hash uses only the route, so two results whose effects share a route hash alike even
         * when the generated equals tells them apart.
         */
        override fun hashCode(): Int {
            return effect.route.hashCode()
        }
    }

    data class ShowSheet(val sheetDelegate: SheetDelegate) : TaskStepResult()
    class RemoveAlert : TaskStepResult()
    data class InputUpdate(
        val input: String?,
        val warningMessage: String?
    ) : TaskStepResult()

    data class ButtonLoading(val isLoading: Boolean) : TaskStepResult()
    data class ChoiceAction(val elements: List<Element>) : TaskStepResult()
    data class ToggleCarouselState(val indexOfElement: Int) : TaskStepResult()
}
