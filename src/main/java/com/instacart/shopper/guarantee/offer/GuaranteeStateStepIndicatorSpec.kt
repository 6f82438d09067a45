/*
 * Holds the inputs for one guarantee step indicator: its step state, its label text, and whether
 * it stands alone or sits at a given position in a grouped timeline.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.ui.unit.Dp

import com.instacart.design.compose.atoms.text.internal.ValueText

data class GuaranteeStateStepIndicatorSpec(
    val state: StepState,
    val topCirclePadding: Dp = RowVerticalPadding,
    val text: ValueText,
    val grouping: Grouping
) {
    sealed class Grouping {
        object Single : Grouping()
        data class Group(val state: TimelineState) : Grouping()
    }
}
