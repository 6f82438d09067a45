/*
 * Lists the outcomes the actionable subject list's MVI flow can produce: a loaded state with a
 * transition flag, an error, a navigation effect, a sheet to show, or alert removal.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class ActionableSubjectListResult : MviResult() {
    data class ScreenLoad(
        val state: ActionableSubjectListState,
        val canTransition: Boolean,
    ) : ActionableSubjectListResult()
    data class Error(val throwable: Throwable) : ActionableSubjectListResult()
    data class EffectResult(val effect: ActionableSubjectListEffect.Navigate) : ActionableSubjectListResult()
    data class ShowSheet(val sheetDelegate: SheetDelegate) : ActionableSubjectListResult()
    /**
     * RemoveAlert is a plain class, so two instances compare by identity, not by value.
     */
    class RemoveAlert : ActionableSubjectListResult()
}
