/*
 * Serves as the coach mark dismiss callback. It ignores how the mark was dismissed and sends a
 * DismissCoachMark event with the overflow orientation id.
 */
package com.instacart.shopper.toolbar.compose

import com.instacart.design.compose.molecules.specs.DismissSource

internal class OverFlowDismissAction(private val viewModel: TopNavComposeVMImpl, private val overFlowOrientationId: String) : (DismissSource) -> Unit {
    override fun invoke(source: DismissSource) {
        viewModel.processInput(TopNavEvent.DismissCoachMark(orientationId = overFlowOrientationId))
    }
}
