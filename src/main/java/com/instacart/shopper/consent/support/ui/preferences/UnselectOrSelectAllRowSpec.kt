/*
 * Pairs a label with a click handler for each of the unselect-all and select-all buttons.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.compose.runtime.Stable

import com.instacart.design.compose.atoms.text.TextSpec

@Stable
data class UnselectOrSelectAllRowSpec(
    val unselectAll: ClickableLabel,
    val selectAll: ClickableLabel
) {
    /**
     * onClick is a plain function, so the generated equals compares handler references.
     */
    @Stable
    data class ClickableLabel(
        val label: TextSpec,
        val onClick: () -> Unit,
    )
}
