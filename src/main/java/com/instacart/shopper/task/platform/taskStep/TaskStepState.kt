/*
 * Holds the immutable screen state of a task step, which by default is a loading screen with a
 * back icon and no content. Its hashCode and toString are hand-written so that they include a form
 * slot with no backing field.
 */
package com.instacart.shopper.task.platform.taskStep

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

data class TaskStepState(
    val isLoading: Boolean = true,
    val isButtonLoading: Boolean = false,
    val navigationIcon: NavigationIconSpec = backIcon(null),
    val title: String? = null,
    val elements: List<Element> = listOf(),
    val buttons: List<Button> = listOf(),
    val sheetDelegate: SheetDelegate? = null,
    val inputWarningMessage: String? = null,
    val throwable: Throwable? = null
) {
    /**
     * Each field is folded in with a factor of 31 in declaration order, and null values count as
     * 0. The generated equals still compares only the nine real fields.
     */
    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        result = result * 31 + isButtonLoading.hashCode()
        result = result * 31 + navigationIcon.hashCode()
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + elements.hashCode()
        // The form slot is always null and contributes 0
        result = result * 31
        result = result * 31 + buttons.hashCode()
        result = result * 31 + (sheetDelegate?.hashCode() ?: 0)
        result = result * 31 + (inputWarningMessage?.hashCode() ?: 0)
        result = result * 31 + (throwable?.hashCode() ?: 0)
        return result
    }

    /**
     * The literal form=null sits between elements and buttons, in the same place as the empty slot
     * in hashCode.
     */
    override fun toString(): String {
        return "TaskStepState(isLoading=$isLoading, isButtonLoading=$isButtonLoading, " +
            "navigationIcon=$navigationIcon, title=$title, elements=$elements, form=null, " +
            "buttons=$buttons, sheetDelegate=$sheetDelegate, " +
            "inputWarningMessage=$inputWarningMessage, throwable=$throwable)"
    }
}
