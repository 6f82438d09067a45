package com.instacart.design.sheet.standard

import com.instacart.design.molecules.Button
import com.instacart.design.view.provider.SheetViewProvider

/**
 * Configuration of a [StandardSheetView]: an optional content view shown above the action buttons.
 */
@Deprecated("")
data class StandardSheet(
    val contentViewProvider: SheetViewProvider<*>?,
    val primaryAction: SheetAction? = null,
    val closeAction: SheetAction,
    val dismissOnOutsideTouch: Boolean = true,
    val closeButtonStyle: Button.Style? = null,
    val primaryButtonStyle: Button.Style? = null,
    val closeButtonDisplayed: Boolean = true
)
