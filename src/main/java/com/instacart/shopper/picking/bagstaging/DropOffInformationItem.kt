/*
 * Picks the expanded or collapsed drop-off step view from the step's position against
 * currentIndex, numbering from one.
 */
package com.instacart.shopper.picking.bagstaging

import androidx.compose.runtime.Composable
import kotlin.Pair

internal class DropOffInformationItem(
    private val index: Int,
    private val currentIndex: Int,
    private val step: BagStagingStep.DropOffInformation.Step,
    private val onNext: () -> Unit
) {

    @Composable
    operator fun invoke(
        step: Pair<Int, BagStagingStep.DropOffInformation.Step>
    ) {
        // Example: with currentIndex 2, index 1 shows a checked step and index 3 shows a pending
        // badge reading 4.
        if (index == currentIndex) {
            CurrentStep(index = index + 1, step = this.step, onNextClicked = { onNext() })
        } else {
            Step(visited = index < currentIndex, index = index + 1, step = this.step)
        }
    }

}
