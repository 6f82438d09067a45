/*
 * A callback that sends a top bar locate click event to the view model on each call.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

internal class TopBarLocateClickAction(
    private val viewModel: BatchListMapVM
) : () -> Unit {
    override fun invoke() {
        viewModel.processInput(TopBarLocateClickEvent())
    }
}
