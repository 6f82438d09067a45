package com.instacart.design.sheet.selection

import com.instacart.design.atoms.Image
import com.instacart.design.sheet.Label

/**
 * Common container for selecting an option from a bottom sheet dialog
 *
 * [selectionItems]: the list of labels to select.  Each
 * item has a callback for when selected.
 *
 * [closeLabel]: the button label
 * on bottom
 *
 * [closeAction]: close action to take when back or swipe bottom sheet
 */
@Deprecated("")
data class SelectionSheet(
    val selectionItems: ArrayList<Selection>,
    val closeLabel: Label,
    val closeAction: () -> Unit,
    val dismissOnOutsideTouch: Boolean = true,
) {

    /**
     * Equality covers every field, including the onItemSelected lambda, and the adapter relies on
     * it to find the clicked item.
     */
    @Deprecated("")
    data class Selection(
        val label: Label,
        val image: Image? = null,
        val isSelected: Boolean = false,
        val isEnabled: Boolean = true,
        val onItemSelected: () -> Unit
    )
}
