package com.instacart.design.sheet.confirmation

import com.instacart.design.molecules.Button
import com.instacart.design.sheet.Label

/**
 * The two buttons of a confirmation sheet: confirm, primary unless another style is given, and
 * cancel, whose action learns whether the sheet was cancelled.
 */
interface SheetBuilderConfirmationCancel {
    fun confirmAction(
        label: Label,
        buttonStyle: Button.Style = Button.Style.PRIMARY,
        action: () -> Unit
    ): SheetBuilderConfirmationCancel

    fun cancelAction(label: Label, action: (isCancel: Boolean) -> Unit): SheetBuilderConfirmationCancel
}
